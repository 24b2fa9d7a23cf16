package com.garrilix.common.model.videoshow;

/**
 * The server's second check of a captcha token.
 */
public class YiDunVerifyModel {

    public static class Result {
        private Boolean result;

        public Boolean getResult() {
            return result;
        }
    }
}
