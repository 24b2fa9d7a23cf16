/*
 * Parses a Lottie shape object from JSON into ShapeData. It reads a closed flag and three scaled
 * point lists (vertices, in tangents and out tangents). It then builds one cubic curve per pair of
 * consecutive vertices, with control points derived from each vertex and its tangent through
 * LottieUtils.addPoints. The parser keeps no state, so the single INSTANCE is shared.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    private static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");

    private ShapeDataParser() {
    }

    @Override
    public ShapeData parse(JsonReader reader, float scale) throws IOException {
        // The object may come wrapped in an array. The array is opened here and closed after the
        // object only if the next token ends it.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }
        reader.beginObject();
        List<PointF> pathPoints = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;
        while (reader.hasNext()) {
            // Index 0 is the closed flag, 1 the vertices, 2 the in tangents and 3 the out
            // tangents.
            int peekIndex = reader.selectName(NAMES);
            if (peekIndex == 0) {
                closed = reader.nextBoolean();
            } else if (peekIndex == 1) {
                pathPoints = PointListParser.readPointList(reader, scale);
            } else if (peekIndex == 2) {
                inTangents = PointListParser.readPointList(reader, scale);
            } else if (peekIndex != 3) {
                reader.skipName();
                reader.skipValue();
            } else {
                outTangents = PointListParser.readPointList(reader, scale);
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }
        // All three lists are required, and a missing key throws. An empty vertex list instead
        // yields an open shape at a default point with no curves.
        if (pathPoints == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        } else if (pathPoints.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        } else {
            int length = pathPoints.size();
            PointF vertex = pathPoints.get(0);
            List<CubicCurveData> curves = new ArrayList<>(length);
            // Curve i runs from vertex i-1 to vertex i, using the out tangent of i-1 and the in
            // tangent of i. With 3 vertices this makes 2 curves (0 to 1 and 1 to 2). The tangent
            // lists must be at least as long as the vertex list, or get throws.
            for (int i = 1; i < length; i++) {
                PointF currentVertex = pathPoints.get(i);
                int previousIndex = i - 1;
                PointF previousVertex = pathPoints.get(previousIndex);
                PointF cp1 = outTangents.get(previousIndex);
                PointF cp2 = inTangents.get(i);
                curves.add(new CubicCurveData(LottieUtils.addPoints(previousVertex, cp1), LottieUtils.addPoints(currentVertex, cp2), currentVertex));
            }
            // A closed shape gets one more curve from the last vertex back to the first. It uses
            // the last out tangent and the first in tangent, so 3 vertices give 3 curves.
            if (closed) {
                PointF firstVertex = pathPoints.get(0);
                PointF lastVertex = pathPoints.get(length - 1);
                PointF lastOutTangent = outTangents.get(length - 1);
                PointF firstInTangent = inTangents.get(0);
                curves.add(new CubicCurveData(LottieUtils.addPoints(lastVertex, lastOutTangent), LottieUtils.addPoints(firstVertex, firstInTangent), firstVertex));
            }
            // The first vertex is the start point, and the curves begin after it.
            return new ShapeData(vertex, closed, curves);
        }
    }
}
