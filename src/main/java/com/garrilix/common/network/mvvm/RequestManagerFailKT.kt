/*
 * Works like RequestManager but shows no toast; failures only reach the failure lambda, which by
 * default does nothing, so the page must show errors itself.
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.network.NetworkRequest

class RequestManagerFailKT<T>(
    private val onSuccessCallback: (T) -> Unit,
    private val failedCallback: (RequestFailModel) -> Unit = {} //仅仅是返回了错误入参，页面UI需自行处理
) :
    NetworkRequest.NetworkRequestCallback<T> {

    override fun onSuccess(data: T, code: Int, msg: String?) {
        onSuccessCallback(data)
    }

    override fun onError(serverError: Boolean, code: Int, msg: String?) {
        failedCallback(RequestFailModel(serverError, code, msg.toString()))

    }
}
