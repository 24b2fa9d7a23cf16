package com.garrilix.common.bean

/**
 * One key of the idiom game's character grid: its index, its character and its state.
 */
class ToolAnswerKeyBean {
    var id: Int = 0
    var answer_str: String = ""
    var hide: Boolean = false
    var complete: Boolean = false
    var autoClick: Boolean = false
}
