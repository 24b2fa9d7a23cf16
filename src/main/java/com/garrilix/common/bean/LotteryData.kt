package com.garrilix.common.bean

/**
 * One cell of the nine-grid lottery: its image and whether the running light is on it.
 */
class LotteryData {
    var url: String? = null
    var select: Boolean = false
}
