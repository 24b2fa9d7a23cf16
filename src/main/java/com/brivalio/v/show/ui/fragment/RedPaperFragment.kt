/*
 * Shows a grid of withdrawal amounts and walks the user through a staged withdrawal: choose an
 * amount, pass local gating checks, bind a payout account, optionally watch reward videos and pass
 * captcha or phone verification, then submit. The shared view model's redPaperResult feeds the
 * grid and the per-item fields. A click or first-item default copies the chosen item into mutable
 * fields (withdrawId, money, needVideo, captchaId and more). WithdrawActions and
 * handleWithdrawFlow later read those fields. Account binding, captcha results and reward-ad
 * events arrive asynchronously through LiveData observers and EventBus, and each one re-enters the
 * flow at submitWithdraw, the phone path or a refresh.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.RedPaperAdapter
import com.brivalio.v.show.databinding.FragmentRedPaperBinding
import com.brivalio.v.show.ui.dialog.AddWithDrawNumDialog
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigManager
import unnamed.EventCounter
import unnamed.Logger
import unnamed.NativeFeedBean
import unnamed.PayAuthHandler
import unnamed.PrefsStore
import unnamed.RewardAdCallback
import unnamed.RewardAdManager
import unnamed.AdCompat
import unnamed.ToastUtils
import unnamed.WeChatAuthManager
import unnamed.WithdrawDialogHelper

class RedPaperFragment : BaseDbFragment<RedPaperViewModel, FragmentRedPaperBinding>() {

    /**
     * Currently chosen grid item; only its isBig flag is read later, to decide whether an
     * explanatory dialog precedes verification.
     */
    private var selectedGold: RedPaperModel.Result.LList.UserGold? = null
    private var verifyPhone = false
    /**
     * Count of reward videos watched toward the withdrawal requirement. It is seeded from the item
     * data and incremented by VIDEO_WATCHED events.
     */
    private var dayVideo = 0
    private var captchaListener: CaptchaListener? = null
    private var sjtxToday = false
    /**
     * Remembers that the previous selection fell under the minimum amount, so the next valid
     * selection resets the payout-channel flag once.
     */
    private var lowBalance = false
    /**
     * Remaining payouts allowed; onWithdrawClick refuses when this is zero or negative.
     */
    private var payNum = 0
    /**
     * Ensures the passive withdraw tip from showAuthDialog is shown at most once per fragment
     * instance.
     */
    private var readPhoneRequested = false
    private var verifyCaptcha = false
    private var withDrawDialog: AddWithDrawNumDialog? = null
    private var money = 0.0
    private var goldToYuan = 0.0
    private var needVideo = 0
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private val adapter: RedPaperAdapter by lazy { RedPaperAdapter() }
    private val TAG = "RedPaperFragment"
    /**
     * String form of the last applied item list. It lets repeated identical results skip
     * re-applying and so keep the user's current selection.
     */
    private var lastGoldListJson = ""
    private var withdrawId = ""
    private var withdrawType = ""
    private var explText = ""
    private var captchaId = ""
    private var verifyMode = ""

    /**
     * Chooses between two dialogs. With isShowWithDraw it always shows the withdraw alert.
     * Otherwise it shows the tip only the first time, because readPhoneRequested then blocks
     * further calls. Nothing is shown if the fragment is detached from its activity.
     */
    private fun showAuthDialog(isShowWithDraw: Boolean, isReadPhone: Boolean) {
        activity?.let { activity ->
            when {
                isShowWithDraw -> WithdrawDialogHelper.getInstance().showWithdrawAlert(activity)
                !readPhoneRequested -> {
                    WithdrawDialogHelper.getInstance().showWithdrawTip(activity, isReadPhone)
                    readPhoneRequested = true
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Server-side captcha check result; on success it continues to phone verification when the
        // item requires it, otherwise it submits directly.
        mViewModel.yiDunResult.observe(viewLifecycleOwner) { result: YiDunVerifyModel.Result ->
            if (result.result == true) {
                if (verifyPhone) requestPhonePermissionAndWithdraw()
                else submitWithdraw()
            } else {
                ToastUtils.showShortFormat("验证失败")
            }
        }
        // Applies a new red-paper result: copies header texts and limits into the view model and
        // fields, and rebuilds the grid when the list content changed.
        appViewModel.redPaperResult.observeInFragment(this) { result ->
            if (isInvalid()) return@observeInFragment
            // An empty list is ignored entirely, so the previous values and selection stay in
            // place and data[0] below cannot fail.
            if (!result.lList.userGoldList.isEmpty()) {
                verifyCaptcha = result.isVerifyCaptcha
                mViewModel.userAvatarUrl.value = result.goldToYuan
                goldToYuan = result.goldToYuan.toDouble()
                mViewModel.withdrawRule.value = "≈${result.userGoldNum}个"
                mViewModel.yiDunValidate.value = result.glGuiZeUrl
                mViewModel.withdrawCountText.value = "今日已有${result.tiXianTaDayNum}人提现"
                mViewModel.phoneBound.value = result.sjtxSwitch
                // bindSuccess is only set from the result while it is not already true, so a true
                // value set elsewhere (for example by a REQUEST_AD reward event) is not
                // overwritten.
                if (mViewModel.bindSuccess.value != true)
                    mViewModel.bindSuccess.value = result.sjtxToday
                sjtxToday = result.sjtxToday
                payNum = result.payNum1
                // Only a changed list resets the selection to the first item; submitWithdraw
                // clears lastGoldListJson to force this reset after a withdrawal.
                if (lastGoldListJson != result.lList.userGoldList.toString()) {
                    lastGoldListJson = result.lList.userGoldList.toString()
                    adapter.apply {
                        setNewData(result.lList.userGoldList)
                        // The first item becomes the default selection, and the same item's fields
                        // are copied below exactly as an item click would copy them.
                        data[0].select = true
                        notifyDataSetChanged()
                    }
                    selectedGold = result.lList.userGoldList[0]
                    withdrawId = result.lList.userGoldList[0].withdrawId
                    withdrawType = result.lList.userGoldList[0].type
                    money = result.lList.userGoldList[0].money
                    mViewModel.withdrawSuccess.value = result.lList.userGoldList[0].showMoney
                    explText = result.lList.userGoldList[0].explText
                    verifyPhone = result.lList.userGoldList[0].isVerifyPhone == 1
                    captchaId = result.lList.userGoldList[0].captchaId
                    verifyMode = result.lList.userGoldList[0].verifyMode
                    dayVideo = result.lList.userGoldList[0].dayVideo
                    needVideo = result.lList.userGoldList[0].needVideo
                    updateWithdrawButtonText()
                    updateWithdrawButtonState(result.lList.userGoldList[0].money)
                }
            }
        }
        // An authorization code from the WeChat login is exchanged for an access token through the
        // view model.
        appViewModel.wechatCode.observeInFragment(this) {
            if (isInvalid()) return@observeInFragment
            mViewModel.requestWechatAccessToken(
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                it,
                "authorization_code"
            )
        }
        // The auth string from requestAliPayAuth is handed to PayAuthHandler to start the external
        // authorization.
        mViewModel.aliPayAuthStr.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            PayAuthHandler.getInstance()
                .startAuth(it, activity)
        }
        // Once authorization returns a token, the account identifiers are bound through the view
        // model.
        appViewModel.aliAccessToken.observeInFragment(this) {
            if (isInvalid()) return@observeInFragment
            mViewModel.bindAliPayInfo(
                it.userId,
                it.aLiPayOpenId,
                it.authCode
            )
        }
        // Passes the token pair from phone verification to the view model for binding.
        appViewModel.yiDunAuth.observeInFragment(this) {
            if (isInvalid()) return@observeInFragment
            mViewModel.bindYiDunInfo(it.token, it.accessToken)
        }
        // After a successful bind, the withdrawal resumes only if the phone path set
        // IS_RED_PAPER_WITH_DRAW earlier. A failed bind shows the withdraw tip instead.
        appViewModel.bindSuccess.observeInFragment(this) {
            if (isInvalid()) return@observeInFragment
            if (it == true) {
                if (PrefsStore.getBoolean("IS_RED_PAPER_WITH_DRAW", false))
                    submitWithdraw()
            } else WithdrawDialogHelper.getInstance().showWithdrawTip(mActivity, false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        // Three-column grid of amount cards, fed by the adapter that the redPaperResult observer
        // fills.
        mDatabind.rvRedPaper.setupRecyclerView(
            GridLayoutManager(context, 3),
            adapter, false
        )
        // Copies the tapped item's fields into the fragment state, then moves the single select
        // flag to it.
        adapter.setOnItemClickListener { _, _, position ->
            val items = adapter.data
            selectedGold = items[position]
            withdrawId = items[position].withdrawId
            withdrawType = items[position].type
            money = items[position].money
            mViewModel.withdrawSuccess.value = items[position].showMoney
            explText = items[position].explText
            verifyPhone = items[position].isVerifyPhone == 1
            captchaId = items[position].captchaId
            verifyMode = items[position].verifyMode
            // dayVideo only ever grows here. With a current count of 4 and a tapped item reporting
            // 2, the count stays 4, so watched videos are not lost when switching amounts.
            if (dayVideo <= items[position].dayVideo) dayVideo = items[position].dayVideo
            needVideo = items[position].needVideo
            updateWithdrawButtonText()
            updateWithdrawButtonState(items[position].money)
            // Clears every item before marking the tapped one, so exactly one card is selected.
            for (i in items.indices) {
                items[i].select = false
            }
            items[position].select = true
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Creates the captcha listener once; showCaptcha passes this instance to the captcha
     * configuration, so initData has to run before any captcha is shown.
     */
    override fun initData() {
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> Logger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> Logger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        Captcha.CloseType.TIP_CLOSE -> Logger.d(TAG, "YiDunVerify onClose loading关闭")
                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    Logger.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.d(TAG, "YiDunVerify onReady")
                }

                // The validate token is always sent for server verification, even when empty; the
                // local empty check only drives logging and the failure toast.
                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    Logger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    mViewModel.requestYiDunVerify(validate ?: "", captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(TAG, "YiDunVerify 验证成功 ")
                    } else {
                        Logger.d(TAG, "YiDunVerify 验证失败 ")
                        ToastUtils.showShortFormat("验证失败")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binds WithdrawActions and the view model to the layout, whose click bindings call into
        // WithdrawActions.
        mDatabind.click = WithdrawActions()
        mDatabind.vm = mViewModel
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Registered during view setup because activity-result launchers must be registered before
        // the fragment is started. Whether granted or denied, the result leads to
        // showAuthDialog(false, true).
        permissionLauncher =
            registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission()) { result ->
                if (!result) {
                    ToastUtils.postShortFormat("缺少该权限可能导致一键验证失败!")
                }
                showAuthDialog(false, true)
            }
        // With the phone-state permission already granted, the one-time tip is shown immediately.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) showAuthDialog(false, false)
        setupRecyclerView()
    }

    override fun layoutId(): Int = R.layout.fragment_red_paper

    inner class WithdrawActions {
        /**
         * Shows a reward ad only while sjtxToday from the last result is false.
         */
        fun requestAdOnResume() {
            if (!sjtxToday) loadRewardAd(EventCodes.RESUME_AD)
        }

        fun enableWithdraw() {
            mViewModel.wechatBindFlag.value = true
        }

        fun disableWithdraw() {
            mViewModel.wechatBindFlag.value = false
        }

        /**
         * Withdraw button handler. It checks, in order: a selected item, the unlock state, the
         * amount against the balance, and the remaining payout count. It then goes to
         * handleWithdrawFlow or first to account authorization.
         */
        fun onWithdrawClick() {
            if (TextUtils.isEmpty(withdrawId)) return
            EventCounter.getInstance().onEvent(App.instance, "hongbaodrawout_click")
            // withdrawSuccess false means the item is still locked. Unless its explText holds the
            // fixed text that is only shown as a toast, a reward ad is offered, and its REQUEST_AD
            // event later refreshes the data.
            if (mViewModel.withdrawSuccess.value == false) {
                if (explText == "明日登录解锁") ToastUtils.showShortFormat(explText)
                else loadRewardAd(EventCodes.REQUEST_AD)
                return
            }
            // The selected item's money is compared against goldToYuan from the last result. For
            // example, money 1.0 against goldToYuan 0.8 is refused.
            if (money > goldToYuan) {
                ToastUtils.showShortFormat("红包不足")
                return
            }
            if (payNum <= 0) {
                ToastUtils.showShortFormat("今日付款次数超过限制，请明日再来！")
                return
            }
            // The tip is shown on every click that passes the checks, before the channel branch
            // below runs.
            WithdrawDialogHelper.getInstance().showWithdrawTip(mActivity, false)
            // wechatBindFlag chooses the payout channel. Either a stored success flag or the
            // shared bound state skips authorization; otherwise login or auth is started, and its
            // observers handle the rest.
            if (mViewModel.wechatBindFlag.value == true) {
                if (PrefsStore.getBoolean("IS_SUCCESS_WECHAT", false) || appViewModel.wechatBound.value == true)
                    handleWithdrawFlow()
                else WeChatAuthManager.getInstance().login(activity)
            } else {
                if (PrefsStore.getBoolean("IS_SUCCESS_ALIPAY", false) || appViewModel.aliPayBound.value == true)
                    handleWithdrawFlow()
                else mViewModel.requestAliPayAuth()
            }
        }
    }

    /**
     * Amounts under 0.3 disable the button and force the flag to false. For example, selecting 0.2
     * and then 0.5 re-enables the button and also resets the flag to false once, because
     * lowBalance was set.
     */
    private fun updateWithdrawButtonState(money: Double) {
        if (money < 0.3) {
            mViewModel.wechatBindFlag.value = false
            mViewModel.withdrawEnabled.value = false
            lowBalance = true
        } else {
            if (lowBalance) mViewModel.wechatBindFlag.value = false
            mViewModel.withdrawEnabled.value = true
            lowBalance = false
        }
    }

    /**
     * Button label depends on withdrawSuccess. A locked item shows either its fixed explText or
     * the unlock prompt, and anything else, including null, shows the withdraw label.
     */
    private fun updateWithdrawButtonText() {
        when (mViewModel.withdrawSuccess.value) {
            false -> mViewModel.withdrawText.value = if (explText == "明日登录解锁") explText else "立即解锁提现"
            else -> mViewModel.withdrawText.value = "去提现"
        }
    }

    /**
     * MAIN_ORDERED delivers reward events on the main thread in posting order, so LiveData setters
     * and dialog updates are safe here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent) {
        if (isInvalid()) return
        // Only events of type 16000 are handled, the same value loadRewardAd passes to AdCompat.
        if (mViewModel == null || event.type != 16000) return
        when (event.position) {
            EventCodes.REQUEST_AD -> {
                mViewModel.bindSuccess.value = true
                appViewModel.goldRefresh.value = true
            }
            EventCodes.VIDEO_WATCHED -> {
                // Increments dayVideo before updating the open dialog's progress, so it reads for
                // example 2 of 3 after a second video.
                withDrawDialog?.updateProgress(++dayVideo, needVideo)
            }
            EventCodes.RESUME_AD -> appViewModel.rewardVideoFlag.value = true
        }
    }

    /**
     * Shows a rewarded video whose AdCompat carries the given position code; that code comes back
     * as event.position in onDpRewardEvent.
     */
    private fun loadRewardAd(type: Int) {
        val activity = context as Activity?
        if (activity != null) {
            val presenter = BestInterFullRewardAdPresenter.getInstance(activity)
            val param = AdCompat(activity, 16000)
            param.setParams(type, "", "")
            // No direct listener is set; the outcome is reported through RewardAdCallback and the
            // event path.
            param.listener = null
            presenter.showRewardVideo(activity, param.adSlotId, RewardAdCallback(param))
        }
    }

    /**
     * Integer division gates on video count. With needVideo 3 and dayVideo 2, 2/3 is 0, so the
     * progress dialog opens; with dayVideo 3 the result is 1 and the flow continues. needVideo 0
     * skips the check and avoids dividing by zero. Captcha takes precedence over phone
     * verification, and big items get an explanatory dialog first.
     */
    private fun handleWithdrawFlow() {
        // Not enough reward videos watched yet: ask the user to watch more first
        if (needVideo != 0 && dayVideo / needVideo < 1) {
            activity?.apply {
                withDrawDialog = AddWithDrawNumDialog(this, dayVideo, needVideo)
                XPopup.Builder(this).isViewMode(true).asCustom(withDrawDialog).show()
            }
            return
        }
        // Captcha applies only when the result enabled it and the item provides a captchaId.
        if (verifyCaptcha && !TextUtils.isEmpty(captchaId)) {
            if (selectedGold?.isBig == true) {
                showVerifyDialog(2)
                return
            }
            showCaptcha()
        } else if (verifyPhone) {
            if (selectedGold?.isBig == true) {
                showVerifyDialog(1)
                return
            }
            requestPhonePermissionAndWithdraw()
        } else submitWithdraw()
    }

    /**
     * Marks a pending withdrawal, then either shows the phone-verification alert or asks for the
     * phone-state permission first.
     */
    private fun requestPhonePermissionAndWithdraw() {
        activity?.let { activity ->
            PrefsStore.putBoolean("IS_RED_PAPER_WITH_DRAW", true)
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) showAuthDialog(true, true)
            else permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /**
     * Channel code 1 for the WeChat flag and 2 otherwise; the withdraw type is forwarded only when
     * it equals "random", otherwise as an empty string.
     */
    private fun submitWithdraw() {
        val type = if (mViewModel.wechatBindFlag.value == true) 1 else 2
        mViewModel.requestWithdrawDeposit(1.toString(), withdrawId, type.toString(), if (withdrawType == "random") "random" else "")
        // Forces the next redPaperResult to rebuild the grid and reset the selection, even if the
        // list text is unchanged.
        lastGoldListJson = ""
    }

    /**
     * Unregisters from EventBus to match the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Explanation dialog shown before verifying a big item. Type 2 continues with captcha, and any
     * other type continues with phone verification after confirmation.
     */
    private fun showVerifyDialog(type: Int) {
        if (isInvalid()) return
        val dialog = CommonDialog(mActivity, true)
        dialog.setCanceledOnTouchOutside(true)
        val contentView = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = contentView.findViewById<TextView>(R.id.tv_msg)
        val btnVerify = contentView.findViewById<Button>(R.id.verify_btn)
        val closeIv = contentView.findViewById<ImageView>(R.id.closeIv)
        val adContainer = contentView.findViewById<FrameLayout>(R.id.fl_ad_container)
        // A native feed ad fills the bottom container only when the config switch is on; otherwise
        // the container is hidden.
        if (AppConfigManager.appConfig.isDialog_bottom_ad_switch) RewardAdManager.showNativeFeedAd(
            mActivity, adContainer, NativeFeedBean(module_type = "安全验证弹窗底部")
        ) else adContainer.gone()
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        val data = appViewModel.redPaperResult.value
        // The message is HTML from the latest redPaperResult's yzsm field, and
        // ScrollingMovementMethod above lets long text scroll.
        tvMsg.text = Html.fromHtml(data?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        // The dialog is dismissed before verification starts, so it does not stay above the
        // captcha or the permission prompt.
        btnVerify.setOnClickListener {
            dialog.dismiss()
            if (type == 2) showCaptcha()
            else requestPhonePermissionAndWithdraw()
        }
        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setDialogView(contentView)
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * verifyMode selects visible captcha mode only for the exact text "MODE_CAPTCHA", and any
     * other value falls back to the intelligent no-sense mode.
     */
    private fun showCaptcha() {
        val builder = CaptchaConfiguration.Builder().captchaId(captchaId).mode(
            if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA
            else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
        ).listener(captchaListener).size("small").timeout(10000).debug(App.instance.isDebug).build(mActivity)
        // The validate result arrives in captchaListener.onValidate, which forwards it to
        // requestYiDunVerify and from there to the yiDunResult observer.
        Captcha.getInstance().init(builder).validate()
    }
}
