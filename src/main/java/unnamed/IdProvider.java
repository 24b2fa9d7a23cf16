package unnamed;

import android.content.Context;

/**
 * Reads the HeyTap open ids (OUID ...). Enabled when the HeyTap open-id service is installed; its
 * binder (IOpenID) offers no call here, so no id is given.
 */
public class IdProvider {
    public static class Holder {
        public static final IdProvider INSTANCE = new IdProvider();
    }

    public boolean isEnabled(Context context) {
        return IntentUtils.isAppInstalled(context, "com.heytap.openid");
    }

    public String getId(Context context, String type) {
        return null;
    }
}
