/*
 * Holds the withdrawal history as a list of records, and both levels build a readable text form in
 * toString.
 */
package com.garrilix.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's withdrawal records, newest first.
 */
public class WithdrawalBean {
    private ArrayList<Txian_list> txian_list;

    public List<Txian_list> getTxian_list() {
        return txian_list;
    }

    @Override
    public String toString() {
        // Relies on ArrayList.toString, which calls each record's toString. One record with money
        // 1.00 and other fields x, y, z prints as WithdrawalBean{txian_list=[1.00 x y z]}, and a
        // null list prints as txian_list=null.
        return "WithdrawalBean{txian_list=" + txian_list + "}";
    }

    /** One withdrawal: amount, account kind, time and state. */
    public static class Txian_list {
        private String money;
        private String type_text;
        private String time;
        private String status_text;

        public String getMoney() {
            return money;
        }

        public String getType_text() {
            return type_text;
        }

        public String getTime() {
            return time;
        }

        public String getStatus_text() {
            return status_text;
        }

        @Override
        public String toString() {
            return money + " " + type_text + " " + time + " " + status_text;
        }
    }
}
