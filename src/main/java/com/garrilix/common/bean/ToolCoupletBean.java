package com.garrilix.common.bean;

import java.util.List;

/**
 * A couplet: its first and second line (dui_lian).
 */
public class ToolCoupletBean {
    private List<String> dui_lian;

    public List<String> getDui_lian() {
        return dui_lian;
    }
}
