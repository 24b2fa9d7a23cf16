/*
 * Fetches one couplet through RequestManager2 and exposes the outcome as a ResultState in
 * coupletData, and both callbacks close the XPopupHelper popup before they update that state.
 */
package com.garrilix.qws.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolCoupletBean
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.mvvm.RequestManager2
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.XPopupHelper

class ToolCoupletViewModel : BaseViewModel() {

    val coupletData = MutableLiveData<ResultState<ToolCoupletBean>>()

    fun requestToolCouplet() {
        // Only show the loading state while no couplet has been loaded yet
        if (coupletData.value?.getDataOrNull() == null) {
            coupletData.value = ResultState.loading(null)
        }

        RequestManager2().getToolCouplet(
            RequestManagerFailKT<ToolCoupletBean>(
                {
                    XPopupHelper.dismiss()
                    coupletData.value = ResultState.success(it)
                },
                {
                    XPopupHelper.dismiss()
                    // A failure after an earlier success keeps the old couplet on screen rather
                    // than replacing it with an error, so the error state appears only if nothing
                    // has loaded.
                    if (coupletData.value?.getDataOrNull() == null) {
                        coupletData.value = ResultState.error(it.errMsg)
                    }
                }
            )
        )
    }

}
