/*
 * Runs the WeChat and Alipay account-binding flows and fetches the withdraw result, exposing each
 * outcome through LiveData getters. The WeChat chain runs in a fixed order: getWechatAccessToken
 * exchanges the authorization code for a token, getWechatUserInfo loads the profile with it and
 * publishes it to appViewModel, and bindWechatInfo sends the profile fields to the backend. Alipay
 * binding, the Alipay auth string and the withdraw result each take a single request. A successful
 * bind posts true and also sets a stored preference flag, while a failed bind posts false. Errors
 * from the WeChat API show a toast and change no LiveData.
 */
package com.brivalio.v.show.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.model.videoshow.ALiAuthModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.network.mvvm.RequestSuccessManager
import com.garrilix.mvvm.net.wechatApiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import unnamed.BindResultBean
import unnamed.PrefsStore
import unnamed.ToastUtils
import unnamed.request

class LoginViewModel : BaseViewModel() {


    private val withdrawResultData = MutableLiveData<TargetWithdrawResultBean>()
    private val authStr = MutableLiveData<String>()

    /**
     * This is the second step of the WeChat chain and is reached only from the success branch of
     * getWechatAccessToken. It publishes the profile with setValue, so the callback must run on
     * the main thread.
     */
    private fun getWechatUserInfo(access_token: String, openid: String) {
        requestNoCheck({ wechatApiService.getWechatUserInfo(access_token, openid) },
            {
                appViewModel.wechatUserInfo.setValue(it)
                bindWechatInfo(
                    it.headimgurl, it.country, it.sex.toString(),
                    it.nickname, it.openid, it.province, it.unionid
                )
                // The open id is stored only when it is non-empty, so an empty field leaves any
                // previously saved id in place.
                if (!TextUtils.isEmpty(it.openid))
                    PrefsStore.putString("KEY_WX_OPEN_ID", it.openid)
            },
            {
                ToastUtils.showShortFormat("错误:${it.errorMsg}")
            })
    }

    private val wechatBindState = MutableLiveData<Boolean>()

    private val alipayBindState = MutableLiveData<Boolean>()

    private fun bindWechatInfo(
        headimgurl: String,
        country: String,
        sex: String,
        nickname: String,
        openid: String,
        province: String,
        unionid: String
    ) {
        // The bind outcome is posted as true or false, so observers can tell a rejected bind from
        // no attempt, where the LiveData stays unset.
        request().bindWechat(
            headimgurl,
            country,
            sex,
            nickname,
            openid,
            province,
            unionid,
            RequestManagerFailKT<BindResultBean>(
                {
                    // The flag is written before the state is posted, so it is already stored by
                    // the time observers react to true.
                    PrefsStore.putBoolean("IS_SUCCESS_WECHAT", true)
                    getWechatBindState().postValue(true)
                }, {
                    getWechatBindState().postValue(false)
                }
            )
        )
    }

    fun requestTargetWithdrawResult() {
        request().targetWithdrawResult(
            RequestManagerFailKT<TargetWithdrawResultBean>(
                {
                    getWithdrawResult().postValue(it)
                }, {
                    // A failed request posts null, so observers of getWithdrawResult must handle a
                    // null bean.
                    getWithdrawResult().postValue(null)
                }
            )
        )
    }

    fun getWithdrawResult() = withdrawResultData

    fun getAlipayBindState() = alipayBindState

    /**
     * Only a non-null result updates authStr. A null result leaves the previous value in place and
     * signals nothing.
     */
    fun requestGetALiPayAuth(){
        request().aliPayAuth(RequestSuccessManager<ALiAuthModel.Result>(
            onSuccessCallback = {
                if(it != null)
                getAuthStr().postValue(it.getAuthStr())
            }
        ))
    }

    fun getAuthStr() = authStr

    fun getWechatBindState() = wechatBindState

    /**
     * This is the entry point of the WeChat chain. The accessToken and openid from the response go
     * straight to getWechatUserInfo, and nothing is stored from this step.
     */
    fun getWechatAccessToken(appid: String, secret: String, code: String, grant_type: String) {
        requestNoCheck({ wechatApiService.getAccessToken(appid, secret, code, grant_type) },
            { getWechatUserInfo(it.accessToken, it.openid) },
            {
                ToastUtils.showShortFormat("错误:${it.errorMsg}")
            })
    }

    /**
     * This mirrors bindWechatInfo: success sets IS_SUCCESS_ALIPAY and posts true, and failure
     * posts false.
     */
    fun bindALiPayInfo(user_id: String, alipay_open_id: String, auth_code: String) {
        request().bindAliPay(
            user_id, alipay_open_id, auth_code,
            RequestManagerFailKT<BindResultBean>(
                onSuccessCallback = {
                    PrefsStore.putBoolean("IS_SUCCESS_ALIPAY", true)
                    getAlipayBindState().postValue(true)
                },
                failedCallback = {
                    getAlipayBindState().postValue(false)
                }
            )
        )
    }
}
