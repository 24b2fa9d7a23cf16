package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.model.videoshow.RedPaperModel
import unnamed.AliAccessTokenModel
import unnamed.WechatUserInfo
import unnamed.YiDunTokenModel

/**
 * App-wide state shared between screens.
 */
class AppViewModel : ViewModel() {
    /** The daily-task badge count. */
    val taskRedPointNum = MutableLiveData<Int>()

    /** The reward home's tab to switch to, and the page inside it. */
    val mainTab = EventLiveData<Int>()
    val mainTabIndex = EventLiveData<Int>()

    /** The quiz's request to switch the home tab, and the reward type it comes back with. */
    val tabIndex = EventLiveData<Int>()
    val rewardType = EventLiveData<Int>()

    /**
     * The new-user red packet: 0 taken with a reward video, 1 taken without, 2 shown, 3 closed;
     * the home feed and the short-drama tab go on with their start-up dialogs from it.
     */
    val newUserState = EventLiveData<Int>()

    /** 1 asks the home feed to hide its withdraw guide. */
    val pageSwitch = EventLiveData<Int>()

    /** The daily tasks have changed (a task red packet was claimed). */
    val refreshEvent = EventLiveData<Boolean>()

    /** The home feed's play state and the channel (or device state) it plays under. */
    val pageState = EventLiveData<Int>()
    val channelState = EventLiveData<String>()

    val coinStatus = EventLiveData<Int>()
    val clickCount = EventLiveData<Int>()
    val bindPhoneSuccess = EventLiveData<Boolean>()
    val dialogDismissed = EventLiveData<Boolean>()

    /** The withdraw tab: its reward and dialog steps, the panel to show and refresh requests. */
    val rewardStatus = EventLiveData<Int>()
    val dialogAction = EventLiveData<Int>()
    val proxyAction = EventLiveData<Int>()
    val dismissPopupEvent = EventLiveData<Boolean>()
    val refreshRewardAd = EventLiveData<Boolean>()
    val goldRefresh = EventLiveData<Boolean>()
    val yuanRefresh = EventLiveData<Boolean>()
    val rewardVideoFlag = EventLiveData<Boolean>()

    /** The withdraw panel's chosen tier and payment type, and the reset of its choice. */
    val withdrawIdEvent = EventLiveData<String>()
    val payTypeEvent = EventLiveData<Int>()
    val selectionReset = EventLiveData<Boolean>()

    /** The phone check of a withdrawal passed (true) or failed (false). */
    val bindSuccess = EventLiveData<Boolean>()

    /** The WeChat login: the code of WeChat's answer and the user it gives. */
    val wechatCode = EventLiveData<String>()
    val wechatUserInfo = EventLiveData<WechatUserInfo>()

    /** The Alipay authorisation's result. */
    val aliAccessToken = EventLiveData<AliAccessTokenModel>()

    /** The WeChat and Alipay accounts are bound for withdrawals. */
    val wechatBound = EventLiveData<Boolean>()
    val aliPayBound = EventLiveData<Boolean>()

    /** The withdraw page's data (balances and tiers), a withdrawal's answer, the phone check's tokens. */
    val redPaperResult = EventLiveData<RedPaperModel.Result>()
    val depositResult = EventLiveData<WithdrawResult>()
    val yiDunAuth = EventLiveData<YiDunTokenModel>()
}

/** The app-wide view model. */
val appViewModel: AppViewModel by lazy { AppViewModel() }
