package com.garrilix.common.bean

/**
 * The server's answer when a failed YiDun captcha check is recorded.
 */
class YiDunVerifyErrorBean {
    class Result {
        /** The user has used up the captcha attempts; the text says so. */
        var captcha_verify_out: Boolean = false
        var captcha_verify_out_text: String? = null
    }
}
