package com.garrilix.common.bean.drama

/**
 * The drama tab's page data: balances with their units, the sign-in switches and total, the
 * start-up interstitial switch and how often returning from a drama shows an interstitial.
 */
class DramaHomeBean(
    val gold: Double?,
    val gold_dan_wei: String?,
    val ybgold: Int?,
    val ybgold_dan_wei: String?,
    val sign_icon_switch: Boolean?,
    val sign_total_money: String?,
    val qidong_chaping_switch: Int?,
    val sign_pop_switch: Boolean?,
    val frequency_back_drama_play: Int?
)
