/*
 * Holds two LiveData fields for the UI. requestNewVersion sends the given version to checkUpdate
 * and posts the reply to updateInfoLiveData, and requestMePageConfig posts the me-page config
 * reply to meResultLiveData.
 */
package com.brivalio.v.show.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.userbean.MeFragmentResult
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

class ToolUseModel : BaseViewModel() {

    val meResultLiveData = MutableLiveData<MeFragmentResult>()
    val updateInfoLiveData = MutableLiveData<UpdateInfoBean>()

    init {
        MutableLiveData<Any>()
    }

    fun requestNewVersion(version:String){
        request().checkUpdate(version, "", RequestSuccessManager<UpdateInfoBean> { data ->
            updateInfoLiveData.value = data
        })
    }
    fun requestMePageConfig(){
        request().getMePageConfig(RequestSuccessManager<MeFragmentResult> {
            // A null reply is dropped, so observers keep the last config, while requestNewVersion
            // assigns whatever arrives.
            it?.let {
                meResultLiveData.value = it

            }
        })
    }
}
