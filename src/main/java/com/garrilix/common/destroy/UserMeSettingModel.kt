package com.garrilix.common.destroy

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.mvvm.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.request
import java.util.Objects

/**
 * The account settings' view model: deleting the account on the server.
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
}
