package com.garrilix.common.model.videoshow

/**
 * The news channels of the tool news page: each tab's name and its channel key.
 */
class NewsTypeNameModel {
    class Result(val tap: List<Tap>?) {
        class Tap(val name: String?, val key: String)
    }
}
