package com.garrilix.common.helper

import com.garrilix.common.R

/**
 * The bottom tab of the reward home that pages send the user to for withdrawing (the withdraw /
 * "me" tab).
 */
object HomeTabHelper {
    @JvmStatic
    fun tab(): Int = R.id.navigation_fifth
}
