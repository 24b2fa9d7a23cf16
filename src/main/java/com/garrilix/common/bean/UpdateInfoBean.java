package com.garrilix.common.bean;

/**
 * The newest published version: its code, name, download URL and notes.
 */
public class UpdateInfoBean {
    public int version;
    public String version_name;
    public String url;
    public String content;

    public int getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
