package com.garrilix.common.bean;

import java.util.List;

/**
 * The daily tasks: each task (ren_wu) and the yuanbao progress (yb) of the day.
 */
public class NewTaskListBean {
    private List<Ren_wu> ren_wu;
    private Yb yb;

    public List<Ren_wu> getRen_wu() {
        return ren_wu;
    }

    public Yb getYb() {
        return yb;
    }

    /**
     * One task. status: 0 to do (type says which tab does it: 1 videos, 2 quiz, 3 dramas), 1 its
     * red packet waits to be claimed, 2 claimed.
     */
    public static class Ren_wu {
        private int tid;
        private int type;
        private int status;
        private String title;
        private String desc;

        public int getTid() {
            return tid;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * The yuanbao of the day: yb_num claims left of yb_len_num; msg_max and msg_min are its two
     * lines of text.
     */
    public static class Yb {
        private String msg_max;
        private String msg_min;
        private int yb_num;
        private int yb_len_num;

        public String getMsg_max() {
            return msg_max;
        }

        public String getMsg_min() {
            return msg_min;
        }

        public int getYb_num() {
            return yb_num;
        }

        public int getYb_len_num() {
            return yb_len_num;
        }
    }
}
