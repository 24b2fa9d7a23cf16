// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

import java.util.Arrays;

/**
 * Options for the Pangle network, built with {@link Builder}; a plain holder.
 */
public final class GMPangleOption {
    private final boolean isPaid;
    private final int titleBarTheme;
    private final boolean allowShowNotify;
    private final boolean allowShowPageWhenScreenLock;
    private final int[] directDownloadNetworkType;
    private final boolean isUseTextureView;
    private final String[] needClearTaskReset;
    private final String keywords;

    private GMPangleOption(Builder b) {
        isPaid = b.isPaid;
        titleBarTheme = b.titleBarTheme;
        allowShowNotify = b.allowShowNotify;
        allowShowPageWhenScreenLock = b.allowShowPageWhenScreenLock;
        directDownloadNetworkType = b.directDownloadNetworkType;
        isUseTextureView = b.isUseTextureView;
        needClearTaskReset = b.needClearTaskReset;
        keywords = b.keywords;
    }

    @Override
    public String toString() {
        return "GMPangleOption{isPaid=" + isPaid + ", titleBarTheme=" + titleBarTheme
                + ", allowShowNotify=" + allowShowNotify + ", allowShowPageWhenScreenLock=" + allowShowPageWhenScreenLock
                + ", directDownloadNetworkType=" + Arrays.toString(directDownloadNetworkType)
                + ", isUseTextureView=" + isUseTextureView
                + ", needClearTaskReset=" + Arrays.toString(needClearTaskReset) + ", keywords=" + keywords + "}";
    }

    public static final class Builder {
        private boolean isPaid;
        private int titleBarTheme;
        private boolean allowShowNotify = true;
        private boolean allowShowPageWhenScreenLock;
        private int[] directDownloadNetworkType = new int[0];
        private boolean isUseTextureView;
        private String[] needClearTaskReset = new String[0];
        private String keywords;

        public Builder setIsPaid(boolean isPaid) {
            this.isPaid = isPaid;
            return this;
        }

        public Builder setTitleBarTheme(int titleBarTheme) {
            this.titleBarTheme = titleBarTheme;
            return this;
        }

        public Builder setAllowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            this.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... networkTypes) {
            this.directDownloadNetworkType = networkTypes == null ? new int[0] : networkTypes.clone();
            return this;
        }

        public Builder setIsUseTextureView(boolean isUseTextureView) {
            this.isUseTextureView = isUseTextureView;
            return this;
        }

        public Builder setNeedClearTaskReset(String... activityNames) {
            this.needClearTaskReset = activityNames == null ? new String[0] : activityNames.clone();
            return this;
        }

        public Builder setKeywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption(this);
        }
    }
}
