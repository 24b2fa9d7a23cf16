package com.garrilix.common.model.videoshow;

/**
 * The small red packet of a task, taken without a video: the gold it added.
 */
public class TaskRedXiaoBean {
    private String gold;

    public String getGold() {
        return gold;
    }
}
