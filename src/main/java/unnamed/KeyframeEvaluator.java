/*
 * A caller feeds keyframe progress and start/end values to evaluate, which packs them into a
 * reused ValuePair and hands it to getValue. The base getValue ignores the pair and returns a
 * fixed value, so subclasses override it to compute results.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Maps values from a keyframe to a value at a position between
 * those associated values.
 */
public class KeyframeEvaluator<T> {
    @Nullable protected T value = null;

    /**
     * One instance is reused, so each evaluate overwrites its contents and a pair must not be kept
     * past getValue.
     */
    private final ValuePair<T> valuePair = new ValuePair<>();

    public KeyframeEvaluator() {
    }

    public KeyframeEvaluator(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T evaluate(float interpolatedKeyframeProgress,
                            float startValueProgress,
                            T startValue,
                            T endValue,
                            float linearKeyframeProgress,
                            float startFrame,
                            float endFrame) {
        valuePair.set(interpolatedKeyframeProgress, startValueProgress, startValue, endValue,
                linearKeyframeProgress, startFrame, endFrame);
        return getValue(valuePair);
    }

    /**
     * Returns the constructor value, or null by default, whatever the keyframe data.
     */
    @Nullable
    public T getValue(ValuePair<T> pair) {
        return value;
    }

    /**
     * Empty body: attaching a target has no effect here.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void attachTarget(@Nullable AnimatableValue2<?, ?> target) {
    }
}
