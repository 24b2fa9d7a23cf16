package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Keyframes of K from which an animated value is made.
 */
public abstract class KeyframeAnimation<K, A> {
    protected final List<Keyframe<K>> keyframes;

    public KeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract Object createAnimatableValue();
}
