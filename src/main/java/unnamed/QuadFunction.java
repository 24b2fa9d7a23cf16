package unnamed;

/**
 * Represents a function that accepts four arguments and produces a result.
 * <p>
 * This is a functional interface whose functional method is [invoke].
 */
@kotlin.Metadata
public interface QuadFunction<P1, P2, P3, P4, R> extends kotlin.Function<R>  {

    /**
     * Invokes this function with the specified arguments.
     */
    public R invoke(P1 p1, P2 p2, P3 p3, P4 p4);

}
