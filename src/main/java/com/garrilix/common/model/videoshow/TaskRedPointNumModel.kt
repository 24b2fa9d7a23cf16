package com.garrilix.common.model.videoshow

/**
 * The daily-task badge: how many tasks wait to be claimed.
 */
class TaskRedPointNumModel {
    class Result(val num: Int = 0)
}
