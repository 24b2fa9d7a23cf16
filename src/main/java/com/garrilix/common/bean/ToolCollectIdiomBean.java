package com.garrilix.common.bean;

/**
 * The reply to collecting an idiom.
 */
public class ToolCollectIdiomBean {

    public static class Result {
    }
}
