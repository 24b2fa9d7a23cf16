// Stand-in for the content SDK's draw-player settings (com.bytedance.sdk.dp.proguard.settings.DrawPlaySettings), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.settings;

/**
 * Server-side options of the draw player. No server: both options are 0 (the default layout).
 */
public class DrawPlaySettings {
    private static final DrawPlaySettings INSTANCE = new DrawPlaySettings();

    public static DrawPlaySettings getInstance() {
        return INSTANCE;
    }

    public int getPrimaryOption() {
        return 0;
    }

    public int getSecondaryOption() {
        return 0;
    }
}
