/*
 * Handles the account-binding, phone-verification and withdrawal requests for this screen. The
 * WeChat path is a chain: requestWechatAccessToken exchanges an authorization code for a token.
 * Its success handler fetches the user profile, and that handler publishes the profile to the
 * shared appViewModel and sends it to the backend bind call. Each other public method fires one
 * backend request through request(). Results go either to this model's LiveData (aliPayAuthStr,
 * yiDunResult) or to appViewModel (bindSuccess, depositResult), and successful bindings are
 * recorded as boolean flags in PrefsStore.
 */
package com.brivalio.v.show.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessManager
import com.garrilix.mvvm.net.wechatApiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import unnamed.BindResultBean
import unnamed.PrefsStore
import unnamed.ToastUtils
import unnamed.request

class RedPaperViewModel:BaseViewModel() {


    val wechatOpenId = MutableLiveData<String>()
    val wechatNickname = MutableLiveData<String>()
    val userAvatarUrl = MutableLiveData<String>()
    /**
     * Fields given an initial value emit it to observers as soon as they subscribe, before any
     * request has returned.
     */
    val withdrawEnabled = MutableLiveData<Boolean>().apply {
        value = true
    }
    val withdrawRule = MutableLiveData<String>()

    val withdrawCount = MutableLiveData<Int>()

    val withdrawSuccess = MutableLiveData<Boolean>()

    val phoneNumber = MutableLiveData<String>()
    val bindSuccess = MutableLiveData<Boolean>()
    val yiDunResult = MutableLiveData<YiDunVerifyModel.Result>()
    val aliPayAuthStr = MutableLiveData<String>()
    val aliPayAuthUrl = MutableLiveData<String>()
    val wechatBindFlag = MutableLiveData<Boolean>().apply { value = false }
    val withdrawCountText = MutableLiveData<String>().apply { value = "今日已有0人提现" }
    val withdrawText = MutableLiveData<String>().apply { value = "去提现" }
    val phoneBound = MutableLiveData<Boolean>()
    val phoneVerified = MutableLiveData<Boolean>()
    val yiDunValidate = MutableLiveData<String>()



    /**
     * 绑定微信用户信息
     */
    private fun bindWechatInfo(
        headimgurl:String,
        country:String,
        sex:String,
        nickname:String,
        openid:String,
        province:String,
        unionid:String,
    ){
        // The success callback persists IS_SUCCESS_WECHAT before showing the toast, so the bound
        // state outlives this ViewModel.
        request()
            .bindWechat(
                headimgurl,
                country,
                sex,
                nickname,
                openid,
                province,
                unionid,
                RequestSuccessManager<BindResultBean> {
                    PrefsStore.putBoolean("IS_SUCCESS_WECHAT", true)
                    ToastUtils.showShortFormat("绑定微信成功")
                }
            )
    }

    /**
     * 获取微信用户信息
     */
    private fun requestWechatUserInfo(accessToken: String,openid:String) {
        // The three lambdas are the call, the success handler and the error handler. On success
        // the profile goes to the app-wide model first, then to the backend bind.
        requestNoCheck(
            {wechatApiService.getWechatUserInfo(accessToken,openid )},
            {userInfo->
                appViewModel.wechatUserInfo.value = userInfo
                bindWechatInfo(
                    userInfo.headimgurl,
                    userInfo.country,
                    userInfo.sex.toString(),
                    userInfo.nickname,
                    userInfo.openid,
                    userInfo.province,
                    userInfo.unionid,
                )
                // TextUtils.isEmpty is true for both null and "", so an empty openid never
                // overwrites a previously stored one.
                if(!TextUtils.isEmpty(userInfo.openid)){
                    PrefsStore.putString("KEY_WX_OPEN_ID", userInfo.openid)
                }
            },
            { ToastUtils.showShortFormat("错误:${it.errorMsg}") },
        )
    }

    /**
     * 用微信授权返回的 code 获取 access token
     */
    fun requestWechatAccessToken(appid: String, secret: String, code:String, grant_type:String){
        // This is the entry point of the WeChat chain. Only accessToken and openid from the token
        // response are passed on to the profile request.
        requestNoCheck(
            { wechatApiService.getAccessToken(appid, secret, code, grant_type)},
            { userInfo ->

                requestWechatUserInfo(userInfo.accessToken,userInfo.openid)
            },
            {  ToastUtils.showShortFormat("错误:${it.errorMsg}")}
        )
    }

    /**
     *  获取支付宝授权信息
     */
    fun requestAliPayAuth() {
        // A null result is skipped, so aliPayAuthStr keeps its previous value and observers are
        // not notified.
        request().aliPayAuth(RequestSuccessManager<ALiAuthModel.Result?> {result->
            result?.let {
                aliPayAuthStr.value = it.authStr
            }
        })
    }





    /**
     * 绑定易盾
     */
    fun bindYiDunInfo(
        token :String,
        accessToken:String,
    ) {
        // Both the success and failure lambdas write appViewModel.bindSuccess (not this model's
        // field of the same name), so observers get true or false either way. Only success sets
        // the IS_SUCCESS_PHONE flag.
        request().yiDunPhoneAuth(
            token,
            accessToken,
            RequestManagerFailKT<Any?>(
                {
                    PrefsStore.putBoolean("IS_SUCCESS_PHONE", true)
                    ToastUtils.showShortFormat("认证手机号成功")
                    appViewModel.bindSuccess.value = true
                },
                {
                    appViewModel.bindSuccess.value = false
                }
            )
        )

    }

    /**
     * 请求易盾认证
     */
    fun requestYiDunVerify(
        validate:String,
        captchaId:String,
    ){
        request().yiDunVerify(
            validate,
            captchaId,
            RequestSuccessManager<YiDunVerifyModel.Result?> { result ->
                result?.let {
                    yiDunResult.value = it
                }
            }
        )
    }


    /**
     * 请求提现
     */
    fun requestWithdrawDeposit(
        type:String,
        withdraw_id:String,
        pay_type:String,
        type_rd:String,
    ) {
        request().withdrawDeposit(
            type,
            withdraw_id,
            pay_type,
            type_rd,
            RequestSuccessManager<WithdrawResult?> { result ->
                result?.let {
                    // pay_type is copied onto the result so observers of depositResult can tell
                    // which payment channel was requested.
                    it.payType = pay_type
                }
                // This is outside the let block, so a null result is still published. For example,
                // a null response sets depositResult to null.
                appViewModel.depositResult.value = result
            }
        )
    }


    /**
     * 绑定支付宝用户
     */
    fun bindAliPayInfo(
        user_id: String,
        alipay_open_id: String,
        auth_code: String,
    ) {
        request()
            .bindAliPay(
                user_id,
                alipay_open_id,
                auth_code,
                RequestSuccessManager<BindResultBean> {
                    // This mirrors the WeChat bind but writes its own IS_SUCCESS_ALIPAY key, so
                    // the two bindings are tracked independently.
                    PrefsStore.putBoolean("IS_SUCCESS_ALIPAY", true)
                    ToastUtils.showShortFormat("绑定支付宝成功")
                }
            )
    }

}
