package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Path helpers of the Lottie copies.
 */
public class PathUtils {
    /** Hash of a cubic curve's two control points. */
    public static int hashCurve(float a, float b, float c, float d) {
        int result = 17;
        if (a != 0) result = (int) (31 * result * a);
        if (b != 0) result = (int) (31 * result * b);
        if (c != 0) result = (int) (31 * result * c);
        if (d != 0) result = (int) (31 * result * d);
        return result;
    }

    /**
     * Keeps only the part of path between the modifier's start and end, shifted by its offset; the
     * part may wrap past the path's end. Equal start and end leave an empty path.
     */
    public static void apply(Path path, PathModifier modifier) {
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float startValue = modifier.getStart() / 100f;
        float endValue = modifier.getEnd() / 100f;
        if (length < 1f || Math.abs(endValue - startValue - 1) < .01f) {
            return;
        }
        float offset = modifier.getOffset() / 360f * length;
        float start = Math.min(startValue, endValue) * length + offset;
        float end = Math.max(startValue, endValue) * length + offset;
        if (start >= length && end >= length) {
            start = LottieUtils.floorModFloat(start, length);
            end = LottieUtils.floorModFloat(end, length);
        }
        if (start < 0) start = LottieUtils.floorModFloat(start, length);
        if (end < 0) end = LottieUtils.floorModFloat(end, length);
        if (start == end) {
            path.reset();
            return;
        }
        if (start >= end) start -= length;
        Path trimmed = new Path();
        measure.getSegment(start, end, trimmed, true);
        Path rest = new Path();
        if (end > length) {
            measure.getSegment(0, end % length, rest, true);
            trimmed.addPath(rest);
        } else if (start < 0) {
            measure.getSegment(length + start, length, rest, true);
            trimmed.addPath(rest);
        }
        path.set(trimmed);
    }
}
