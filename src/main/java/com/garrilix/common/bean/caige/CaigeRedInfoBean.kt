package com.garrilix.common.bean.caige

/**
 * A double reward packet: its id (to claim it), its coins and yuanbao.
 */
class CaigeRedInfoBean {
    var red_id: String = ""
    var gold: String = "0"
    var yb: Int = 0
}
