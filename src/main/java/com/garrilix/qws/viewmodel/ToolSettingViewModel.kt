/*
 * Measures and clears the app cache through CacheUtils on the IO dispatcher inside viewModelScope.
 * It then switches to the main dispatcher to set totalCache, because LiveData.value must be set on
 * the main thread.
 */
package com.garrilix.qws.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.helper.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CacheUtils

class ToolSettingViewModel : BaseViewModel() {

    val totalCache = MutableLiveData<Int>()

    fun clearTotalCache(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            CacheUtils.clearCache(context)
            withContext(Dispatchers.Main) {
                // After clearing, the size is reported as 0 without being measured again.
                totalCache.value = 0
                ToastHelper.showToast("清除成功")
            }
        }
    }

    fun getTotalCache(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val totalCache = CacheUtils.getTotalCacheSize(context)
            withContext(Dispatchers.Main) {
                this@ToolSettingViewModel.totalCache.value = totalCache
            }
        }
    }
}
