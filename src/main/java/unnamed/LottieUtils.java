/*
 * Small numeric and geometry helpers for Lottie shapes: clamping, linear interpolation, floored
 * modulo, key-path matching, and turning ShapeData into an android Path. buildPath keeps the last
 * vertex in one shared static PointF, so each call overwrites it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.List;

public class LottieUtils {

  public static int clampInt(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }

  /**
   * Floored modulo built on floorDiv, so the result takes the sign of y: floorMod(-7, 2) is -7 -
   * 2*(-4) = 1, where % would give -1.
   */
  private static int floorMod(int x, int y) {
    return x - (y * floorDiv(x, y));
  }

  public static double clampDouble(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }

  public static PointF addPoints(PointF p0, PointF p1) {
    return new PointF(p0.x + p1.x, p0.y + p1.y);
  }

  public static void addMatchingKeyPath(
          KeyPath keyPath,
          int depth,
          List<KeyPath> keyPathElements,
          KeyPath keyPathElement,
          KeyPathContent content) {
    if (keyPath.matches(content.getName(), depth)) {
      keyPathElements.add(keyPathElement.addKey(content.getName()).resolve(content));
    }
  }

  /**
   * Both arguments are truncated toward zero before the modulo, so -7.5f mod 2f works on -7 and 2.
   */
  static int floorModFloat(float x, float y) {
    return floorMod((int) x, (int) y);
  }

  private static int floorDiv(int x, int y) {
    // Integer division truncates toward zero. Example: -7 / 2 is -3, the signs differ and -3*2 !=
    // -7, so r becomes -4.
    int r = x / y;
    // if the signs are different and modulo not zero, round down
    if ((x ^ y) < 0 && (r * y != x)) {
      r--;
    }
    return r;
  }

  public static float clampFloat(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  private static PointF currentPoint = new PointF();
  public static void buildPath(ShapeData c, Path path) {
    path.reset();
    PointF vertex = c.getInitialPoint();
    path.moveTo(vertex.x, vertex.y);
    currentPoint.set(vertex.x, vertex.y);

    for (int i = 0; i < c.getCurves().size(); i++) {
      CubicCurveData outTangent = (CubicCurveData) c.getCurves().get(i);
      PointF cp1 = outTangent.getControlPoint1();
      PointF cp2 = outTangent.getControlPoint2();
      PointF wrappedInTangent = outTangent. getVertex();

      // A curve whose first control point sits on the previous vertex and whose second sits on the
      // new vertex is drawn as a straight line rather than a cubic.
      if (cp1.equals(currentPoint) && cp2.equals(wrappedInTangent)) {
        path. lineTo(wrappedInTangent.x, wrappedInTangent.y);
      } else {
        path. cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, wrappedInTangent.x, wrappedInTangent.y);
      }

      currentPoint.set(wrappedInTangent.x, wrappedInTangent.y);
    }

    if (c.isClosed()) {
      path. close();
    }
  }

  public static float lerpFloat(float a, float b, @FloatRange(from = 0, to = 1) float t) {
    return a + (t * (b - a));
  }

  public static double lerpDouble(double a, double b, @FloatRange(from = 0, to = 1) double t) {
    return a + (t * (b - a));
  }

  /**
   * The cast truncates toward zero: lerpInt(0, 10, 0.25f) computes 2.5 and returns 2.
   */
  public static int lerpInt(int a, int b, @FloatRange(from = 0, to = 1) float t) {
    return (int) (a + (t * (b - a)));
  }

  public static boolean isInRange(float value, float min, float max) {
    return value >= min && value <= max;
  }
}
