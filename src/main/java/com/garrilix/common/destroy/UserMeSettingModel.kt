package com.garrilix.common.destroy

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.userbean.MeFragmentResult
import com.garrilix.common.network.mvvm.RequestManager
import com.garrilix.common.network.mvvm.RequestSuccessManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request
import java.util.Objects

/**
 * The account settings' view model: the user's page, the version check and deleting the account
 * on the server.
 */
class UserMeSettingModel : BaseViewModel() {

    /** Set (to null: the answer carries nothing) once the server has deleted the account. */
    val cancelAccountResult = MutableLiveData<Objects?>()

    /** The answer comes on the network thread, so the result is posted; failures are toasted. */
    fun requestCancelAccount() {
        request().cancelAccount(RequestManager({ _: Any? ->
            cancelAccountResult.postValue(null)
        }, {}))
    }

    /** The user's page (id, avatar, menu of web pages) and the newest version, as the server tells them. */
    val userInfo = MutableLiveData<MeFragmentResult>()
    val updateInfo = MutableLiveData<UpdateInfoBean>()

    fun loadUserInfo() {
        request().getMePageConfig(RequestSuccessManager<MeFragmentResult?> { result ->
            result?.let { userInfo.value = it }
        })
    }

    /** versionCode: the running version; type: the kind of app the server answers for. */
    fun requestVersionCheck(versionCode: String, type: String) {
        request().checkVersion(versionCode, type, RequestSuccessManager<UpdateInfoBean?> { result ->
            updateInfo.value = result
        })
    }
}
