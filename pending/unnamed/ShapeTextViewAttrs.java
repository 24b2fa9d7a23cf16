/*
 * Supplies the attribute indices of the ShapeTextView styleable through the ShapeAttrs and
 * IntSettings getters, so code written against those interfaces can read a ShapeTextView's
 * TypedArray without naming its R.styleable constants. Every getter returns a compile-time
 * constant and the class keeps no state, so one instance can serve any number of views. The three
 * resolve methods pass this object itself to AttrResolver or ThemeAttrResolver and return their
 * int unchanged.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * Each returned int is a position within the array Android builds for the ShapeTextView styleable,
 * so it only has meaning with a TypedArray obtained from that styleable; against another view's
 * array the same number selects a different attribute.
 */
final public class ShapeTextViewAttrs implements ShapeAttrs, IntSettings {
   /**
    * Only the index is returned; whether the attribute was set in XML is not known here and can
    * only be learned from the TypedArray itself.
    */
   @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeTextView_shape_strokeDisabledColor;
   }
    /**
     * Solid, stroke and text colors each come with selected, disabled, pressed and focused
     * variants, and every one is a separate index in the styleable.
     */
    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeTextView_shape_solidSelectedColor;
   }
    @Override
    public int getTextStrokeColor() {
        return R.styleable.ShapeTextView_shape_textStrokeColor;
   }
    @Override
    public int getTextDisabledColor() {
        return R.styleable.ShapeTextView_shape_textDisabledColor;
   }
    /**
     * Stroke start, center and end colors parallel the fill's startColor, centerColor and endColor
     * and the text's textStartColor, textCenterColor and textEndColor, giving three independent
     * three-color sets.
     */
    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeTextView_shape_strokeEndColor;
   }
    /**
     * The overall radius and the four per-corner radii (topLeft, topRight, bottomLeft,
     * bottomRight) are five distinct entries; how they combine is left to whatever reads the
     * array.
     */
    @Override
    public int getRadius() {
        return R.styleable.ShapeTextView_shape_radius;
   }
    @Override
    public int getCenterColor() {
        return R.styleable.ShapeTextView_shape_centerColor;
   }
    @Override
    public int getShadowSize() {
        return R.styleable.ShapeTextView_shape_shadowSize;
   }
    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeTextView_shape_strokeSelectedColor;
   }
    @Override
    public int getTextSelectedColor() {
        return R.styleable.ShapeTextView_shape_textSelectedColor;
   }
    @Override
    public int getThickness() {
        return R.styleable.ShapeTextView_shape_thickness;
   }
    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeTextView_shape_solidFocusedColor;
   }
    /**
     * Angle, centerX, centerY, gradientType, gradientRadius and useLevel each point at their own
     * attribute in the same styleable.
     */
    @Override
    public int getAngle() {
        return R.styleable.ShapeTextView_shape_angle;
   }
    @Override
    public int getDashGap() {
        return R.styleable.ShapeTextView_shape_dashGap;
   }
    @Override
    public int getWidth() {
        return R.styleable.ShapeTextView_shape_width;
   }
    @Override
    public int getDashWidth() {
        return R.styleable.ShapeTextView_shape_dashWidth;
   }
    @Override
    public int getCenterX() {
        return R.styleable.ShapeTextView_shape_centerX;
   }
    @Override
    public int getTextStartColor() {
        return R.styleable.ShapeTextView_shape_textStartColor;
   }
    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeTextView_shape_shadowOffsetY;
   }
    @Override
    public int getShadowColor() {
        return R.styleable.ShapeTextView_shape_shadowColor;
   }
    /**
     * innerRadius and thickness each have a matching ratio attribute, innerRadiusRatio and
     * thicknessRatio, with its own index.
     */
    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeTextView_shape_innerRadius;
   }
    /**
     * The text gradient orientation is indexed apart from the fill's angle, so the two are read as
     * separate values.
     */
    @Override
    public int getTextGradientOrientation() {
        return R.styleable.ShapeTextView_shape_textGradientOrientation;
   }
    @Override
    public int getTextCenterColor() {
        return R.styleable.ShapeTextView_shape_textCenterColor;
   }
    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeTextView_shape_gradientRadius;
   }
    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeTextView_shape_solidDisabledColor;
   }
    @Override
    public int getTextEndColor() {
        return R.styleable.ShapeTextView_shape_textEndColor;
   }
    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeTextView_shape_shadowOffsetX;
   }
    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeTextView_shape_solidPressedColor;
   }
    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeTextView_shape_strokeFocusedColor;
   }
    @Override
    public int getUseLevel() {
        return R.styleable.ShapeTextView_shape_useLevel;
   }
    @Override
    public int getHeight() {
        return R.styleable.ShapeTextView_shape_height;
   }
    @Override
    public int getCenterY() {
        return R.styleable.ShapeTextView_shape_centerY;
   }
    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeTextView_shape_strokeCenterColor;
   }
    @Override
    public int getSolidColor() {
        return R.styleable.ShapeTextView_shape_solidColor;
   }
    @Override
    public int getTextStrokeSize() {
        return R.styleable.ShapeTextView_shape_textStrokeSize;
   }
    @Override
    public int getEndColor() {
        return R.styleable.ShapeTextView_shape_endColor;
   }
    @Override
    public int getGradientType() {
        return R.styleable.ShapeTextView_shape_gradientType;
   }
    @Override
    public int getTextFocusedColor() {
        return R.styleable.ShapeTextView_shape_textFocusedColor;
   }
    @Override
    public int getTextColor() {
        return R.styleable.ShapeTextView_shape_textColor;
   }
    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeTextView_shape_topRightRadius;
   }
    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeTextView_shape_thicknessRatio;
   }
    @Override
    public int getTextPressedColor() {
        return R.styleable.ShapeTextView_shape_textPressedColor;
   }
    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeTextView_shape_bottomLeftRadius;
   }
    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeTextView_shape_strokePressedColor;
   }
    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeTextView_shape_innerRadiusRatio;
   }
    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeTextView_shape_strokeColor;
   }
    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeTextView_shape_strokeStartColor;
   }
    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeTextView_shape_topLeftRadius;
   }
    /**
     * The suffix-free constant ShapeTextView_shape follows R's StyleableName_attrName naming for
     * an attribute called shape.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeTextView_shape;
   }
    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeTextView_shape_bottomRightRadius;
   }
    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeTextView_shape_strokeWidth;
   }
    @Override
    public int getStartColor() {
        return R.styleable.ShapeTextView_shape_startColor;
   }
    /**
     * Passes this instance, which is how AttrResolver.resolveColor receives the ShapeTextView
     * index set rather than another view's.
     */
    @Override
    public int resolveColor() {
        return AttrResolver.resolveColor(this);
   }
    @Override
    public int resolveSize() {
        return AttrResolver.resolveSize(this);
   }
    /**
     * ThemeAttrResolver rather than AttrResolver handles the theme integer, again receiving this
     * instance.
     */
    @Override
    public int resolveThemeInt() {
        return ThemeAttrResolver.resolveInt(this);
   }

}
