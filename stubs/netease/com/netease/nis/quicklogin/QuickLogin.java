// Stand-in for the NetEase quick login SDK (com.netease.nis.quicklogin), written from the app's callers, not the vendor's code.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * One-click phone check. No carrier and no UI: prefetchMobileNumber answers a masked number and a
 * token for this device; onePass answers the token of the last pre-fetch with an access code, once
 * (a new pre-fetch is needed for the next check). Answers arrive on the main thread.
 */
public final class QuickLogin {

    /** onePass without a pre-fetch (or after its token was used). */
    public static final int CODE_NO_PREFETCH = 1001;

    private static volatile QuickLogin instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String businessId;
    private String deviceSeed = "";
    private String prefetchedToken;
    private int requests;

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

    public void init(Context context, String businessId) {
        this.businessId = businessId;
        this.deviceSeed = context.getPackageName();
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        final String token = "YD" + hash(businessId + "|" + deviceSeed + "|" + (++requests)).substring(0, 30);
        prefetchedToken = token;
        main.post(() -> listener.onGetMobileNumberSuccess(token, "138****0000"));
    }

    public void onePass(QuickLoginTokenListener listener) {
        final String token = prefetchedToken;
        prefetchedToken = null;
        if (token == null) {
            main.post(() -> listener.onGetTokenError(null, CODE_NO_PREFETCH, "请先预取号"));
            return;
        }
        final String accessCode = "AC" + hash("access|" + token).substring(0, 30);
        main.post(() -> listener.onGetTokenSuccess(token, accessCode));
    }

    private static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
