/*
 * Holds five LiveData fields that a sign-in screen observes, one per request: withdraw result,
 * second sign-in data, verify error report, verify result and phone auth. Each public method
 * forwards its arguments to a call on request() and wraps two callbacks in RequestManagerFailKT.
 * The first callback receives the response and stores it in the matching LiveData, and the second
 * stores a fallback. Observers therefore get null, or false for phone auth, as the other outcome,
 * so UI code must handle the nullable type.
 */
package com.brivalio.v.show.signin

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.NewerSecondSignInWithdrawInfoBean
import com.garrilix.common.bean.NewerSignInWithdrawResultBean
import com.garrilix.common.bean.YiDunVerifyErrorBean
import com.garrilix.common.model.videoshow.YiDunVerifyModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.request

class SignInViewModel :BaseViewModel(){

    val withdrawResultLiveData = MutableLiveData<NewerSignInWithdrawResultBean?>()

    /**
     * Carries no response body: the first callback sets true and the second sets false, so
     * observers only learn the outcome.
     */
    val phoneAuthLiveData = MutableLiveData<Boolean>()

    val secondSignInInfoLiveData = MutableLiveData<NewerSecondSignInWithdrawInfoBean?>()

    val verifyErrorLiveData = MutableLiveData<YiDunVerifyErrorBean.Result?>()

    val verifyLiveData = MutableLiveData<YiDunVerifyModel.Result?>()


    /**
     * 获取提现结果
     */
    fun requestNewerSignInWithdrawResult(money:String,
                                   type:String, withdraw_id:String,prepay:String,pay_type:String ) {
        request().requestNewerSignInWithdrawResult(money, type, withdraw_id, prepay, pay_type,
            RequestManagerFailKT({
                // Assigning value calls setValue, which LiveData only allows on the main thread,
                // so these callbacks must be delivered there.
                withdrawResultLiveData.value = it
            }, {
                withdrawResultLiveData.value = null
            }))
    }


    /**
     * 上报易盾验证错误
     */
    fun reportYiDunVerifyError() {
        request().yiDunVerifyError(
            RequestManagerFailKT<YiDunVerifyErrorBean.Result?>({
                verifyErrorLiveData.value = it
            }, {
                verifyErrorLiveData.value = null
            }))
    }


    /**
     * 易盾手机号认证
     */
    fun requestYiDunPhoneAuth(token: String, accessToken: String) {
        // The response is typed as Any? and never read; only which callback runs matters.
        request().yiDunPhoneAuth(token, accessToken,
            RequestManagerFailKT<Any?>({
                phoneAuthLiveData.value = true
            }, {
                phoneAuthLiveData.value = false
            }))
    }



    /**
     * 获取再次签到数据
     */
    fun requestNewerSecondSignInData(day: String) {
        // The second callback is empty, so on that path secondSignInInfoLiveData keeps its
        // previous value and observers get no new emission.
        request().newerSecondSignInData(day,
            RequestManagerFailKT({
                secondSignInInfoLiveData.value = it
            }, {
            }))
    }


    /**
     * 易盾验证
     */
    fun requestYiDunVerify(validate: String, captcha_id: String) {
        request().yiDunVerify(validate, captcha_id,
            RequestManagerFailKT<YiDunVerifyModel.Result?>({
                verifyLiveData.value = it
            }, {
                verifyLiveData.value = null
            }))
    }
}
