/*
 * Static checks of whether the app currently holds particular runtime permissions, each done with
 * ContextCompat.checkSelfPermission; none of them requests anything.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    
    public static boolean hasStoragePermissions(Context context)
    {
        // True only when both write and read storage permissions are granted; missing either one
        // gives false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                 ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    public static boolean hasNetworkStatePermission(Context context)
    {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * @param context 上下文
     * @return  是否具有定位权限
     */
    public static boolean hasLocationPermission(Context context)
    {
        // Both location levels are required, so holding only coarse location returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否具有 read phone state 权限
     * @param context 上下文
     * @return  是否具有 READ_PHONE_STATE 权限
     */
    public static boolean hasPhoneStatePermission(Context context)
    {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

}
