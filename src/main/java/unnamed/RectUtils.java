/*
 * Geometry helpers over flat x,y float arrays and RectF. They give the bounding box of points, the
 * four corners of a rectangle, its centre, and side lengths taken from corner points.
 */
package unnamed;

import android.graphics.RectF;

public class RectUtils {

    public static RectF boundsOf(float[] points) {
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        // Reads pairs, so for an odd-length array the last value is ignored. Each coordinate is
        // rounded to one decimal, e.g. 1.24 becomes 12.4, then 12, then 1.2.
        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10f) / 10f, y = Math.round(points[i] * 10f) / 10f;
            rect.left = x < rect.left ? x : rect.left;
            rect.top = y < rect.top ? y : rect.top;
            rect.right = x > rect.right ? x : rect.right;
            rect.bottom = y > rect.bottom ? y : rect.bottom;
        }
        // With no points, left stays +infinity and right -infinity; sort swaps each pair so left
        // <= right and top <= bottom.
        rect.sort();
        return rect;
    }

    public static float[] rectToPoints(RectF rect) {
        return new float[] {
                rect.left, rect.top,
                rect.right, rect.top,
                rect.right, rect.bottom,
                rect.left, rect.bottom
        };
    }

    public static float[] centerOf(RectF rect) {
        float[] center = new float[] {rect.centerX(), rect.centerY()};
        return center;
    }

    /**
     * Needs at least six values. It returns the lengths of segments 0-1 and 1-2, which are width
     * then height for rectToPoints output.
     */
    public static float[] pointDistances(float[] points) {
        return new float[] {
                (float) Math.sqrt(Math.pow(points[0] - points[2], 2) + Math.pow(points[1] - points[3], 2)),
                (float) Math.sqrt(Math.pow(points[2] - points[4], 2) + Math.pow(points[3] - points[5], 2))
        };
    }
}
