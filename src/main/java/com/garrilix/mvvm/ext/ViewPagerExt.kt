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
 * Shows these fragments as the pages; the list is read live, so pages added to it later show
 * after notifyDataSetChanged.
 */
fun ViewPager2.initViewPager(activity: FragmentActivity, fragments: ArrayList<Fragment>) {
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
}

/**
 * Tabs over the pager, one per title (read live): tapping a tab shows its page and runs action;
 * adjustMode spreads the tabs over the width; indicatorMode is the LinePagerIndicator mode.
 */
fun MagicIndicator.bindIndicator(
    viewPager: ViewPager2,
    titles: List<String>,
    adjustMode: Boolean,
    indicatorMode: Int,
    action: () -> Unit = {}
) {
    val navigator = CommonNavigator(context)
    navigator.isAdjustMode = adjustMode
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = SimplePagerTitleView(context)
            title.text = titles[index]
            title.setNormalColor(Color.parseColor("#999999"))
            title.setSelectedColor(Color.parseColor("#333333"))
            title.setOnClickListener {
                viewPager.currentItem = index
                action()
            }
            return title
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setMode(indicatorMode)
            indicator.setColors(Color.parseColor("#FD9259"))
            return indicator
        }
    }
    setNavigator(navigator)
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged(state)
        }
    })
}
