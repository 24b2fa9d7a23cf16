package com.garrilix.common.model.videoshow;

/**
 * The answer of the SMS code requests (sending a code, binding the phone with it).
 */
public class VerificationCodeModel {

    public static class Result {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
