package com.garrilix.common.model.videoshow;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdraw page's data: the red-paper and gold-yuanbao balances, the withdraw tiers of each,
 * the rule pages and the day's limits.
 */
public class RedPaperModel {

    public static class Result {
        private LList lList = new LList();
        /** The withdrawal asks for the captcha first. */
        private boolean isVerifyCaptcha;
        /** The red-paper balance in yuan, and the same balance counted in red papers. */
        private String goldToYuan = "0";
        private String userGoldNum = "0";
        private String glGuiZeUrl;
        /** How many users withdrew today (shown as social proof). */
        private int tiXianTaDayNum;
        /** The phone check is on, and it was passed today. */
        private boolean sjtxSwitch;
        private boolean sjtxToday;
        /** Withdrawals left today: red paper, gold yuanbao. */
        private int payNum1;
        private int payNum2;
        /** The gold-yuanbao balance, and its value in yuan. */
        private String userYbNum = "0";
        private String ybToYuan = "0";
        private String ybGuiZeUrl;
        /** The explanation shown before a big withdrawal's check (HTML). */
        private String yzsm;

        public LList getLList() {
            return lList;
        }

        public boolean isVerifyCaptcha() {
            return isVerifyCaptcha;
        }

        public String getGoldToYuan() {
            return goldToYuan;
        }

        public String getUserGoldNum() {
            return userGoldNum;
        }

        public String getGlGuiZeUrl() {
            return glGuiZeUrl;
        }

        public int getTiXianTaDayNum() {
            return tiXianTaDayNum;
        }

        public boolean getSjtxSwitch() {
            return sjtxSwitch;
        }

        public boolean getSjtxToday() {
            return sjtxToday;
        }

        public int getPayNum1() {
            return payNum1;
        }

        public int getPayNum2() {
            return payNum2;
        }

        public String getUserYbNum() {
            return userYbNum;
        }

        public String getYbToYuan() {
            return ybToYuan;
        }

        public String getYbGuiZeUrl() {
            return ybGuiZeUrl;
        }

        public String getYzsm() {
            return yzsm;
        }

        public static class LList {
            private List<UserGold> userGoldList = new ArrayList<>();
            private List<UserYb> userYbList = new ArrayList<>();

            public List<UserGold> getUserGoldList() {
                return userGoldList;
            }

            public List<UserYb> getUserYbList() {
                return userYbList;
            }

            /** A red-paper withdraw tier. */
            public static class UserGold {
                private String withdrawId;
                /** "random" for a tier of a random amount. */
                private String type;
                private double money;
                /** The fixed amount shows (false: the tier is still locked behind a reward video). */
                private boolean showMoney;
                private String explText;
                private int isVerifyPhone;
                private String captchaId;
                private String verifyMode;
                /** Reward videos watched today, and how many the tier needs. */
                private int dayVideo;
                private int needVideo;
                private boolean isBig;
                private String jineText;
                private String shengyuNumText;
                private String descText;
                private boolean isSelect;

                public String getWithdrawId() {
                    return withdrawId;
                }

                public String getType() {
                    return type;
                }

                public double getMoney() {
                    return money;
                }

                public boolean getShowMoney() {
                    return showMoney;
                }

                public String getExplText() {
                    return explText;
                }

                public int getIsVerifyPhone() {
                    return isVerifyPhone;
                }

                public String getCaptchaId() {
                    return captchaId;
                }

                public String getVerifyMode() {
                    return verifyMode;
                }

                public int getDayVideo() {
                    return dayVideo;
                }

                public int getNeedVideo() {
                    return needVideo;
                }

                public boolean isBig() {
                    return isBig;
                }

                public String getJineText() {
                    return jineText;
                }

                public String getShengyuNumText() {
                    return shengyuNumText;
                }

                public String getDescText() {
                    return descText;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                /** The same flag under the name the red-paper page uses. */
                public boolean getSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                @Override
                public String toString() {
                    return "UserGold{" + withdrawId + "," + money + "," + showMoney + "," + explText + "," + dayVideo + "/" + needVideo + "}";
                }
            }

            /** A gold-yuanbao withdraw tier. */
            public static class UserYb {
                private int id;
                private double money;
                private String captchaId;
                private String verifyMode;
                private int isVerifyPhone;
                private boolean isBig;
                private boolean isSelect;

                public int getId() {
                    return id;
                }

                public double getMoney() {
                    return money;
                }

                public String getCaptchaId() {
                    return captchaId;
                }

                public String getVerifyMode() {
                    return verifyMode;
                }

                public int getIsVerifyPhone() {
                    return isVerifyPhone;
                }

                public boolean isBig() {
                    return isBig;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                @Override
                public String toString() {
                    return "UserYb{" + id + "," + money + "}";
                }
            }
        }
    }
}
