package com.garrilix.common.bean.redenvelope;

/**
 * One entry of the red-envelope group: type 1 is a red envelope (with its id), other types are chat
 * messages. done and showFinger are the page's own marks (opened; the hand hint on it).
 */
public class HongBaoBean {
    private String msg;
    private String name;
    private String touxiang;
    private int type;
    private String hongbao_id;
    private boolean showFinger;
    private boolean done;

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

    public String getHongbao_id() {
        return hongbao_id;
    }

    public void setHongbao_id(String hongbao_id) {
        this.hongbao_id = hongbao_id;
    }

    public boolean isShowFinger() {
        return showFinger;
    }

    public void setShowFinger(boolean showFinger) {
        this.showFinger = showFinger;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
