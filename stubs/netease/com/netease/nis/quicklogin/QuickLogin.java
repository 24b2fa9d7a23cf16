// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * One-click phone check. No UI and no operator: the device's SIM is taken to hold {@link #mobileNumber}
 * and the user to confirm at once. Answers come later on the main thread; a token reads
 * "YD-&lt;n&gt;" and its access code "AC-&lt;n&gt;-&lt;mobile number&gt;", so the app's server can tell
 * which number was checked.
 */
public final class QuickLogin {

    /** Test switch, off by default: onePass and prefetchMobileNumber then report an error. */
    public static volatile boolean failToken = false;
    /** The number of the stand-in device's SIM. */
    public static volatile String mobileNumber = "13800000000";

    private static volatile QuickLogin instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifyUiConfig uiConfig;
    private int tokens;
    /** Bumped by quitActivity so answers not yet delivered are dropped. */
    private int generation;

    private QuickLogin() {
    }

    public static QuickLogin getInstance() {
        if (instance == null) {
            synchronized (QuickLogin.class) {
                if (instance == null) {
                    instance = new QuickLogin();
                }
            }
        }
        return instance;
    }

    /** The look of the one-click page (not drawn by the stand-in). */
    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    /** Reads the masked number of the SIM, shown on the one-click page. */
    public void prefetchMobileNumber(final QuickLoginPreMobileListener listener) {
        final String token = nextToken();
        final int gen = generation;
        main.post(() -> {
            if (gen != generation || listener == null) return;
            if (failToken) {
                listener.onGetMobileNumberError(token, "prefetch failed");
            } else {
                listener.onGetMobileNumberSuccess(token, mobileNumber.substring(0, 3) + "****" + mobileNumber.substring(7));
            }
        });
    }

    /** Opens the one-click page; the user confirms and the token and access code come back. */
    public void onePass(final QuickLoginTokenListener listener) {
        final String token = nextToken();
        final int gen = generation;
        main.post(() -> {
            if (gen != generation || listener == null) return;
            if (failToken) {
                listener.onGetTokenError(token, "get token failed");
            } else {
                listener.onGetTokenSuccess(token, "AC-" + token.substring(3) + "-" + mobileNumber);
            }
        });
    }

    /** Closes the one-click page; answers not yet delivered are dropped. */
    public void quitActivity() {
        generation++;
    }

    private synchronized String nextToken() {
        return "YD-" + System.currentTimeMillis() + (++tokens);
    }
}
