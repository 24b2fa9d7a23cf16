package com.garrilix.common.bean.userbean;

import java.util.List;

/**
 * The permission page: each permission the app asks for and what it is used for.
 */
public class PermissionSettingBean {
    public List<RsText> rs_text;

    public static class RsText {
        /** The permission's name and what the app uses it for. */
        public String title;
        public String content;
    }
}
