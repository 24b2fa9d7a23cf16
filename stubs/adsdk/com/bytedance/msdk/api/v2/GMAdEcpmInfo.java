// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

/** The price of a shown ad. */
public class GMAdEcpmInfo {
    private final String preEcpm;

    public GMAdEcpmInfo(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    /** The eCPM in cents, as a number string. */
    public String getPreEcpm() {
        return preEcpm;
    }
}
