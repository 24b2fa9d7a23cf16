// Stand-in for the content SDK's settings listener (com.bytedance.sdk.dp.proguard.cp.b), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.cp;

/**
 * Told when the player settings change; type 0 means new settings are in c.a.
 */
public interface b {
    void oNotify(int types);
}
