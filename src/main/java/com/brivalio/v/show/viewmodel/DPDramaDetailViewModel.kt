/*
 * Extends the drama view model with a detail request and a local save. saveOrUpdateOneDrama
 * serializes a drama to JSON and stores it under its id through the drama DAO, which
 * DPDramaHistoryViewModel reads back. requestDramaDetail publishes the server's detail bean.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.dp.DPDrama
import com.google.gson.Gson
import com.garrilix.common.bean.HomePageBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DramaEntity
import unnamed.Logger
import unnamed.request

class DPDramaDetailViewModel : DPDramaViewModel() {
    private val TAG = DPDramaDetailViewModel::class.java.simpleName
    var dramaDetailLiveData = MutableLiveData<HomePageBean>()
    fun saveOrUpdateOneDrama(dramaData: DPDrama?) {
        if (dramaData == null) {
            return
        }
        // 在IO线程中运行数据库操作
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val jsonData = Gson().toJson(dramaData)
                DatabaseManager.getInstance()
                    .getDramaDao()
                    .insertDramas(DramaEntity(dramaData.id, jsonData))
            } catch (e: Exception) {// 处理异常，例如记录日志或通知用户
                e.printStackTrace()
                Logger.e(TAG, "数据库出错")
            }
        }
    }

    fun requestDramaDetail(drama_id: String) {
        // A null bean is posted as is. The failure handler is empty, so a failed request leaves
        // the last detail in place.
        request().getDramaDetail(drama_id, RequestManagerFailKT({ it: HomePageBean? ->
            dramaDetailLiveData.value = it
        }) {})
    }

}
