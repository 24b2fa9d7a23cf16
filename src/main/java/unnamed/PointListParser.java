/*
 * Turns Lottie JSON values into Android colors, floats and scaled PointF objects, all by reading
 * from one shared JsonReader. readPoint picks a reader by the next token: a bare number (the
 * caller has already opened an array), a nested array, or an object with x and y keys.
 * readPointList and readObjectPoint go back into readPoint and readFloat. Every reader leaves the
 * stream just after the value it read, so calls can follow one another on the same reader.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads colors, floats and points from Lottie JSON.
 */
class PointListParser {

    /**
     * Index 0 maps to "x" and index 1 to "y" in readObjectPoint's switch; selectName gives -1 for
     * any other key.
     */
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    /**
     * Channels in the JSON are fractions, so each is multiplied by 255 and truncated, e.g. 0.5
     * gives 127; a fourth element such as alpha is skipped, and the result is always opaque.
     */
    static @ColorInt
    int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255.0);
        int g = (int) (reader.nextDouble() * 255.0);
        int b = (int) (reader.nextDouble() * 255.0);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    /**
     * Expects the caller to be inside an array already, and leaves its closing bracket for the
     * caller to consume.
     */
    private static PointF readNumberPair(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    /**
     * Reads the first two numbers of a nested array, drops any extra ones such as z, and consumes
     * the closing bracket itself.
     */
    private static PointF readArrayPoint(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /**
     * A one-element array such as [3.5] gives the same 3.5 as a bare number.
     */
    static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }

    }

    /**
     * Each inner array is opened here, so readPoint sees a NUMBER and goes to readNumberPair,
     * which leaves the closing bracket to the endArray below; the loop stops at the first token
     * that is not an array.
     */
    static List<PointF> readPointList(JsonReader reader, float scale) throws IOException {
        List<PointF> pointList = new ArrayList<>();

        reader.beginArray();
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            pointList.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();

        return pointList;
    }

    /**
     * A missing key leaves that coordinate at 0 before scaling.
     */
    private static PointF readObjectPoint(JsonReader reader, float scale) throws IOException {
        reader.beginObject();

        float x = 0, y = 0;

        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = readFloat(reader);
                    break;
                case 1:
                    y = readFloat(reader);
                    break;
                default:
                    // An unmatched name is still pending after selectName, so it must be skipped
                    // before its value.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    static PointF readPoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                return readNumberPair(reader, scale);
            case BEGIN_ARRAY:
                return readArrayPoint(reader, scale);
            case BEGIN_OBJECT:
                return readObjectPoint(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }
}
