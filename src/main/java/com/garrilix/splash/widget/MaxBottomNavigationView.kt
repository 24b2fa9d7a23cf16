/*
 * Bottom navigation bar that raises Material's item limit to MAX_ITEMS. Overriding the limit alone
 * is not enough, because the inner menu view keeps its own width array. On the first measure pass,
 * before the parent measures, the view uses reflection to replace that array with one of MAX_ITEMS
 * slots.
 */
package com.garrilix.splash.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/**
 * 最多支持 [MAX_ITEMS] 个 item 的底部导航栏。
 */
class MaxBottomNavigationView : BottomNavigationView {

    companion object {
        private const val MAX_ITEMS = 10
    }

    /**
     * Set on the first measure, so the reflective swap runs at most once per instance.
     */
    private var widthFixed = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Material compares the menu size against this value when items are added, so menus of up to
     * ten items are accepted.
     */
    override fun getMaxItemCount(): Int {
        return MAX_ITEMS
    }

    /**
     * 通过反射把 BottomNavigationMenuView 内部的 tempChildWidths 替换成长度为 [MAX_ITEMS] 的数组，
     * 反射失败时忽略。
     */
    private fun fixTempChildWidths() {
        runCatching {
            val menuViewField = NavigationBarView::class.java.getDeclaredField("menuView")
            menuViewField.isAccessible = true
            val menuView = menuViewField.get(this) ?: return
            val tempChildWidthsField =
                BottomNavigationMenuView::class.java.getDeclaredField("tempChildWidths")
            tempChildWidthsField.isAccessible = true
            tempChildWidthsField.set(menuView, IntArray(MAX_ITEMS))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!widthFixed) {
            widthFixed = true
            // The swap runs before super.onMeasure, so the parent's measure pass already works
            // with the larger array.
            fixTempChildWidths()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
