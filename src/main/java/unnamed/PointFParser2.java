/*
 * Singleton ValueParser reading a Lottie JSON point: arrays and objects go to
 * PointListParser.readPoint, bare numbers are read as x then y, and other tokens throw
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser2 implements ValueParser<PointF> {
   public static final PointFParser2 INSTANCE = new PointFParser2();
   private PointFParser2() {}

   @Override
   public PointF parse(JsonReader reader, float scale) throws IOException {
      JsonReader.Token token = reader.peek();
      // Array and object tokens both go to PointListParser.readPoint.
      if (token == JsonReader.Token.BEGIN_ARRAY) {
         return PointListParser.readPoint(reader, scale);
      } else if (token == JsonReader.Token.BEGIN_OBJECT) {
         return PointListParser.readPoint(reader, scale);
      } else if (token == JsonReader.Token.NUMBER) {
         // x and y are each multiplied by scale, e.g. 3 and 4 with scale 2 give (6, 8).
         PointF origin = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);

         // Skips any values after the first two so the reader stops at the end of the current
         // container.
         while(reader.hasNext()) {
            reader.skipValue();
         }

         return origin;
      } else {
         throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
      }
   }
}
