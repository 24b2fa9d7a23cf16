/*
 * Carries a failed request's code and message; the error-kind flag stays private.
 */
package com.garrilix.common.network.mvvm

data class RequestFailModel(
    private val serverError: Boolean=false,//标识错误信息类型
    var errCode: Int=0,
    var errMsg: String=""
)
