/*
 * Supplies the ShapeRelativeLayout styleable indices through the ShapeAttrs interface, so code
 * that reads shape attributes through the interface gets this layout's positions. Each index is a
 * position within the layout's declare-styleable array, used to read one attribute from an
 * obtained TypedArray. All getters except the last two return a fixed R.styleable constant; those
 * two delegate to AttrResolver.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * Styleable attribute indices of ShapeRelativeLayout.
 */
public final class ShapeAttrIds implements ShapeAttrs {

    /**
     * Indices are positions within the ShapeRelativeLayout array only, not attribute resource ids,
     * so they are valid only with a TypedArray obtained for that styleable.
     */
    @Override public int getShape() {
        return R.styleable.ShapeRelativeLayout_shape;
    }

    @Override public int getRadius() {
        return R.styleable.ShapeRelativeLayout_shape_radius;
    }

    /**
     * The four corner radii sit beside the single radius attribute; which one takes precedence is
     * decided by the code reading these indices.
     */
    @Override public int getTopLeftRadius() {
        return R.styleable.ShapeRelativeLayout_shape_topLeftRadius;
    }

    @Override public int getTopRightRadius() {
        return R.styleable.ShapeRelativeLayout_shape_topRightRadius;
    }

    @Override public int getBottomLeftRadius() {
        return R.styleable.ShapeRelativeLayout_shape_bottomLeftRadius;
    }

    @Override public int getBottomRightRadius() {
        return R.styleable.ShapeRelativeLayout_shape_bottomRightRadius;
    }

    @Override public int getStrokeWidth() {
        return R.styleable.ShapeRelativeLayout_shape_strokeWidth;
    }

    /**
     * Stroke colours per view state (pressed, selected, focused, disabled) come before the plain
     * stroke colour and the start, center and end gradient stops.
     */
    @Override public int getStrokePressedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokePressedColor;
    }

    @Override public int getStrokeSelectedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeSelectedColor;
    }

    @Override public int getStrokeFocusedColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeFocusedColor;
    }

    @Override public int getStrokeDisabledColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeDisabledColor;
    }

    @Override public int getStrokeCenterColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeCenterColor;
    }

    @Override public int getStrokeStartColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeStartColor;
    }

    @Override public int getStrokeEndColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeEndColor;
    }

    @Override public int getStrokeColor() {
        return R.styleable.ShapeRelativeLayout_shape_strokeColor;
    }

    @Override public int getDashWidth() {
        return R.styleable.ShapeRelativeLayout_shape_dashWidth;
    }

    @Override public int getDashGap() {
        return R.styleable.ShapeRelativeLayout_shape_dashGap;
    }

    @Override public int getThicknessRatio() {
        return R.styleable.ShapeRelativeLayout_shape_thicknessRatio;
    }

    @Override public int getThickness() {
        return R.styleable.ShapeRelativeLayout_shape_thickness;
    }

    @Override public int getSolidColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidColor;
    }

    /**
     * Solid fill colours follow the same per-state pattern as the stroke colours above.
     */
    @Override public int getSolidPressedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidPressedColor;
    }

    @Override public int getSolidSelectedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidSelectedColor;
    }

    @Override public int getSolidFocusedColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidFocusedColor;
    }

    @Override public int getSolidDisabledColor() {
        return R.styleable.ShapeRelativeLayout_shape_solidDisabledColor;
    }

    /**
     * Gradient attributes: type, radius, center position, three colour stops, angle and the
     * use-level flag.
     */
    @Override public int getGradientType() {
        return R.styleable.ShapeRelativeLayout_shape_gradientType;
    }

    @Override public int getGradientRadius() {
        return R.styleable.ShapeRelativeLayout_shape_gradientRadius;
    }

    @Override public int getCenterX() {
        return R.styleable.ShapeRelativeLayout_shape_centerX;
    }

    @Override public int getCenterY() {
        return R.styleable.ShapeRelativeLayout_shape_centerY;
    }

    @Override public int getStartColor() {
        return R.styleable.ShapeRelativeLayout_shape_startColor;
    }

    @Override public int getEndColor() {
        return R.styleable.ShapeRelativeLayout_shape_endColor;
    }

    @Override public int getCenterColor() {
        return R.styleable.ShapeRelativeLayout_shape_centerColor;
    }

    @Override public int getAngle() {
        return R.styleable.ShapeRelativeLayout_shape_angle;
    }

    @Override public int getUseLevel() {
        return R.styleable.ShapeRelativeLayout_shape_useLevel;
    }

    @Override public int getInnerRadiusRatio() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadiusRatio;
    }

    @Override public int getInnerRadius() {
        return R.styleable.ShapeRelativeLayout_shape_innerRadius;
    }

    /**
     * Shadow colour, size and x and y offsets.
     */
    @Override public int getShadowColor() {
        return R.styleable.ShapeRelativeLayout_shape_shadowColor;
    }

    @Override public int getShadowSize() {
        return R.styleable.ShapeRelativeLayout_shape_shadowSize;
    }

    @Override public int getShadowOffsetX() {
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetX;
    }

    @Override public int getShadowOffsetY() {
        return R.styleable.ShapeRelativeLayout_shape_shadowOffsetY;
    }

    @Override public int getWidth() {
        return R.styleable.ShapeRelativeLayout_shape_width;
    }

    @Override public int getHeight() {
        return R.styleable.ShapeRelativeLayout_shape_height;
    }

    /**
     * Unlike the getters above, this returns no fixed styleable constant; it passes this instance
     * to AttrResolver and returns its result.
     */
    @Override public int getDelegatedShapeId() {
        return AttrResolver.resolveDelegatedShapeId(this);
    }

    @Override public int getDelegatedShapeIdAlt() {
        return AttrResolver.resolveDelegatedShapeIdAlt(this);
    }
}
