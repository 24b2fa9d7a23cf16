/*
 * View model that runs two requests and publishes their results: the task red-point count goes
 * into the shared appViewModel LiveData, and version-check results go into a local LiveData read
 * through its getter.
 */
package com.garrilix.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.videoshow.TaskRedPointNumModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

class MainViewModel : BaseViewModel() {

    private val updateInfo: MutableLiveData<UpdateInfoBean> = MutableLiveData<UpdateInfoBean>()

    fun requestGetTaskRedPointNum() {
        request().getTaskRedPointNum(RequestManagerFailKT({ data: TaskRedPointNumModel.Result? ->
            data?.let {
                val redNum = appViewModel.taskRedPointNum.value
                val num: Int = it.num
                // The count is written only when it is unset or has changed, so observers are not
                // re-notified with the same number; for example, a stored 3 and a received 3 leave
                // the LiveData untouched.
                if (redNum == null || redNum != num) {
                    appViewModel.taskRedPointNum.value = it.num
                }
            }
        }))
    }

    fun getUpdateInfoLiveData(): MutableLiveData<UpdateInfoBean> {
        return updateInfo
    }

    fun requestNewVersion(version: String) {
        request().checkVersion(
            version,
            "",
            RequestSuccessManager { data: UpdateInfoBean? ->
                if (data != null) {
                    getUpdateInfoLiveData().value = data
                }
            })
    }
}
