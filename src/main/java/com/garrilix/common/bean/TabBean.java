package com.garrilix.common.bean;

/**
 * One bottom tab of the config's tab_list: its id (which screen) and its title.
 */
public class TabBean {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
