/*
 * Immutable holder for nine optional animatable shape properties (position, path points, rotation,
 * inner and outer radius and roundedness, point count, and a transform), each set once by the
 * constructor and read back through getters. The no-arg constructor delegates with all nulls.
 * createContent wraps the model in a new AnimatableTransform, while the ContentModel hook
 * toContent yields no Content for a layer.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeContentModel implements ContentModel {
    @Nullable
    private final AnimatablePositionValue position;
    @Nullable
    private final AnimatableValue<PointF, PointF> pathPoints;
    @Nullable
    private final AnimatableRotationValue rotation;
    @Nullable
    private final AnimatableFloatValue outerRadius;
    @Nullable
    private final Animatable transform;
    @Nullable
    private final AnimatableFloatValue innerRadius;
    @Nullable
    private final AnimatableFloatValue outerRoundedness;
    @Nullable
    private final AnimatableFloatValue innerRoundedness;
    @Nullable
    private final AnimatableFloatValue points;

    /**
     * Every field ends up null here, so every getter on an instance built this way returns null.
     */
    public ShapeContentModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Nullable
    public AnimatableFloatValue getOuterRoundedness() {
        return this.outerRoundedness;
    }

    @Nullable
    public AnimatableRotationValue getRotation() {
        return this.rotation;
    }

    /**
     * Passes this model itself to a new AnimatableTransform, so each call returns a separate
     * instance.
     */
    public AnimatableTransform createContent() {
        return new AnimatableTransform(this);
    }

    @Nullable
    public AnimatableFloatValue getInnerRadius() {
        return this.innerRadius;
    }

    @Nullable
    public AnimatableFloatValue getOuterRadius() {
        return this.outerRadius;
    }

    @Nullable
    public AnimatableFloatValue getPoints() {
        return this.points;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPathPoints() {
        return this.pathPoints;
    }

    @Nullable
    public AnimatablePositionValue getPosition() {
        return this.position;
    }

    @Nullable
    public AnimatableFloatValue getInnerRoundedness() {
        return this.innerRoundedness;
    }

    @Nullable
    public Animatable getTransform() {
        return this.transform;
    }

    /**
     * Fields are assigned by position in this order: position, pathPoints, rotation, outerRadius,
     * transform, innerRadius, outerRoundedness, innerRoundedness, points. Transform sits between
     * the two radii, and swapping two AnimatableFloatValue arguments still compiles, so callers
     * must keep this order.
     */
    public ShapeContentModel(@Nullable AnimatablePositionValue position, @Nullable AnimatableValue<PointF, PointF> pathPoints, @Nullable AnimatableRotationValue rotation, @Nullable AnimatableFloatValue outerRadius, @Nullable Animatable transform, @Nullable AnimatableFloatValue innerRadius, @Nullable AnimatableFloatValue outerRoundedness, @Nullable AnimatableFloatValue innerRoundedness, @Nullable AnimatableFloatValue points) {
        this.position = position;
        this.pathPoints = pathPoints;
        this.rotation = rotation;
        this.outerRadius = outerRadius;
        this.transform = transform;
        this.innerRadius = innerRadius;
        this.outerRoundedness = outerRoundedness;
        this.innerRoundedness = innerRoundedness;
        this.points = points;
    }

    /**
     * Returns null whatever drawable or layer is passed, so a layer gets no Content object from
     * this model.
     */
    @Override
    @Nullable
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        return null;
    }
}
