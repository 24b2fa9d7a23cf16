package unnamed;

import java.util.List;

/**
 * Input and output types are the same path content type.
 */
public class PathKeyframeAnimation extends KeyframeAnimation<com.airbnb.lottie.model.content.u51c, com.airbnb.lottie.model.content.u51c> {
    public PathKeyframeAnimation(List<Keyframe<com.airbnb.lottie.model.content.u51c>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue2<com.airbnb.lottie.model.content.u51c, com.airbnb.lottie.model.content.u51c> createAnimatableValue() {
        // Hands this animation's keyframes to a ValueCallbackAnimation.
        return new ValueCallbackAnimation(this.keyframes);
    }
}
