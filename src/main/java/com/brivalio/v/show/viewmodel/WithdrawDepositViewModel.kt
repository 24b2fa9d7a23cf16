package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.HomeCircleRedBean
import com.garrilix.common.bean.NewGetRedPaperModel
import com.garrilix.common.bean.userbean.MeFragmentResult
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request

/**
 * The withdraw tab: its balance card (red paper or gold yuanbao, as isRedPaperMode says), the
 * user's name, and the page's red paper, which is taken after a reward video.
 */
class WithdrawDepositViewModel : BaseViewModel() {

    /** true shows the red-paper balance, false the gold-yuanbao one. */
    val isRedPaperMode = MutableLiveData<Boolean>().apply { value = true }
    val titleText = MutableLiveData<String>()
    /** The card's balance and the line under it. */
    val goldText = MutableLiveData<String>()
    val subText = MutableLiveData<String>()
    val ruleUrlGold = MutableLiveData<String>()
    val ruleUrlYuan = MutableLiveData<String>()
    val nicknameText = MutableLiveData<String>()
    val idText = MutableLiveData<String>()
    val userProfile = MutableLiveData<MeFragmentResult>()
    /** The page's red paper on offer, and what taking it gave. */
    val rewardBeanData = MutableLiveData<HomeCircleRedBean>()
    val redPaperResult = MutableLiveData<NewGetRedPaperModel.Result>()

    private var redId = ""
    private var adEcpm = ""

    /** The balances and withdraw tiers, shared through appViewModel.redPaperResult. */
    fun refreshBalance() {
        request().getWithdrawInfo(RequestSuccessManager<RedPaperModel.Result?> { result ->
            result?.let { appViewModel.redPaperResult.value = it }
        })
    }

    fun loadGoldBalance() {
        refreshBalance()
    }

    fun loadYuanBalance() {
        refreshBalance()
    }

    /** The user's profile and the page's red paper, if one is on offer. */
    fun refreshRedPaper() {
        request().getMePageConfig(RequestSuccessManager<MeFragmentResult?> { result ->
            result?.let { userProfile.value = it }
        })
        request().getWithdrawRedPaper(RequestSuccessManager<HomeCircleRedBean?> { bean ->
            if (bean != null && !bean.red_id.isNullOrEmpty()) {
                redId = bean.red_id
                rewardBeanData.value = bean
            }
        })
    }

    /** The reward video of the page's red paper was watched: the red paper is taken. */
    fun onRewardEarned() {
        if (redId.isEmpty()) return
        request().takeWithdrawRedPaper(redId, adEcpm, RequestSuccessManager<NewGetRedPaperModel.Result?> { result ->
            redId = ""
            result?.let { redPaperResult.value = it }
            refreshBalance()
        })
    }

    fun setAdEcpm(ecpm: String) {
        adEcpm = ecpm
    }
}
