package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads animated float properties (Lottie's own float parser); isDp scales the values by the
 * screen density.
 */
class AnimatableParser {
  static AnimatableFloatValue parse(JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
    return com.airbnb.lottie.parser.AnimatableValueParser.parseFloat(reader, composition, isDp);
  }
}
