// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), written from the app's callers, not the vendor's code.
package com.netease.nis.captcha;

import android.content.Context;

/**
 * Captcha settings, built with {@link Builder}.
 */
public final class CaptchaConfiguration {

    /**
     * Test switch, off by default: when a test sets it, {@link Captcha#validate()} reports a failed
     * check (onReady, then onValidate with result "false" and an empty token, then
     * onClose(TIP_CLOSE)).
     */
    public static volatile boolean failValidation = false;

    public enum ModeType {
        MODE_CAPTCHA,
        MODE_INTELLIGENT_NO_SENSE
    }

    final Context context;
    final String captchaId;
    final String size;
    final ModeType mode;
    final CaptchaListener listener;
    final long timeout;
    final boolean debug;

    private CaptchaConfiguration(Builder b, Context context) {
        this.context = context;
        this.captchaId = b.captchaId;
        this.size = b.size;
        this.mode = b.mode;
        this.listener = b.listener;
        this.timeout = b.timeout;
        this.debug = b.debug;
    }

    @Override
    public String toString() {
        return "CaptchaConfiguration{captchaId=" + captchaId + ", size=" + size + ", mode=" + mode
                + ", timeout=" + timeout + ", debug=" + debug + "}";
    }

    public static final class Builder {
        private String captchaId;
        private String size;
        private ModeType mode = ModeType.MODE_CAPTCHA;
        private CaptchaListener listener;
        private long timeout;
        private boolean debug;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder size(String size) {
            this.size = size;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder timeout(long timeoutMillis) {
            this.timeout = timeoutMillis;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
