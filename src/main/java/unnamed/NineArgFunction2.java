/*
 * Kotlin function type with eight parameter types and result R; declares no methods.
 */
package unnamed;

@kotlin.Metadata
public interface NineArgFunction2<P1, P2, P3, P4, P5, P6, P7, P8, R> extends kotlin.Function<R> {

}
