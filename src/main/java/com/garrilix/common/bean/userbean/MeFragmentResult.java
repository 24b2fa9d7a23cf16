package com.garrilix.common.bean.userbean;

import java.util.List;

/**
 * The user's page: who the user is, the account-deletion page and the menu of web pages.
 */
public class MeFragmentResult {
    private User user;
    private String zx_url;
    private List<InfoItemList> list;

    public User getUser() {
        return user;
    }

    public String getZx_url() {
        return zx_url;
    }

    public List<InfoItemList> getList() {
        return list;
    }

    public static class User {
        private String id;
        private String uname;
        private String pic;

        public String getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getPic() {
            return pic;
        }
    }

    /** A menu row: its text, the page it opens and a notice (a newer version) when set. */
    public static class InfoItemList {
        private String text;
        private String url;
        private String notice;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getNotice() {
            return notice;
        }
    }
}
