/*
 * Reads one shape object from a JSON reader into a ShapePath. "nm" gives the name, "ind" an
 * integer index, "ks" the animated shape data and "hd" the hidden flag. Values of unknown keys are
 * skipped, and missing keys leave null, 0 or false.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeGroupParser {
  static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

  static ShapePath parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    int matchProperty = 0;
    ShapeKeyframeAnimation animation = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          matchProperty = reader.nextInt();
          break;
        case 2:
          animation = AnimatableParser.parseShapeData(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapePath(name, matchProperty, animation, hidden);
  }
}
