/*
 * Fetches the clock-in list and a clock-in reward through the shared request() helper and
 * publishes the results as LiveData for a screen to observe. Each call passes only a success
 * handler. A null result is ignored, so observers keep the previous value.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.videoshow.ClockInModel
import com.garrilix.common.model.videoshow.ClockInRewardModel
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

class ClockInViewModel : BaseViewModel() {

    var clockInResult: MutableLiveData<ClockInModel.Result> = MutableLiveData()
    var rewardResult: MutableLiveData<ClockInRewardModel.Result> = MutableLiveData()
    /**
     * Mirrors the list result's isNowStatus and is set only together with clockInResult.
     */
    val nowStatus: MutableLiveData<Int> = MutableLiveData()
    val rewardTip: MutableLiveData<String> = MutableLiveData()
    val bonusText: MutableLiveData<String> = MutableLiveData()
    val titleText: MutableLiveData<String> = MutableLiveData()
    val countValue: MutableLiveData<Int> = MutableLiveData()
    val dialogText: MutableLiveData<String> = MutableLiveData()

    fun requestRewardData(id: String) {
        // The id is passed straight to getClockInReward without any checks.
        request().getClockInReward(id, RequestSuccessManager {
            if (it != null) {
                rewardResult.value = it
            }
        })
    }


    fun requestClockInList() {
        request().getClockInList(RequestSuccessManager {
            if (it != null) {
                clockInResult.value = it
                nowStatus.value = it.isNowStatus
            }
        })
    }
}
