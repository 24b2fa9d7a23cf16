// Stand-in for XPopup (com.github.li-xiaojun:XPopup), written from the app's callers.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Helpers of the library; the app uses the blur. */
public class XPopupUtils {

    private XPopupUtils() {
    }

    /**
     * Blurs a bitmap with a box blur of the given radius (1..25 px, like RenderScript's limit).
     * With canReuseInBitmap true and a mutable source the source itself receives the result and is
     * returned; otherwise a new bitmap is returned. A null source gives null.
     */
    public static Bitmap renderScriptBlur(Context context, Bitmap source, float radius, boolean canReuseInBitmap) {
        if (source == null) return null;
        int r = Math.max(1, Math.min(25, Math.round(radius)));
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxPass(px, tmp, w, h, r, true);
        boxPass(tmp, px, w, h, r, false);
        Bitmap out = canReuseInBitmap && source.isMutable()
                ? source
                : Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box-blur pass along rows (horizontal) or columns, with a sliding window. */
    private static void boxPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, g = 0, b = 0, n = 0;
            for (int k = 0; k <= Math.min(len - 1, r); k++) {
                int c = at(in, w, line, k, horizontal);
                a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
            }
            for (int i = 0; i < len; i++) {
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
                int add = i + r + 1, drop = i - r;
                if (add < len) {
                    int c = at(in, w, line, add, horizontal);
                    a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
                }
                if (drop >= 0) {
                    int c = at(in, w, line, drop, horizontal);
                    a -= c >>> 24; red -= (c >> 16) & 0xFF; g -= (c >> 8) & 0xFF; b -= c & 0xFF; n--;
                }
            }
        }
    }

    private static int at(int[] px, int w, int line, int k, boolean horizontal) {
        return horizontal ? px[line * w + k] : px[k * w + line];
    }
}
