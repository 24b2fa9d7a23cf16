package com.garrilix.common.model.videoshow

/**
 * A day's check-in reward: the red-paper gold it added.
 */
class ClockInRewardModel {
    class Result {
        var gold = ""
    }
}
