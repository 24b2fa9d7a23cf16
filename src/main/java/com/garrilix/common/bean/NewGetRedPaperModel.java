package com.garrilix.common.bean;

/**
 * A red paper taken on the withdraw page: what it gave and the balances after it.
 */
public class NewGetRedPaperModel {

    public static class Result {
        /** The title (HTML). */
        private String str;
        /** The gold it gave, and the same in yuan. */
        private int gold;
        private String red;
        /** The user's red papers and their value in yuan afterwards. */
        private int userGold;
        private String userRed;

        public String getStr() {
            return str;
        }

        public int getGold() {
            return gold;
        }

        public String getRed() {
            return red;
        }

        public int getUserGold() {
            return userGold;
        }

        public String getUserRed() {
            return userRed;
        }
    }
}
