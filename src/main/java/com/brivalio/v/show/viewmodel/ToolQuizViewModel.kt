/*
 * Holds quiz screen state: it fetches home-page settings, questions, small red packets and
 * red-packet info, pushes each result into its own LiveData, and sends any failure message to
 * errorState. A home-page response overwrites cgFbNum, skipDoubleRewardNum and fbJlTime, which
 * isAnswerAllowed reads together with a local answer counter. Loading a question chains a
 * home-page refresh, and claiming a packet lowers cgFbNum by one locally. Long-keyed view and
 * DatiCache maps are kept for callers to fill and read.
 */
package com.brivalio.v.show.viewmodel

import android.util.Log
import android.view.View
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.DatiCache
import com.garrilix.common.bean.caige.CaigeDatiBean
import com.garrilix.common.bean.caige.CaigeHomePageBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.bean.caige.CaigeSmallRedBean
import com.garrilix.common.network.mvvm.RequestManager2
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

class ToolQuizViewModel : BaseViewModel() {

    private var answerCount = 0

    fun resetAnswerCount() { answerCount = 0 }
    fun incrementAnswerCount() { answerCount++ }
    fun setDatiLastAnswer(key: Long, answer: Int) {
        // Does nothing when the key is absent or maps to null, because the safe call skips the
        // assignment.
        datiCache[key]?.lastAnswer = answer
    }
    fun getDatiCacheItem(key: Long): DatiCache? = datiCache[key]
    fun getCachedView(key: Long): View? = viewCache[key]
    /**
     * With the defaults 5 and 8, this stays false until incrementAnswerCount has run five times
     * since the last reset. It turns false again once cgFbNum reaches 0.
     */
    fun isAnswerAllowed(): Boolean = answerCount >= skipDoubleRewardNum && cgFbNum > 0
    private val request by lazy { RequestManager2() }


    val homePageState = MutableLiveData<CaigeHomePageBean>()
    val datiState = MutableLiveData<CaigeDatiBean>()
    val smallRedState = MutableLiveData<CaigeSmallRedBean>()
    val redInfoState = MutableLiveData<CaigeRedInfoBean>()
    val fbLqRedState = MutableLiveData<CaigeRedInfoBean>()
    val errorState = MutableLiveData<String>()



    val viewCache = HashMap<Long, View?>()
    val datiCache = HashMap<Long, DatiCache?>()

    /**
     * skipDoubleRewardNum, cgFbNum and fbJlTime keep these defaults until a home-page response
     * replaces them. rewardCountLimit is never updated in this class.
     */
    var skipDoubleRewardNum = 5
    var rewardCountLimit = 5
    var cgFbNum = 8
    var fbJlTime = 10
    var lastRequestTime = -1L

    val redIdSet = ArraySet<String>()

    companion object {
        // These fields are shared by every instance and outlive any single view model.
        // requestCaigeRedInfo writes the latest red_id into secondCache.
        var firstCache = ""
        var secondCache = ""
        var intCache = 1
    }

    fun requestCaigeHomePage() {
        request().fetchByGjId(null, RequestManagerFailKT(
            { data: CaigeHomePageBean? ->
                data?.let { model ->
                    cgFbNum = model.cg_fb_num
                    skipDoubleRewardNum = model.skip_doublereward_num
                    fbJlTime = model.fb_jl_time
                    homePageState.value = model
                }
            },
            { errorState.value = it.errMsg }
        ))
    }

    fun requestCaigeHllkkcgDati(flag: Boolean, gj_id: String) {
        request().fetchFlagged(
            if (flag) "1" else "0",
            gj_id,
            RequestManagerFailKT(
                { data: CaigeDatiBean? ->
                    data?.let { bean ->
                        datiState.value = bean
                        // Re-reads the limits after each question response, so cgFbNum and the
                        // other settings follow the server's values rather than local changes.
                        requestCaigeHomePage()
                    }
                },
                { errorState.value = it.errMsg }
            )
        )
    }

    fun requestCaigeZqjXiaoeRedNew() {
        request().fetchDefaultFeed(RequestManagerFailKT(
            { data: CaigeSmallRedBean? -> data?.let { smallRedState.value = it } },
            { errorState.value = it.errMsg }
        ))
    }

    fun requestCaigeRedInfo(fc: String) {
        request().fetchByFc(fc, RequestManagerFailKT(
            { data: CaigeRedInfoBean? ->
                data?.let {
                    secondCache = it.red_id
                    redInfoState.value = it
                }
            },
            { errorState.value = it.errMsg }
        ))
    }

    fun requestGetCaiGeFbLqRed(red_id: String, fc: String, count: Int) {
        Log.d("TAG+++", "requestGetCaiGeFbLqRed() called with: red_id = $red_id, fc = $fc")
        request().fetchRedPacket(
            red_id,
            fc,
            count.toString(),
            RequestManagerFailKT(
                { data: CaigeRedInfoBean? ->
                    data?.let { bean ->
                        fbLqRedState.value = bean
                        // This decrement is local only. The next home-page response overwrites it
                        // with the server value, and at 0 isAnswerAllowed returns false.
                        cgFbNum -= 1
                    }
                },
                { errorState.value = it.errMsg }
            )
        )
    }
}
