/*
 * Holds one chat row as four fields with plain getters and setters and no checks. There is no
 * constructor, so msg, name and touxiang start null and type starts at 0 until a caller sets them.
 */
package com.garrilix.common.bean.redenvelope;

/**
 * A chat row of the red-envelope group written by another member.
 */
public class HongBaoMessage1Bean {
    private String msg;
    private String name;
    private String touxiang;
    private int type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTouxiang() {
        return touxiang;
    }

    public void setTouxiang(String touxiang) {
        this.touxiang = touxiang;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
