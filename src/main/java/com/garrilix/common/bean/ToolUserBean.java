package com.garrilix.common.bean;

import java.util.List;

/**
 * The "me" page's data from the server: the user's name and avatar, the account-deletion page and
 * the menu rows.
 */
public class ToolUserBean {
    public String user_name;
    public String user_img;
    public String zx_url;
    public List<AboutListBean> aboutList;

    /** One menu row: its id (5 settings, 6 about us, 7 version, others web pages), text and url. */
    public static class AboutListBean {
        public int id;
        public String text;
        public String url;
        /** Shows the row's red dot (a newer version, for the version row). */
        public boolean notice;
    }
}
