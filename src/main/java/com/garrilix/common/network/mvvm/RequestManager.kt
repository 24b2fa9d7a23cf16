/*
 * Adapts NetworkRequest callbacks to two lambdas: success passes only the data on, while failure
 * shows a toast and then hands a RequestFailModel to the failure lambda.
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.network.NetworkRequest
import unnamed.RequestFailModel
import unnamed.ToastUtils

//请求成功则做处理，请求失败需要Toast提示
class RequestManager<T>(
    private val onSuccessCallback: (T) -> Unit,
    private val failedCallback: (RequestFailModel) -> Unit
) : NetworkRequest.NetworkRequestCallback<T> {

    override fun onSuccess(data: T, code: Int, msg: String?) {
        onSuccessCallback(data)
    }

    override fun onError(serverError: Boolean, code: Int, msg: String?) {
        // Every message except this one literal is toasted, including a null msg; a null msg also
        // becomes the text "null" in the model.
        if (msg != "等待处理") {
            ToastUtils.showShortFormat(msg)
        }
        failedCallback(RequestFailModel(serverError, code, msg.toString()))
    }
}
