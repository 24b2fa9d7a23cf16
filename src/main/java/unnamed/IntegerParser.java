/*
 * Reads one number, multiplies it by scale and rounds it; for example 1.25 with scale 2 gives 2.5,
 * which rounds to 3.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerParser implements ValueParser<Integer> {
  public static final IntegerParser INSTANCE = new IntegerParser();

  private IntegerParser() {
  }

  @Override
  public Integer parse(JsonReader reader, float scale) throws IOException {
    return Math.round(PointListParser.readFloat(reader) * scale);
  }
}
