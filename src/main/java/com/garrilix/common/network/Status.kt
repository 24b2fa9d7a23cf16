package com.garrilix.common.network

/** The state of a page's data: being loaded, loaded, or failed. */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
