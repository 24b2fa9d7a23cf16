package unnamed

/**
 * Told how an Alipay bind started for a withdrawal ended.
 */
interface WithdrawCallback {
    fun onBindZfbFail(errMsg: String?)

    fun onBindZfbSuccess()
}
