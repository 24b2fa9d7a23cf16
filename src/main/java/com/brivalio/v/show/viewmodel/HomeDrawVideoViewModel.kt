/*
 * Home-screen view model that starts network calls and publishes each result through
 * MutableLiveData fields, which observers reach through getter functions. Every request passes a
 * RequestManagerFailKT built from a success lambda and a failure lambda. Most success lambdas
 * ignore a null body. Failures go into the shared failedType, tagged with the name of the calling
 * method, so a single observer can tell which request failed. The sign-in list request shares an
 * isLoading flag with a timer coroutine to hold back overlapping calls.
 */
package com.brivalio.v.show.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrilix.common.app.AppManager
import com.garrilix.common.bean.FailedTypeBean
import com.garrilix.common.bean.HomeCircleRedBean
import com.garrilix.common.bean.HomePageBean
import com.garrilix.common.bean.NewerSevenSignInBean
import com.garrilix.common.bean.NewerSignInListBean
import com.garrilix.common.bean.RedPacketBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.AppConfigManager
import unnamed.ToastUtils
import unnamed.UidManager
import unnamed.request

/**
 * The getters return the mutable objects themselves, so any holder can also set their values.
 */
class HomeDrawVideoViewModel : BaseViewModel() {

    private var fcLiveData = MutableLiveData<String>()
    private var redIdLiveData = MutableLiveData<String>()
    private var adLiveData = MutableLiveData<String>()

    private var flagLiveData = MutableLiveData<Boolean>()
    private var redIdDataLiveData = MutableLiveData<String>()
    private var adEcpmLiveData = MutableLiveData<String>()
    /**
     * Starts as an empty string, so observers get a value at once, while the fields without an
     * argument start unset.
     */
    private var emptyTextLiveData = MutableLiveData("")

    private var rtaFlagLiveData = MutableLiveData<Boolean>()

    private var emptyLiveData = MutableLiveData("")

    private var boolLiveData = MutableLiveData<Boolean>()

    /**
     * 回调错误码
     */
    private var failedType = MutableLiveData<FailedTypeBean>()

    /**
     * 首页数据
     */
    private var homePage = MutableLiveData<HomePageBean>()

    /**
     * 圆桌领取元宝的结果
     */
    private var homeCircleRed = MutableLiveData<HomeCircleRedBean>()

    /**
     * 首页圆圈红包的结果
     */
    private var circleRedTake = MutableLiveData<HomeCircleRedBean>()

    /**
     * 提现红包的结果
     */
    private var circleRedCash = MutableLiveData<HomeCircleRedBean>()

    /**
     * 小E红包的结果
     */
    private var circleRedXiaoE = MutableLiveData<HomeCircleRedBean>()

    private var redPacket = MutableLiveData<RedPacketBean>()
    private val idText = MutableLiveData<String>()
    private val rtaIsTarget = MutableLiveData<RtaIsTargetBean>()

    private var newerSevenSignIn = MutableLiveData<NewerSevenSignInBean>()

    private var signInJob:Job? = null

    init {
        // The uid is read once, at construction, so a uid that changes later does not show up
        // here.
        idText.value = "ID:${UidManager.getInstance().getUid()}"
    }

    fun requestNewUserRedPacket(){
        request().postDefault(RequestManagerFailKT<RedPacketBean?>({
            // A null body keeps the previous redPacket value, and only failure sets it to null.
            it?.let {
                redPacket.value = it
            }
        }
        ,{
            redPacket.value = null
        }))
    }

    fun requestRtaIsTarget(){
        request().fetchLegacyProfile(RequestManagerFailKT<RtaIsTargetBean?>({
            // A null body or a missing flag stores false in the app config. Failure leaves the
            // config alone and only posts null.
            AppConfigManager.appConfig.setIs_rta_target(it?.is_rta_target?:false)
            rtaIsTarget.value = it
        },
        {
            rtaIsTarget.value = null
        }))
    }

    fun requestPageData(type: String){
        request().requestPageData(type, RequestManagerFailKT<HomePageBean?>({
            it?.let {
                homePage.value = it
            }
        }
        ,{
            // This is set for every error code, so observers of failedType see this failure even
            // when the branch below also runs.
            failedType.value = FailedTypeBean(it.errCode,it.errMsg,"requestPageData")
            // Only errCode 11006 also shows the message, clears the new-config flag and logs out.
            // Other codes are just recorded.
            if (it.errCode == 11006){
                ToastUtils.showShort(it.errMsg)
                AppConfigManager.appConfig?.setNewConfig(false)
                AppManager.getInstance().logout()
            }
        }))
    }

    fun getNewerSevenSignIn() = newerSevenSignIn

    fun getRedPacket() = redPacket

    fun getIdText() = idText

    /**
     * This returns rtaFlagLiveData, not flagLiveData, which getBoolFlag returns.
     */
    fun getFlagLiveData() = rtaFlagLiveData

    fun getEmptyTextLiveData() = emptyTextLiveData

    fun getRtaIsTargetLiveData() = rtaIsTarget

    /**
     * 请求首页圆圈红包
     */
    fun requestHomeCircleRed(fc:String,redId:String){
        request().requestHomeCircleRed(fc,redId,RequestManagerFailKT<HomeCircleRedBean?>({
            // A null body leaves the lambda without posting, so circleRedTake keeps its last
            // value.
            it ?: return@RequestManagerFailKT
            circleRedTake.value = it
        },{
            failedType.value = FailedTypeBean(it.errCode,it.errMsg,"requestHomeCircleRed")
        }))
    }


    /**
     * 请求小E红包
     */
    fun requestHomeXiaoERed(redId:String){
        request().requestHomeXiaoERed(redId, RequestManagerFailKT<HomeCircleRedBean?>({
            it ?: return@RequestManagerFailKT
            circleRedXiaoE.value = it
        },{
            failedType.value = FailedTypeBean(it.errCode,it.errMsg,"requestHomeXiaoERed")
        }))
    }

    /**
     * 请求提现红包，并记下redId是否为"0"及adEcpm
     */
    fun requestHomeTakeCashRed(fc: String, redId: String, adEcpm: String) {
        request().requestHomeTakeCashRed(fc,redId, RequestManagerFailKT<HomeCircleRedBean?>({
            it ?: return@RequestManagerFailKT
            // The flag is true only when redId equals "0" exactly. For example, "0" gives true,
            // while "00" or "10" gives false. The caller's adEcpm is also stored on the bean, so
            // observers get both with the result.
            it.setGetRedId(TextUtils.equals(redId, "0"))
            it.setAdEcpm(adEcpm)
            circleRedCash.value = it

        },{
            failedType.value = FailedTypeBean(it.errCode, it.errMsg, "requestHomeTakeCashRed")
        }))
    }

    /***
     * 圆桌领取元宝
     */
    fun requestCircleYuanBao(fc: String) {
        request().circleYuanBao(fc, RequestManagerFailKT<HomeCircleRedBean?>({
            it ?: return@RequestManagerFailKT
            homeCircleRed.value = it
        },{
            failedType.value = FailedTypeBean(it.errCode,it.errMsg,"requestCircleYuanBao")
        }))
    }



    fun getCircleRedTake() = circleRedTake

    fun getCircleRedCash() = circleRedCash

    fun getCircleRedXiaoE() = circleRedXiaoE

    fun getHomePage() = homePage

    fun getHomeCircleRed() = homeCircleRed

    fun getRedIdDataLiveData() = redIdDataLiveData

    fun getFcLiveData() = fcLiveData

    fun getRedIdLiveData() = redIdLiveData

    fun getAdLiveData() = adLiveData


    fun getAdEcpmLiveData() = adEcpmLiveData

    fun getBoolFlag() = flagLiveData

    fun getEmptyLiveData() = emptyLiveData

    fun getBoolLiveData() = boolLiveData

    /**
     * 获取接口请求错误码
     */
    fun getFailedType() = failedType



    fun requestDspVideo(){
        request().requestDspVideo(RequestSuccessManager<Any?> {

        })
    }
    
    private var isLoading: Boolean = false

    /**
     * 4秒内不重复请求签到列表
     */
    fun requestSignInListData(){
        // While the gate is set, later calls return without any request.
        if(isLoading) return
        isLoading = true
        // Cancels a timer still pending from an earlier call, so only one 4000 ms timer can clear
        // the gate.
        if(signInJob != null && signInJob?.isCancelled == false){
            signInJob?.cancel()
        }
        signInJob = viewModelScope.launch {
            // The gate clears on the response or after 4000 ms, whichever comes first. With a
            // response at 1 s, a call at 1.5 s goes through. With no response, a call at 4 s goes
            // through while the first request may still be pending.
            delay(4000)
            isLoading = false
        }
        request().fetchLegacyTopic(RequestManagerFailKT<NewerSignInListBean?>({
            isLoading = false
            // Only sign_data is published. A null body posts null, the same as failure.
            newerSevenSignIn.value = it?.sign_data
        },{
            isLoading = false
            newerSevenSignIn.value = null
        }))
    }
}
