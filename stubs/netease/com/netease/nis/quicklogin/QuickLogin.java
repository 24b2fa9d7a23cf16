// Stand-in for the NetEase Yidun number-check SDK (com.netease.nis.quicklogin), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

/**
 * The one-click phone check. No carrier and no UI: prefetching reports a masked number and
 * {@link #onePass} reports a check token and a carrier access code, both on the main thread.
 */
public final class QuickLogin {

    /** Test switch, off by default: when set, the check reports an error (no SIM, no mobile data). */
    public static volatile boolean failChecks = false;
    /** The number of the device's SIM, which the stand-in's carrier knows. */
    public static volatile String simNumber = "13800138000";

    private static volatile QuickLogin instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String businessId;

    private QuickLogin() {
    }

    public static QuickLogin getInstance() {
        if (instance == null) {
            synchronized (QuickLogin.class) {
                if (instance == null) instance = new QuickLogin();
            }
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String token = token();
        if (failChecks || businessId == null) {
            main.post(() -> listener.onGetMobileNumberError(token, "prefetch failed"));
            return;
        }
        String masked = simNumber.substring(0, 3) + "****" + simNumber.substring(7);
        main.post(() -> listener.onGetMobileNumberSuccess(token, masked));
    }

    /** The check itself: the token and the carrier's access code go to the app's server. */
    public void onePass(QuickLoginTokenListener listener) {
        String token = token();
        if (failChecks || businessId == null) {
            main.post(() -> listener.onGetTokenError(token, "onePass failed"));
            return;
        }
        String accessCode = "AC_" + simNumber + "_" + UUID.randomUUID().toString().substring(0, 8);
        main.post(() -> listener.onGetTokenSuccess(token, accessCode));
    }

    private static String token() {
        return "YD_" + UUID.randomUUID().toString().replace("-", "");
    }
}
