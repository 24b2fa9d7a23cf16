// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

import android.location.Location;

import java.util.List;

/**
 * Privacy permissions the app grants to the SDK; the app subclasses it and overrides every getter.
 * Defaults here grant nothing and supply no device data (the stand-in never reads any).
 */
public abstract class GMPrivacyConfig {

    /** The SDK's own OAID; the stand-in has none. */
    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseOaid() {
        return false;
    }

    public boolean isCanUseLocation() {
        return false;
    }

    public Location getLocation() {
        return null;
    }

    public boolean appList() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return false;
    }

    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseWriteExternal() {
        return false;
    }

    public GMLocation getTTLocation() {
        return null;
    }

    public List<String> getAppList() {
        return null;
    }

    public List<String> getDevImeis() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return false;
    }

    public String getDevImei() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUseMacAddress() {
        return false;
    }
}
