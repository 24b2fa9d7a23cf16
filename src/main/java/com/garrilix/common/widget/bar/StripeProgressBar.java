/*
 * Draws a horizontal bar whose filled part shows progress out of max. onDraw paints the full
 * rounded background first, then the done part from the left edge. That part is either the
 * progress image stretched to the done width or a rounded rectangle in the progress colour. The
 * setters keep max at least 1 and progress within 0 to max, and redraw.
 */
package com.garrilix.common.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar: a rounded background with the progress part drawn over it, either in
 * the progress colour or with a progress image stretched to the done width.
 */
public class StripeProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int backgroundColor = Color.parseColor("#E6E6E6");
    private int progressColor = Color.parseColor("#FF5A3C");
    /**
     * When set, this replaces the colour fill of the done part.
     */
    private Drawable progressImage;

    public StripeProgressBar(Context context) {
        this(context, null);
    }

    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        // Max is at least 1, so the fraction in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped to the max in force at the time of the call.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressImage(Drawable drawable) {
        progressImage = drawable;
        invalidate();
    }

    public void setProgressBackground(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The done width is the fraction of the full width, truncated. For example, 37 of 100 on
        // 250 px gives 92 px.
        int doneWidth = (int) (getWidth() * (progress / (float) max));
        // At zero progress only the background is drawn.
        if (doneWidth <= 0) return;
        if (progressImage != null) {
            // Stretched to the done width and full height, with no rounding applied.
            progressImage.setBounds(0, 0, doneWidth, getHeight());
            progressImage.draw(canvas);
        } else {
            rect.set(0, 0, doneWidth, getHeight());
            paint.setColor(progressColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
