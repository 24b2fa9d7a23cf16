package unnamed;

/**
 * Told where an AppBarLayout is scrolled: fully expanded (top) and/or fully collapsed (bottom).
 */
public interface OffsetCallback {
    void onOffset(boolean reachedTop, boolean reachedBottom);
}
