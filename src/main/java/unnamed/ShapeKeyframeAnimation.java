/*
 * Keyframe animation over shape data whose output is an Android Path. It hands its keyframe list
 * to ShapeAnimatableValue to build the animatable value.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation<ShapeData, Path> {
    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public AnimatableValue<ShapeData, Path> createAnimatableValue() {
        return new ShapeAnimatableValue(this.keyframes);
    }
}
