package com.garrilix.common.model.videoshow;

/**
 * The server's Alipay authorisation request.
 */
public class ALiAuthModel {

    /** authStr is the signed request string handed to Alipay's AuthTask. */
    public static class Result {
        private String authStr;

        public String getAuthStr() {
            return authStr;
        }
    }
}
