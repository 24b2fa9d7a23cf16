/*
 * Blends two packed ARGB colors. Alpha is interpolated directly, while red, green and blue are
 * decoded from the sRGB curve, interpolated in linear light, then encoded and repacked.
 */
package unnamed;

public class ColorUtil {

    /**
     * sRGB encoding uses a 12.92 slope near black and otherwise a power of 1/2.4.
     */
    private static float linearToSrgb(float linear) {
        if (linear <= 0.0031308f) {
            return linear * 12.92f;
        }
        return (float) (1.055f * Math.pow((double) linear, 0.4166666567325592d) - 0.055f);
    }

    private static float srgbToLinear(float srgb) {
        if (srgb <= 0.04045f) {
            return srgb / 12.92f;
        }
        return (float) Math.pow((double) ((0.055f + srgb) / 1.055f), 2.4000000953674316d);
    }

    public static int blendColors(float progress, int startInt, int endInt) {
        // Equal colors return at once, whatever progress is.
        if (startInt == endInt) {
            return startInt;
        }
        float startA = ((float) ((startInt >> 24) & 255)) / 255.0f;
        float startR = srgbToLinear(((float) ((startInt >> 16) & 255)) / 255.0f);
        float startG = srgbToLinear(((float) ((startInt >> 8) & 255)) / 255.0f);
        float startB = srgbToLinear(((float) (startInt & 255)) / 255.0f);
        float endA = ((float) ((endInt >> 24) & 255)) / 255.0f;
        float endR = srgbToLinear(((float) ((endInt >> 16) & 255)) / 255.0f);
        float endG = srgbToLinear(((float) ((endInt >> 8) & 255)) / 255.0f);
        float endB = srgbToLinear(((float) (endInt & 255)) / 255.0f);
        int a = Math.round((startA + (progress * (endA - startA))) * 255.0f);
        // Example: black to white at 0.5 gives linear 0.5, which encodes to about 0.735, so each
        // channel becomes 188 rather than 128.
        int r = Math.round(linearToSrgb(startR + (progress * (endR - startR))) * 255.0f);
        int g = Math.round(linearToSrgb(startG + (progress * (endG - startG))) * 255.0f);
        int b = Math.round(linearToSrgb(startB + (progress * (endB - startB))) * 255.0f);
        // An alpha above 127 sets the sign bit of the result.
        return a << 24 | r << 16 | g << 8 | b;
    }
}
