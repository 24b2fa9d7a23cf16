/*
 * Read-only int accessors for four edges and a maximum width and height.
 */
package unnamed;

public interface Bounds {
    int getTop();

    int getBottom();

    int getLeft();

    int getRight();

    int getMaxWidth();

    int getMaxHeight();
}
