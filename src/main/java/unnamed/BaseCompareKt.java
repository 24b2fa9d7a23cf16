package unnamed;

/**
 * Base of the comparison helpers; it declares nothing.
 */
public class BaseCompareKt {
}
