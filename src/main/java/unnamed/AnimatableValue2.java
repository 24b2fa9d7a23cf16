package unnamed;

/**
 * A running animation over keyframes of K that gives values of A.
 */
public abstract class AnimatableValue2<K, A> {
}
