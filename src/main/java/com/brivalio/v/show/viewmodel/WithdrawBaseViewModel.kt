/*
 * Drives a withdrawal flow that combines phone-number verification, a captcha check and server
 * calls, and publishes each outcome through LiveData for a fragment to observe. attachFragment
 * must run first. It registers with EventBus, builds the VerifyHelper and the AnalyticsReporter
 * held in withdrawApi, registers the permission launcher and opens the auth page.
 * checkPhonePermission then does one of three things: runs phone verification, requests the phone
 * permission, or falls back to startAlipayBind. Captcha results go to verifyOnServer or
 * reportVerifyError, and replies return through onItem and onStringItem into withdrawResult, while
 * bind outcomes land in bindResult.
 */
package com.brivalio.v.show.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.App
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.bean.YIDunAuthBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.constant.ModelRequestType
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestFailModel
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsReporter
import unnamed.IndexedCallback
import unnamed.Logger
import unnamed.NetVerifier
import unnamed.VerifyHelper
import unnamed.WithdrawCallback
import unnamed.ToastUtils

/**
 * This instance is handed to VerifyHelper and AnalyticsReporter in attachFragment, so their
 * replies arrive through onItem, onStringItem, onBindZfbSuccess and onBindZfbFail.
 */
open class WithdrawBaseViewModel : BaseViewModel(), WithdrawCallback, IndexedCallback<Any> {

    private val logTag = "WithdrawViewModel"

    /**
     * Stays null unless setDismissListener is called, in which case captcha close events notify
     * nobody.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Holds 200 after a successful bind or the failure message string after a failed one, so
     * observers must check the runtime type.
     */
    private var bindResult: MutableLiveData<Any> = MutableLiveData<Any>()

    /**
     * Carries whatever onItem receives, or a RequestFailModel from onStringItem, so one observer
     * sees successes and failures alike.
     */
    private var withdrawResult = MutableLiveData<Any>()

    private var captchaListener: CaptchaListener? = null
    /**
     * Rewritten on each startCaptchaVerify call and read by the shared listener at validation
     * time, so validation uses the id from the latest call.
     */
    private var currentCaptchaId: String? = null
    private var verifyHelper: VerifyHelper? = null

    /**
     * Receives a two-element list of token then access code after a good phone check, or an empty
     * list when either is empty.
     */
    private var tokenLiveData = MutableLiveData<MutableList<String>>()

    /**
     * Assigned only in attachFragment; if checkPhonePermission needs to launch a request before
     * that, accessing it throws.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private var stateLiveData = MutableLiveData<Any>()

    /**
     * Null until attachFragment, so each server call made through it before then does nothing.
     */
    private var withdrawApi: AnalyticsReporter? = null

    override fun onCleared() {
        super.onCleared()
        // Balances the registration in attachFragment so the bus drops its reference to a cleared
        // view model.
        EventBus.getDefault().unregister(this)
    }

    fun cancelVerify() {
        verifyHelper?.cancel()
    }

    //调用服务端网易易盾验证码二次校验错误的时候，需要调用此接口。
    fun reportVerifyError() {
        Logger.i(logTag, "==易盾验证码校验======失败调用服务端接口(Yidun/errRecord)")

        // Runs when the captcha returns an empty validate string.
        withdrawApi?.flush()

    }

    fun getWithdrawResult(): MutableLiveData<Any> = withdrawResult

    override fun onItem(o: Any?, errorCode: Int) {
        // A WithdrawResult gets the callback's error code written into its status before it is
        // published.
        val appResponse = o as? WithdrawResult
        appResponse?.let {
            it.status = errorCode
        }
        Logger.d(logTag, "==onLoadDataSuccess:className:${o?.javaClass?.name}")
        val result =
            if (errorCode == 211 || o is YIDunAuthBean.Result) {
                Logger.d(
                    logTag,
                    "==易盾手机号校验======服务端接口调用成功，开始提现${o?.javaClass?.name}"
                )
                o ?: YIDunAuthBean.Result()
            } else if (o is YiDunVerifyModel.Result) {
                Logger.d(
                    logTag,
                    "==易盾验证码校验======服务端接口调用成功，开始提现${o?.javaClass?.name}"
                )
                o
            } else if (o is YiDunVerifyErrorBean.Result) {
                Logger.d(logTag, "==易盾验证码校验======失败原因服务端接口调用成功${o?.javaClass?.name}")
                o
            } else if (appResponse != null){
                Logger.d(logTag, "==易盾提现======服务端接口调用成功${o?.javaClass?.name}")
                o
            }else
                o


        withdrawResult.value = result
    }

    //易盾校验通过后，调用服务端接口提现
    fun submitWithdraw(
        money: String,
        withdraw_id: String,
        type: String,
        prepay: String,
        pay_type: String
    ) {
        Logger.i(logTag, "==易盾校验通过后======开始提现了。。。")

        // Forwards all five withdrawal parameters unchanged.
        withdrawApi?.reportEvent(money, withdraw_id, type, prepay, pay_type)
    }

    override fun onStringItem(errorMsg: String?, requestType: Int) {
        // requestType indexes the ModelRequestType values, so it must be a valid ordinal or the
        // lookup throws.
        Logger.d(
            logTag,
            "==接口请求失败，errMsg:$errorMsg;requestType:${ModelRequestType.values()[requestType]}"
        )
        // The request type becomes errCode, letting observers tell which request failed.
        val failModel = RequestFailModel().apply {
            this.errCode = requestType
            this.errMsg = errorMsg!!
        }

        withdrawResult.value = failModel
    }

    //调用服务端接口(Yidun/oneclick)绑定信息
    fun bindOneClick(token: String, accessToken: String) {
        Logger.d(logTag, "==易盾手机号校验===== 调用服务端接口( Yidun/oneclick)绑定信息")

        withdrawApi?.trackEvent(token, accessToken)

    }

    fun startAlipayBind(requireActivity: Activity) {
        NetVerifier.getService().openAlipayBind(requireActivity, sceneTag)
    }

    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    //开始网易易盾验证码校验
    fun startCaptchaVerify(activity: Activity, captchaId: String?, mode: String?) {
        Logger.d(logTag, "==易盾验证码校验=====开始======yiDunCaptchaVerify:")
        // The app-wide captcha flag is set even when the id turns out empty and no captcha is
        // shown.
        App.instance.setCaptchaEnabled(true)
        currentCaptchaId = captchaId
        // The listener is built once and reused; it reads currentCaptchaId when the callback fires
        // instead of capturing this call's argument.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                //验证码组件初始化成功等待验证码加载完成
                override fun onReady() {
                    Logger.d(logTag, "==易盾验证码校验===== onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(logTag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token goes to the server for a second check; an empty
                    // one is reported as a verification error.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(
                            logTag,
                            "==易盾验证码校验=====onValidate 验证成功 调用服务端Yidun/verify接口进行校验"
                        )
                        verifyOnServer(validate, currentCaptchaId)
                    } else {
                        Logger.d(logTag, "==易盾验证码校验=====onValidate 验证失败 ")
                        reportVerifyError()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    Logger.d(logTag, "易盾验证码校验=====onClose ---$closeType")
                    // User and tip closes notify the dismiss listener so the host can react; a
                    // success close does not, since onValidate has already started the server
                    // check.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        getDismissListener()?.onDismiss()
                        Logger.d(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(logTag, "YiDunVerify onClose loading关闭")
                        getDismissListener()?.onDismiss()
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.d(logTag, "==易盾验证码校验=====onError YiDunVerify code = $code msg = $msg")

                }
            }
        }

        if (!TextUtils.isEmpty(captchaId)) {
            // mode must equal the text of MODE_CAPTCHA to pick that mode; any other value, null
            // included, selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha = ModeType.MODE_CAPTCHA.toString() == mode
            Logger.d(logTag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val captchaConfiguration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) ModeType.MODE_CAPTCHA else ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10 * 1000L)
                .debug(App.instance.isDebug)
                .build(activity)
            // The singleton is initialised with this configuration on every call before validate
            // starts the check.
            Captcha.getInstance().init(captchaConfiguration).validate()
        } else {
            Logger.d(logTag, "==易盾验证码校验=====captchaId 为empty 无法启动")
        }

    }

    //调用服务端接口验证结果校验Yidun/verify
    fun verifyOnServer(validate: String, captchaId: String?) {
        Logger.d(logTag, "==易盾验证码校验======调用服务端接口(Yidun/verify)")
        // The reply is handled in onItem, which logs a YiDunVerifyModel.Result as the verification
        // success.
        withdrawApi?.trackScreen(validate, captchaId)

    }

    fun getDismissListener() = dismissListener

    override fun onBindZfbFail(errMsg: String?) {
        Log.d(logTag, "绑定支付宝bindZfbFail() called with: errMsg = $errMsg")
        bindResult.value = errMsg!!
    }

    fun attachFragment(fragment: Fragment) {

        // The guard avoids a second registration when attachFragment runs again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        verifyHelper = VerifyHelper(fragment.activity, this)

        withdrawApi = AnalyticsReporter(fragment.activity, this)


        // registerForActivityResult must be called before the fragment is started, so
        // attachFragment has to run early in the fragment's lifecycle.
        permissionLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {

                onPermissionResult(fragment, this, it)
            }

        fragment.activity?.let {
            openAuthPage(it)
        }
    }

    companion object {
        private fun onPermissionResult(
            fragment: Fragment,
            model: WithdrawBaseViewModel,
            result: Boolean
        ) {
            // A refusal only adds a toast; the check runs again either way, so a grant leads
            // straight to phone verification.
            if (!result) {
                ToastUtils.postShortFormat("缺少该权限可能导致一键验证失败!")
            }
            fragment.activity?.let {
                model.checkPhonePermission(it)
            }

        }

        private val sceneTag = "NineLotteryWithdraw"
    }

    fun getTokenLiveData(): MutableLiveData<MutableList<String>> {
        return tokenLiveData
    }


    fun checkPhonePermission(activity: Activity) {
        val permissionArray = mutableListOf<String>()
        val hasPermission =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
                Manifest.permission.READ_PHONE_NUMBERS
            else Manifest.permission.READ_PHONE_STATE
        // 0: the permission may still be requested, -1: the user disabled asking again
        var rationaleState = 0
        try {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    hasPermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // shouldShowRequestPermissionRationale returns false both before the first request
                // and after further prompts were blocked, so both cases set -1 and lead to
                // startAlipayBind instead of a prompt.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        hasPermission
                    )
                ) {
                    rationaleState = -1
                }
                permissionArray.add(hasPermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissionArray.size == 0) {
            Logger.d(logTag, "==易盾手机号校验===== 开始校验")
            NetVerifier.getService().verifyPhone(activity, { token, accessCode ->
                val pair = mutableListOf<String>()
                // Both values must be non-empty; otherwise an empty list is still published so
                // observers learn the attempt ended.
                if (token.isNotEmpty() && accessCode.isNotEmpty()) {
                    Logger.d(logTag, "==易盾手机号校验===== 成功")
                    pair.add(token)
                    pair.add(accessCode)
                    tokenLiveData.value = pair
                } else {
                    Logger.d(logTag, "==易盾手机号校验===== 成功 但 YDToken||accessCode为空，相当于失败")
                    tokenLiveData.value = pair
                }
            }, sceneTag)

        } else {

            if (rationaleState == 0) {
                Logger.d(
                    logTag,
                    "==易盾手机号校验===== Manifest.permission.READ_PHONE_STATE未授权，开始申请权限"
                )
                //申请权限
                permissionLauncher.launch(hasPermission)
            } else {
                Logger.d(
                    logTag,
                    "==易盾手机号校验===== Manifest.permission.READ_PHONE_STATE未授权，且已经禁止询问"
                )
                startAlipayBind(activity)
            }
        }


    }

    fun openAuthPage(activity: Activity) {
        NetVerifier.getService().openAuthPage(activity, false)
    }

    override fun onBindZfbSuccess() {
        Log.d(logTag, "绑定支付宝bindZfbSuccess() called")
        // 200 is the success marker; onBindZfbFail publishes the error message instead.
        bindResult.value = 200
    }

    fun getBindResult(): MutableLiveData<Any> {
        return bindResult
    }

    fun getStateLiveData(): MutableLiveData<Any> {
        return stateLiveData
    }

    /**
     * Implemented by the host to learn when the captcha closes through a user or tip close.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
