/*
 * Wraps shape keyframes as a Lottie animatable value: the list given to the constructor is
 * returned as-is by getKeyframes and handed to a new ShapeKeyframeAnimation on each
 * createAnimation call, and that animation yields the shape as a Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Shape keyframes as a Lottie animatable value; its animation gives the shape as a Path.
 */
public class ShapeAnimatableValue implements AnimatableValue<ShapeData, Path> {
    private final List<Keyframe<ShapeData>> keyframes;

    public ShapeAnimatableValue(List<Keyframe<ShapeData>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<ShapeData>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // This is static only with no keyframes or a single static one; two or more keyframes
        // always count as animated.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation(keyframes);
    }
}
