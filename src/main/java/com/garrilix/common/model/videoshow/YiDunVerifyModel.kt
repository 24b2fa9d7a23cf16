package com.garrilix.common.model.videoshow

/**
 * The server's second check of a YiDun captcha: result tells whether the validate string passed.
 */
class YiDunVerifyModel {
    class Result(val result: Boolean? = null)
}
