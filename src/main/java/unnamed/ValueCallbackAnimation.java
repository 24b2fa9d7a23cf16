/*
 * Keeps the gradient-colour keyframes passed to its constructor, as a Lottie AnimatableValue2
 * whose input and output types are both GradientColor.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * The animation of gradient-colour keyframes.
 */
public class ValueCallbackAnimation extends AnimatableValue2<GradientColor, GradientColor> {
    private final List<Keyframe<GradientColor>> keyframes;

    public ValueCallbackAnimation(List<Keyframe<GradientColor>> keyframes) {
        this.keyframes = keyframes;
    }
}
