/*
 * Parses one Lottie trim-path object from JSON into a ShapeTrimPath, reading keys in whatever
 * order they arrive and leaving any absent key at null, or false for hidden.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeTrimPathParser {
    /**
     * selectName returns the position in this list, so s, e, o, nm, m and hd map to cases 0 to 5;
     * reordering the list would misroute values.
     */
    private static JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");

    static ShapeTrimPath parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue start = null;
        AnimatableFloatValue end = null;
        AnimatableFloatValue offset = null;
        boolean hidden = false;
        // Starts inside an already-opened object: the loop ends at that object's end but neither
        // begins nor closes it, so the caller must.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    start = AnimatableParser.parse(reader, composition, false);
                    break;
                case 1:
                    end = AnimatableParser.parse(reader, composition, false);
                    break;
                case 2:
                    offset = AnimatableParser.parse(reader, composition, false);
                    break;
                case 3:
                    name = reader.nextString();
                    break;
                case 4:
                    // m is read as an integer id and turned into a type by
                    // ShapeTrimPath.Type.forId.
                    type = ShapeTrimPath.Type.forId(reader.nextInt());
                    break;
                case 5:
                    hidden = reader.nextBoolean();
                    break;
                // Keys not listed in NAMES are passed to reader.skipValue().
                default:
                    reader.skipValue();
                    break;
            }
        }
        // When their key is missing, type, start, end and offset reach the constructor as null.
        return new ShapeTrimPath(name, type, start, end, offset, hidden);
    }
}
