package unnamed;

/**
 * A check or lookup run through call(args).
 */
public abstract class Invoker<T> {
    public abstract T invoke(Object... args);

    public T call(Object... args) {
        return invoke(args);
    }
}
