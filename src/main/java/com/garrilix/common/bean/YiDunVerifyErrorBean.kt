package com.garrilix.common.bean

/**
 * The server's answer when a failed YiDun captcha check is recorded.
 */
class YiDunVerifyErrorBean {
    class Result
}
