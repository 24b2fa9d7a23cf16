package com.garrilix.common.network

import com.garrilix.common.network.mvvm.RequestManager2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.requestManager

/**
 * The idiom game's requests: the user's current level, the result of a solved level, an idiom's
 * details and collecting an idiom.
 */
class IdiomRepository private constructor(private val requestManager: RequestManager2) {

    companion object {
        @JvmStatic
        fun getInstance(viewModel: BaseViewModel): IdiomRepository = IdiomRepository(viewModel.requestManager)
    }

    fun fetchQuestion(callback: RequestManager2.ResultCallback<*>) {
        requestManager.getIdiomQuestion(callback)
    }

    fun fetchAnswer(level: String, callback: RequestManager2.ResultCallback<*>) {
        requestManager.getIdiomAnswer(level, callback)
    }

    fun fetchIdiomInfo(idiomId: String, callback: RequestManager2.ResultCallback<*>) {
        requestManager.getIdiomInfo(idiomId, callback)
    }

    fun collectIdiom(idiomId: String, callback: RequestManager2.ResultCallback<*>) {
        requestManager.collectIdiom(idiomId, callback)
    }
}
