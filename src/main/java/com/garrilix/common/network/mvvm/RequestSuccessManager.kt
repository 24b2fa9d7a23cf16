/*
 * Handles success only: failures are shown as a short toast and never reported back, and a null
 * message is toasted as "null".
 */
package com.garrilix.common.network.mvvm

import com.garrilix.common.network.NetworkRequest
import unnamed.ToastUtils

class RequestSuccessManager<T>(
    private val onSuccessCallback: (T) -> Unit
) : NetworkRequest.NetworkRequestCallback<T> {

    override fun onSuccess(data: T, code: Int, msg: String?) {
        onSuccessCallback(data)
    }

    override fun onError(serverError: Boolean, code: Int, msg: String?) {
        ToastUtils.showShortFormat(msg.toString())
    }
}
