/*
 * Runs a withdrawal page that shows one of two balances (red-paper cash or gold ingots), switching
 * between them with the isRedPaperMode flag. initData and pull-to-refresh ask the view model to
 * refresh. Results come back through the shared appViewModel.redPaperResult, and
 * updateRedPaperInfo copies them into view-model fields that the layout binds. Reward ads are
 * launched with the value 16000, and their outcomes return as EventBus RewardEvents filtered on
 * that same value. The subscription is registered in initView and removed in onDestroy.
 */
package com.brivalio.v.show.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.HomeCircleRedBean
import com.garrilix.common.bean.NewGetRedPaperModel
import com.garrilix.common.event.RewardAction
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBinding
import com.brivalio.v.show.plays.dialog.GetRedPaperResultDialog
import com.brivalio.v.show.ui.dialog.MakePaymentDialog
import com.brivalio.v.show.ui.dialog.TixianRewardDialogFragment
import com.brivalio.v.show.ui.dialog.WithDrawDialog
import com.brivalio.v.show.viewmodel.WithdrawDepositViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.DateUtils
import unnamed.DelayedTask
import unnamed.EventCounter
import unnamed.HandlerUtils
import unnamed.ImageLoader
import unnamed.PageTracker
import unnamed.PrefsStore
import unnamed.RewardAdCallback
import unnamed.AdCompat
import unnamed.UidManager

class WithdrawDepositFragment : BaseDbFragment<WithdrawDepositViewModel, FragmentWithdrawDepositBinding>() {

    /**
     * Holds the last WithDrawDialog opened by toWithDrawDialog so that dismissPopupEvent can close
     * it; while null, that dismiss does nothing.
     */
    private var popupView: BasePopupView? = null

    /**
     * Created on the first requestData call and reused after that.
     */
    private var requestHelper: NetworkRequest? = null

    /**
     * Built once, so the callback attached at creation serves every later showReward call.
     */
    private var rewardDialogFragment: TixianRewardDialogFragment? = null
    private fun requestData() {
        if (requestHelper == null) {
            requestHelper = NetworkRequest()
        }
        requestHelper?.requestAppConfig(object :
            NetworkRequest.NetworkRequestCallback<AppConfigBean> {
            override fun onSuccess(
                data: AppConfigBean?,
                code: Int,
                msg: String
            ) {

            }

            override fun onError(success: Boolean, code: Int, errMsg: String) {

            }
        })
    }

    private fun showRewardAd(rewardAction: Int) {
        if (isInvalid())return
        val rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        // The value 16000 is the same one onDpRewardEvent matches against event.getType(), which
        // ties this ad to that subscriber's handling.
        val adData = AdCompat(mActivity, 16000)
        adData.setParams(rewardAction,"","")
        adData.listener = null
        rewardAdPresenter.showRewardVideo(mActivity, adData.adSlotId, RewardAdCallback(adData))
    }

    private fun showGetRedPaperDialog(result: NewGetRedPaperModel.Result) {
        val xPopup = XPopup.Builder(mActivity)
        xPopup.shadowBgColor(Color.parseColor("#CC000000"))
        // The dialog's callback opens a reward ad with the EARNED action.
        val popupDialog = GetRedPaperResultDialog(mActivity, result) {
            showRewardAd(RewardAction.EARNED)
        }
        // Attaches the dialog to the builder that has the dark shadow background before it is
        // shown.
        xPopup.asCustom(popupDialog)
        popupDialog.show()
    }

    /**
     * Writes the balance for the active mode: red-paper mode shows the yuan value with the gold
     * count as subtitle, and the other mode shows the ingot count with its yuan value. If the list
     * checked for the active mode is empty, it returns early and the earlier texts stay.
     */
    private fun updateRedPaperInfo(result: RedPaperModel.Result) {
        if (mViewModel.isRedPaperMode.value == true) {
            if (result.getLList().getUserGoldList().isEmpty()) {
                return
            }
            mViewModel.apply {
                goldText.value = result.getGoldToYuan()
                subText.value = "≈${result.getUserGoldNum()}个"
                // Each mode keeps its own rule URL field, so switching modes does not overwrite
                // the other one.
                ruleUrlGold.value = result.getGlGuiZeUrl()
            }
        } else {
            if (result.getLList().getUserYbList().isEmpty()) {
                return
            }
            mViewModel.apply {
                goldText.value = result.getUserYbNum()
                subText.value = "≈${result.getYbToYuan()}元"
                ruleUrlYuan.value = result.getYbGuiZeUrl()
            }
        }
    }

    private fun showTixianReward(bean: HomeCircleRedBean) {
        if (rewardDialogFragment == null) {
            rewardDialogFragment = TixianRewardDialogFragment()
            // Only state 1 acts, showing the AdManager ad after a 300 ms delay; every other state
            // is ignored.
            rewardDialogFragment?.setCallback { state ->
                if (1 == state) {
                    HandlerUtils.postDelayed(object :DelayedTask(){
                        override fun run() {
                            AdManager.getInstance().showAd()
                        }
                    },300)

                }
            }
        }
        rewardDialogFragment?.showReward(childFragmentManager, "提现界面领元宝弹窗", bean)
    }


    private fun showFullScreenAd(scence:Int) {
        // The scene number is passed through with null as the second argument.
        val singlePresenter = InterFullSinglePresenter.getInstance(mActivity)
        singlePresenter.show(scence,null,mActivity)
    }

    /**
     * Each call starts its own coroutine, so calls made close together each cause a refresh.
     * lifecycleScope cancels any pending delay once the fragment is destroyed.
     */
    private fun delayRefresh(delayTime:Long = 2000L) {
    lifecycleScope.launch {
        delay(delayTime)

        // The check runs again after the wait because the fragment's state may have changed during
        // the delay.
        if (isInvalid()) {
            return@launch
        }
        mViewModel.refreshBalance()
    }
}

    override fun createObserver() {
        // A status of 1 maps to EARNED, and any other value maps to SKIPPED.
        appViewModel.rewardStatus.observeInFragment(this) { status ->
            if (status ==1 ) {
                showRewardAd(RewardAction.EARNED)
            } else {
                showRewardAd(RewardAction.SKIPPED)
            }
        }

        mViewModel.rewardBeanData.observe(viewLifecycleOwner) {
            showTixianReward(it)
        }

        // 监听红包结果
        mViewModel.redPaperResult.observe(viewLifecycleOwner) {
            showGetRedPaperDialog(it)
        }


        appViewModel.dismissPopupEvent.observeInFragment(this) {
            popupView?.dismiss()
        }

        // Reapplies the cached appViewModel result so the numbers switch at once without a
        // request. If nothing is cached yet, only the title and background change.
        mViewModel.isRedPaperMode.observe(viewLifecycleOwner) {
            val result = appViewModel.redPaperResult.value
            if (result != null) {
                updateRedPaperInfo(result)
            }
            if (it) {
                mViewModel.titleText.value = "红包余额(元)"
               ImageLoader.load(mActivity,R.drawable.card_hongbao_bg,mDatabind.ivBg)
            } else {
                mViewModel.titleText.value = "金元宝余额(个)"
                ImageLoader.load(mActivity,R.drawable.card_yuanbao_bg,mDatabind.ivBg)
            }
        }

        // 0 selects red paper and 1 selects gold; other values are ignored.
        appViewModel.proxyAction.observeInFragment(this) {
            when (it) {
                0 -> ProxyClick().switchToRedPaper()
                1 -> ProxyClick().switchToGoldCoin()
            }
        }

        appViewModel.redPaperResult.observeInFragment(this) {
            if (isInvalid()) return@observeInFragment

            // Stops the pull-to-refresh spinner started by the listener set in initView.
            mDatabind.refreshLayout.finishRefresh()
            updateRedPaperInfo(it)
        }

        appViewModel.goldRefresh.observeInFragment(this) {
            mViewModel.loadGoldBalance()
        }

        appViewModel.yuanRefresh.observeInFragment(this)  {
            mViewModel.loadYuanBalance()
        }

        // This observer and the userProfile observer both write the nickname and the avatar, so
        // whichever fires last decides what is shown.
        appViewModel.wechatUserInfo.observeInFragment(this) {
            if (isInvalid()) return@observeInFragment
            mViewModel.nicknameText.value = "昵称：${it.nickname}"
            ImageLoader.loadImage(activity, it.headimgurl, mDatabind.ivHead)
        }

        mViewModel.userProfile.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            mViewModel.nicknameText.value = "昵称：${it.getUser().getUname()}"
            ImageLoader.loadImage(activity, it.getUser().getPic(), mDatabind.ivHead)
        }

        appViewModel.depositResult.observeInFragment(this) { data ->
            if (isInvalid()) return@observeInFragment
            mViewModel.refreshBalance()
            // isBig selects both the -1/1 dialog argument and the branch taken in the callback; a
            // null payType falls back to 2.
            val isBig = data?.is_big ?: false
            MakePaymentDialog.show(
                    mActivity,
                    data.money.toString(),
                    data.payType?.toInt() ?: 2,
                    data?.withdrawTips!!,
                    "提现成功弹窗底部",
                    true,
                    if (isBig) -1 else 1,
                    null,
                    data.detx_btn_text,
                    isBig
            ) {
                // Only result 1 acts: big withdrawals fetch the app config and open the
                // customer-service web page, and the rest set dialogAction to 0.
                if (it != 1) return@show
                if (isBig) {
                    requestData()
                    val intent2 = Intent(mActivity, WebViewActivity::class.java)
                    val mBundle = Bundle()
                    mBundle.putString("Url", data.waiter_url)
                    mBundle.putString("Task", "Login")
                    mBundle.putString("Title", "客服反馈")
                    intent2.putExtras(mBundle)
                    mActivity.startActivity(intent2)
                } else {
                    appViewModel.dialogAction.value = 0
                }
            }

        }

        appViewModel.refreshRewardAd.observeInFragment(this) {
            delayRefresh()
        }
    }

    override fun initData() {
        // Both balances are requested on first load, and the same pair of calls runs on
        // pull-to-refresh.
        mViewModel.idText.value = "ID: ${UidManager.getInstance().uid}"
        mViewModel.refreshBalance()
        mViewModel.refreshRedPaper()
    }

    override fun initView(savedInstanceState: Bundle?) {
        PageTracker.register(activity)
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel
        mDatabind.refreshLayout.setOnRefreshListener {
            mViewModel.refreshBalance()
            mViewModel.refreshRedPaper()
        }
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved,
        // though the transaction is then not kept for restoration.
        val defFragment = OneDayWorldFragment()
        val beginTransaction: FragmentTransaction = childFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.flFragment, defFragment)
        beginTransaction.commitAllowingStateLoss()
        // EventBus throws if the same subscriber registers twice. initView can run again for a new
        // view while this instance lives on, and registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread and queues the event even when it is posted from
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent?) {
        // Events of other types, and positions other than EARNED or SKIPPED, are ignored; SKIPPED
        // only records the eCPM.
        if (event != null && event.getType() == 16000) {
            if (event.getPosition() == RewardAction.EARNED) {
                mViewModel.onRewardEarned()
            } else if (event.getPosition() == RewardAction.SKIPPED) {
                val adEcpm = event.getAdEcpm()
                mViewModel.setAdEcpm(adEcpm)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the "cashout_view" timing opened in onResume, so each visible period is paired.
        EventCounter.getInstance().onEventEnd(null, "cashout_view")
    }

    override fun onResume() {
        super.onResume()
        // Records the page view, starts the view timer and schedules a balance refresh 2000 ms
        // later.
        EventCounter.getInstance().onEvent(App.CASHOUT_PAGE,"cashoutpage_show")
        EventCounter.getInstance().onEventStart(null, "cashout_view")
        //两秒后刷新金币余额数据
        delayRefresh()
        // The ad for scene 1012 is shown when DateUtils.checkHour(16) is false or no entry date
        // has been stored yet. In both cases the current date is then saved, so the empty-value
        // branch fires only until the first save.
        if(!DateUtils.checkHour(16) || TextUtils.isEmpty(PrefsStore.getString("KEY_ENTER_WITHDRAW",""))){
            //不满足时间条件或者历史数据为空 展示插屏
            showFullScreenAd(1012)
            PrefsStore.putString("KEY_ENTER_WITHDRAW",DateUtils.getCurrentDate())
        }
    }

    /**
     * Assigned to mDatabind.click so the layout calls these methods. It keeps no state, so
     * creating a new instance for each proxyAction is enough.
     */
    inner class ProxyClick {
        /**
         * 切换到金币
         */
        fun switchToGoldCoin() {
            // Setting the flag triggers the isRedPaperMode observer, which updates the title,
            // background and balance texts.
            mDatabind.switchView.setBackgroundResource(R.drawable.switch_gold_coin_bg)
            mViewModel.isRedPaperMode.value = false
        }

        /**
         * 切换到红包
         */
        fun switchToRedPaper() {
            mDatabind.switchView.setBackgroundResource(R.drawable.switch_red_paper_bg)
            mViewModel.isRedPaperMode.value = true
        }

        /**
         * 个人设置
         */
        fun toUserSetting() {
            BaseReplaceFragmentActivity.start(UserSettingFragment(), mActivity)
        }

        fun toIncomeStatement() {
            // TextUtils.isEmpty treats null as empty, so a missing stored URL also stops here.
            val incomeUrl = PrefsStore.getString("INCOME_STATEMENT_URL")
            if (TextUtils.isEmpty(incomeUrl)) {
                return
            }
            val intent2 = Intent(activity, WebViewActivity::class.java)
            val mBundle = Bundle()
            mBundle.putString("Url", incomeUrl)
            mBundle.putString("Title", "收益说明")
            mBundle.putString("Task", "Login")
            // The web page opens without a close button.
            mBundle.putBoolean("isShowClose", false)
            intent2.putExtras(mBundle)
            startActivity(intent2)
        }

        /**
         * 显示提现弹窗
         */
        fun toWithDrawDialog() {
            // isGold is also true while the flag is still null, which gives WithDrawDialog 1 for
            // gold and 0 for red paper.
            val isGold = mViewModel.isRedPaperMode.value != true
            val xPopup = XPopup.Builder(mActivity)
            xPopup.isViewMode(true)
            val popupDialog = WithDrawDialog(mActivity, if (isGold) 1 else 0) {}
            xPopup.asCustom(popupDialog)
            popupDialog.show()
            // Kept so that dismissPopupEvent can close this dialog later.
            popupView = popupDialog
        }
    }
}
