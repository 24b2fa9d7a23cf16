package com.garrilix.mvvm.ext

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Binds the tab item views of these menu ids to swallow long presses, so a long press shows no
 * tooltip and selects nothing.
 */
fun bindTabIds(navView: BottomNavigationView, ids: List<Int>) {
    ids.forEach { id -> navView.findViewById<View>(id)?.setOnLongClickListener { true } }
}
