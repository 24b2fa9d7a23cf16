package com.garrilix.common.helper

/**
 * The reward home's tab where rewards are withdrawn, which the balance buttons lead to: the tab
 * id 7 that unnamed.TabMapper turns into the withdraw tab (navigation_fifth).
 */
object RewardHelper {
    private const val WITHDRAW_TAB_ID = 7

    @JvmStatic
    fun get(): Int = WITHDRAW_TAB_ID
}
