/*
 * Parses one animation keyframe from a streaming JSON reader and builds its easing. parse picks
 * one of three readers from its two flags: a plain value, a keyframe with one easing curve, or one
 * whose control points may give x and y separate curves. Both keyframe readers map keys through
 * keyframeNames and fall back to linear easing. They share createInterpolator, which clamps the
 * control points and caches built interpolators by curve hash in a class-wide, lock-guarded sparse
 * array of weak references.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.lang.ref.WeakReference;

class KeyframeParser {

  /**
   * Created lazily on first lookup; weak references let unused interpolators be collected, after
   * which they are rebuilt on demand.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

  /**
   * Shared by hold keyframes and by keyframes without a full control point set.
   */
  private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

  /**
   * Indices 0 to 7 here are the case labels in both keyframe readers, so reordering these names
   * changes which field each key fills.
   */
  static JsonReader.Options keyframeNames = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
  static JsonReader.Options pointNames = JsonReader.Options.of("x", "y");

  static <T> Keyframe<T> parse(JsonReader reader, LottieComposition composition, float scale,
      ValueParser<T> valueParser, boolean isDp, boolean speedTokens) throws IOException {
    // speedTokens only matters when isDp is true; with isDp false the input is read as a bare
    // value.
    if (isDp && speedTokens) {
      return parseBezierKeyframe(composition, reader, scale, valueParser);
    } else if (isDp) {
      return parseSplitPointKeyframe(composition, reader, scale, valueParser);
    } else {
      return parseStaticKeyframe(reader, scale, valueParser);
    }
  }

  private static <T> Keyframe<T> parseBezierKeyframe(LottieComposition composition, JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
    PointF cp1 = null, cp2 = null;
    // Separate control points for the x and y interpolators
    PointF xCp1 = null, xCp2 = null, yCp1 = null, yCp2 = null;

    T startValue = null;
    T endValue = null;

    // Stays 0 when "t" is absent, just as the values stay null without "s" or "e".
    float startFrame = 0f;

    Interpolator interpolator = null;
    Interpolator yInterpolator = null;

    boolean hold = false;

    PointF inTangent = null;
    PointF outTangent = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(keyframeNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          // An object under "o" carries x and y separately, possibly as arrays; any other form is
          // read as one point.
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();

            float x1 = 0, y1 = 0;
            float x2 = 0, y2 = 0;

            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    // A single number serves both the x and the y curve.
                    x1 = x2 = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    x1 = x2 = (float) reader.nextDouble();
                    // Only the first array element is required, and a second one overrides the
                    // value for the y curve.
                    if (reader.peek() == JsonReader.Token.NUMBER) { // Second vector is optional
                      x2 = (float) reader.nextDouble();
                    }
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    y1 = y2 = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    y1 = y2 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) { // Second vector is optional
                      y2 = (float) reader.nextDouble();
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }

            // First components form the x curve's point and second ones form the y curve's: x
            // [0.2, 0.4] with y 0.7 gives xCp1 (0.2, 0.7) and yCp1 (0.4, 0.7).
            xCp1 = new PointF(x1, y1);
            yCp1 = new PointF(x2, y2);

            reader.endObject();
          } else {
            // In point form the control point is read with scale, whereas parseSplitPointKeyframe
            // reads its control points with 1.
            cp1 = PointListParser.readPoint(reader, scale);
          }
          break;
        // Same parsing as "o", filling the second control points.
        case 4:
          if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();

            float x1 = 0, y1 = 0;
            float x2 = 0, y2 = 0;

            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    x1 = x2 = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    x1 = x2 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) { // Second vector is optional
                      x2 = (float) reader.nextDouble();
                    }
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == JsonReader.Token.NUMBER) {
                    y1 = y2 = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    y1 = y2 = (float) reader.nextDouble();
                    if (reader.peek() == JsonReader.Token.NUMBER) { // Second vector is optional
                      y2 = (float) reader.nextDouble();
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }

            xCp2 = new PointF(x1, y1);
            yCp2 = new PointF(x2, y2);

            reader.endObject();
          } else {
            cp2 = PointListParser.readPoint(reader, scale);
          }
          break;
        case 5:
          // Only the integer 1 marks a hold, and a missing key means no hold.
          hold = reader.nextInt() == 1;
          break;
        case 6:
          outTangent = PointListParser.readPoint(reader, scale);
          break;
        case 7:
          inTangent = PointListParser.readPoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Precedence runs hold, then a single point pair, then a full x/y set; any partial set, such
    // as "o" without "i", ends in linear easing.
    if (hold) {
      interpolator = LINEAR_INTERPOLATOR;
      // A hold copies the start value into the end value, so interpolation yields no change.
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = createInterpolator(cp1, cp2);
    } else if (xCp1 != null && yCp1 != null &&
        xCp2 != null && yCp2 != null) {
      interpolator = createInterpolator(xCp1, xCp2);
      yInterpolator = createInterpolator(yCp1, yCp2);
    } else {
      interpolator = LINEAR_INTERPOLATOR;
    }

    Keyframe<T> keyframe = null;

    // Only the x/y branch sets yInterpolator, so only that case uses the two-curve constructor.
    if (yInterpolator != null && interpolator != null) {
      keyframe = new Keyframe<>(composition, startValue, endValue, interpolator, yInterpolator,
          startFrame, null);
    } else {
      keyframe = new Keyframe<>(composition, startValue, endValue, interpolator,
          startFrame, null);
    }

    // Here "to" ends up in pathCp1 and "ti" in pathCp2.
    keyframe.pathCp1 = outTangent;
    keyframe.pathCp2 = inTangent;

    return keyframe;
  }


  private static <T> Keyframe<T> parseStaticKeyframe(JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
    // No object is opened here, so the reader must already be at the value itself.
    return new Keyframe<>(valueParser.parse(reader, scale));
  }

  private static <T> Keyframe<T> parseSplitPointKeyframe(LottieComposition composition, JsonReader reader, float scale,
      ValueParser<T> valueParser) throws IOException {
    float startFrame = 0f;
    T startValue = null;
    T endValue = null;
    PointF cp1 = null, cp2 = null;
    PointF inTangent = null;
    PointF outTangent = null;

    Interpolator interpolator = null;

    boolean hold = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(keyframeNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          // Control points are read with scale 1 because createInterpolator clamps them as easing
          // coordinates, and scaling would shift them.
          cp1 = PointListParser.readPoint(reader, 1);
          break;
        case 4:
          cp2 = PointListParser.readPoint(reader, 1);
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          inTangent = PointListParser.readPoint(reader, scale);
          break;
        case 7:
          outTangent = PointListParser.readPoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Hold overrides control points here too, and a lone "o" or "i" falls back to linear.
    if (hold) {
      interpolator = LINEAR_INTERPOLATOR;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = createInterpolator(cp1, cp2);
    } else {
      interpolator = LINEAR_INTERPOLATOR;
    }

    Keyframe<T> keyframe = new Keyframe<>(composition, startValue, endValue, interpolator,
        startFrame, null);
    // The locals hold the opposite keys, so the swap here still stores "to" as pathCp1 and "ti"
    // as pathCp2, the same as parseBezierKeyframe.
    keyframe.pathCp2 = outTangent;
    keyframe.pathCp1 = inTangent;

    return keyframe;
  }


  /**
   * Create a cubic bezier interpolator. The control points are clamped first and the
   * result is cached by a hash of the curve.
   *
   * @param cp1 - x and y values for the first control point
   * @param cp2 - x and y values for the second control point
   * @return interpolator for the provided control points
   */
  private static Interpolator createInterpolator(PointF cp1, PointF cp2) {
    // Clamping changes the caller's points in place: cp1 (1.5, 250) becomes (1, 100).
    cp1.x = LottieUtils.clampFloat(cp1.x, -1f, 1f);
    cp1.y = LottieUtils.clampFloat(cp1.y, -100f, 100f);
    cp2.x = LottieUtils.clampFloat(cp2.x, -1f, 1f);
    cp2.y = LottieUtils.clampFloat(cp2.y, -100f, 100f);


    // The hash is taken after clamping, so curves that clamp alike share one cache entry.
    int hash = PathUtils.hashCurve(cp1.x, cp1.y, cp2.x, cp2.y);
    WeakReference<Interpolator> ref = getCachedInterpolator(hash);

    Interpolator interpolator = ref != null ? ref.get() : null;
    // Rebuilt when the curve was never cached or its weak reference has been cleared.
    if (ref == null || interpolator == null) {
      try {
        interpolator = PathInterpolatorCompat.create(
            cp1.x, cp1.y, cp2.x, cp2.y);
      } catch (IllegalArgumentException e) {
        // Only this exact message triggers a retry with cp1.x capped at 1 and cp2.x raised to at
        // least 0, and an exception from the retry reaches the caller. Any other
        // IllegalArgumentException yields a new linear interpolator.
        if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
          interpolator = PathInterpolatorCompat.create(
              Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
        } else {
          interpolator = new LinearInterpolator();
        }
      }
      try {
        // Whatever was built, including the linear fallback, is stored under the hash and replaces
        // any cleared entry.
        cacheInterpolator(hash, new WeakReference<>(interpolator));
      } catch (ArrayIndexOutOfBoundsException e) {
        // Caching is best effort; a failure here is ignored.
      }
    }
    return interpolator;
  }

  @Nullable
  private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
    // Both cache accessors lock on the class object, and the lazy creation in getInterpolatorCache
    // runs under this lock.
    synchronized (KeyframeParser.class) {
      return getInterpolatorCache().get(hash);
    }
  }

  /**
   * Reads the field directly, so it relies on getCachedInterpolator having already created the
   * array, as createInterpolator ensures.
   */
  private static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser.class) {
      interpolatorCache.put(hash, interpolator);
    }
  }

  /**
   * Not synchronized itself; its only caller holds the class lock.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
    if (interpolatorCache == null) {
      interpolatorCache = new SparseArrayCompat<>();
    }
    return interpolatorCache;
  }
}
