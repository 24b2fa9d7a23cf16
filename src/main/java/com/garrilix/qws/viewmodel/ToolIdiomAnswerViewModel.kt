/*
 * Holds the state for an idiom answering screen. Each request method hands a RequestManager, built
 * from a success lambda and a failure lambda, to the IdiomRepository instance got with this view
 * model. Those lambdas write into paired LiveData fields, one for the result and one for the
 * error. Only loadIdiomInfo wraps its result in a ResultState and keeps earlier data when a
 * request fails. None of these methods set idiomText, answerInput, explain, collected or
 * questionData, which start as empty strings, false or null.
 */
package com.garrilix.qws.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.LLKToolAnswerBean
import com.garrilix.common.bean.LLKToolIdiomInfo
import com.garrilix.common.bean.LLKToolQuestionBean
import com.garrilix.common.bean.ToolCollectIdiomBean
import com.garrilix.common.network.IdiomRepository
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.mvvm.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestFailModel

class ToolIdiomAnswerViewModel : BaseViewModel() {

    val idiomText = MutableLiveData("")
    val answerInput = MutableLiveData("")
    val explain = MutableLiveData("")
    val collected = MutableLiveData(false)

    val question = MutableLiveData<LLKToolQuestionBean?>()
    val questionError = MutableLiveData<RequestFailModel?>()

    val answer = MutableLiveData<LLKToolAnswerBean?>()
    val answerError = MutableLiveData<RequestFailModel?>()

    val questionData = MutableLiveData<LLKToolQuestionBean.Data?>()

    val idiomInfoResult = MutableLiveData<ResultState<LLKToolIdiomInfo>?>()

    val collectResult = MutableLiveData<ToolCollectIdiomBean.Result?>()
    val collectError = MutableLiveData<RequestFailModel?>()

    fun loadAnswer(id: Int) {
        // The numeric id is sent in string form, so 12 becomes "12". Failures go to answerError
        // rather than answer, so observers must watch both fields.
        IdiomRepository.getInstance(this).fetchAnswer(id.toString(), RequestManager<LLKToolAnswerBean>(
            { answer.value = it },
            { answerError.value = it }
        ))
    }

    fun refreshQuestion() {
        IdiomRepository.getInstance(this).fetchQuestion(RequestManager<LLKToolQuestionBean>(
            { question.value = it },
            { questionError.value = it }
        ))
    }

    fun loadIdiomInfo(idiom_id: String) {
        // Loading is shown only while no info is held, so loading a second idiom_id keeps the
        // previous info visible until the new result or an ignored failure arrives.
        if (idiomInfoResult.value?.getDataOrNull() == null) {
            idiomInfoResult.value = ResultState.loading(null)
        }
        IdiomRepository.getInstance(this).fetchIdiomInfo(idiom_id, RequestManager<LLKToolIdiomInfo>(
            { idiomInfoResult.value = ResultState.success(it) },
            {
                if (idiomInfoResult.value?.getDataOrNull() == null) {
                    idiomInfoResult.value = ResultState.error(it.errMsg)
                }
            }
        ))
    }

    fun collectIdiom(idiom_id: String) {
        IdiomRepository.getInstance(this).collectIdiom(idiom_id, RequestManager<ToolCollectIdiomBean.Result>(
            { collectResult.value = it },
            { collectError.value = it }
        ))
    }
}
