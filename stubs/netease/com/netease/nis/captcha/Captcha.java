// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), written from the app's callers, not the vendor's code.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Shared captcha instance. No UI and no network: {@link #validate()} passes at once and reports a
 * token computed from the request (captcha id, mode and time) on the main thread.
 */
public final class Captcha {

    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static volatile Captcha instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile CaptchaConfiguration configuration;
    /** Bumped by init and destroy so callbacks of an earlier run are dropped. */
    private volatile int generation;

    private Captcha() {
    }

    public static Captcha getInstance() {
        if (instance == null) {
            synchronized (Captcha.class) {
                if (instance == null) {
                    instance = new Captcha();
                }
            }
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        generation++;
        return this;
    }

    /**
     * Delivers onReady, onValidate(result, token, msg) and onClose on the main thread. Without a
     * configuration or listener nothing happens; an empty captcha id gives onError then
     * onClose(TIP_CLOSE).
     */
    public void validate() {
        final CaptchaConfiguration config = configuration;
        if (config == null || config.listener == null) {
            return;
        }
        final CaptchaListener listener = config.listener;
        final int gen = generation;
        if (config.captchaId == null || config.captchaId.isEmpty()) {
            post(gen, () -> listener.onError(-1, "captchaId is empty"));
            post(gen, () -> listener.onClose(CloseType.TIP_CLOSE));
            return;
        }
        post(gen, listener::onReady);
        if (CaptchaConfiguration.failValidation) {
            post(gen, () -> listener.onValidate("false", "", "validate failed"));
            post(gen, () -> listener.onClose(CloseType.TIP_CLOSE));
            return;
        }
        final String token = token(config.captchaId, config.mode, System.currentTimeMillis());
        post(gen, () -> listener.onValidate("true", token, "validate success"));
        post(gen, () -> listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE));
    }

    /** Drops the configuration and any callbacks not yet delivered. */
    public void destroy() {
        configuration = null;
        generation++;
    }

    private void post(final int gen, final Runnable r) {
        main.post(() -> {
            if (gen == generation) {
                r.run();
            }
        });
    }

    private static String token(String captchaId, CaptchaConfiguration.ModeType mode, long time) {
        String seed = captchaId + "|" + mode + "|" + time;
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("CN31_");
            for (int i = 0; i < 20; i++) {
                sb.append(String.format("%02x", d[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "CN31_" + Integer.toHexString(seed.hashCode());
        }
    }
}
