package com.garrilix.common.bean.drama

/**
 * A drama red packet claim (the circle red packet, or an episode unlock): the gold and yuanbao
 * won, the red_id of a first step, the unlocked episodes, and the circle's progress. getRedId,
 * adEcpm and unlockCount are set by the app, not by the server.
 */
class DramaRedBean {
    var getRedId: Boolean = false
    var adEcpm: String? = null
    var gold: String? = null
    var yb: String? = null
    var red_id: String? = null
    var jiShu: MutableSet<Int>? = null
    var unlockCount: Int = 0
    var str: String? = null
    var end: Int? = null
    var start: String? = null
}
