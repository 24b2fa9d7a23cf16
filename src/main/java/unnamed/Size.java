/*
 * Immutable width and height pair with value equality, a widthxheight string form and ordering by
 * area.
 */
package unnamed;

import androidx.annotation.NonNull;

public class Size implements Comparable<Size> {
    private final int height;
    private final int width;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size)) {
            return false;
        }
        Size size = (Size) obj;
        return this.width == size.width && this.height == size.height;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int h = this.height;
        int w = this.width;
        // The width's 16-bit halves are swapped before the XOR so that mirrored sizes differ: (1,
        // 2) gives 65536 ^ 2 = 65538, while (2, 1) gives 131072 ^ 1 = 131073.
        return h ^ ((w << 16) | (w >>> 16));
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        return this.width + "x" + this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Returns a new Size with the fields swapped and leaves this one unchanged.
     */
    public Size transpose() {
        return new Size(this.height, this.width);
    }

    @Override
    public int compareTo(@NonNull Size size) {
        // Orders by area only, so 2x3 and 3x2 compare as 0 though equals is false; the products
        // and their difference are int arithmetic, so areas past Integer.MAX_VALUE wrap.
        return (this.width * this.height) - (size.width * size.height);
    }
}
