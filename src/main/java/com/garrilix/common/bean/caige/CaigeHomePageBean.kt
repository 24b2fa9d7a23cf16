package com.garrilix.common.bean.caige

/**
 * The quiz tab's home: double reward packets left, answers before one is offered, the badge's
 * seconds, the balances shown at the top and the progress toward the lottery.
 */
class CaigeHomePageBean {
    var cg_fb_num: Int = 0
    var skip_doublereward_num: Int = 0
    var fb_jl_time: Int = 0
    var gold: Double = 0.0
    var gold_dan_wei: String = ""
    var ybgold: Int = 0
    var ybgold_dan_wei: String = ""
    var answer_interval: AnswerInterval = AnswerInterval()

    /** Right answers toward the lottery: start of end, status true once they are all given. */
    class AnswerInterval {
        var status: Boolean = false
        var end: Int = 0
        var start: Int = 0
        var str: String = ""
    }
}
