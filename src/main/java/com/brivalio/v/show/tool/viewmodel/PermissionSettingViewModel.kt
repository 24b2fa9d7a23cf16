/*
 * Fetches permission settings through getPermissionSetting and publishes each non-null reply on
 * permissionLiveData. A null reply leaves the previous value in place, so observers see nothing
 * new.
 */
package com.brivalio.v.show.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.userbean.PermissionSettingBean
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

class PermissionSettingViewModel : BaseViewModel() {

    val permissionLiveData = MutableLiveData<PermissionSettingBean>()

    fun requestPermissionSettings(){
        request().getPermissionSetting(RequestSuccessManager<PermissionSettingBean> {
            it?.let {
                permissionLiveData.value = it
            }
        })
    }

}
