package com.garrilix.common.bean;

/**
 * The server's answer to a reward claim of the home feed (circle red packet, small "xiao E" red
 * packet, cash red packet, yuanbao): the amounts granted and, for the circle red packet offer, its
 * id and how the "take only the small gold" choice is paid for.
 */
public class HomeCircleRedBean {
    /** Red paper granted (or offered, for the circle red packet dialog). */
    public String gold;
    /** Yuanbao granted (or offered). */
    public String yb;
    /** The small gold taken without a video ("只领…红包"). */
    public String xiao_gold;
    public String red_id;
    /** How the small gold is taken: 0 at once, 1 after interstitial 1006, 2 after full ad 6000. */
    public int vedio_type;
    /** 1: closing the dialog counts towards an interstitial. */
    public int ad_type_control;
    /** After this many closes the interstitial 1009 shows. */
    public int click_200orclose;
    /** Set by the app: the claim was made without a red id ("0"), so a second claim follows. */
    private boolean getRedId;
    /** Set by the app: the eCPM of the video the claim was made for. */
    private String adEcpm;

    public String getGold() {
        return gold;
    }

    public String getYb() {
        return yb;
    }

    public String getXiao_gold() {
        return xiao_gold;
    }

    public String getRed_id() {
        return red_id;
    }

    public int getVedio_type() {
        return vedio_type;
    }

    public int getAd_type_control() {
        return ad_type_control;
    }

    public int getClick_200orclose() {
        return click_200orclose;
    }

    public boolean isGetRedId() {
        return getRedId;
    }

    public void setGetRedId(boolean getRedId) {
        this.getRedId = getRedId;
    }

    public String getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(String adEcpm) {
        this.adEcpm = adEcpm;
    }
}
