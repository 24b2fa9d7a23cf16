// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

/**
 * Initialisation settings, built with {@link Builder}.
 */
public final class GMAdConfig {

    /**
     * Test switch, off by default: when a test sets it, {@link GMMediationAdSdk#initialize} never
     * loads the configuration, so no config callback fires.
     */
    public static volatile boolean failLoads = false;

    private final String appId;
    private final String appName;
    private final boolean debug;
    private final String publisherDid;
    private final boolean openAdnTest;
    private final GMConfigUserInfoForSegment userInfoForSegment;
    private final GMPangleOption pangleOption;
    private final GMPrivacyConfig privacyConfig;

    private GMAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
        publisherDid = b.publisherDid;
        openAdnTest = b.openAdnTest;
        userInfoForSegment = b.userInfoForSegment;
        pangleOption = b.pangleOption;
        privacyConfig = b.privacyConfig;
    }

    public GMConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfoForSegment;
    }

    @Override
    public String toString() {
        return "GMAdConfig{appId=" + appId + ", appName=" + appName + ", debug=" + debug
                + ", publisherDid=" + publisherDid + ", openAdnTest=" + openAdnTest
                + ", userInfo=" + userInfoForSegment + ", pangle=" + pangleOption
                + ", privacy=" + (privacyConfig != null) + "}";
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private String publisherDid;
        private boolean openAdnTest;
        private GMConfigUserInfoForSegment userInfoForSegment;
        private GMPangleOption pangleOption;
        private GMPrivacyConfig privacyConfig;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setPublisherDid(String publisherDid) {
            this.publisherDid = publisherDid;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            this.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
            this.userInfoForSegment = userInfo;
            return this;
        }

        public Builder setPangleOption(GMPangleOption pangleOption) {
            this.pangleOption = pangleOption;
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(this);
        }
    }
}
