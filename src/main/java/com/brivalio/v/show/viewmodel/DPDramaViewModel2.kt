/*
 * Loads a paged drama list from DPSdk, turns each page into list rows with an extra drama-less row
 * after every sixth drama overall, and publishes the rows through dramaPageState. page and
 * itemCounter carry over between requestDramaList calls, so row numbering and ad placement
 * continue across pages until a successful refresh resets them. Other methods fetch sign-in, home
 * page, red packet and targeting data through request() and post each result to its own LiveData.
 * Watched dramas are read from the Room database as JSON and parsed back into DPDrama objects.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.google.gson.GsonBuilder
import com.garrilix.common.bean.NewerSevenSignInBean
import com.garrilix.common.bean.NewerSignInListBean
import com.garrilix.common.bean.RedPacketBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.drama.DramaHomeBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigManager
import unnamed.DPDramaModel
import unnamed.ListDataUiState
import unnamed.ThreadHelper
import unnamed.request

class DPDramaViewModel2 : BaseViewModel() {

    private val networkRequest = NetworkRequest()

    /**
     * Set while a sign-in request is in flight; it is cleared by the request's callbacks or by the
     * four-second timer in requestJob, whichever comes first.
     */
    private var requesting = false
    private var requestJob: Job? = null

    /**
     * Running count of dramas placed in rows since the last successful refresh; buildItems uses it
     * for alternating columns and ad placement.
     */
    var itemCounter: Int = 0
    /**
     * Next page to request; it only advances on success, so a failed load retries the same page.
     */
    var page: Int = 1
    val pageSize: Int = 10

    val loading = MutableLiveData<Boolean>()
    val dramaPageState = MutableLiveData<ListDataUiState<DPDramaModel>>()
    val dramas = MutableLiveData<List<DPDrama>>()
    val signIn = MutableLiveData<NewerSevenSignInBean?>()
    val homePage = MutableLiveData<DramaHomeBean?>()
    val redPacket = MutableLiveData<RedPacketBean?>()
    val rtaTarget = MutableLiveData<RtaIsTargetBean?>()
    private val itemInterval = 6

    fun requestDramaList(isRefresh: Boolean = false) {
        // A refresh rewinds the page here, but itemCounter is reset only after the refresh
        // succeeds.
        if (isRefresh) {
            page = 1
        }
        // If the SDK has not initialised, nothing is requested and no page state is posted; only
        // the loading flag is cleared.
        if (DPSdk.isInitSuccess()) {
            loading.value = true
            DPSdk.factory().requestAllDrama(page, pageSize, object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String?) {
                    loading.value = false
                    val uiState = ListDataUiState<DPDramaModel>(
                        false,
                        isRefresh
                    )
                    dramaPageState.value = uiState
                }

                override fun onSuccess(list: List<DPDrama>?) {
                    loading.value = false
                    val dramas = list
                    page++
                    if (isRefresh) {
                        itemCounter = 0
                    }
                    val uiList = buildItems(dramas)
                    val uiState = ListDataUiState<DPDramaModel>(
                        true,
                        isRefresh,
                        isRefresh && dramas != null && dramas.isEmpty(),
                        uiList
                    )
                    dramaPageState.value = uiState
                }
            })
        } else {
            loading.value = false
        }
    }

    fun requestRtaIsTarget() {
        request().fetchLegacyProfile(RequestManagerFailKT({ it: RtaIsTargetBean? ->
            AppConfigManager.appConfig.setIs_rta_target(it?.is_rta_target ?: false)
            rtaTarget.value = it
        }, {
            rtaTarget.value = null
        }))
    }

    fun requestDramaHomePage() {
        request().fetchDefaultDetail(RequestManagerFailKT({ it: DramaHomeBean? ->
            if (it != null) {
                homePage.value = it
            }
        }, { }))
    }

    fun requestNewUserRedPacket() {
        // A null success keeps the old red packet, while a failure clears it to null.
        request().postDefault(RequestManagerFailKT({ it: RedPacketBean? ->
            if (it != null) {
                redPacket.value = it
            }
        }, {
            redPacket.value = null
        }))
    }

    fun getLastWatchLimit10() {
        val gson = GsonBuilder().create()
        // Reads and parses on the IO dispatcher, then hands the list to the UI thread, because
        // setting LiveData.value is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<DPDrama>()
            // Every row returned by getAllDramas is parsed in database order; there is no cap
            // here.
            val dbList = DatabaseManager.getInstance().getDramaDao().getAllDramas()
            dbList.forEach {
                val json = it.dramaData
                val obj = gson.fromJson(json, DPDrama::class.java)
                list.add(obj)
            }
            ThreadHelper.runOnUiThread {
                dramas.value = list
            }
        }
    }

    fun requestSignInListData() {
        // Repeat calls are ignored while a request is in flight.
        if (requesting) return
        requesting = true
        // Cancels the previous timer so that it cannot clear the flag partway through this newer
        // request.
        if (requestJob != null) {
            val job = requestJob!!
            if (!job.isCancelled) {
                job.cancel()
            }
        }
        // Release the lock after 4 seconds even if the request has not returned
        requestJob = viewModelScope.launch {
            delay(4000L)
            requesting = false
        }
        request().fetchLegacyTopic(RequestManagerFailKT({ main: NewerSignInListBean? ->
            requesting = false
            signIn.value = main?.sign_data
        }, {
            requesting = false
            signIn.value = null
        }))
    }

    /**
     * Takes the running count from itemCounter, so the result depends on earlier calls. Null input
     * adds nothing and leaves the counter unchanged.
     */
    fun buildItems(dramas: List<DPDrama>?): ArrayList<DPDramaModel> {
        val newItems = ArrayList<DPDramaModel>()
        if (dramas == null) return newItems
        val size = dramas.size
        for (i in 0 until size) {
            itemCounter++
            val drama = dramas[i]
            // With 10 dramas per page, the first page gets positions 1 to 10 and one extra row
            // after position 6, 11 rows in total. The second page continues at 11 to 20, with
            // extra rows after 12 and 18.
            val position = itemCounter
            newItems.add(
                DPDramaModel(
                    (position - 1) % 2,
                    12,
                    drama
                )
            )
            // Insert a feed ad item after every itemInterval dramas
            if (position >= itemInterval && position % itemInterval == 0) {
                newItems.add(
                    DPDramaModel(
                        itemType = 11,
                        dpDrama = null
                    )
                )
            }
        }
        return newItems
    }
}
