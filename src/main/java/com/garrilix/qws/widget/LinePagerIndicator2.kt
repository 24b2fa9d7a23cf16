/*
 * Draws one rounded line that slides and stretches between tab titles as the pager scrolls. The
 * navigator first hands over the titles' PositionData. Each onPageScrolled call then interpolates
 * the rectangle's edges and the paint color between the current and next page and invalidates the
 * view, and onDraw paints that rectangle.
 */
package com.garrilix.qws.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * The rounded line under the driving-test mode titles, following the page scroll. mode: 0 spans
 * the title, 1 its text, 2 a fixed lineWidth centred under it; lineHeight thick, yOffset above
 * the bottom.
 */
class LinePagerIndicator2(context: Context) : View(context), IPagerIndicator {
    var mode: Int = 0
    /**
     * The line is 3 dp thick and, in mode 2, 10 dp wide, both converted with the screen density.
     */
    var lineHeight: Float = 3 * context.resources.displayMetrics.density
    var lineWidth: Float = 10 * context.resources.displayMetrics.density
    var roundRadius: Float = 0f
    var yOffset: Float = 0f

    private var colors: List<Int> = emptyList()
    private var positions: List<PositionData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val evaluator = ArgbEvaluator()
    private val rect = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        // The first color shows until the first scroll blends it.
        if (this.colors.isNotEmpty()) paint.color = this.colors[0]
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before position data arrives.
        if (positions.isEmpty()) return
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        if (colors.isNotEmpty()) {
            // Colors cycle by page; with two colors, page 1 at offset 0.5 is midway between
            // colors[1] and colors[0].
            val from = colors[Math.abs(position) % colors.size]
            val to = colors[Math.abs(position + 1) % colors.size]
            paint.color = evaluator.evaluate(positionOffset, from, to) as Int
        }
        val last = positions.size - 1
        // Clamped so the last page's next page is itself and the line stops at the last title.
        val current = positions[position.coerceIn(0, last)]
        val next = positions[(position + 1).coerceIn(0, last)]
        val bottom = height - yOffset
        rect.left = left(current) + (left(next) - left(current)) * positionOffset
        rect.right = right(current) + (right(next) - right(current)) * positionOffset
        rect.top = bottom - lineHeight
        rect.bottom = bottom
        invalidate()
    }

    private fun left(data: PositionData): Float = when (mode) {
        1 -> data.mContentLeft.toFloat()
        // Example: a centre of 100 and a lineWidth of 30 give edges at 85 and 115.
        2 -> data.horizontalCenter() - lineWidth / 2
        else -> data.mLeft.toFloat()
    }

    private fun right(data: PositionData): Float = when (mode) {
        1 -> data.mContentRight.toFloat()
        2 -> data.horizontalCenter() + lineWidth / 2
        else -> data.mRight.toFloat()
    }

    /**
     * The line's position comes only from onPageScrolled.
     */
    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        // A null list clears the data, which stops drawing.
        positions = dataList ?: emptyList()
    }
}
