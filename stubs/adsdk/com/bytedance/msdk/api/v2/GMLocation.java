// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

/**
 * Location handed to the SDK by {@link GMPrivacyConfig#getTTLocation()}. The app only ever returns
 * null, so no members are needed.
 */
public class GMLocation {
}
