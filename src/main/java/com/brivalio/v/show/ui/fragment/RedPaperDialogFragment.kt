/*
 * Shows a withdrawal list picked by the TYPE argument: type 1 binds the result's userGoldList to
 * RedPaperAdapter, and any other value binds userYbList to GoldCoinAdapter. When a result arrives
 * or a tile is tapped, the chosen item's id, amount, captcha and phone flags are copied into
 * fields. updateWithdrawButton and updateSwitchState then push derived flags into the view model.
 * A withdraw tap runs onWithdrawClick, which either forwards the id through app-wide events or
 * checks videos watched, pay count and account binding before dispatchWithdraw. From there the
 * flow goes through a captcha, a phone-permission step or straight to requestWithdraw, with
 * captcha results returning through yiDunResult and bind results through bindSuccess.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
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
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.adapter.RedPaperAdapter
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBinding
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
import unnamed.RewardAdManager
import unnamed.ToastUtils
import unnamed.WeChatAuthManager
import unnamed.WithdrawDialogHelper

/**
 * The fragment holds the current selection in plain fields, so every path that changes the
 * selection must refresh all of them together, as bindResult and both item click listeners do.
 */
class RedPaperDialogFragment : BaseDbFragment<RedPaperViewModel, FragmentRedPaperDialogBinding>() {
    /**
     * 1 selects the userGoldList path, and any other value selects the userYbList path; initView
     * overwrites this from the arguments.
     */
    private var type = 1
    private var withDrawNumDialog: AddWithDrawNumDialog? = null
    /**
     * Videos needed before a small withdrawal; 0 turns the video gate in onWithdrawClick off, and
     * it is only filled on the type 1 path.
     */
    private var needVideo = 0
    private val redPaperAdapter: RedPaperAdapter by lazy { RedPaperAdapter() }
    private val goldCoinAdapter: GoldCoinAdapter by lazy { GoldCoinAdapter() }
    companion object{
        /**
         * Stores the type under "TYPE" so initView can read it back; a fragment built without this
         * bundle keeps the default of 1.
         */
        fun newInstance(type: Int) : RedPaperDialogFragment{
            return RedPaperDialogFragment().apply {
                val b = Bundle()
                b.putInt("TYPE",type)
               arguments = b
            }
        }
    }

    private val TAG = "RedPaperDialogFragment"
    /**
     * Empty until a result is bound or an item is tapped; onWithdrawClick rejects a withdraw while
     * it is still empty.
     */
    private var withdrawId: String = ""
    private var withdrawType: String? = null
    private var captchaId: String = "" //验证码ID
    private var verifyMode: String = ""
    /**
     * Set from the result in bindResult, and checked before verifyPhone in dispatchWithdraw, so a
     * captcha always comes first when both are required.
     */
    private var verifyCaptcha: Boolean = false //是否需要验证码
    /**
     * Only grows from list taps (see initRedPaperList), and onDpRewardEvent adds one per watched
     * video.
     */
    private var dayVideo : Int = 0 //当天已完成观看视频数量
    private var verifyPhone : Boolean = false //是否验证手机号
    /**
     * Threshold compared with money: an amount above it takes the forwarding branch in
     * onWithdrawClick instead of the direct withdraw.
     */
    private var goldToYuanRate: Double = 0.0

    private var explText: String? = null
    private var money: Double = 0.0
    private var captchaListener: CaptchaListener? = null
    private var permissionRequested = false
    /**
     * Remembers that the last selected amount was under 0.3 so updateSwitchState can reset the
     * WeChat choice when a larger amount is picked next.
     */
    private var belowMinimum = false
    private var selectedGold: RedPaperModel.Result.LList.UserGold? = null
    private var selectedYb: RedPaperModel.Result.LList.UserYb? = null
    /**
     * Remaining payouts for the day, from payNum1 or payNum2; onWithdrawClick stops at 0 or below.
     */
    private var payNum =  0
    private var result : RedPaperModel.Result? = null
    /**
     * Registered in initView, so requestPhonePermission must not run before initView has finished.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Wires the type-other-than-1 list: a tap copies the item into the selection fields and moves
     * the single selected flag to that item.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initGoldCoinList(){
        mDatabind.rvRedPaper.run {
            setupRecyclerView(layoutManager = GridLayoutManager(this@RedPaperDialogFragment.context, 3), adapter = goldCoinAdapter,false)
            goldCoinAdapter.setOnItemClickListener { _, _, position ->
                val withDraw = goldCoinAdapter.data
                selectedYb = withDraw[position]
                withdrawId = withDraw[position].id.toString()
                money = withDraw[position].money.toDouble()
                captchaId = withDraw[position].captchaId
                verifyMode = withDraw[position].verifyMode
                verifyPhone = withDraw[position].isVerifyPhone == 1
                updateWithdrawButton()
                // Runs after updateWithdrawButton so both derived states come from the same new
                // amount.
                updateSwitchState(withDraw[position].money.toDouble())
                // Clears every flag before setting one, which keeps exactly one item selected.
                goldCoinAdapter.data.forEachIndexed { index, _ -> withDraw[index].isSelect = false }
                withDraw[position].isSelect = true
                goldCoinAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * verifyType 2 leads to the captcha when the user confirms; any other value leads to the
     * phone-permission step.
     */
    private fun showVerifyDialog(verifyType : Int){
        if (isInvalid()) return
        val dialog = CommonDialog(mActivity, true)
        dialog.setCanceledOnTouchOutside(true)
        val view: View = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)
        val content = view.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val flAdContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)
        // The native ad is shown only when the app config switch is on; otherwise its container is
        // hidden so it takes no space.
        if (AppConfigManager.appConfig.isDialog_bottom_ad_switch){
            RewardAdManager.showNativeFeedAd(mActivity,flAdContainer, NativeFeedBean(false,"安全验证弹窗底部"))
        }else{
            flAdContainer.gone()
        }

        // 设置 TextView 可滚动
        content.movementMethod = ScrollingMovementMethod.getInstance()

        // 适配不同版本的 HTML 显示方法
        val formattedText = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(result?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        } else {
            result?.yzsm
        }

        // 设置展示内容
        content.text = formattedText

        verifyBtn.setOnClickListener {
            // The dialog is closed before the next step starts, so the captcha or permission
            // prompt is not covered by it.
            dialog.dismiss()
            if (verifyType == 2){
                startCaptcha()
            }else{
                requestPhonePermission()
            }
        }
        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setDialogView(view)
        if (!dialog.isShowing)
            dialog.show()
    }

    /**
     * Example: 0.2 turns both flags off and sets belowMinimum; a following pick of 0.5 clears
     * wechatBindFlag again and turns withdrawEnabled on; a pick of 0.5 after another 0.5 leaves
     * wechatBindFlag as it was.
     */
    private fun updateSwitchState(money: Double) {
        if (money < 0.3) {
            mViewModel.wechatBindFlag.value = false
            mViewModel.withdrawEnabled.value = false
            belowMinimum = true
        } else {
            if (belowMinimum) {
                mViewModel.wechatBindFlag.value = false
            }
            mViewModel.withdrawEnabled.value = true
            belowMinimum = false
        }
    }

    /**
     * Wires the type 1 list; unlike the other list it also copies withdrawType, showMoney,
     * explText and the video counts.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initRedPaperList(){
        mDatabind.rvRedPaper.run {
            setupRecyclerView(layoutManager = GridLayoutManager(this@RedPaperDialogFragment.context, 3), adapter = redPaperAdapter,false)
            redPaperAdapter.setOnItemClickListener { _, _, position ->
                val withDraw = redPaperAdapter.data
                selectedGold = withDraw[position]
                withdrawId = withDraw[position].withdrawId
                withdrawType = withDraw[position].type
                money = withDraw[position].money.toDouble()
                mViewModel.withdrawSuccess.value = withDraw[position].showMoney
                explText = withDraw[position].explText
                verifyPhone = withDraw[position].isVerifyPhone == 1
                captchaId = withDraw[position].captchaId
                verifyMode = withDraw[position].verifyMode
                // Keeps the larger of the current and the item's count, so tapping an item with a
                // lower dayVideo does not lower a count already raised by watched videos.
                if (dayVideo <= withDraw[position].dayVideo){
                    dayVideo = withDraw[position].dayVideo
                }
                needVideo = withDraw[position].needVideo
                updateWithdrawButton()
                updateSwitchState(withDraw[position].money.toDouble())
                redPaperAdapter.data.forEachIndexed { index, _ -> withDraw[index].isSelect = false }
                withDraw[position].isSelect = true
                redPaperAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Example: with goldToYuanRate 2.0, money 5.0 sets phoneVerified true and the first label,
     * while money 2.0 (not strictly greater) sets false and the second label.
     */
    private fun updateWithdrawButton() {
        if (money > goldToYuanRate) {
            mViewModel.phoneVerified.value = true
            mViewModel.withdrawText.value = "立即赚钱"
        } else {
            mViewModel.phoneVerified.value = false
            mViewModel.withdrawText.value = "去提现"
        }
    }

    /**
     * Builds a small captcha with a 10 second timeout; any verifyMode other than "MODE_CAPTCHA"
     * uses the no-sense mode, and results go to captchaListener created in initData.
     */
    private fun startCaptcha(){
        // captchaId：验证二次验证功能的id
        val configuration = CaptchaConfiguration.Builder().apply {
            captchaId(captchaId)
            size("small")
            val verifyModeTrue = if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            mode(verifyModeTrue)
            listener(captchaListener)
            timeout(10000L)
            debug(App.instance.isDebug)
        }.build(mActivity)
        // The validate outcome arrives in captchaListener.onValidate, not as a return value here.
        Captcha.getInstance().init(configuration).validate()
    }

    /**
     * needShow comes from isBig of the selection for the current type; when true the user first
     * sees the explanation dialog, otherwise the check starts at once.
     */
    private fun dispatchWithdraw() {
        val needShow = if (type == 1) {
            selectedGold?.isBig == true
        } else {
            selectedYb?.isBig == true
        }
        when {
            verifyCaptcha -> {
                if (needShow) {
                    showVerifyDialog(2)
                } else {
                    startCaptcha()
                }
            }
            verifyPhone -> {
                if (needShow) {
                    showVerifyDialog(1)
                } else {
                    requestPhonePermission()
                }
            }
            else -> requestWithdraw()
        }
    }

    /**
     * Reached through yiDunResult after the server checks the captcha token; a pass still goes
     * through the phone step first when the item also needs it.
     */
    private fun  onVerifyResult(result: YiDunVerifyModel.Result){
        if (result.result == true){
            if (verifyPhone){
                requestPhonePermission()
            }else {
                requestWithdraw()
            }
        }else{
            ToastUtils.showShortFormat("验证失败")
        }
    }

    /**
     * bindType is 1 when WeChat is chosen and 2 otherwise; a null flag counts as not chosen and
     * gives 2.
     */
    private fun requestWithdraw() {
        val bindType = if (mViewModel.wechatBindFlag.value == true) {
            1
        } else {
            2
        }
        mViewModel.requestWithdrawDeposit(type.toString(),withdrawId,bindType.toString(),"")
    }
    /**
     * Clears IS_RED_PAPER_WITH_DRAW so that a later bindSuccess event sends the withdraw request
     * (see createObserver).
     */
    private fun requestPhonePermission(){
        activity?.run {
            PrefsStore.putBoolean("IS_RED_PAPER_WITH_DRAW", false)
            // With permission already granted the alert is shown at once; otherwise the result
            // handler registered in initView shows the tip instead.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                showRewardDialog(true,true)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    /**
     * isAgree true always shows the alert; false shows the tip at most once per fragment instance,
     * guarded by permissionRequested.
     */
    private fun showRewardDialog(isAgree: Boolean, showAuthStatus : Boolean) {
        activity?.run {
            if (isAgree) {
                WithdrawDialogHelper.getInstance().showWithdrawAlert(this)
            } else {
                if (!permissionRequested) {
                    WithdrawDialogHelper.getInstance().showWithdrawTip(this,showAuthStatus)
                    permissionRequested = true
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // Clears selection in both adapters, not just the visible one, so neither list keeps a
        // stale highlight.
        appViewModel.selectionReset.observeInFragment(this,{
            redPaperAdapter.data.forEachIndexed { index, _ ->
                redPaperAdapter.data[index].isSelect = false
            }
            goldCoinAdapter.data.forEachIndexed { index, _ ->
                goldCoinAdapter.data[index].isSelect = false
            }
            redPaperAdapter.notifyDataSetChanged()
            goldCoinAdapter.notifyDataSetChanged()
        })
        // A deposit result of any value clears the selection by firing selectionReset.
        appViewModel.depositResult.observeInFragment(this,{
            appViewModel.selectionReset.value = true
        })

        mViewModel.yiDunResult.observe(viewLifecycleOwner) { onVerifyResult(it) }

        // An auth code from the WeChat login is exchanged for an access token, which leads on to
        // the bind step.
        appViewModel.wechatCode.observeInFragment(this, { authCode ->
            if (isInvalid()) return@observeInFragment
            mViewModel.requestWechatAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", authCode, "authorization_code")
        })

        // The auth string from requestAliPayAuth is passed to PayAuthHandler; its token comes back
        // through aliAccessToken below.
        mViewModel.aliPayAuthStr.observe(viewLifecycleOwner, {
            if (isInvalid())return@observe
            PayAuthHandler.getInstance().startAuth(it, activity)
        })

        appViewModel.aliAccessToken.observeInFragment(this,{
            if (isInvalid())return@observeInFragment
            mViewModel.bindAliPayInfo(it.userId,it.aLiPayOpenId,it.authCode)
        })

        appViewModel.yiDunAuth.observeInFragment(this,{
            if (isInvalid()) return@observeInFragment
            mViewModel.bindYiDunInfo(it.token,it.accessToken)
        })

        // Withdraws after a successful bind unless IS_RED_PAPER_WITH_DRAW is true; the flag
        // defaults to false when never stored.
        appViewModel.bindSuccess.observeInFragment(this, {
            val isRedPaper = PrefsStore.getBoolean("IS_RED_PAPER_WITH_DRAW", false)
            if (!isRedPaper) {
                requestWithdraw()
            }
        })

        // Later results overwrite result and rebind the list, which resets the selection to the
        // first item.
        appViewModel.redPaperResult.observeInFragment(this,{
            if (isInvalid())return@observeInFragment
            result = it
            result?.run {
                bindResult(this)
            }
        })

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindResult(item: RedPaperModel.Result) {
        if (type == 1) {
            if (item.lList.userGoldList.isEmpty())
                return
            mViewModel.run { 
                this@RedPaperDialogFragment.verifyCaptcha = item.isVerifyCaptcha
                userAvatarUrl.value = item.goldToYuan
                goldToYuanRate = item.goldToYuan.toDouble()
                withdrawRule.value = "≈${item.userGoldNum}个"
                yiDunValidate.value = item.glGuiZeUrl
                withdrawCountText.value = "今日已有${item.tiXianTaDayNum}人提现"
                phoneBound.value = item.sjtxSwitch
                // bindSuccess is only set from sjtxToday while it is not already true, so a true
                // value is never cleared here.
                if (bindSuccess.value != true) {
                    bindSuccess.value = item.sjtxToday
                }
                item.sjtxToday
                payNum = item.payNum1
            }
            redPaperAdapter.setList(item.lList.userGoldList)
            redPaperAdapter.data[0].isSelect = true
            redPaperAdapter.notifyDataSetChanged()
            selectedGold = item.lList.userGoldList[0]
            withdrawId = item.lList.userGoldList[0].withdrawId
            item.lList.userGoldList[0].type
            money = item.lList.userGoldList[0].money.toDouble()
            mViewModel.withdrawSuccess.value = item.lList.userGoldList[0].showMoney
            item.lList.userGoldList[0].explText
            verifyPhone = item.lList.userGoldList[0].isVerifyPhone == 1
            captchaId = item.lList.userGoldList[0].captchaId
            verifyMode = item.lList.userGoldList[0].verifyMode
            // Overwritten directly here, unlike the item click, which only raises dayVideo.
            dayVideo = item.lList.userGoldList[0].dayVideo
            needVideo = item.lList.userGoldList[0].needVideo
            updateWithdrawButton()
            updateSwitchState(item.lList.userGoldList[0].money.toDouble())
        } else {
            if (item.lList.userYbList.isEmpty())
                return
            mViewModel.run {
                this@RedPaperDialogFragment.verifyCaptcha = item.isVerifyCaptcha
                userAvatarUrl.value = item.userYbNum
                withdrawRule.value = "≈${item.ybToYuan}元"
                aliPayAuthUrl.value = item.ybGuiZeUrl
            }
            // On this path the rate comes from ybToYuan, and needVideo and dayVideo are left as
            // they were.
            goldToYuanRate = item.ybToYuan.toDouble()
            payNum = item.payNum2

            goldCoinAdapter.setList(item.lList.userYbList)
            goldCoinAdapter.data[0].isSelect = true
            goldCoinAdapter.notifyDataSetChanged()
            selectedYb = item.lList.userYbList[0]
            withdrawId = item.lList.userYbList[0].id.toString()
            money = item.lList.userYbList[0].money.toDouble()
            captchaId = item.lList.userYbList[0].captchaId
            verifyMode = item.lList.userYbList[0].verifyMode
            verifyPhone = item.lList.userYbList[0].isVerifyPhone == 1
            updateWithdrawButton()
            updateSwitchState(item.lList.userYbList[0].money.toDouble())
        }
    }


    /**
     * Binds any result already held by appViewModel, because the observer in createObserver only
     * covers later changes.
     */
    override fun initData() {
        appViewModel.redPaperResult.value.let {
            result = it
            if (it != null) {
                bindResult(it)
            }
        }

        // Created once per fragment instance; startCaptcha passes this same object to every
        // captcha run.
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

                override fun onError(code: Int, msg: String) {
                    Logger.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.d(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // The token is sent for server checking even when empty, so yiDunResult always
                    // fires afterwards and onVerifyResult decides the outcome.
                    mViewModel.requestYiDunVerify(validate, captchaId)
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
        // Guarded so a repeated initView does not register twice; onDestroy undoes it.
        EventBus.getDefault().run {
            if (!this.isRegistered(this@RedPaperDialogFragment)){
                register(this@RedPaperDialogFragment)
            }
        }

        mDatabind.setClick(WithdrawClickHandler())
        mDatabind.vm = mViewModel

        // getInt returns 0 for a missing key, which falls into the non-1 branch below.
        arguments?.run {
            type = getInt("TYPE")
        }

        if (type == 1) {
            initRedPaperList()
            mViewModel.wechatOpenId.value = "红包余额(元)"
        } else {
            initGoldCoinList()
            mViewModel.wechatOpenId.value = "金元宝余额(个)"
        }


        // 注册授权回调结果
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (!isGranted) {
                    ToastUtils.postShortFormat("缺少该权限可能导致一键验证失败!")
                }
                showRewardDialog(false,true)
        }
        // With the permission already granted the tip is shown once on open, with auth status
        // hidden.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            showRewardDialog(false,false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register call in initView so events stop reaching a destroyed fragment.
        EventBus.getDefault().run {
             unregister(this@RedPaperDialogFragment)
        }

    }

    /**
     * MAIN_ORDERED delivers on the main thread after the posting call returns, so the counter and
     * dialog are only touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent) {
        if (isInvalid() || mViewModel == null)return
        when(event.type){
            16000 ->{
                if (event.position == EventCodes.VIDEO_WATCHED){
                    // Each watched video adds one, and an open progress dialog is refreshed with
                    // the new count against needVideo.
                    dayVideo++
                    withDrawNumDialog?.updateProgress(dayVideo,needVideo)
                }
            }
        }
    }

    /**
     * Bound to the layout through setClick; the two select methods only flip wechatBindFlag, which
     * later decides bindType and which account check runs.
     */
    inner class  WithdrawClickHandler{
        fun selectWechat() {
            mViewModel.wechatBindFlag.value = true
        }
        fun selectAlipay() {
            mViewModel.wechatBindFlag.value = false
        }
        fun onWithdrawClick() {
            if (TextUtils.isEmpty(withdrawId)) {
                ToastUtils.showShortFormat("数据错误")
                return
            }
            EventCounter.getInstance().onEvent(App.Companion.instance,"yuanbaodrawout_click")
            // Amounts above the rate are not withdrawn here; the id, a selection reset and the
            // type are handed to app-wide events instead.
            if (money > goldToYuanRate) {
                appViewModel.withdrawIdEvent.value = withdrawId
                appViewModel.selectionReset.value = true
                appViewModel.payTypeEvent.value = type
            } else {
                // Integer division: with needVideo 3, dayVideo 1 gives 0 and shows the progress
                // dialog, while dayVideo 3 gives 1 and continues; needVideo 0 skips the check.
                if (needVideo != 0 && dayVideo / needVideo < 1) {
                    activity?.let {
                        // Kept in a field so onDpRewardEvent can update its progress while it is
                        // open.
                        withDrawNumDialog = AddWithDrawNumDialog(it, dayVideo, needVideo)
                        XPopup.Builder(it)
                            .isViewMode(true)
                            .asCustom(withDrawNumDialog)
                            .show()
                    }
                    return
                }

                if (payNum <= 0){
                    ToastUtils.showShortFormat("今日付款次数超过限制，请明日再来！")
                    return
                }
                WithdrawDialogHelper.getInstance().showWithdrawTip(mActivity,false)

                // A withdraw only proceeds once the chosen account is bound, by the stored flag or
                // the app-wide value; otherwise the auth flow starts, and its bind result triggers
                // requestWithdraw through bindSuccess.
                if (mViewModel.wechatBindFlag.value == true) {
                    if (PrefsStore.getBoolean("IS_SUCCESS_WECHAT", false) || appViewModel.wechatBound.value == true) {
                        dispatchWithdraw()
                    } else {
                        WeChatAuthManager.getInstance().login(activity)
                    }
                } else {
                    if (PrefsStore.getBoolean("IS_SUCCESS_ALIPAY", false) || appViewModel.aliPayBound.value == true) {
                        dispatchWithdraw()
                    } else {
                        mViewModel.requestAliPayAuth()
                    }
                }
            }
        }
    }
}
