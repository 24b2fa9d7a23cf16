/*
 * Gives names to a subset of the variable ids in DataBinderMapperImpl's BrNames table, using the
 * same numbers, e.g. VM is 17, which is "vm" there.
 */
package com.brivalio.v.show;

/**
 * 绑定的组件对应的key
 */
public class BindingKeys {

    public static final int ALL = 0;
    public static final int CALLBACK = 1;
    public static final int CLICK = 2;
    public static final int CONTROLLER = 3;
    /**
     * Ids 4 to 8, 11 and 18 to 25 have no constant here.
     */
    public static final int M_BTN_TYPE = 9;
    public static final int M_CONTROLLER = 10;
    public static final int M_SEE_VIDEO = 12;
    public static final int M_WATCH_VIDEO = 13;
    public static final int RESOURCE = 14;
    public static final int SEE_VIDEO = 15;
    public static final int SM = 16;
    public static final int VM = 17;

}
