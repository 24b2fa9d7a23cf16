package com.garrilix.common.bean

/**
 * What a screen asks RewardAdManager to show: the ad type, the position the reward comes back
 * under, and the task and slot ids.
 */
class RewardVideoParam {
    var type: Int = 0
    var position: Int = 0
    var taskId: String? = null
    var did: String? = null
}
