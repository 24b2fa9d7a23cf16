/*
 * Reads one Lottie shape-fill object from a JSON stream into a ShapeFill. Each property name is
 * matched against a fixed option list, and any other property is skipped. Missing values fall back
 * to defaults: a null name and color, fill disabled, not hidden, opacity 100 and a winding fill
 * rule.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.Collections;

class ShapeFillParser {

    /**
     * Order matters, because selectName returns the position in this list and the switch cases
     * below depend on it.
     */
    private static final JsonReader.Options NAMES =
            JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");

    static ShapeFill parse(com.airbnb.lottie.parser.moshi.JsonReader le, LottieComposition ani) throws IOException {
        boolean fillEnabled = false;
        boolean hidden = false;
        AnimatableIntegerValue opacity = null;
        String name = null;
        int fillTypeInt = 1;
        AnimatableColorValue color = null;
        while(true) {
            if(!le.hasNext()) {
                break;
            }

            // A name that doesn't match gives a value outside 0 to 5, falls out of the switch, and
            // has its name and value skipped.
            switch(le.selectName(NAMES)) {
                case 0: {
                    name = le.nextString();
                    continue;
                }
                case 1: {
                    color = AnimatableValueParser.parseColor(le, ani);
                    continue;
                }
                case 2: {
                    opacity = AnimatableValueParser.parseInteger(le, ani);
                    continue;
                }
                case 3: {
                    fillEnabled = le.nextBoolean();
                    continue;
                }
                case 4: {
                    fillTypeInt = le.nextInt();
                    continue;
                }
                case 5: {
                    hidden = le.nextBoolean();
                    continue;
                }
            }

            le.skipName();
            le.skipValue();
        }

        // A missing opacity becomes a single static keyframe of 100.
        if(opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(Integer.valueOf(100))));
        }

        // Only the value 1 gives winding; for example, 2 or 0 both give EVEN_ODD.
        Path.FillType head = fillTypeInt == 1 ?
                Path.FillType.WINDING :
                Path.FillType.EVEN_ODD;

        return new ShapeFill(name, fillEnabled, head, color, opacity, hidden);
    }
}
