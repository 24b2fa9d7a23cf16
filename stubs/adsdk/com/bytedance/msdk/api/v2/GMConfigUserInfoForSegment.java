// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * User data used for traffic segmentation; a plain holder.
 */
public class GMConfigUserInfoForSegment {
    private String userId;
    private String gender;
    private String channel;
    private String subChannel;
    private int age;
    private String userValueGroup;
    private Map<String, String> customInfos;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUserValueGroup(String userValueGroup) {
        this.userValueGroup = userValueGroup;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos == null ? null : new HashMap<>(customInfos);
    }

    @Override
    public String toString() {
        return "GMConfigUserInfoForSegment{userId=" + userId + ", gender=" + gender + ", channel=" + channel
                + ", subChannel=" + subChannel + ", age=" + age + ", userValueGroup=" + userValueGroup
                + ", customInfos=" + customInfos + "}";
    }
}
