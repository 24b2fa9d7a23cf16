/*
 * Fetches the news category list and exposes only its tap entries on newsTypesLiveData, which
 * ToolMainFragment observes to build its tabs.
 */
package com.brivalio.v.show.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.videoshow.NewsTypeNameModel
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

class ToolMainViewModel : BaseViewModel() {

    val newsTypesLiveData = MutableLiveData<List<NewsTypeNameModel.Result.Tap>>()

    fun requestNewsTypes() {
        request().getNewsTypeNameList(RequestSuccessManager<NewsTypeNameModel.Result> {
            // A null result posts nothing, so the tabs already shown stay as they are.
            it?.let { result ->
                newsTypesLiveData.value = result.tap
            }
        })
    }
}
