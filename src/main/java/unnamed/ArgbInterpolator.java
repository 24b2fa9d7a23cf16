/*
 * Blends two packed ARGB colors channel by channel, moving each 8-bit channel from the start color
 * toward the end color by a fraction.
 */
package unnamed;

public class ArgbInterpolator {
    public static int interpolate(float argb, int startColor, int endColor) {
        int startA = (startColor >> 24) & 0xff;
        int startR = (startColor >> 16) & 0xff;
        int startG = (startColor >> 8) & 0xff;
        int startB = startColor & 0xff;
        // Each channel is start plus (end minus start) times the fraction, truncated to int and
        // shifted back into place. For example, alpha going from 0x00 to 0xff at 0.5 gives 0 +
        // (int) 127.5 = 127.
        return (startB + ((int) (((endColor & 0xff) - startB) * argb))) | ((startA + ((int) ((((endColor >> 24) & 0xff) - startA) * argb))) << 24) | ((startR + ((int) ((((endColor >> 16) & 0xff) - startR) * argb))) << 16) | ((startG + ((int) ((((endColor >> 8) & 0xff) - startG) * argb))) << 8);
    }
}
