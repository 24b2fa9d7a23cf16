/*
 * Reads device identifiers (slot IMEIs, the device IMEI, the Android ID and the Wi-Fi MAC) and
 * screen sizes. The IMEI and Android ID getters check a static field first, then PrefsStore, and
 * query the system only when both are empty, writing what they find back to both. The IMEI reads
 * return an empty string above API 28 or without READ_PHONE_STATE. getMacAddress picks a MAC
 * source by API level and stores the raw colon form apart from the stripped form, which
 * getMacAddressY and getCachedMacAddress later read back without touching hardware.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.garrilix.common.app.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 设备信息工具类
 *
 */
public class DeviceUtil {

    private static final String TAG = "DeviceUtil";

    /**
     * In-memory cache for getAndroidId; an empty or null value makes the next call reload from
     * prefs.
     */
    public static String mAndroidId = "";
    /**
     * 卡槽0 imei id
     */
    public static String mImei0 = "";
    /**
     * 设备 imei
     */
    public static String mImei = "";

    /**
     * Raw MAC as read, colons included, mirrored under KEY_MAC_ADDRESS_Y.
     */
    public static String mMacAddressY = "";

    /**
     * 卡槽1 imei id
     */
    public static String mImei1 = "";
    /**
     * macAddress
     */
    public static String mMacAddress = "";

    /**
     * Index 0 uses the slot-0 field and KEY_IMEI_0; every other index shares the slot-1 field and
     * KEY_IMEI_1.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(int index) {
        // Above API 28 it returns empty at once, without reading or writing any cache.
        if (Build.VERSION.SDK_INT > 28) {
            return "";
        }
        if (ContextCompat.checkSelfPermission(App.instance.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG, "没有权限获取 imei");
            return "";
        }

        if (index == 0) {
            if (!TextUtils.isEmpty(mImei0)) {
                Logger.d(TAG, "Use cache mImei0 = " + mImei0);
                return mImei0;
            }

            mImei0 = PrefsStore.getString("KEY_IMEI_0", "");
            if (!TextUtils.isEmpty(mImei0)) {
                Logger.d(TAG, "Use cache mImei0 = " + mImei0);
                return mImei0;
            }

            TelephonyManager tm;

            try {

                tm = (TelephonyManager) App.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // getImei(int) is looked up by reflection, so a missing method or a null service
                // ends in the catch and an empty result.
                Method method = tm.getClass().getMethod("getImei", int.class);
                // The result lands in the static field even when empty or null; only a non-empty
                // value is saved to prefs.
                mImei0 = (String) method.invoke(tm, index);
                Logger.d(TAG, "imei_0 = " + mImei0);
                if (!TextUtils.isEmpty(mImei0)) {
                    PrefsStore.putString("KEY_IMEI_0", mImei0);
                    return mImei0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d(TAG, "getIMEI error : " + e.getMessage());
            }
        } else {
            if (!TextUtils.isEmpty(mImei1)) {
                Logger.d(TAG, "Use cache mImei1 = " + mImei1);
                return mImei1;
            }
            mImei1 = PrefsStore.getString("KEY_IMEI_1", "");
            if (!TextUtils.isEmpty(mImei1)) {
                Logger.d(TAG, "Use cache mImei1 = " + mImei1);
                return mImei1;
            }

            TelephonyManager tm;

            try {

                tm = (TelephonyManager) App.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                // Same lookup as slot 0, passing the caller's index through unchanged.
                Method method = tm.getClass().getMethod("getImei", int.class);
                mImei1 = (String) method.invoke(tm, index);
                Logger.d(TAG, "imei_1 = " + mImei1);
                if (!TextUtils.isEmpty(mImei1)) {
                    PrefsStore.putString("KEY_IMEI_1", mImei1);
                    return mImei1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.d(TAG, "getIMEI error : " + e.getMessage());
            }
        }

        // Reached when the system gives nothing or throws; nothing non-empty is cached, so the
        // next call queries again.
        return "";

    }


    /**
     * 通过网络接口获取 wlan0 的 mac address
     */
    private static String getWlanMacFromInterfaces() {
        // Scans the interfaces for one named wlan0 in any case and returns its hardware address as
        // colon-separated uppercase hex. It returns null if no interface matches, the address is
        // absent or enumeration throws.
        String macSerial = null;
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Logger.i(TAG, "all:" + all.size());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (null == macBytes) {
                        return null;
                    }
                    Logger.i(TAG, "macBytes:" + macBytes.length + "," + nif.getName());
                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // %02X prints each byte as two unsigned hex digits, e.g. bytes 0x0A and
                        // 0xAB give "0A:AB:" before trimming.
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        // Drops the trailing colon the loop leaves after the last byte.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return macSerial;
    }

    public static String getAndroidId() {
        if (!TextUtils.isEmpty(mAndroidId)) {
            Logger.d(TAG, "Use cache mAndroidId = " + mAndroidId);
            return mAndroidId;
        }
        mAndroidId = PrefsStore.getString("KEY_ANDEOID_ID", "");
        if (!TextUtils.isEmpty(mAndroidId)) {
            Logger.d(TAG, "Use cache mAndroidId = " + mAndroidId);
            return mAndroidId;
        }
        try {
            // The system value is saved to prefs without the emptiness check the IMEI getters
            // apply.
            mAndroidId = Settings.Secure.getString(App.instance.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            PrefsStore.putString("KEY_ANDEOID_ID", mAndroidId);
            Logger.d(TAG, "mAndroidId = " + mAndroidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns a null Android ID into empty so callers never get null.
        return (mAndroidId != null ? mAndroidId : "");
    }


    public static int getScreenHeightDp(Context context) {
        // Height is pixel height divided by density, rounded half up: 2340 px at density 2.75
        // gives 850.9 and becomes 851.
        float density = context.getResources().getDisplayMetrics().density;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a WindowManager the fresh metrics keep their zero fields, so the result is 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Falls back to 1.0 so a zero or negative density cannot cause a bad division.
        if (density <= 0) {
            density = 1.0f;
        }
        int dpHeight = (int) ((float) displayMetrics.heightPixels / density + 0.5f);
        return dpHeight;
    }

    /**
     * Multiplies by density and rounds half up, e.g. 16 dp at 2.75 gives 44.5 and becomes 44. If
     * reading the density throws, dp is returned truncated to an int.
     */
    public static int dpToPx(Context context, float dp) {
        try {
            float px = context.getResources().getDisplayMetrics().density;
            return (int) (dp * px + 0.5f);
        } catch (Exception e) {}
        return (int) dp;
    }

    public static int getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        if (density <= 0) {
            density = 1.0f;
        }
        // Same rounding as the height: 1080 px at 2.75 gives 392.7 and becomes 393.
        int dpWidth = (int) ((float) displayMetrics.widthPixels / density + 0.5f);
        return dpWidth;
    }

    /**
     * 获取设备的Wifi地址
     */
    private static String getWifiMacAddress(Context context) {
        // Returns null when the context, the Wi-Fi service or its connection info is missing, or
        // when getConnectionInfo throws.
        if (context == null) return null;
        WifiManager wifiMan = (WifiManager) context
                .getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiMan == null) {
            return null;
        }
        WifiInfo wifiInf = null;
        try {
            wifiInf = wifiMan.getConnectionInfo();
        } catch (Exception e) {
        }
        if (wifiInf == null) return null;

        String address = wifiInf.getMacAddress();
        if (!TextUtils.isEmpty(address)) {
            // Locale.ENGLISH keeps the upper-casing independent of the device language.
            address = address.toUpperCase(Locale.ENGLISH);
        }
        return address;
    }

    /**
     * Loads from prefs only when the field is empty and never queries hardware, so it reflects
     * what getMacAddress last stored.
     */
    public static String getMacAddressY() {
        if (TextUtils.isEmpty(mMacAddressY)) {
            mMacAddressY = PrefsStore.getString("KEY_MAC_ADDRESS_Y", "");
        }
        return mMacAddressY;
    }

    /**
     * 读取 android 记录 mac address 的配置文件
     */
    private static String readMacFromSysFile() {
        // Returns the first line of the sysfs wlan0 address file, or null if the file is empty or
        // cannot be read.
        String macAddress = null;
        // android 6~7 能适用的 mac 地址获取方式
        try (BufferedReader bufferedReader = new BufferedReader(
                new FileReader(new File("/sys/class/net/wlan0/address")))) {
            macAddress = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     *  获取设备 IMEI
     */
    public static String getDeviceImei() {

        // Follows the same API, permission, field and prefs order as getImei, but with its own
        // field, the KEY_IMEI key and TelephonyManager.getDeviceId.
        if (Build.VERSION.SDK_INT > 28) {
            return "";
        }

        if (ContextCompat.checkSelfPermission(App.instance.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG, "没有权限获取 imei");
            return "";
        }

        if (!TextUtils.isEmpty(mImei)) {
            Log.e(TAG, "use cache mImei = " + mImei);
            return mImei;
        }

        mImei = PrefsStore.getString("KEY_IMEI", "");
        if (!TextUtils.isEmpty(mImei)) {
            return mImei;
        }

        try {
            final TelephonyManager tm = (TelephonyManager) App.instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A null service makes this call throw, and the catch turns that into an empty result.
            mImei = tm.getDeviceId();
            if (!TextUtils.isEmpty(mImei)) {
                PrefsStore.putString("KEY_IMEI", mImei);
                Log.e(TAG, "mImei = " + mImei);
                return mImei;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 0 when no WindowManager is available, since the new metrics are never filled.
     */
    public static int getScreenHeightPx(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidthPx(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.widthPixels;
    }

    /**
     * 实时获取mac地址
     */
    public static String getMacAddress(Context context) {
        // On a mock device it saves a fixed marker under KEY_MAC_ADDRESS_Y and returns empty
        // without reading hardware.
        if (App.instance.isMockDevice()) {
            PrefsStore.putString("KEY_MAC_ADDRESS_Y", "0xm0000000000");
            return "";
        }
        String macAddress = "";
        // Below API 23 the address comes from WifiManager, at API 23 alone from the sysfs file,
        // and from API 24 on from the wlan0 interface.
        if (Build.VERSION.SDK_INT < 23) {
            final String oldAndroidMac = getWifiMacAddress(context);
            if (oldAndroidMac != null) {
                Logger.i(TAG, "android 5.0以前的方式获取mac " + oldAndroidMac);
                // The raw value is cached and saved before the exclusion check, so getMacAddressY
                // can hold an address this method then refuses to return.
                mMacAddressY = oldAndroidMac;
                PrefsStore.putString("KEY_MAC_ADDRESS_Y", mMacAddressY);
                // Colons are stripped, e.g. 0A:1B:2C:3D:4E:5F becomes 0A1B2C3D4E5F. A result equal
                // to 020000000000 is neither cached nor returned.
                macAddress = oldAndroidMac.replaceAll(":", "");
                if (!macAddress.equalsIgnoreCase("020000000000")) {
                    PrefsStore.putString("KEY_MAC_ADDRESS", macAddress);
                    mMacAddress = macAddress;
                    return macAddress;
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 24) {
            final String oldAndroid6Mac = readMacFromSysFile();
            if (oldAndroid6Mac != null) {
                Logger.i(TAG, "android 6~7 的方式获取的mac " + oldAndroid6Mac);
                mMacAddressY = oldAndroid6Mac;
                PrefsStore.putString("KEY_MAC_ADDRESS_Y", mMacAddressY);
                macAddress = oldAndroid6Mac.replaceAll(":", "");
                // The comparison ignores case because the sysfs value is not upper-cased.
                if (!macAddress.equalsIgnoreCase("020000000000")) {
                    mMacAddress = macAddress;
                    PrefsStore.putString("KEY_MAC_ADDRESS", macAddress);
                    return macAddress;
                }
            }
        } else if (Build.VERSION.SDK_INT >= 24) {
            final String oldAndroid7Mac = getWlanMacFromInterfaces();
            if (oldAndroid7Mac != null) {
                Logger.i(TAG, "android 7以后 的方式获取的mac " + oldAndroid7Mac);
                mMacAddressY = oldAndroid7Mac;
                PrefsStore.putString("KEY_MAC_ADDRESS_Y", mMacAddressY);
                macAddress = oldAndroid7Mac.replaceAll(":", "");
                if (!macAddress.equalsIgnoreCase("020000000000")) {
                    mMacAddress = macAddress;
                    PrefsStore.putString("KEY_MAC_ADDRESS", macAddress);
                    Logger.i(TAG, "获取的mac " + macAddress);
                    return macAddress;
                }
            }
        }
        // Reached when the chosen source gives null or the excluded value; mMacAddress and
        // KEY_MAC_ADDRESS keep any earlier value.
        Logger.i(TAG, "没有获取到MAC");
        return "";
    }

    /**
     * Never reads hardware; it returns the stripped address from memory or KEY_MAC_ADDRESS, or
     * empty if none was ever stored.
     */
    public static String getCachedMacAddress() {
        if (TextUtils.isEmpty(mMacAddress)) {
            mMacAddress = PrefsStore.getString("KEY_MAC_ADDRESS", "");
        }
        return mMacAddress;
    }

}
