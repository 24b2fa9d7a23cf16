package com.garrilix.common.bean

/**
 * The nine-grid lottery: the board (cell images, draws left) and, for a draw, the amount won with
 * what its withdrawal needs (captcha, phone check, bound accounts).
 */
class NineLotteryBean {
    var go_type: String? = null
    var cjData: List<String>? = null
    var dataList: MutableList<LotteryData>? = mutableListOf()
    var jlspNum: String? = null
    var money: String? = null
    var withdrawId: String? = null
    var type: Int = 0
    var captchaId: String? = null
    var verifyMode: String? = null
    var isVerifyCaptcha: Boolean = false
    var isVerifyPhone: Boolean = false
    var bindZfb: Boolean = false
    var bindWx: Boolean = false
}
