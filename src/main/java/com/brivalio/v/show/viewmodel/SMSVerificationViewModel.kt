/*
 * Requests an SMS verification code and binds a phone number, reporting each outcome to observers
 * through Boolean LiveData and toasts. Each call passes a RequestManagerFailKT with a result
 * callback first and an error callback second, and both ignore the result body.
 */
package com.brivalio.v.show.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.videoshow.VerificationCodeModel
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ToastUtils
import unnamed.request

class SMSVerificationViewModel : BaseViewModel() {
    val bindPhoneState = MutableLiveData<Boolean>()
    val verificationCodeState = MutableLiveData<Boolean>()


    fun getVerificationCode(phone: String) {
        request().fetchByToken(phone, RequestManagerFailKT(
            { _: VerificationCodeModel.Result? ->
                verificationCodeState.value = true
                ToastUtils.showShortFormat("获取验证码成功")
            },
            {
                // Setting false on failure lets observers react to a failed code request.
                // bindPhoneState has no matching failure value.
                verificationCodeState.value = false
                ToastUtils.showShortFormat(it.errMsg)
            }
        ))
    }

    /**
     * Only success is published to bindPhoneState. A failure shows the error toast but leaves the
     * previous value in place, so observers never receive false from this call.
     */
    fun bindPhoneInfo(phone: String, code: String) {
        request().fetchByRef(phone, code, RequestManagerFailKT(
            { _: VerificationCodeModel.Result? -> bindPhoneState.value = true},
            { ToastUtils.showShortFormat(it.errMsg) }
        ))
    }
}
