/*
 * Rebuilds the watch history from the drama table. requestHistory reads every stored row on an IO
 * thread and parses each row's JSON back into a DPDrama, keeping the row's time and id. It then
 * hands the whole list to historyList on the UI thread, and an empty table yields an empty list.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.google.gson.GsonBuilder
import com.garrilix.mvvm.room.manager.DatabaseManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ThreadHelper

class DPDramaHistoryViewModel : BaseViewModel() {

    data class DPDramaHistoryBean(
        val time: Long,
        val dramaId: Long,
        val dramaData: DPDrama
    )

    var historyList = MutableLiveData<List<DPDramaHistoryBean>>()
    fun requestHistory() {
        val gson = GsonBuilder().create()
        ThreadHelper.runOnIoThread {
            val list = ArrayList<DPDramaHistoryBean>()
            DatabaseManager.getInstance().getDramaDao().getAllDramas()
                .forEach {
                    val toJson = it.dramaData
                    val drama = gson.fromJson(toJson, DPDrama::class.java)
                    list.add(DPDramaHistoryBean(it.time, it.dramaId, drama))
                }
            // LiveData.value may only be set on the main thread, hence the switch.
            ThreadHelper.runOnUiThread {
                historyList.value = list
            }
        }
    }

}
