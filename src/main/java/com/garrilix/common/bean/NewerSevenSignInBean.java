package com.garrilix.common.bean;

import java.util.List;

/**
 * The new user's seven-day sign-in: today's day of the seven, whether today is signed, today's
 * amount (paid out on signing), tomorrow's, the days, and the rules page.
 */
public class NewerSevenSignInBean {
    private int day;
    private boolean is_sign;
    private String money;
    private String next_money;
    private String withdraw_id;
    private String pay_type;
    private String rule_url;
    private List<Day> list;

    public int getDay() {
        return day;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public String getMoney() {
        return money;
    }

    public String getNext_money() {
        return next_money;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getRule_url() {
        return rule_url;
    }

    public List<Day> getList() {
        return list;
    }

    /** One of the seven days: its amount and status (0 to come, 1 signed, 2 today, 3 missed). */
    public static class Day {
        private int day;
        private String money;
        private int status;

        public int getDay() {
            return day;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
