package unnamed;

import android.os.Build;

/**
 * 安卓系统版本兼容性判断工具类
 */
public class VersionUtils {

    /** 是否 Android 8.0 (Oreo, API 26) 及以上 */
    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** 是否低于 Android 6.0 (Marshmallow, API 23) */
    public static boolean isBelowMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /** 是否 Android 7.0 (Nougat, API 24) 及以上 */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** 是否 Android 13.0 (Tiramisu, API 33) 及以上 */
    public static boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** 是否 Android 11.0 (R, API 30) 及以上 */
    public static boolean isROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** 是否 Android 7.0 (Nougat, API 24) */
    public static boolean isExactlyNougat() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }

    /** 是否 Android 10.0 (Q, API 29) 及以上 */
    public static boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
