package com.garrilix.common.bean.redenvelope;

/**
 * The coupon of an opened red envelope (or of its doubling): the texts of the result dialog, and
 * how many closes in a row bring up an interstitial ad.
 */
public class GlobBean {
    private ListDTO list;
    private int continue_close_coupon_count;

    public ListDTO getList() {
        return list;
    }

    public int getContinue_close_coupon_count() {
        return continue_close_coupon_count;
    }

    public static class ListDTO {
        private String money_text;
        private String duanhuan_title;
        private String ad_buttom_text;
        private String baodi_text;
        private boolean seeVideo;

        public String getMoney_text() {
            return money_text;
        }

        public String getDuanhuan_title() {
            return duanhuan_title;
        }

        public String getAd_buttom_text() {
            return ad_buttom_text;
        }

        public String getBaodi_text() {
            return baodi_text;
        }

        public boolean isSeeVideo() {
            return seeVideo;
        }

        public void setSeeVideo(boolean seeVideo) {
            this.seeVideo = seeVideo;
        }
    }
}
