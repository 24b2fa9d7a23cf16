package com.garrilix.common.helper

import com.garrilix.common.R

/**
 * The reward home's tab where rewards are withdrawn, which the balance buttons lead to.
 */
object RewardHelper {
    @JvmStatic
    fun get(): Int = R.id.navigation_fifth
}
