package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Generic holder for a start value and an end value.
 */
public class ValuePair<T> {

    private T start;
    private T end;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ValuePair<T> set(float time,float st,
               T startValue,
               T endValue,
               float et,
               float after,
               float dt) {
        // set stores the two values and returns this so calls can chain.
        this.start = startValue;
        this.end = endValue;

        return this;
    }
}
