/*
 * Keyframe animation over GradientColor values; createAnimatableValue builds a new
 * ValueCallbackAnimation from its keyframes field on each call.
 */
package unnamed;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimation<GradientColor, GradientColor> {
    public PathKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue2<GradientColor, GradientColor> createAnimatableValue() {
        return new ValueCallbackAnimation(this.keyframes);
    }
}
