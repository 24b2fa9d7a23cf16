// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), written from the app's callers, not the vendor's code.
package com.netease.nis.captcha;

/**
 * Receives the outcome of {@link Captcha#validate()}, on the main thread, in the order
 * onReady -> onValidate -> onClose (or onError -> onClose when initialisation fails).
 */
public interface CaptchaListener {
    /** The captcha component is ready. */
    void onReady();

    /**
     * @param result   "true" when passed, "false" otherwise
     * @param validate the token to verify on the server; empty when not passed
     * @param msg      a human-readable message
     */
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
