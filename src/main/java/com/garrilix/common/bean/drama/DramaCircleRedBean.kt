package com.garrilix.common.bean.drama

/**
 * The drama circle red packet dialog's data: its two tap texts, the top amount, the description
 * (HTML) and the progress (start of end).
 */
class DramaCircleRedBean(
    val sp_tap_text_one: String?,
    val sp_tap_text_two: String?,
    val zui_gao: String?,
    val str: String?,
    val end: Int?,
    val start: String?
)
