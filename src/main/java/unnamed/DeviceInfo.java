/*
 * Version lookups read the package info of the app's own package and fall back to 0 or "" when it
 * cannot be read; the IP lookup walks the network interfaces in order and stops at the first IPv4
 * address that is not loopback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.garrilix.common.app.App;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The app's version and the device's IP address.
 */
public class DeviceInfo {

    public static int getVersionCode() {
        PackageInfo info = packageInfo(App.context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The first non-loopback IPv4 address, or "" when there is none. */
    public static String getIpAddress() {
        try {
            // Collections.list turns each Enumeration into a list; any exception is logged and
            // leads to the empty-string result.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Logger.e("DeviceInfo", "getIpAddress: " + e.getMessage());
        }
        return "";
    }

    /**
     * Flags 0 ask for no extra data; any failure becomes null, which both version callers turn
     * into their fallback.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
