package unnamed;

/**
 * Float array helpers.
 */
public final class FloatArrays {
    /** A zero-filled array of size floats. */
    public static float[] create(int size) {
        return new float[size];
    }
}
