/*
 * Adds a key read from the application's manifest meta-data to the collected JSON under "appkey".
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppKeyInfo extends DataCollector {
    public Context context;

    public AppKeyInfo(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject json) throws JSONException {
        String packageName = this.context.getPackageName();

        try {
            PackageManager packageManager = this.context.getPackageManager();
            // metaData is null when the app declares no meta-data, and in that case nothing is
            // added.
            Bundle bundle = packageManager.getApplicationInfo(packageName, 128).metaData;
            if (bundle != null) {
                String key = "UMENG_APPKEY";
                if (!TextUtils.isEmpty(key)) {
                    String SecretKey = bundle.getString(key);
                    json.put("appkey", SecretKey);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is only printed, and collect still returns true.
            e.printStackTrace();
        }
        return true;
    }
}
