package com.garrilix.common.bean

/**
 * The server's answer to a withdrawal. The withdraw view model overwrites status with the reply's
 * status before it posts the bean.
 */
class WithdrawResult {
    var status: Int = 0
}
