/*
 * Sets up a ViewPager2 over a fixed list of fragments and ties a MagicIndicator tab row to it.
 * initViewPager gives the pager a FragmentStateAdapter that hands out the list's own fragments.
 * bindIndicator builds a CommonNavigator with one title view per title and a line indicator. It
 * forwards the pager's scroll, selection and scroll-state callbacks to the indicator so the line
 * and the selected title follow the pages. Titles and pages are matched by index only: title i
 * turns to page i.
 */
package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Pages of fragments held by the activity; isUserInputEnabled says whether the pages swipe.
 */
fun ViewPager2.initViewPager(
    activity: FragmentActivity,
    fragments: ArrayList<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 {
    this.isUserInputEnabled = isUserInputEnabled
    adapter = object : FragmentStateAdapter(activity) {
        // Returns the list's existing instance for each position, not a new one.
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }
    return this
}

/**
 * Tab titles over the pages: a tapped title turns to its page (and tells action), the line under
 * the current title follows the pages. adjustMode spreads the titles over the width; lineMode is a
 * LinePagerIndicator mode.
 */
fun MagicIndicator.bindIndicator(
    viewPager: ViewPager2,
    titles: List<String>,
    adjustMode: Boolean,
    lineMode: Int,
    action: (index: Int) -> Unit
) {
    // Keeps the receiver, because inside apply and the callback object `this` means something
    // else.
    val indicator = this
    navigator = CommonNavigator(context).apply {
        // In adjust mode the titles share the width evenly instead of scrolling.
        isAdjustMode = adjustMode
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = titles[index]
                    setNormalColor(Color.parseColor("#666666"))
                    setSelectedColor(Color.parseColor("#E8453C"))
                    setOnClickListener {
                        // Setting currentItem moves the pager, which reports back through the
                        // callbacks below and moves the line. action runs right after with the
                        // tapped index.
                        viewPager.currentItem = index
                        action(index)
                    }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    // lineMode goes straight to LinePagerIndicator.setMode.
                    setMode(lineMode)
                    setColors(Color.parseColor("#E8453C"))
                }
        }
    }
    // Each call registers one more callback, so binding the same pager twice forwards every event
    // twice.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
}
