/*
 * Runs a nine-cell lottery dialog in which a reward video ad triggers each draw, then routes any
 * amount won into a withdrawal. The view model's LiveData drives the flow: dataLiveData fills the
 * grid, resultLiveData starts the animation, and stopLiveData ends it and chooses between
 * withdrawing and closing. doWithdraw may first start captcha or phone verification or open a
 * binding popup. Each of those reports back through an observer that clears its flag and calls
 * doWithdraw again. Ad results arrive as EventBus RewardEvents, so the fragment registers in
 * initView and unregisters in onDestroy; withdrawType and bindStartTime are shared by the popups
 * and observers.
 */
package com.brivalio.v.show.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.YIDunAuthBean
import com.garrilix.common.bean.caige.CaigeRedInfoBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.dialog.PayBindDialog
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestFailModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.LotteryAdapter
import com.brivalio.v.show.databinding.FragmentNineLotteryBinding
import com.brivalio.v.show.viewmodel.NineLotteryViewModel
import com.brivalio.v.show.viewmodel.ToolQuizViewModel
import com.brivalio.v.show.viewmodel.WithdrawBaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigManager
import unnamed.ClickUtil
import unnamed.DelayedTask
import unnamed.DeviceUtil
import unnamed.HandlerUtils
import unnamed.NativeFeedBean
import unnamed.PageTracker
import unnamed.RewardAdManager
import unnamed.TimeUtils2

/**
 * reportCallback receives 1 when the success dialog's callback gets bindType 0 or 1. It receives 0
 * when a draw ends with no positive money; no other value is passed here.
 */
class NineLotteryFragment(var reportCallback: (dragCount: Int) -> Unit = {}) :
    BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    // Replaced whenever dataLiveData brings a non-empty cjData and null before that, so the
    // earlier notifyDataSetChanged calls do nothing.
    private var adapter: LotteryAdapter? = null
    // Kept so showPayBindDialog can dismiss a popup that is still showing before it opens another
    // one.
    private var payBindPopup: BasePopupView? = null
    // Holds a start timestamp once PayBindDialog reports 2. After a successful bind it holds the
    // elapsed milliseconds instead.
    private var bindStartTime = 0L
    private var rewardDialogFragment: CaigeRewardDialogFragment? = null
    // 2 selects the Alipay path and 1 the WeChat path. It is passed to PayBindDialog and, as a
    // string, to submitWithdraw; the success dialog gets 0 for 2 and 1 otherwise.
    private var withdrawType = 2
    val logTag = "WithdrawViewModel"

    // Does nothing when the fragment has no activity. The dialog's callback always dismisses this
    // fragment, whatever bindType it gets.
    private fun showWithdrawSuccessDialog(withdrawAmount: Double?) {
        val context = activity
        if (context != null) {
            val builder: XPopup.Builder = XPopup.Builder(context)
            builder.shadowBgColor(Color.parseColor("#cc000000"))
            val dialog = MakePaymentDialog(
                context,
                withdrawAmount.toString(),
                if (withdrawType == 2) 0 else 1,
                "",
                "",
                false,
                callback = { bindType: Int ->
                    if (bindType == 0 || bindType == 1) {
                        reportCallback.invoke(1)
                    }
                    dismissWithResult(Any())
                })
            // asCustom applies the builder settings, such as the shadow colour, to the popup
            // before it is shown.
            builder.asCustom(dialog)
            dialog.show()
        }
    }


    private fun playAutoDrawAd() {
        // The timer is cancelled first so the countdown cannot fire another ad while this one
        // plays. invisible keeps the text's layout space, unlike gone.
        mViewModel.cancelAutoJumpTimer()
        if (mDatabind.countDownTv.isVisible) {
            mDatabind.countDownTv.invisible()
        }
        mDatabind.lavShouzhi.gone() // 播放广告的时候隐藏手势
        val activity = activity
        RewardAdManager.showRewardVideoAd(
            activity,
            RewardVideoParam().apply {
                // Position 1091 is the value onDpRewardEvent checks for, which is how this ad's
                // result comes back to disable the button.
                position = 1091
                type = 16000
            }
        )
    }

    // 微信提现尚未实现
    private fun bindWeChat(): Nothing = TODO("Not yet implemented")

    // Captcha takes precedence over phone checks. Returning true means a verification has started
    // and the caller must not submit yet. The matching observer clears the flag and re-enters
    // doWithdraw. With no result model it returns false.
    private fun checkIsNeedVerify2(): Boolean {
        val model = mViewModel.resultLiveData.value
        if (model?.isVerifyCaptcha == true) {
            Log.d(
                logTag,
                "checkIsNeedVerify() called 行为验证"
            )
            mViewModel.startCaptchaVerify(
                requireActivity(),
                model.captchaId,
                model.verifyMode
            )
            return true
        }
        if (model?.isVerifyPhone == true) {
            Log.d(
                logTag,
                "checkIsNeedVerify() called 手机验证"
            )
            val context = requireActivity();
            mViewModel.checkPhonePermission(context)

            return true
        }
        return false
    }

    // Needs resultLiveData to hold a model with non-null money, because of the !! on money.
    // Example: money "0.2" with bindZfb false opens the bind popup. money "0.2" with bindZfb true
    // and moneyAmount under 0.3 verifies or submits without further binding checks. money "1.5"
    // with bindZfb true verifies or submits through the bound branch.
    private fun doWithdraw() {
        val model = mViewModel.resultLiveData.value
        if ((model?.money!!.toFloatOrNull() ?: 0f) < 0.3 && model?.bindZfb == false) {
            showPayBindDialog()
        } else if (mViewModel.moneyAmount < 0.3) {
            if (!checkIsNeedVerify2()) {
                withdrawType = 2
                mViewModel.submitWithdraw(
                    model?.money!!,
                    model?.withdrawId.toString(),
                    model?.type.toString(),
                    "2",
                    withdrawType.toString()
                )
            }
            return
        }
        // Bound accounts still pass through verification first; submitWithdraw runs only when no
        // verification was started.
        if (model?.bindZfb == true) { //已经绑定
            if (!checkIsNeedVerify2()) {
                withdrawType = 2
                mViewModel.submitWithdraw(
                    model.money!!,
                    model.withdrawId.toString(),
                    model.type.toString(),
                    "2",
                    withdrawType.toString()
                )
            }
        }else if (
            (withdrawType == 2 && model?.bindZfb == false) ||
            (withdrawType == 1 && model?.bindWx == false)
        ) {
            showPayBindDialog()
        }
    }


    private fun showCaigeReward(bean: CaigeRedInfoBean) {
        // The dialog and its callback are built once and reused; the callback reads the bean that
        // showWithBean last gave the dialog.
        if (rewardDialogFragment == null) {
            rewardDialogFragment = CaigeRewardDialogFragment()
            // 回调
            rewardDialogFragment?.setCallback { type ->
                when (type) {
                    1 -> {
                        // Prefers the bean the dialog currently holds. It falls back to the bean
                        // captured when the callback was first created only if redInfo is null.
                        ToolQuizViewModel.secondCache = rewardDialogFragment?.redInfo?.red_id ?: bean.red_id
                        val activity = activity
                        RewardAdManager.showRewardVideoAd(
                            activity,
                            RewardVideoParam().apply {
                                position = 1090
                                this.type = 16000
                            }
                        )
                        // 放最后
                        dismissWithResult(Any())
                    }
                }
            }
        }
        // Runs on every redInfo emission, including the first one that created the dialog.
        rewardDialogFragment?.showWithBean(childFragmentManager, "首页短视频界面", bean)
    }


    override fun layoutId() =
        R.layout.fragment_nine_lottery

    override fun createObserver() {
        //注册监听
        mViewModel.dataLiveData.observe(this) {
            // A null or non-numeric jlspNum counts as 0, which selects the no-ad start image.
            val isCanZhuanpanNum = it.jlspNum?.toIntOrNull() ?: 0
            mDatabind.startBtn.setImageResource(
                if (isCanZhuanpanNum > 0) R.mipmap.nine_lottery_start else R.mipmap.nine_lottery_start_no_ad
            )
            // cjData is tested, but dataList is what is passed. The !! needs dataList to be
            // non-null whenever cjData is non-empty.
            if (!it?.cjData.isNullOrEmpty()) {
                setLotteryAdapter(it?.dataList!!)
            }
        }
        mViewModel.resultLiveData.observe(this) {
            // Each new result starts the animation. The result itself is read later by the
            // stopLiveData observer and doWithdraw.
            mViewModel.startLottery()
        }
        // Bound to viewLifecycleOwner, while the other observers here use the fragment itself.
        mViewModel.redInfoLiveData.observe(viewLifecycleOwner) {
            showCaigeReward(it)
        }

        mViewModel.startLiveData.observe(this) {
            adapter?.notifyDataSetChanged()
        }

        mViewModel.countdownLiveData.observe(this) {
            // Example: 3 shows "3 S后自动抽奖". 0 sets the text but hides it. -1 plays the ad instead.
            if (it >= 0) {
                mDatabind.countDownTv.text = "${it} S后自动抽奖"
                mDatabind.countDownTv.isVisible = it > 0
            } else {
                playAutoDrawAd()   //展示广告
            }
        }
        mViewModel.stopLiveData.observe(this) {
            Log.d("TAG---", "mViewModel.lotteryFinish")
            // Clears the highlight on the prize cell. prizePosition must be inside dataList, or
            // get throws.
            mViewModel.dataLiveData.value?.dataList?.get(mViewModel.prizePosition)?.apply {
                select = false
            }
            adapter?.notifyDataSetChanged()
            HandlerUtils.post(object : DelayedTask() {
                override fun run() {
                    if (isInvalid()) {
                        Log.d(logTag, "run() called")
                        return
                    }
                    val resultModel = mViewModel.resultLiveData.value
                    // A missing, non-numeric or zero amount, such as "0.00", reports 0 and
                    // dismisses after 200 ms. Any positive amount enters the withdrawal flow.
                    if ((resultModel?.money?.toFloatOrNull() ?: 0f) > 0f) {
                        doWithdraw()
                    } else {
                        HandlerUtils.postDelayed(object : DelayedTask() {
                            override fun run() {
                                reportCallback.invoke(0)
                                dismissWithResult(Any())
                            }
                        }, 200L)
                    }
                }

            })

        }

        //获取支付宝授权成功，开始一键绑定
        mViewModel.getTokenLiveData().observe(this) {
            // A non-empty list supplies its first two entries to the one-click bind, so it needs
            // at least two. An empty list falls back to the interactive Alipay bind.
            if (it.isNotEmpty()) {
                mViewModel.bindOneClick(it[0], it[1])
            } else {
                mViewModel.startAlipayBind(requireActivity())
            }
        }
        mViewModel.getStateLiveData().observe(this) {
            val model = mViewModel.resultLiveData.value
            // Clearing the phone flag stops checkIsNeedVerify2 from starting phone verification
            // again when the flow resumes.
            model?.isVerifyPhone = false
            if (withdrawType == 1) {
                bindWeChat()
            } else {
                doWithdraw()
            }
        }
        // Lets the view model close this dialog.
        mViewModel.setDismissListener(object :
            WithdrawBaseViewModel.DismissListener {
            override fun onDismiss() {
                Log.e("lottery", "消失了...")
                dismissWithResult(Any())
            }
        })
        mViewModel.getBindResult().observe(this) {
            // 200 is success. Marking bindZfb locally sends the next doWithdraw down the bound
            // branch instead of reopening the bind popup. Any other code reopens the popup.
            if (it == 200) {
                // Turns the stored start timestamp into the elapsed bind time in milliseconds.
                bindStartTime = TimeUtils2.currentTimeMillis() - bindStartTime
                val model = mViewModel.resultLiveData.value
                model?.bindZfb = true
                ToastHelper.showToast("支付宝绑定成功")
                Log.d("WithdrawViewModel", "Nine 支付宝绑定成功")
                doWithdraw()
            } else {
                showPayBindDialog()
                ToastHelper.showToast("支付宝绑定失败")
                Log.d("WithdrawViewModel", "Nine 支付宝绑定失败")
            }
        }
        mViewModel.getWithdrawResult().observe(this) {
            // Both verification results clear their flag and re-enter doWithdraw. Example: with
            // captcha and phone both required, the first pass starts captcha, the second starts
            // the phone check, and the third submits.
            when (it) {
                is YiDunVerifyModel.Result -> {
                    mViewModel.resultLiveData.value?.isVerifyCaptcha = false
                    Log.d(
                        logTag,
                        "mViewModel.withdrawResultModel.observe 易盾校验成功"
                    )
                    // 非微信提现, 走支付宝提现流程
                    if (withdrawType == 1) {
                        bindWeChat()
                    } else {
                        doWithdraw()
                    }
                }

                is YIDunAuthBean.Result -> {
                    mViewModel.resultLiveData.value?.isVerifyPhone = false
                    // 非微信提现, 走支付宝提现流程
                    if (withdrawType == 1) {
                        bindWeChat()
                    } else {
                        doWithdraw()
                    }
                }

                // 提现成功
                is WithdrawResult -> {
                    // The success popup is built on the activity, not this fragment, and this
                    // fragment is dismissed right after showing it.
                    showWithdrawSuccessDialog(mViewModel.moneyAmount)
                    Log.d(
                        logTag,
                        "mViewModel.withdrawResultModel.observe 提现成功"
                    )
                    dismissWithResult(Any())
                }
                // 提现失败
                is RequestFailModel -> {
                    // Every failure shows the server message and closes the dialog. The errCode
                    // branches below take no action.
                    Log.d(logTag, "mViewModel.withdrawResultModel.observe 失败")
                    ToastHelper.showToast(it.errMsg)
                    when (it.errCode) {
                        // 易盾验证
                        ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal,
                        ModelRequestType.NEW_USER_AUTH_MODEL.ordinal,
                        ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal, -> {
                        }
                        ModelRequestType.NEW_TI_XIAN_MODEL.ordinal -> {

                        }
                        else -> {}
                    }
                    // 失败后, 关闭页面
                    dismissWithResult(Any())
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Must stay paired with the unregister in onDestroy so no events reach a destroyed
        // fragment.
        EventBus.getDefault().register(this)

        mDatabind.lavShouzhi.visible()
        dialog?.apply {
            PageTracker.setWindow(dialog?.window)
            this.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Requires the dialog to have a window. dimAmount 0 with FLAG_DIM_BEHIND means the
            // darkening seen comes from the root layout's #D9000000 background. The height is 200
            // px taller than the screen height DeviceUtil reports.
            val wmlp = this.window?.attributes!!
            wmlp.dimAmount = 0f
            wmlp.height = DeviceUtil.getScreenHeightPx(activity) + 200
            this.window?.attributes = wmlp
            this.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        val bingoParam = mDatabind.rootLayout.layoutParams
        bingoParam.width = DeviceUtil.getScreenWidthPx(activity)
        bingoParam.height = DeviceUtil.getScreenHeightPx(activity) + 200
        mDatabind.rootLayout.layoutParams = bingoParam
        mDatabind.rootLayout.setBackgroundColor(Color.parseColor("#D9000000"))

        // 让Model感知fragment的生命周期
        mViewModel.attachFragment(this)

        mViewModel.requestSetxStatus()
        // First grid load uses "1" as its second argument. disableLotteryButton requests again
        // with "2" after an ad reward.
        mViewModel.requestNineLottery("0", "1")

        loadBottomAd(mDatabind.adContainer, NativeFeedBean(false, "九宫格抽奖界面", ""))

        //判断自动抽奖时间是否大于0
        val autoJumpTime: Long = (AppConfigManager.appConfig?.auto_jump_time ?: 0) * 1000L
        mDatabind.countDownTv.isVisible = autoJumpTime > 0
        if (autoJumpTime > 0) mViewModel.startAutoJumpTimer()
        // The button only plays the ad. The draw starts later, when resultLiveData emits.
        mDatabind.startBtn.setOnClickListener {
            if (!ClickUtil.canEnableClick()) {
                return@setOnClickListener
            }
            playAutoDrawAd()
        }
        mDatabind.withdrawBtn.setOnClickListener {
            if (!ClickUtil.canEnableClick()) {
                return@setOnClickListener
            }
            dismissWithResult(Any())
        }
    }

    // Called after the 1091 ad reward. It locks the start button, stops the countdown and requests
    // the grid again with "2".
    private fun disableLotteryButton() {
        mDatabind.startBtn.isEnabled = false
        mDatabind.startBtn.setImageResource(R.mipmap.nine_lottery_start_ad_unable)
        if (mDatabind.countDownTv.isVisible) {
            mDatabind.countDownTv.invisible()
        }
        mViewModel.cancelAutoJumpTimer()
        mViewModel.requestNineLottery("0", "2")
    }


    private fun setLotteryAdapter(data: List<LotteryData>) {
        // A new adapter is built for each list rather than updating the existing one.
        adapter = LotteryAdapter(context, data)
        mDatabind.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onPageResume(activity)
    }

    override fun onPause() {
        // onPageEnd runs before super.onPause, mirroring onPageResume running after
        // super.onResume.
        PageTracker.onPageEnd(activity)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: RewardEvent?) {
        val activity: Activity? = activity
        // Ignores events once the activity is destroyed. Only position 1091, the draw ad, is
        // handled; the 1090 ad from the red packet dialog is not handled here.
        if (activity?.isDestroyed == true) {
            return
        }

        if (event == null) return
        if (event.position == 1091) {
            // Stores 2 and the ad's eCPM in ToolQuizViewModel's shared caches before locking the
            // button.
            ToolQuizViewModel.intCache = 2
            ToolQuizViewModel.firstCache = event.adEcpm
            disableLotteryButton()
        }

    }

    // 底部广告，广告关闭时隐藏容器
    fun loadBottomAd(layout: FrameLayout?, param: NativeFeedBean) {
        // When ads are disabled the container is hidden and no presenter is created.
        if (App.instance.isAdDisabled()) {
            layout?.gone()
            return
        }
        val presenter = BottomAdPresenter.create(activity)
        presenter.loadAd(param.isDialog, param.module_type, param.did)
        presenter.showBanner(activity, layout)
    }


    // Only one bind popup is kept on screen. The first callback, on value 2, records the bind
    // start time and cancels verification. The second marks the view not ready and closes this
    // dialog.
    fun showPayBindDialog() {
        activity?.let {
            if (payBindPopup?.isShow == true) {
                payBindPopup?.dismiss()
            }

            val builder = XPopup.Builder(it)
            val info = PayBindDialog(
                it,
                withdrawType,
                {
                    if (it == 2) {
                        bindStartTime = TimeUtils2.currentTimeMillis()
                        mViewModel.cancelVerify()
                    }
                },
                {
                    mViewReady = false
                    dismissWithResult(Any())
                })
            builder.asCustom(info)
            payBindPopup = info
            payBindPopup?.show()
        }
    }


}
