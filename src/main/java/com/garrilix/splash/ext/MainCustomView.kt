/*
 * Extension that sets up a ViewPager2 to show a fixed list of fragments, with swiping off and
 * every page kept alive.
 */
package com.garrilix.splash.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.bindPagerFragments(
    fragment: FragmentActivity,
    fragments: List<Fragment>
): ViewPager2 = apply {
    isUserInputEnabled = false
    // With a limit equal to the list size, no page is ever destroyed for being offscreen.
    offscreenPageLimit = fragments.size
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // A position past the end of the list gets an empty Fragment instead of an index
            // exception.
            return if (position < fragments.size) {
                fragments[position]
            } else {
                Fragment()
            }
        }
    }
}
