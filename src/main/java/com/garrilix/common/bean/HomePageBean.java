package com.garrilix.common.bean;

import java.util.List;
import java.util.Set;

/**
 * The page data of the home feed (and of a drama's player): the user's balances, the floating
 * reward ring, the yuanbao countdowns, the "5 yuan" countdown, sign-in switches and the barrage;
 * for a drama also its unlocked episodes.
 */
public class HomePageBean {
    /** Red-paper balance and its unit. */
    public double gold;
    public String gold_dan_wei;
    /** Yuanbao balance and its unit. */
    public double ybgold;
    public String ybgold_dan_wei;
    /** Withdraw hints under the balances (empty: none). */
    public String gl_tixian;
    public String yb_tixian;
    /** 1: the yuanbao reward counts down ybjl_time seconds; else ybjlcx_time until it returns. */
    public int is_view;
    public int ybjl_time;
    public int ybjlcx_time;
    /** Yuanbao of the yuanbao reward dialog. */
    public int ybjl_num;
    /** Floating ring: seconds per circle, circles to fill, circles done, auto-claim switch. */
    public int zqj_time;
    public int zqj_num;
    public int circles_num;
    public int zj_kai_guan;
    public boolean sign_icon_switch;
    public boolean sign_pop_switch;
    public String sign_total_money;
    /** "5 yuan" countdown: switch, seconds before it first appears, seconds shown, swipes between. */
    public int vedio_kspl5yuan_switch;
    public int vedio_kspl5yuan_appear;
    public int vedio_kspl5yuan_disappear;
    public int vedio_kspl5yuan_frequency;
    /** Barrage entries. */
    public List<TanBean> tan;
    /** Drama player: unlocked episodes, free episodes, episodes per unlock and its texts. */
    public Set<Integer> ji_shu;
    public int duanju_mianfei_num;
    public int lock_num;
    public String lock_num_str;
    public String ling_qu_red;

    public static class TanBean {
        public String name;
        public String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    public double getGold() {
        return gold;
    }

    public String getGold_dan_wei() {
        return gold_dan_wei;
    }

    public double getYbgold() {
        return ybgold;
    }

    public String getYbgold_dan_wei() {
        return ybgold_dan_wei;
    }

    public String getGl_tixian() {
        return gl_tixian;
    }

    public String getYb_tixian() {
        return yb_tixian;
    }

    public int getIs_view() {
        return is_view;
    }

    public int getYbjl_time() {
        return ybjl_time;
    }

    public int getYbjlcx_time() {
        return ybjlcx_time;
    }

    public int getYbjl_num() {
        return ybjl_num;
    }

    public int getZqj_time() {
        return zqj_time;
    }

    public int getZqj_num() {
        return zqj_num;
    }

    public int getCircles_num() {
        return circles_num;
    }

    public int getZj_kai_guan() {
        return zj_kai_guan;
    }

    public boolean isSign_icon_switch() {
        return sign_icon_switch;
    }

    public boolean isSign_pop_switch() {
        return sign_pop_switch;
    }

    public String getSign_total_money() {
        return sign_total_money;
    }

    public int getVedio_kspl5yuan_switch() {
        return vedio_kspl5yuan_switch;
    }

    public int getVedio_kspl5yuan_appear() {
        return vedio_kspl5yuan_appear;
    }

    public int getVedio_kspl5yuan_disappear() {
        return vedio_kspl5yuan_disappear;
    }

    public int getVedio_kspl5yuan_frequency() {
        return vedio_kspl5yuan_frequency;
    }

    public List<TanBean> getTan() {
        return tan;
    }

    public Set<Integer> getJi_shu() {
        return ji_shu;
    }

    public int getDuanju_mianfei_num() {
        return duanju_mianfei_num;
    }

    public int getLock_num() {
        return lock_num;
    }

    public String getLock_num_str() {
        return lock_num_str;
    }

    public String getLing_qu_red() {
        return ling_qu_red;
    }
}
