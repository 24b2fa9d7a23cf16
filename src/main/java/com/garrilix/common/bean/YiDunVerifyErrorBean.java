package com.garrilix.common.bean;

/**
 * The server's answer to a failed captcha: whether the user has used up the attempts, and the text
 * to show then.
 */
public class YiDunVerifyErrorBean {

    public static class Result {
        private boolean captcha_verify_out;
        private String captcha_verify_out_text;

        public boolean getCaptcha_verify_out() {
            return captcha_verify_out;
        }

        public String getCaptcha_verify_out_text() {
            return captcha_verify_out_text;
        }
    }
}
