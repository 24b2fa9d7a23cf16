package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.u13eb;

import java.util.List;

/**
 * Animates shape keyframes into a Path; values come from ShapeAnimatableValue over the same
 * keyframes.
 */
public class ShapeKeyframeAnimation extends KeyframeAnimation<u13eb, Path> {
    public ShapeKeyframeAnimation(List<Keyframe<u13eb>> list) {
        super(list);
    }

    @Override
    public AnimatableValue<u13eb, Path> createAnimatableValue() {
        return new ShapeAnimatableValue(this.keyframes);
    }
}
