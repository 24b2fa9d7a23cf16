/*
 * Draws a number as a row of cells, one per character, and animates it counting up. setText starts
 * a ValueAnimator over whole step numbers, and each update sets value. onMeasure and onDraw both
 * re-format value with the current format, so the size and the picture follow the count. A
 * character with a foreground drawable draws it at the bottom of its cell, and other non-dot cells
 * draw the shared background. The dot has its own width and colour.
 */
package com.garrilix.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Amount view of the payment and part-withdraw popups: counts an amount up from a start value in
 * fixed steps, one character cell per digit.
 */
public class NumberFlipView extends View {

    public interface OnEndAnimationListener {
        void onEnd();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Keyed by the one-character strings cut in onDraw. foregroundSizes holds the {width, height}
     * in pixels under the same key.
     */
    private final Map<String, Drawable> foregrounds = new HashMap<>();
    private final Map<String, int[]> foregroundSizes = new HashMap<>();
    private Drawable charBackground;
    private int dotColor = Color.WHITE;
    private int unitWidth;
    private float dotWidth;
    private float value;
    private String format = "%.2f";
    private OnEndAnimationListener endListener;
    private ValueAnimator animator;

    public NumberFlipView(@NonNull Context context) {
        this(context, null);
    }

    public NumberFlipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberFlipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setTextSize(28 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // The default cell is 32 dp wide, and the dot cell is as wide as the measured '.' glyph.
        unitWidth = (int) (32 * density);
        dotWidth = paint.measureText(".");
    }

    public Paint getPaint() {
        return paint;
    }

    public String getText() {
        // Locale.US keeps '.' as the decimal point, which cellWidth and the dot colour look for.
        return String.format(Locale.US, format, value);
    }

    /**
     * Both widths are in pixels and change the measured width, hence requestLayout.
     */
    public void setUnitWidth(int unitWidth, float dotWidth) {
        this.unitWidth = unitWidth;
        this.dotWidth = dotWidth;
        requestLayout();
    }

    public void setCharDefaultBackground(int resId) {
        charBackground = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setCharForeground(String ch, int resId, int width, int height) {
        foregrounds.put(ch, ContextCompat.getDrawable(getContext(), resId));
        foregroundSizes.put(ch, new int[]{width, height});
        invalidate();
    }

    public void setEndAnimationListener(OnEndAnimationListener listener) {
        endListener = listener;
    }

    public void setText(float from, float to, int duration, float interval) {
        setText(from, to, duration, interval, "%.2f");
    }

    /** Counts from {@code from} to {@code to} in steps of {@code interval} over {@code duration} ms. */
    public void setText(float from, float to, int duration, float interval, String format) {
        this.format = format;
        if (animator != null) {
            // Listeners are removed before cancel, so the old run's end callback neither jumps to
            // its target nor calls endListener.
            animator.removeAllListeners();
            animator.cancel();
        }
        // The step count is the span divided by interval, rounded up and at least 1. A
        // non-positive interval gives one step. For example, 0 to 1.05 by 0.1 gives ceil(10.5) =
        // 11 steps.
        int steps = interval > 0 ? Math.max(1, (int) Math.ceil((to - from) / interval)) : 1;
        value = from;
        animator = ValueAnimator.ofInt(0, steps);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            // Clamped at to because the last step can overshoot: step 11 of that example gives
            // 1.1, which is held at 1.05.
            value = Math.min(to, from + (int) a.getAnimatedValue() * interval);
            // Layout is requested as well as a redraw, because more digits make the measured width
            // larger.
            requestLayout();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The exact target is shown at the end even if the last update fell short.
                value = to;
                requestLayout();
                invalidate();
                if (endListener != null) endListener.onEnd();
            }
        });
        animator.start();
    }

    private float cellWidth(String ch) {
        return ".".equals(ch) ? dotWidth : unitWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String text = getText();
        float width = 0;
        // The width is the sum of the cell widths. For example, "12.50" is four unit widths plus
        // one dotWidth.
        for (int i = 0; i < text.length(); i++) width += cellWidth(text.substring(i, i + 1));
        // The height is 1.6 times the text size.
        int height = (int) (paint.getTextSize() * 1.6f);
        setMeasuredDimension(resolveSize((int) width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        String text = getText();
        float x = 0;
        int h = getHeight();
        // Places the text's vertical middle on the view's middle, since ascent is negative and
        // descent positive.
        float baseline = h / 2f - (paint.descent() + paint.ascent()) / 2f;
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            float w = cellWidth(ch);
            Drawable fg = foregrounds.get(ch);
            if (fg != null) {
                int[] size = foregroundSizes.get(ch);
                // The foreground is centred across the cell at its given size and sits on the
                // view's bottom edge.
                int left = (int) (x + (w - size[0]) / 2);
                fg.setBounds(left, h - size[1], left + size[0], h);
                fg.draw(canvas);
            } else if (charBackground != null && !".".equals(ch)) {
                // Inset 2 px on each side so neighbouring cells show a gap. The dot cell gets no
                // background.
                charBackground.setBounds((int) x + 2, 0, (int) (x + w) - 2, h);
                charBackground.draw(canvas);
            }
            // The colour is saved and restored so that dotColor applies to the dot only.
            int color = paint.getColor();
            if (".".equals(ch)) paint.setColor(dotColor);
            canvas.drawText(ch, x + w / 2, baseline, paint);
            paint.setColor(color);
            x += w;
        }
    }
}
