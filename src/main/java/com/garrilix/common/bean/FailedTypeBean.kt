package com.garrilix.common.bean

/**
 * A failed request of a screen's view model: the error code and message and which request
 * (callType, the request's name) failed.
 */
class FailedTypeBean(val errCode: Int, val errMsg: String?, val callType: String)
