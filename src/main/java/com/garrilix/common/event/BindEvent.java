package com.garrilix.common.event;

/** The tag of the account binding in progress; WeChat's answer carries it back in its state. */
public class BindEvent {
    public static String bindTag = "";
}
