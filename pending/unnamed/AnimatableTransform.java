/*
 * Holds up to nine animated values read from a ShapeContentModel and turns their current values
 * into an Android Matrix for drawing. The constructor builds each animation with createAnimatable
 * and leaves a field null when its model getter returns null; the listener, progress and matrix
 * methods skip null fields. Callers advance every animation with setProgress and then read
 * getMatrix or getMatrixForRepeater. Both of those reset and return the same shared matrix field,
 * so a returned matrix changes on the next call to either. applyValueCallback lets outside
 * callbacks override some values after construction, or create them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

/**
 * Animated transform of a layer: anchor point, position, scale, rotation, opacity and skew.
 */
public class AnimatableTransform {
    @NonNull
    private AnimatableValue2<PointF, PointF> anchorPoint;
    @Nullable
    private AnimatableValue2<?, Float> endOpacity;
    @NonNull
    private AnimatableValue2<?, PointF> position;
    @NonNull
    private AnimatableValue2<ScaleValue, ScaleValue> scale;
    @Nullable
    private KeyframesAnimatableValue skew;
    @Nullable
    private KeyframesAnimatableValue skewAngle;
    @Nullable
    private AnimatableValue2<?, Float> startOpacity;
    /**
     * Reused output of both matrix methods, reset at the start of each, so a caller that needs to
     * keep a result must copy it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The three skew matrices and skewValues exist only when skew was non-null at construction.
     * getMatrix touches them only while skew is non-null, and applyValueCallback changes skew only
     * when it is already set, so skew never becomes non-null without them.
     */
    private final Matrix skewMatrix1;
    private final Matrix skewMatrix2;
    private final Matrix skewMatrix3;
    /**
     * Scratch buffer of nine entries in Android Matrix order (scale x, skew x, translate x, skew
     * y, scale y, translate y, three perspective), refilled for each skew matrix in turn.
     */
    private final float[] skewValues;
    @NonNull
    private AnimatableValue2<Integer, Integer> opacity;
    @NonNull
    private AnimatableValue2<Float, Float> rotation;

    public AnimatableTransform(ShapeContentModel shapeContentModel) {
        // Each field comes from the model getter shown on its line, which need not match the
        // field's name, and stays null when that getter returns null.
        this.anchorPoint = shapeContentModel.getPosition() == null ? null : shapeContentModel.getPosition().createAnimatable();
        this.position = shapeContentModel.getPathPoints() == null ? null : shapeContentModel.getPathPoints().createAnimatable();
        this.scale = shapeContentModel.getRotation() == null ? null : shapeContentModel.getRotation().createAnimatable();
        this.rotation = shapeContentModel.getOuterRadius() == null ? null : shapeContentModel.getOuterRadius().createAnimatable();
        // The cast requires createAnimatable to return a KeyframesAnimatableValue here; any other
        // type throws ClassCastException.
        KeyframesAnimatableValue keyframesAnimatableValue = shapeContentModel.getInnerRoundedness() == null ? null : (KeyframesAnimatableValue) shapeContentModel.getInnerRoundedness().createAnimatable();
        this.skew = keyframesAnimatableValue;
        if (keyframesAnimatableValue != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }
        this.skewAngle = shapeContentModel.getPoints() == null ? null : (KeyframesAnimatableValue) shapeContentModel.getPoints().createAnimatable();
        // opacity is assigned only here; without a transform it keeps its default null despite the
        // annotation, and later methods skip it.
        if (shapeContentModel.getTransform() != null) {
            this.opacity = shapeContentModel.getTransform().createAnimatable();
        }
        this.startOpacity = shapeContentModel.getInnerRadius() != null ? shapeContentModel.getInnerRadius().createAnimatable() : null;
        this.endOpacity = shapeContentModel.getOuterRoundedness() != null ? shapeContentModel.getOuterRoundedness().createAnimatable() : null;
    }

    /**
     * Zeroes every entry so the indices a fill leaves unwritten (2, 5, 6, 7) are 0 and nothing
     * from the previous matrix leaks in; without it the shear matrix would keep fSin at index 1.
     */
    private void resetSkewValues() {
        for (int i = 0; i < 9; i++) {
            this.skewValues[i] = 0.0f;
        }
    }

    @Nullable
    public AnimatableValue2<?, Integer> getOpacity() {
        return this.opacity;
    }

    /**
     * Registers the same listener on each non-null animation, so a change in any of them notifies
     * it; the order matches setProgress.
     */
    public void addUpdateListener(AnimatableValue2.UpdateListener updateListener) {
        AnimatableValue2<Integer, Integer> opacityAnimation = this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2<?, Float> startOpacityAnimation = this.startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2<?, Float> endOpacityAnimation = this.endOpacity;
        if (endOpacityAnimation != null) {
            endOpacityAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2<PointF, PointF> anchorPointAnimation = this.anchorPoint;
        if (anchorPointAnimation != null) {
            anchorPointAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2<?, PointF> positionAnimation = this.position;
        if (positionAnimation != null) {
            positionAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2<ScaleValue, ScaleValue> scaleAnimation = this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2<Float, Float> rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2 skewAnimation = this.skew;
        if (skewAnimation != null) {
            skewAnimation.addUpdateListener(updateListener);
        }
        AnimatableValue2 skewAngleAnimation = this.skewAngle;
        if (skewAngleAnimation != null) {
            skewAngleAnimation.addUpdateListener(updateListener);
        }
    }

    /**
     * Hands all nine fields to the layer in a fixed order, null ones included, with no null checks
     * here.
     */
    public void addAnimationsToLayer(com.airbnb.lottie.model.layer.u95a layer) {
        layer.Ꮻ(this.opacity);
        layer.Ꮻ(this.startOpacity);
        layer.Ꮻ(this.endOpacity);
        layer.Ꮻ(this.anchorPoint);
        layer.Ꮻ(this.position);
        layer.Ꮻ(this.scale);
        layer.Ꮻ(this.rotation);
        layer.Ꮻ(this.skew);
        layer.Ꮻ(this.skewAngle);
    }

    /**
     * Builds a transform scaled by currentProgress: position times progress, scale raised to the
     * power progress, rotation times progress. Skew, opacity and the anchor translation are
     * ignored. Example: position (10,0), scale (2,2), progress 3 gives translate (30,0) then scale
     * (8,8); progress 0 gives the identity.
     */
    public Matrix getMatrixForRepeater(float currentProgress) {
        PointF positionValue = this.position == null ? null : this.position.getValue();
        ScaleValue scaleValue = this.scale == null ? null : this.scale.getValue();
        this.matrix.reset();
        if (positionValue != null) {
            this.matrix.preTranslate(positionValue.x * currentProgress, positionValue.y * currentProgress);
        }
        if (scaleValue != null) {
            // Raising to a power makes repeated copies compound: scale 2 over three copies is 2^3
            // = 8, while a plain multiply would give 6.
            double exponent = currentProgress;
            this.matrix.preScale((float) Math.pow(scaleValue.getX(), exponent), (float) Math.pow(scaleValue.getY(), exponent));
        }
        if (this.rotation != null) {
            float rotationValue = this.rotation.getValue().floatValue();
            PointF anchorValue = this.anchorPoint != null ? this.anchorPoint.getValue() : null;
            // Unlike getMatrix, rotation pivots on the anchor here, or on (0,0) when there is no
            // anchor value.
            this.matrix.preRotate(rotationValue * currentProgress, anchorValue == null ? 0.0f : anchorValue.x, anchorValue != null ? anchorValue.y : 0.0f);
        }
        return this.matrix;
    }

    /**
     * Pushes the same progress to each non-null animation so that later getValue and getFloatValue
     * calls read a consistent frame.
     */
    public void setProgress(float progress) {
        AnimatableValue2<Integer, Integer> opacityAnimation = this.opacity;
        if (opacityAnimation != null) {
            opacityAnimation.setProgress(progress);
        }
        AnimatableValue2<?, Float> startOpacityAnimation = this.startOpacity;
        if (startOpacityAnimation != null) {
            startOpacityAnimation.setProgress(progress);
        }
        AnimatableValue2<?, Float> endOpacityAnimation = this.endOpacity;
        if (endOpacityAnimation != null) {
            endOpacityAnimation.setProgress(progress);
        }
        AnimatableValue2<PointF, PointF> anchorPointAnimation = this.anchorPoint;
        if (anchorPointAnimation != null) {
            anchorPointAnimation.setProgress(progress);
        }
        AnimatableValue2<?, PointF> positionAnimation = this.position;
        if (positionAnimation != null) {
            positionAnimation.setProgress(progress);
        }
        AnimatableValue2<ScaleValue, ScaleValue> scaleAnimation = this.scale;
        if (scaleAnimation != null) {
            scaleAnimation.setProgress(progress);
        }
        AnimatableValue2<Float, Float> rotationAnimation = this.rotation;
        if (rotationAnimation != null) {
            rotationAnimation.setProgress(progress);
        }
        AnimatableValue2 skewAnimation = this.skew;
        if (skewAnimation != null) {
            skewAnimation.setProgress(progress);
        }
        AnimatableValue2 skewAngleAnimation = this.skewAngle;
        if (skewAngleAnimation != null) {
            skewAngleAnimation.setProgress(progress);
        }
    }

    /**
     * Pre-multiplies in this order, so a point is first moved by minus the anchor, then scaled,
     * skewed, rotated and finally moved by the position. Example: position (100,50), scale (2,2),
     * anchor (10,10): point (12,10) becomes (2,0), then (4,0), then (104,50), and the anchor
     * itself lands on the position.
     */
    public Matrix getMatrix() {
        float rotationValue;
        this.matrix.reset();
        if (this.position != null) {
            PointF positionValue = this.position.getValue();
            // A zero translation is skipped because it would not change the matrix.
            if (positionValue.x != 0.0f || positionValue.y != 0.0f) {
                this.matrix.preTranslate(positionValue.x, positionValue.y);
            }
        }
        if (this.rotation != null) {
            AnimatableValue2<Float, Float> rotationAnimation = this.rotation;
            // rotation must be a StaticAnimatableValue or a KeyframesAnimatableValue; any other
            // subtype fails the cast.
            if (rotationAnimation instanceof StaticAnimatableValue) {
                rotationValue = rotationAnimation.getValue().floatValue();
            } else {
                rotationValue = ((KeyframesAnimatableValue) rotationAnimation).getFloatValue();
            }
            if (rotationValue != 0.0f) {
                this.matrix.preRotate(rotationValue);
            }
        }
        if (this.skew != null) {
            // With no skewAngle, fCos 0 and fSin 1 equal what the formula gives for angle 0 (cos
            // 90° = 0, sin 90° = 1), so skew then acts along the default axis.
            float fCos = this.skewAngle == null ? 0.0f : (float) Math.cos(Math.toRadians(-this.skewAngle.getFloatValue() + 90.0f));
            float fSin = this.skewAngle == null ? 1.0f : (float) Math.sin(Math.toRadians(-this.skewAngle.getFloatValue() + 90.0f));
            // Skew is in degrees; 45 gives tan 1, and values near 90 give a very large shear.
            float fTan = (float) Math.tan(Math.toRadians(this.skew.getFloatValue()));
            // Rotate by the skew angle, shear, then rotate back
            resetSkewValues();
            // First matrix is a rotation: row one is (fCos, fSin), row two is (-fSin, fCos).
            this.skewValues[0] = fCos;
            this.skewValues[1] = fSin;
            float[] rotateValues = this.skewValues;
            float negativeSin = -fSin;
            rotateValues[3] = negativeSin;
            rotateValues[4] = fCos;
            rotateValues[8] = 1.0f;
            this.skewMatrix1.setValues(rotateValues);
            resetSkewValues();
            this.skewValues[0] = 1.0f;
            float[] shearValues = this.skewValues;
            // Shear matrix: x stays as it is, and y becomes fTan * x + y.
            shearValues[3] = fTan;
            shearValues[4] = 1.0f;
            shearValues[8] = 1.0f;
            this.skewMatrix2.setValues(shearValues);
            resetSkewValues();
            this.skewValues[0] = fCos;
            float[] rotateBackValues = this.skewValues;
            // Transpose of the first rotation, which is its inverse, so the shear happens along a
            // rotated axis and the frame is then restored.
            rotateBackValues[1] = negativeSin;
            rotateBackValues[3] = fSin;
            rotateBackValues[4] = fCos;
            rotateBackValues[8] = 1.0f;
            this.skewMatrix3.setValues(rotateBackValues);
            // After these two calls skewMatrix3 holds back-rotation * shear * rotation, applied to
            // points right to left, and that product is appended after rotation in the main
            // matrix.
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            this.matrix.preConcat(this.skewMatrix3);
        }
        if (this.scale != null) {
            ScaleValue scaleValue = this.scale.getValue();
            // A scale of exactly (1,1) is skipped as a no-op.
            if (scaleValue.getX() != 1.0f || scaleValue.getY() != 1.0f) {
                this.matrix.preScale(scaleValue.getX(), scaleValue.getY());
            }
        }
        if (this.anchorPoint != null) {
            PointF anchorValue = this.anchorPoint.getValue();
            if (anchorValue.x != 0.0f || anchorValue.y != 0.0f) {
                // Moving by minus the anchor first makes scale, skew and rotation act around the
                // anchor point.
                this.matrix.preTranslate(-anchorValue.x, -anchorValue.y);
            }
        }
        return this.matrix;
    }

    /**
     * Returns true when the property matches a handled case. Anchor, position, scale, rotation and
     * opacity get a new StaticAnimatableValue with a default (empty PointF, new ScaleValue, 0,
     * 100) when absent, otherwise their callback is set. The separate X and Y callbacks apply only
     * when position is a PathAnimatableValue, so a position created here never receives them.
     */
    public <T> boolean applyValueCallback(T property, @Nullable KeyframeEvaluator<T> callback) {
        if (property == com.airbnb.lottie.u841.ዱ) {
            if (this.anchorPoint == null) {
                // The callback and a default value seed a static animation, so a property that was
                // absent in the model still becomes animatable.
                this.anchorPoint = new StaticAnimatableValue(callback, new PointF());
            } else {
                this.anchorPoint.setValueCallback((KeyframeEvaluator<PointF>) callback);
            }
        } else if (property == com.airbnb.lottie.u841.ᆢ) {
            if (this.position == null) {
                this.position = new StaticAnimatableValue(callback, new PointF());
            } else {
                this.position.setValueCallback((KeyframeEvaluator<PointF>) callback);
            }
        } else if (property == com.airbnb.lottie.u841.ݧ && (this.position instanceof PathAnimatableValue)) {
            ((PathAnimatableValue) this.position).setXEvaluator((KeyframeEvaluator) callback);
        } else if (property == com.airbnb.lottie.u841.Ꮻ && (this.position instanceof PathAnimatableValue)) {
            ((PathAnimatableValue) this.position).setYEvaluator((KeyframeEvaluator) callback);
        } else if (property == com.airbnb.lottie.u841.צ) {
            if (this.scale == null) {
                this.scale = new StaticAnimatableValue(callback, new ScaleValue());
            } else {
                this.scale.setValueCallback((KeyframeEvaluator<ScaleValue>) callback);
            }
        } else if (property == com.airbnb.lottie.u841.ࡩ) {
            if (this.rotation == null) {
                this.rotation = new StaticAnimatableValue(callback, Float.valueOf(0.0f));
            } else {
                this.rotation.setValueCallback((KeyframeEvaluator<Float>) callback);
            }
        } else if (property == com.airbnb.lottie.u841.ዴ) {
            if (this.opacity == null) {
                this.opacity = new StaticAnimatableValue(callback, 100);
            } else {
                this.opacity.setValueCallback((KeyframeEvaluator<Integer>) callback);
            }
        } else {
            // Start opacity, end opacity, skew and skew angle are handled only when the field is
            // already non-null; otherwise the call falls through to false.
            if (property == com.airbnb.lottie.u841.ᄡ && this.startOpacity != null) {
                if (this.startOpacity == null) {
                    this.startOpacity = new StaticAnimatableValue(callback, 100);
                    return true;
                }
                this.startOpacity.setValueCallback((KeyframeEvaluator<Float>) callback);
                return true;
            }
            if (property == com.airbnb.lottie.u841.ღ && this.endOpacity != null) {
                if (this.endOpacity == null) {
                    this.endOpacity = new StaticAnimatableValue(callback, 100);
                    return true;
                }
                this.endOpacity.setValueCallback((KeyframeEvaluator<Float>) callback);
                return true;
            }
            if (property == com.airbnb.lottie.u841.ၒ && this.skew != null) {
                if (this.skew == null) {
                    this.skew = new KeyframesAnimatableValue(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                }
                this.skew.setValueCallback((KeyframeEvaluator<Float>) callback);
                return true;
            }
            if (property == com.airbnb.lottie.u841.ଷ && this.skewAngle != null) {
                if (this.skewAngle == null) {
                    this.skewAngle = new KeyframesAnimatableValue(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                }
                this.skewAngle.setValueCallback((KeyframeEvaluator<Float>) callback);
                return true;
            }
            // Reached for an unrecognised property, or for one of the four guarded properties
            // whose field is null.
            return false;
        }
        return true;
    }

    @Nullable
    public AnimatableValue2<?, Float> getStartOpacity() {
        return this.startOpacity;
    }

    @Nullable
    public AnimatableValue2<?, Float> getEndOpacity() {
        return this.endOpacity;
    }
}
