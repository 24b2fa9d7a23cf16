/*
 * Requests drama red packet rewards and a circle red packet status, and exposes the results
 * through LiveData for a screen to observe. The red packet result is annotated with
 * caller-supplied values before it is posted. The circle state is managed so that existing data
 * stays visible while a refresh is loading or after it fails.
 */
package com.brivalio.v.show.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.bean.drama.DramaRedBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.mvvm.RequestManager2
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DramaRedViewModel : BaseViewModel() {
    val redResult = MutableLiveData<DramaRedBean?>()


    fun requestDramaRed(type: String, fc: String, redId: String, adEcpm: String, redTaskId: String? = "", redTaskType: String? = "") {
        RequestManager2().fetchLegacyFive(
            type, fc, redId, redTaskId, redTaskType, RequestManagerFailKT({ result: DramaRedBean? ->
                result?.apply {
                    // getRedId is true only when the caller passed the id "0". The ad eCPM string
                    // is copied onto the result so observers can read it with the reward.
                    getRedId = TextUtils.equals(redId, "0")
                    this.adEcpm = adEcpm
                }
                redResult.value = result
            }, {
                // A failure shows the error message and posts null, so observers must handle a
                // null result.
                ToastHelper.showToast(it.errMsg)
                redResult.value = null
            })
        )
    }


    val circleRedResult = MutableLiveData<ResultState<DramaCircleRedBean>>()
    fun requestDramaCircleRed() {
        val circleRed = circleRedResult.value
        // The loading state is posted only when no data is shown yet, so a refresh does not hide
        // existing content.
        if (circleRed == null || circleRed.data == null) {
            circleRedResult.value = ResultState.loading(null)
        }
        RequestManager2().fetchLegacySummary(RequestManagerFailKT({ it: DramaCircleRedBean ->
            circleRedResult.value = ResultState.success(it)
        }, {
            val tmp = circleRedResult.value
            // An error replaces the state only when there is no earlier data; otherwise the last
            // successful state is kept.
            if (tmp == null || tmp.data == null) {
                circleRedResult.value = ResultState.error(it.errMsg)
            }
        }))
    }
}
