/*
 * Turns Lottie JSON property objects into colour or integer animatable values. Both entry points
 * share parseKeyframes, which walks the object and reads only the "k" entry. It hands each
 * keyframe or static value to KeyframeParser with the matching value parser and a scale of 1.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an animated property object ({"k": value or keyframes}) into a Lottie animatable value.
 */
class AnimatableValueParser {
  static AnimatableColorValue parseColor(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableColorValue(parseKeyframes(reader, composition, ColorParser.INSTANCE));
  }

  static AnimatableIntegerValue parseInteger(JsonReader reader, LottieComposition composition) throws IOException {
    return new AnimatableIntegerValue(parseKeyframes(reader, composition, IntegerParser.INSTANCE));
  }

  /**
   * selectName returns 0 for "k" and -1 for any other name.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

  /**
   * "k" holds either one static value (possibly an array of numbers) or an array of keyframe
   * objects; other keys are skipped.
   */
  private static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition,
      ValueParser<T> valueParser) throws IOException {
    List<Keyframe<T>> keyframes = new ArrayList<>();
    reader.beginObject();
    while (reader.hasNext()) {
      if (reader.selectName(NAMES) == 0) {
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
          reader.beginArray();
          // A leading number means the array is one static value read in place; for example, [1,
          // 0, 0, 1] gives one keyframe. endArray then closes the array.
          if (reader.peek() == JsonReader.Token.NUMBER) {
            keyframes.add(KeyframeParser.parse(reader, composition, 1f, valueParser, false, false));
          } else {
            while (reader.hasNext()) {
              // Keyframe objects are the only case that passes true as the fifth argument, and an
              // empty array gives no keyframes.
              keyframes.add(KeyframeParser.parse(reader, composition, 1f, valueParser, true, false));
            }
          }
          reader.endArray();
        } else {
          keyframes.add(KeyframeParser.parse(reader, composition, 1f, valueParser, false, false));
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // An object without "k" returns an empty list.
    return keyframes;
  }
}
