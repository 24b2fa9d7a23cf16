/*
 * Holds the server's remote configuration as plain data, and the nested UserDataBean holds the
 * per-user part of it. Every setting is a public field with a getter and, except for uname and
 * pic, a setter, and no method does more than read or write its own field. Nothing is checked or
 * derived here, so a key missing from the source keeps the Java default (0, false or null) and
 * every reader must cope with that. Amounts and texts stay strings exactly as sent, and any
 * parsing is left to the code that uses them.
 */
package com.garrilix.common.bean;

/**
 * The server's remote configuration: mode (toolSwitch), tabs, ad and sign-in switches, user data.
 */
public class AppConfigBean {
    /**
     * An int rather than a boolean, so it can carry more than two modes. An absent key reads as 0.
     */
    public int toolSwitch;
    public int adSwitch;
    public int adHeGui;
    /**
     * A missing key leaves these booleans false, so an old or partial config reads as switched
     * off.
     */
    public boolean storeKpSwitch;
    public boolean xxlKpSwitch;
    /**
     * A raw key and value pair. Both stay null when the server leaves them out, so using them as
     * map entries needs a null check.
     */
    public String liuliang_group_key;
    public String liuliang_group_value;
    /**
     * Null rather than empty when the config has no tab list, so iterating it needs a null check
     * first.
     */
    public java.util.List<TabBean> tab_list;
    /**
     * A nested object that is null when the config has no user part, so getUserData().getUid() can
     * throw unless it is checked first.
     */
    public UserDataBean userData;
    /**
     * Because these field names already begin with is_, their accessors become isIs_..., and the
     * property name a bean-based mapper derives from them follows that spelling. Renaming the
     * field or the accessor alone can split the two apart.
     */
    public boolean is_show_zfb_sign_in;
    public boolean is_show_wechat_sign_in;
    public boolean zfb_rta_switch;
    public boolean rta_is_tx;
    public boolean is_rta_target;
    /**
     * An amount kept as text, so its digits and unit reach the screen unchanged; arithmetic on it
     * needs parsing first.
     */
    public String rta_money;
    public String splashScreenPicUrl;
    public String yiDunOneClickBusinessId;
    public boolean dialog_bottom_ad_switch;
    public int auto_jump_time;
    public String kf_url;
    public boolean ssp_cp_switch;
    /**
     * A plain int with no range check, so any value the server sends, negative ones included, is
     * stored as is.
     */
    public int ssp_cp_rate;
    public boolean rili_switch;
    public boolean is_vivo;
    public boolean hide_red_qun_input;
    /**
     * Also text rather than a number, like rta_money, so an empty or non-numeric value passes
     * through without error.
     */
    public String withdraw_gold;
    public int short_dati_is_view;
    public int duanju_sucai_id;
    public int duanju_mianfei_num;
    public int duanju_jiesuo_num;
    public boolean nhtyujm;
    public String poiuythm;
    public String zxcvbgrew;
    public String mnbvhuiop;
    public boolean newConfig;

    /**
     * Like every accessor of this class, it neither validates nor copies its value. A setter can
     * put any value, including null, into the config.
     */
    public int getToolSwitch() {
        return toolSwitch;
    }

    public void setToolSwitch(int toolSwitch) {
        this.toolSwitch = toolSwitch;
    }

    public int getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(int adSwitch) {
        this.adSwitch = adSwitch;
    }

    public int getAdHeGui() {
        return adHeGui;
    }

    public void setAdHeGui(int adHeGui) {
        this.adHeGui = adHeGui;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public void setStoreKpSwitch(boolean storeKpSwitch) {
        this.storeKpSwitch = storeKpSwitch;
    }

    public boolean isXxlKpSwitch() {
        return xxlKpSwitch;
    }

    public void setXxlKpSwitch(boolean xxlKpSwitch) {
        this.xxlKpSwitch = xxlKpSwitch;
    }

    public String getLiuliang_group_key() {
        return liuliang_group_key;
    }

    public void setLiuliang_group_key(String liuliang_group_key) {
        this.liuliang_group_key = liuliang_group_key;
    }

    public String getLiuliang_group_value() {
        return liuliang_group_value;
    }

    public void setLiuliang_group_value(String liuliang_group_value) {
        this.liuliang_group_value = liuliang_group_value;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * config's tabs as well.
     */
    public java.util.List<TabBean> getTab_list() {
        return tab_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setTab_list(java.util.List<TabBean> tab_list) {
        this.tab_list = tab_list;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public void setIs_show_zfb_sign_in(boolean is_show_zfb_sign_in) {
        this.is_show_zfb_sign_in = is_show_zfb_sign_in;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    public void setIs_show_wechat_sign_in(boolean is_show_wechat_sign_in) {
        this.is_show_wechat_sign_in = is_show_wechat_sign_in;
    }

    public boolean isZfb_rta_switch() {
        return zfb_rta_switch;
    }

    public void setZfb_rta_switch(boolean zfb_rta_switch) {
        this.zfb_rta_switch = zfb_rta_switch;
    }

    public boolean isRta_is_tx() {
        return rta_is_tx;
    }

    public void setRta_is_tx(boolean rta_is_tx) {
        this.rta_is_tx = rta_is_tx;
    }

    public boolean isIs_rta_target() {
        return is_rta_target;
    }

    public void setIs_rta_target(boolean is_rta_target) {
        this.is_rta_target = is_rta_target;
    }

    public String getRta_money() {
        return rta_money;
    }

    public void setRta_money(String rta_money) {
        this.rta_money = rta_money;
    }

    public String getSplashScreenPicUrl() {
        return splashScreenPicUrl;
    }

    public void setSplashScreenPicUrl(String splashScreenPicUrl) {
        this.splashScreenPicUrl = splashScreenPicUrl;
    }

    public String getYiDunOneClickBusinessId() {
        return yiDunOneClickBusinessId;
    }

    public void setYiDunOneClickBusinessId(String yiDunOneClickBusinessId) {
        this.yiDunOneClickBusinessId = yiDunOneClickBusinessId;
    }

    public boolean isDialog_bottom_ad_switch() {
        return dialog_bottom_ad_switch;
    }

    public void setDialog_bottom_ad_switch(boolean dialog_bottom_ad_switch) {
        this.dialog_bottom_ad_switch = dialog_bottom_ad_switch;
    }

    public int getAuto_jump_time() {
        return auto_jump_time;
    }

    public void setAuto_jump_time(int auto_jump_time) {
        this.auto_jump_time = auto_jump_time;
    }

    public String getKf_url() {
        return kf_url;
    }

    public void setKf_url(String kf_url) {
        this.kf_url = kf_url;
    }

    public boolean isSsp_cp_switch() {
        return ssp_cp_switch;
    }

    public void setSsp_cp_switch(boolean ssp_cp_switch) {
        this.ssp_cp_switch = ssp_cp_switch;
    }

    public int getSsp_cp_rate() {
        return ssp_cp_rate;
    }

    public void setSsp_cp_rate(int ssp_cp_rate) {
        this.ssp_cp_rate = ssp_cp_rate;
    }

    public boolean isRili_switch() {
        return rili_switch;
    }

    public void setRili_switch(boolean rili_switch) {
        this.rili_switch = rili_switch;
    }

    public boolean isIs_vivo() {
        return is_vivo;
    }

    public void setIs_vivo(boolean is_vivo) {
        this.is_vivo = is_vivo;
    }

    public boolean isHide_red_qun_input() {
        return hide_red_qun_input;
    }

    public void setHide_red_qun_input(boolean hide_red_qun_input) {
        this.hide_red_qun_input = hide_red_qun_input;
    }

    public String getWithdraw_gold() {
        return withdraw_gold;
    }

    public void setWithdraw_gold(String withdraw_gold) {
        this.withdraw_gold = withdraw_gold;
    }

    public int getShort_dati_is_view() {
        return short_dati_is_view;
    }

    public void setShort_dati_is_view(int short_dati_is_view) {
        this.short_dati_is_view = short_dati_is_view;
    }

    public int getDuanju_sucai_id() {
        return duanju_sucai_id;
    }

    public void setDuanju_sucai_id(int duanju_sucai_id) {
        this.duanju_sucai_id = duanju_sucai_id;
    }

    public int getDuanju_mianfei_num() {
        return duanju_mianfei_num;
    }

    public void setDuanju_mianfei_num(int duanju_mianfei_num) {
        this.duanju_mianfei_num = duanju_mianfei_num;
    }

    public int getDuanju_jiesuo_num() {
        return duanju_jiesuo_num;
    }

    public void setDuanju_jiesuo_num(int duanju_jiesuo_num) {
        this.duanju_jiesuo_num = duanju_jiesuo_num;
    }

    public boolean isNhtyujm() {
        return nhtyujm;
    }

    public void setNhtyujm(boolean nhtyujm) {
        this.nhtyujm = nhtyujm;
    }

    public String getPoiuythm() {
        return poiuythm;
    }

    public void setPoiuythm(String poiuythm) {
        this.poiuythm = poiuythm;
    }

    public String getZxcvbgrew() {
        return zxcvbgrew;
    }

    public void setZxcvbgrew(String zxcvbgrew) {
        this.zxcvbgrew = zxcvbgrew;
    }

    public String getMnbvhuiop() {
        return mnbvhuiop;
    }

    public void setMnbvhuiop(String mnbvhuiop) {
        this.mnbvhuiop = mnbvhuiop;
    }

    public boolean isNewConfig() {
        return newConfig;
    }

    public void setNewConfig(boolean newConfig) {
        this.newConfig = newConfig;
    }

    /**
     * The user part of the config: id, new/old user, new-user red packet texts and timings.
     */
    public static class UserDataBean {
        public String uid;
        public String wxOpenId;
        /**
         * isNew and old are set independently, and this class does not tie one to the other.
         */
        public int isNew;
        public boolean old;
        /**
         * The user's gold as a string, kept apart from the numeric types so that its formatting
         * survives.
         */
        public String gold;
        public String money_text;
        public String new_money_text;
        public boolean nuser_ad_switch;
        /**
         * Durations as ints that read 0 when the key is absent. Code that schedules with them sees
         * a zero delay in that case.
         */
        public int delay_show_newer_close_duration;
        public int newer_auto_take_duration;
        /**
         * A long, so ids beyond the int range fit. It reads 0 when the config has no such id.
         */
        public long juji_id;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public boolean isOld() {
            return old;
        }

        public void setOld(boolean old) {
            this.old = old;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getMoney_text() {
            return money_text;
        }

        public void setMoney_text(String money_text) {
            this.money_text = money_text;
        }

        public String getNew_money_text() {
            return new_money_text;
        }

        public void setNew_money_text(String new_money_text) {
            this.new_money_text = new_money_text;
        }

        public boolean isNuser_ad_switch() {
            return nuser_ad_switch;
        }

        public void setNuser_ad_switch(boolean nuser_ad_switch) {
            this.nuser_ad_switch = nuser_ad_switch;
        }

        public int getDelay_show_newer_close_duration() {
            return delay_show_newer_close_duration;
        }

        public void setDelay_show_newer_close_duration(int delay_show_newer_close_duration) {
            this.delay_show_newer_close_duration = delay_show_newer_close_duration;
        }

        public int getNewer_auto_take_duration() {
            return newer_auto_take_duration;
        }

        public void setNewer_auto_take_duration(int newer_auto_take_duration) {
            this.newer_auto_take_duration = newer_auto_take_duration;
        }

        public long getJuji_id() {
            return juji_id;
        }

        public void setJuji_id(long juji_id) {
            this.juji_id = juji_id;
        }

        /** The user's name and picture, as the red-envelope group shows the user's messages. */
        public String uname;
        /**
         * uname and pic have getters but no setters, so anything that fills them writes the public
         * fields directly.
         */
        public String pic;

        public String getUname() {
            return uname;
        }

        public String getPic() {
            return pic;
        }
    }
}
