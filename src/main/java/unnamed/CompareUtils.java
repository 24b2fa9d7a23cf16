package unnamed;

/**
 * Null-safe comparison of two Comparables: null sorts first, two nulls are equal.
 */
public final class CompareUtils {
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<?>> int compare(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
