/*
 * init must run first: it stores IdProvider's enabled result in Flags and then sets
 * Flags.initialized, and until then getOuid and isEnabled throw RuntimeException. getOuid passes
 * the application context and the key "OUID" to IdProvider.
 */
package unnamed;

import android.content.Context;

public class SdkHelper {
    public static String getOuid(Context context){
        if(!Flags.initialized){
            throw new RuntimeException("SDK Need Init First!");
        }
        return IdProvider.Holder.INSTANCE.getId(context.getApplicationContext(), "OUID");
    }

    public static boolean isEnabled() {
        if(!Flags.initialized){
            throw new RuntimeException("SDK Need Init First!");
        }
        return Flags.enabled;
    }

    public static void init(Context ctx) {
        Flags.enabled= IdProvider.Holder.INSTANCE.isEnabled(ctx.getApplicationContext());
        Flags.initialized=true;
    }
}
