package com.garrilix.common.bean.caige

/**
 * A small red packet after a right answer: its amount in yuan, and as text.
 */
class CaigeSmallRedBean {
    var red: Double = 0.0
    var gold: String = ""
}
