// Stand-in for ShapeView (com.github.getActivity:ShapeView, JitPack, 8.x), written from the app's callers.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a view's background from the colors set in code. With an end color the background is a
 * left-to-right gradient from the solid color to the end color; otherwise it is the plain solid
 * color. Shape attributes from XML (radius, stroke, ...) are not read.
 */
public class ShapeDrawableBuilder {
    private final View mView;
    private int mSolidColor;
    private Integer mEndColor;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setEndColor(int color) {
        mEndColor = color;
        return this;
    }

    /** Builds the drawable and sets it as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (mEndColor != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{mSolidColor, mEndColor});
        } else {
            drawable.setColor(mSolidColor);
        }
        mView.setBackground(drawable);
    }
}
