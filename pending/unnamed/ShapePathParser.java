/*
 * Reads one JSON object into a CircleShape, taking the name from "nm", an animated position from
 * "p", an animated point from "s" and the hidden flag from "hd"; unknown keys are skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapePathParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

  static CircleShape parse(JsonReader reader, LottieComposition composition, int count) throws IOException {
    String name = null;
    AnimatedValue<PointF, PointF> position = null;
    AnimatedPointValue shapePath = null;
    boolean hidden = false;
    // The direction starts from the caller's count, with 3 meaning reversed. A "d" key in the JSON
    // overrides it by the same rule, so for example "d": 1 sets it to false even when count is 3.
    boolean reversed = count == 3;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = PathValueParser.parsePosition(reader, composition);
          break;
        case 2:
          shapePath = AnimatableParser.parsePoint(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          reversed = reader.nextInt() == 3;
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    return new CircleShape(name, position, shapePath, reversed, hidden);
  }
}
