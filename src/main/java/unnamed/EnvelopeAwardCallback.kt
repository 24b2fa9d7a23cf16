/*
 * Runs one network request and passes its outcome to an EnvelopeAwardListener. requestEnvelope
 * starts the call with this object as the callback, and the two overrides log the result and
 * forward it.
 */
package unnamed

import com.garrilix.common.bean.redenvelope.EnvelopeAwardResultBean
import com.garrilix.common.network.NetworkRequest

/**
 *Describe: 红包奖励 回调
 */
internal class EnvelopeAwardCallback (listener: EnvelopeAwardListener): NetworkRequest.NetworkRequestCallback<EnvelopeAwardResultBean> {

    private val tag = EnvelopeAwardCallback::class.java.simpleName

    private var network = NetworkRequest()

    private var listener: EnvelopeAwardListener = listener

    fun requestEnvelope(){
        network.fetchDefaultFeed(this)
    }

    /**
     * The listener gets only the message; the server flag and the error code go only to the log.
     */
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: EnvelopeAwardResultBean?, status: Int, msg: String?) {
        Logger.d(tag, "status = $status msg = $msg")
        listener.onSuccess(bean)
    }
}
