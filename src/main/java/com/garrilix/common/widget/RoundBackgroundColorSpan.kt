/*
 * A span that replaces its characters with a filled rounded rectangle of fixed width and draws
 * those characters on top in a separate color. getSize reserves the rectangle's width plus a gap
 * on both sides, and draw paints the rectangle inset by one gap, then the text, then puts back the
 * paint's original color.
 */
package com.garrilix.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import unnamed.DensityUtils

class RoundBackgroundColorSpan(
    @ColorInt private val bgColor: Int = Color.parseColor("#FC603F"),
    private val bgRadius: Float = DensityUtils.dp2px(2).toFloat(),
    @ColorInt private val textColor: Int = Color.WHITE,
    private val width: Float = DensityUtils.dp2px(12).toFloat(),
    private val gap: Float = DensityUtils.dp2px(2).toFloat()
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val oldColor = paint.color
        paint.color = bgColor
        // The box starts one gap right of x and is inset 1dp from the line's top and bottom, so
        // with the defaults it spans 12dp inside a 16dp slot.
        canvas.drawRoundRect(RectF(x + gap, top + DensityUtils.dp2px(1).toFloat(), width + x + gap, bottom - DensityUtils.dp2px(1).toFloat()), bgRadius, bgRadius, paint)
        paint.color = textColor
        // The text starts at 38% of the box width, which is not measured against the text's own
        // width.
        canvas.drawText(text.toString(), start, end, x + width * 0.38f, y.toFloat(), paint)
        // The paint is shared with the rest of the layout, so leaving textColor set would recolor
        // the text drawn after this span.
        paint.color = oldColor
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The result is truncated to an integer, for example width 36f and gap 6f give 48. fm is
        // left untouched, so the line height is not changed.
        return (width + gap * 2).toInt()
    }
}
