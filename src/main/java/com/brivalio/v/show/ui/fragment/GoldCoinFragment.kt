/*
 * Drives a withdrawal screen where the user picks a coin tier from a grid and cashes it out to
 * WeChat or Alipay. Tier data arrives through the shared redPaperResult LiveData. The first tier
 * is selected by default, and each click copies that tier's id, amount, captcha id and verify
 * flags into fragment fields. A withdraw click checks the balance and the daily count, authorizes
 * the chosen account if needed, then lets doWithdraw pick captcha verification, phone one-tap
 * verification or a direct submit. Each step's result returns through observers registered in
 * createObserver, which chain on until submitWithdraw sends the request.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.databinding.FragmentGoldCoinBinding
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigManager
import unnamed.EventCounter
import unnamed.Logger
import unnamed.NativeFeedBean
import unnamed.PayAuthHandler
import unnamed.PrefsStore
import unnamed.RewardAdManager
import unnamed.ToastUtils
import unnamed.WeChatAuthManager
import unnamed.WithdrawDialogHelper

/**
 * 元宝提现页面。
 */
class GoldCoinFragment : BaseDbFragment<RedPaperViewModel, FragmentGoldCoinBinding>() {

    /** 可提现元宝列表。 */
    private val goldCoinAdapter by lazy { GoldCoinAdapter() }
    /** 读取手机状态权限申请 launcher。 */
    private lateinit var phonePermissionLauncher: ActivityResultLauncher<String>
    /**
     * Log tag used by every message from the captcha listener built in initData.
     */
    private val tag = "GoldCoinFragment"

    /** 当前选中的元宝档位。 */
    private var selectedYb: RedPaperModel.Result.LList.UserYb? = null
    /** 当前选中档位的提现金额。 */
    private var selectedMoney = 0.0
    /** 当前提现选项对应的网易易盾 captchaId。 */
    private var captchaId = ""
    /** 当前提现选项使用的网易易盾验证类型。 */
    private var verifyMode = ""
    /** 是否需要网易易盾验证。 */
    private var verifyCaptcha = false
    /** 当前选中的提现档位 ID。 */
    private var selectedId = ""
    /** 当前元宝折算的金额。 */
    private var ybToYuan = 0.0
    /** 当前用户今日剩余可提现次数。 */
    private var payCountToday = 0
    /** 当前是否处于低金额档位（小于 0.3）。 */
    private var lowYbMode = false
    /** 是否需要手机一键验证。 */
    private var verifyPhone = false
    /** 预加载是否已经执行过，避免重复执行。 */
    private var phonePermissionRequested = false
    /** 最近一次已渲染的元宝列表内容，用于避免重复刷新列表。 */
    private var lastYbListJson = ""
    /** 网易易盾验证回调。 */
    private var captchaListener: CaptchaListener? = null

    /**
     * cancelable 为 true 时直接显示，否则只在首次调用时预加载。
     */
    private fun showLoading(cancelable: Boolean, push: Boolean) {
        // With no attached activity nothing is shown and the once-only flag stays unset.
        activity?.let {
            if (cancelable) {
                // The cancelable branch ignores the flag, so the alert appears on every call; it
                // is reached when READ_PHONE_STATE is already held at verification time.
                WithdrawDialogHelper.getInstance().showWithdrawAlert(it)
            } else if (!phonePermissionRequested) {
                // The tip appears only on the first non-cancelable call; setting the flag
                // afterwards makes later calls, such as the permission callback, skip it.
                WithdrawDialogHelper.getInstance().showWithdrawTip(it, push)
                phonePermissionRequested = true
            }
        }
    }

    /**
     * 根据当前选中档位的金额切换提现方式和提现状态。
     */
    private fun updateVerifyState(money: Double) {
        // Example: a 0.1 tier switches to Alipay, disables withdrawing and sets lowYbMode; picking
        // a 0.5 tier next resets the flag to Alipay and re-enables. Moving from one high tier to
        // another keeps the user's WeChat/Alipay choice.
        if (money < 0.3) {
            mViewModel.wechatBindFlag.value = false
            mViewModel.withdrawEnabled.value = false
            lowYbMode = true
        } else {
            // 切回高档位时恢复支付宝选择和提现按钮状态。
            if (lowYbMode) {
                mViewModel.wechatBindFlag.value = false
            }
            mViewModel.withdrawEnabled.value = true
            lowYbMode = false
        }
    }

    /**
     * 提交提现请求。
     */
    private fun submitWithdraw() {
        // "1" when WeChat is chosen; false or a null value both give "2".
        val bindType = if (mViewModel.wechatBindFlag.value == true) "1" else "2"
        // The request is sent before the cache is cleared, so the next emission re-renders the
        // list and again selects the first tier, even if the content is the same.
        mViewModel.requestWithdrawDeposit("2", selectedId, bindType, "")
        // 清空后下次数据返回时会重新渲染列表。
        lastYbListJson = ""
    }

    /**
     * 启动网易易盾验证。
     */
    private fun startCaptchaVerify() {
        // Only the exact string "MODE_CAPTCHA" gives the visible captcha; any other verifyMode,
        // empty included, uses the no-sense mode. Timeout is 10000 ms, and debug follows
        // App.instance.isDebug.
        val customConfig = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (verifyMode == "MODE_CAPTCHA")
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA
                else
                    CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            )
            .listener(captchaListener)
            .timeout(10000L)
            .debug(App.instance.isDebug)
            .build(mActivity)
        // The config captures captchaId as it is at call time; the outcome arrives through
        // captchaListener.onValidate.
        val captcha = Captcha.getInstance().init(customConfig)
        captcha.validate()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // Three columns per row.
        mDatabind.rvRedPaper.setupRecyclerView(GridLayoutManager(context, 3), goldCoinAdapter, false)
        val adapter = goldCoinAdapter
        adapter.setOnItemClickListener { _, _, position ->
            val list = adapter.data
            // 点击提现档位时同步切换提现金额、验证方式和按钮状态。
            selectedYb = list[position]
            // Copying the tier into fields lets doWithdraw and onWithdrawClick work without going
            // back to the adapter.
            selectedId = list[position].id.toString()
            selectedMoney = list[position].money
            captchaId = list[position].captchaId
            verifyMode = list[position].verifyMode
            verifyPhone = list[position].isVerifyPhone == 1
            // May switch to Alipay and disable the withdraw button when this tier is below 0.3.
            updateVerifyState(list[position].money)
            // 切换选中态。
            for (indexOf in list.indices) {
                list[indexOf].isSelect = false
            }
            list[position].isSelect = true
            // The whole grid is redrawn because the previously selected position is not tracked.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示提现前的安全验证弹窗。
     *
     * @param verifyType 1=一键验证，2=验证码验证。
     */
    private fun showVerifyDialog(verifyType: Int) {
        // No dialog is built once the fragment is invalid.
        if(isInvalid()){
            return
        }
        val commonDialog = CommonDialog(mActivity, true)
        commonDialog.setCanceledOnTouchOutside(true)
        val view = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val verifyMsg = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val adContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)
        // The native ad loads only when the config switch is on; otherwise its container is
        // hidden.
        if (AppConfigManager.appConfig.isDialog_bottom_ad_switch) {
            RewardAdManager.showNativeFeedAd(
                mActivity,
                adContainer,
                NativeFeedBean(
                    module_type = "安全验证弹窗底部",
                )
            )
        } else {
            adContainer.gone()
        }
        verifyMsg.movementMethod = ScrollingMovementMethod.getInstance()
        // 弹窗说明文本取自提现数据。
        verifyMsg.text = Html.fromHtml(
            appViewModel.redPaperResult.value?.yzsm,
            Html.FROM_HTML_MODE_COMPACT
        )
        // The dialog closes first, then type 2 starts the captcha; any other type goes to the
        // phone-permission path.
        verifyBtn.setOnClickListener {
            commonDialog.dismiss()
            if (verifyType == 2) {
                startCaptchaVerify()
            } else {
                requestPhoneStatePermission()
            }
        }
        closeIv.setOnClickListener {
            commonDialog.dismiss()
        }
        commonDialog.setDialogView(view)
        // Avoids calling show on a dialog that is already visible.
        if (!commonDialog.isShowing) {
            commonDialog.show()
        }
    }

    /**
     * 已有读取手机状态权限时开始一键验证，否则申请权限。
     */
    private fun requestPhoneStatePermission() {
        activity?.let {
            // Clearing this flag lets the bindSuccess observer submit the withdrawal later.
            PrefsStore.putBoolean("IS_RED_PAPER_WITH_DRAW", false)
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission already held: the verification alert is shown straight away.
                showLoading(cancelable = true, push = true)
            } else {
                // Otherwise the outcome is handled by the launcher callback registered in
                // initView.
                phonePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    /**
     * 根据当前档位配置决定先验证还是直接提交提现。
     */
    private fun doWithdraw() {
        // Captcha takes priority over phone verification. For example, verifyCaptcha true with a
        // non-big tier starts the captcha at once; if it passes, the yiDunResult observer still
        // routes to phone verification when verifyPhone is set.
        if (verifyCaptcha) {
            // 大额档位先弹出安全验证弹窗。
            if (selectedYb?.isBig == true) {
                showVerifyDialog(2)
            } else {
                startCaptchaVerify()
            }
        } else if (verifyPhone) {
            if (selectedYb?.isBig == true) {
                showVerifyDialog(1)
            } else {
                requestPhoneStatePermission()
            }
        } else {
            // Neither check is required, so the request goes out immediately.
            submitWithdraw()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_gold_coin

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        /**
         * 网易易盾验证是否通过。
         *
         * 验证通过后继续走手机一键验证或直接提交提现。
         */
        mViewModel.yiDunResult.observe(viewLifecycleOwner, {
            // Only an explicit true continues; false or null shows the failure toast.
            if (it.result == true) {
                if (verifyPhone) {
                    requestPhoneStatePermission()
                } else {
                    submitWithdraw()
                }
            } else {
                ToastUtils.showShort("验证失败")
            }
        })
        /** 提现基础数据：元宝余额、折算金额、规则地址和档位列表。 */
        appViewModel.redPaperResult.observeInFragment(this, Observer {
            if(isInvalid()){
                return@Observer
            }
            // An empty tier list drops the whole emission, balance fields included, which keeps
            // the later index-0 access in range.
            if(it.lList.userYbList.isEmpty()){
                return@Observer
            }
            verifyCaptcha = it.isVerifyCaptcha
            mViewModel.userAvatarUrl.value = it.userYbNum
            // Example: ybToYuan 1.5 is displayed as "≈1.5元".
            mViewModel.withdrawRule.value = "≈${it.ybToYuan}元"
            mViewModel.aliPayAuthUrl.value = it.ybGuiZeUrl
            // Kept for the balance check in onWithdrawClick; payNum2 is the remaining daily count
            // checked there.
            ybToYuan = it.ybToYuan.toDouble()
            payCountToday = it.payNum2
            // The list's string form serves as a change key, so equality depends on the elements'
            // toString.
            val ybListJson = it.lList.userYbList.toString()
            // The balance fields above are still refreshed on an unchanged list; only the grid and
            // the current selection are left alone.
            if (lastYbListJson == ybListJson) {
                // 列表内容未变化时不重复刷新。
                return@Observer
            }
            lastYbListJson = ybListJson
            goldCoinAdapter.setList(it.lList.userYbList)
            // Index 0 exists because empty lists returned earlier.
            goldCoinAdapter.data[0].isSelect = true
            goldCoinAdapter.notifyDataSetChanged()
            // 默认选中第一档提现金额。
            selectedYb = it.lList.userYbList[0]
            selectedId = it.lList.userYbList[0].id.toString()
            selectedMoney = it.lList.userYbList[0].money
            captchaId = it.lList.userYbList[0].captchaId
            verifyMode = it.lList.userYbList[0].verifyMode
            verifyPhone = it.lList.userYbList[0].isVerifyPhone == 1
            // Applies the first tier's amount rule as if the user had clicked it.
            updateVerifyState(it.lList.userYbList[0].money)
        })
        /** 微信授权码返回后，用授权码换 access_token。 */
        appViewModel.wechatCode.observeInFragment(this, Observer {
            if(isInvalid()){
                return@Observer
            }
            // Exchanges the returned WeChat code using the authorization_code grant type.
            mViewModel.requestWechatAccessToken(
                "YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET",
                it,
                "authorization_code"
            )
        })
        /** 获取到支付宝授权参数后拉起支付宝授权流程。 */
        mViewModel.aliPayAuthStr.observe(viewLifecycleOwner, Observer {
            if(isInvalid()){
                return@Observer
            }
            // Starts Alipay authorization with the parameters from the view model.
            PayAuthHandler.getInstance().startAuth(it, activity)
        })
        /** 支付宝授权信息返回后提交服务端绑定。 */
        appViewModel.aliAccessToken.observeInFragment(this, Observer {
            if(isInvalid()){
                return@Observer
            }
            // Sends the returned Alipay user id, open id and auth code for binding.
            mViewModel.bindAliPayInfo(it.userId, it.aLiPayOpenId, it.authCode)
        })
        /** 易盾一键验证返回 token 后提交服务端。 */
        appViewModel.yiDunAuth.observeInFragment(this, Observer {
            if(isInvalid()){
                return@Observer
            }
            // Sends the one-tap token pair to the server.
            mViewModel.bindYiDunInfo(it.token, it.accessToken)
        })
        /** 未标记 IS_RED_PAPER_WITH_DRAW 时提交提现。 */
        appViewModel.bindSuccess.observeInFragment(this, Observer {
            // A missing preference reads as false, so the withdrawal is submitted unless the flag
            // was explicitly set true.
            if (!PrefsStore.getBoolean("IS_RED_PAPER_WITH_DRAW", false)) {
                submitWithdraw()
            }
        })
    }

    override fun initData() {
        // The listener is created once and reused by every startCaptchaVerify call.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // Close events are only logged; none of them changes the withdrawal flow.
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose loading关闭")
                        }
                        else -> {
                        }
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(
                        tag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // The validate string is always sent with the current captchaId, even when
                    // empty; the pass or fail result comes back through the yiDunResult observer.
                    mViewModel.requestYiDunVerify(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag, "YiDunVerify 验证成功 ")
                    } else {
                        Logger.d(tag, "YiDunVerify 验证失败 ")
                        ToastUtils.showShort("验证失败")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = WithdrawClickHandler()
        mDatabind.viewModel = mViewModel
        // Whether the permission is granted or denied, showLoading(false) runs next, so the tip
        // appears only if it was not shown before.
        phonePermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    // 权限被拒绝时提示一键验证可能失败。
                    ToastUtils.showLong("缺少该权限可能导致一键验证失败!")
                }
                showLoading(false, push = true)
            }
        // When the permission is already held at start, the tip is preloaded without push and the
        // once-only flag is set.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showLoading(false, push = false)
        }
        initRecyclerView()
    }

    /**
     * Bound to the layout through mDatabind.click.
     */
    inner class WithdrawClickHandler {
        /** 用户点击微信提现方式。 */
        fun selectWechat() {
            mViewModel.wechatBindFlag.value = true
        }

        /** 用户点击支付宝提现方式。 */
        fun selectAlipay() {
            mViewModel.wechatBindFlag.value = false
        }

        /**
         * 点击提现按钮，上报事件 "yuanbaodrawout_click"。
         */
        fun onWithdrawClick() {
            // Stays empty until the first non-empty tier list has been rendered, so clicks before
            // that do nothing.
            if (selectedId.isEmpty()) {
                return
            }
            EventCounter.getInstance()
                .onEvent(App.instance, "yuanbaodrawout_click")
            // Example: a tier of 1.0 against a balance worth 0.8 shows the shortage toast and
            // stops.
            if (selectedMoney > ybToYuan) {
                // 元宝不足不发起提现请求。
                ToastUtils.showShort("元宝不足")
                return
            }
            if (payCountToday <= 0) {
                // 今日次数为 0 时直接提示，避免无意义请求。
                ToastUtils.showShort("今日付款次数超过限制，请明日再来！")
                return
            }
            // Calls the helper directly and bypasses the once-only flag used by showLoading.
            WithdrawDialogHelper.getInstance().showWithdrawTip(mActivity, false)
            // An account counts as bound if either the stored preference or the shared LiveData
            // says so. Otherwise authorization starts, and the observers in createObserver carry
            // the flow onward.
            if (mViewModel.wechatBindFlag.value == true) {
                // 未绑定微信时先发起微信授权，否则进入提现流程。
                if (!PrefsStore.getBoolean("IS_SUCCESS_WECHAT", false)
                    && appViewModel.wechatBound.value != true
                ) {
                    WeChatAuthManager.getInstance().login(activity)
                } else {
                    doWithdraw()
                }
            } else {
                if (!PrefsStore.getBoolean("IS_SUCCESS_ALIPAY", false)
                    && appViewModel.aliPayBound.value != true
                ) {
                    mViewModel.requestAliPayAuth()
                } else {
                    doWithdraw()
                }
            }
        }
    }
}
