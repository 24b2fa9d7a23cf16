package com.garrilix.common.network

/**
 * What a page's default loading/error view shows: the data's status and, on error, its message.
 */
interface PageData {
    val status: Status
    val message: String?
}
