package com.garrilix.common.bean

/**
 * The server's answer to a withdrawal. The withdraw view model overwrites status with the reply's
 * status before it posts the bean.
 */
class WithdrawResult {
    var status: Int = 0

    /** The amount paid; payType 1 WeChat, 2 Alipay (the app sets it from the request it sent). */
    var money: String? = null
    var payType: String? = null
    /** What the payment popup says; a big withdrawal is paid after the customer service checks it. */
    var withdrawTips: String? = null
    var is_big: Boolean = false
    var detx_btn_text: String? = null
    var waiter_url: String? = null
}
