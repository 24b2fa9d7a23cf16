/*
 * An open base for the drama view models that requests one episode by drama id and index string
 * through its own NetworkRequest. Both callback bodies are empty, so no outcome reaches any
 * LiveData.
 */
package com.brivalio.v.show.viewmodel

import com.garrilix.common.network.NetworkRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

// 第三方短剧ViewModel
open class DPDramaViewModel : BaseViewModel() {
    private val networkRequest = NetworkRequest()
    fun requestEpisode(dramaId: String, index: String) {
        networkRequest.loadEpisode(dramaId, index,
            object : NetworkRequest.NetworkRequestCallback<Any?> {
                override fun onSuccess(data: Any?, code: Int, msg: String) {

                }

                override fun onError(isNetError: Boolean, code: Int, errMsg: String) {

                }
            })
    }
}
