/*
 * Adds a hash of the app's first signing signature to a JSON object under "sig_hash".
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用签名模块
 *
 */

public class SignatureHashProvider extends DataCollector {
    public final Context context;

    public SignatureHashProvider(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean collect(JSONObject object) throws JSONException {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // A missing package is only logged; packageInfo stays null and no hash is added.
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.print(e);
        }
        String hash = null;
        if (packageInfo != null) {
            Signature[] signs = packageInfo.signatures;
            if (signs != null && signs.length > 0) {
                // Only the first signature is hashed, even when several are present.
                Signature sign = signs[0];
                if (sign != null) {
                    hash = SignatureHasher.hash(sign.toByteArray());
                }
            }
        }
        if (hash != null) {
            object.put("sig_hash", hash);
        }
        // Returns true even when no hash was written.
        return true;
    }
}
