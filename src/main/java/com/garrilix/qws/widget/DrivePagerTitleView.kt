/*
 * Tab title text view whose color follows the pager title callbacks: a fixed color on select and
 * deselect, and an ARGB blend of the two during scrolls.
 */
package com.garrilix.qws.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A text tab title of the driving-test modes: selectedColor when selected, normalColor otherwise,
 * blending between the two while the pager scrolls.
 */
class DrivePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    /**
     * Both colors start at 0, fully transparent, until the caller sets them.
     */
    var normalColor: Int = 0
    var selectedColor: Int = 0

    private val evaluator = ArgbEvaluator()

    init {
        gravity = Gravity.CENTER
        // Converts 10 dp to pixels and rounds; at density 3 that is 30.5, truncated to 30.
        val padding = (10 * context.resources.displayMetrics.density + 0.5f).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // A leavePercent of 0 gives selectedColor and 1 gives normalColor; 0.5 is midway between
        // them.
        setTextColor(evaluator.evaluate(leavePercent, selectedColor, normalColor) as Int)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(evaluator.evaluate(enterPercent, normalColor, selectedColor) as Int)
    }
}
