package com.garrilix.common.bean;

/**
 * The server's answer whether this user is an RTA (targeted) user.
 */
public class RtaIsTargetBean {
    public boolean is_rta_target;

    public boolean isIs_rta_target() {
        return is_rta_target;
    }
}
