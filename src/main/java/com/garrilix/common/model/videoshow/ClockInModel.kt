package com.garrilix.common.model.videoshow

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The check-in page: the days of the current run and today's progress.
 */
class ClockInModel {

    /**
     * dakaList: the days of the run; lXDaka: days checked in one after another; successNum: users
     * checked in today; jindu: today's progress (videos watched of those needed); isNowId: today's
     * day id; isNowStatus: today 0 to do, 1 reward waits, 2 taken; guiZeUrl: the rules page.
     */
    class Result {
        var dakaList: MutableList<Daka> = mutableListOf()
        var lXDaka = 0
        var successNum = 0
        var jindu = Jindu()
        var isNowId = 0
        var guiZeUrl = ""
        var isNowStatus = 0

        /**
         * One day. status: 0 not reached, 1 reward waits, 2 taken, 3 missed. itemType and spanSize
         * are the grid's (the page makes the last day a wide cell).
         */
        class Daka : MultiItemEntity {
            var id = 0
            var day = ""
            var gold = ""
            var isNow = false
            var status = 0
            var spanSize = 1
            override var itemType = 0
        }

        class Jindu {
            var start = 0
            var end = 0
        }
    }
}
