package com.garrilix.qws.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ToolUserBean
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.mvvm.RequestManager2
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolUserViewModel: BaseViewModel() {
    private val toolUserData = MutableLiveData<ResultState<ToolUserBean>>()

    val toolUserLiveData: MutableLiveData<ResultState<ToolUserBean>>
        get() = toolUserData

    val updateInfoLiveData = MutableLiveData<UpdateInfoBean>()

    fun requestToolUser() {
        // Loading is posted only while no data is held, so a refresh keeps showing the last result
        // instead of blanking it.
        if (toolUserData.value?.data == null) {
            toolUserData.value = ResultState.loading(null)
        }
        RequestManager2().fetchLegacyConfig(RequestManagerFailKT({ bean: ToolUserBean ->
            toolUserLiveData.postValue(ResultState.success(bean))
        }, {
            // A failed refresh keeps any earlier data; the error appears only when nothing has
            // loaded yet.
            if (toolUserLiveData.value?.data == null) {
                toolUserLiveData.postValue(ResultState.error(it.errMsg))
            }
        }))
    }

    fun requestNewVersion(version: String, type: String) {
        RequestManager2().fetchByKeyPair(version, type, RequestSuccessManager { it: UpdateInfoBean? ->
            updateInfoLiveData.postValue(it)
        })
    }
}
