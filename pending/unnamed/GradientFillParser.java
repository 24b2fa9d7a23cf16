/*
 * Reads one gradient-fill object from a streaming JSON reader and builds a GradientFill from it.
 * Each key is matched by its index in NAMES, and the nested "g" object is walked with PROPERTIES,
 * whose "p" count is handed to the gradient-color parser. Keys missing from the JSON keep their
 * defaults: null for the name, points, type and color, WINDING for the fill rule, not hidden, and
 * a constant 100 for the "o" value.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

class GradientFillParser {
  /**
   * The switch cases below rely on each key's position in these lists, so reordering a list means
   * renumbering its cases.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
  private static final JsonReader.Options PROPERTIES = JsonReader.Options.of("p", "k");

  static GradientFill parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    int startPointX = 0;
    AnimatedPointValue startPoint = null;
    AnimatedPointValue endPoint = null;
    AnimatedIntegerValue colorPoints = null;
    boolean hidden = false;
    GradientType gradientType = null;
    PathKeyframeAnimation gradientColor = null;
    Path.FillType fillType = Path.FillType.WINDING;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // Set to -1 on entering "g", so if "k" comes before "p" inside that object the color
          // parser receives -1 rather than a count.
          startPointX = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(PROPERTIES)) {
              case 0:
                startPointX = reader.nextInt();
                break;
              case 1:
                gradientColor = AnimatableParser.parseGradientColor(reader, composition, startPointX);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          colorPoints = AnimatableParser.parseInteger(reader, composition);
          break;
        case 3:
          // Only the value 1 gives LINEAR; 2 or any other number gives RADIAL.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableParser.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AnimatableParser.parsePoint(reader, composition);
          break;
        case 6:
          // Only 1 gives WINDING; any other number gives EVEN_ODD.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // When "o" is absent, a single keyframe holding 100 is used, so colorPoints is never null when
    // the GradientFill is built.
    if (colorPoints == null) {
      colorPoints = new AnimatedIntegerValue(Collections.singletonList(new ValueKeyframe<Integer>(100)));
    }

    return new GradientFill(
        name, gradientType, fillType, gradientColor, colorPoints, startPoint, endPoint, null, null,
        hidden);
  }
}
