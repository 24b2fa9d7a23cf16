/*
 * Requests red envelope withdrawal info for one id through NetworkRequest, acting as its callback
 * and forwarding success or failure to the listener, logging each outcome.
 */
package unnamed

import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawInfoBean
import com.garrilix.common.network.NetworkRequest

class EnvelopeWithdrawRequester(private val listener: EnvelopeWithdrawListener) :
    NetworkRequest.NetworkRequestCallback<EnvelopeWithdrawInfoBean> {

    private val tag = EnvelopeWithdrawRequester::class.java.simpleName
    private val request = NetworkRequest()

    fun requestWithdraw(hongbao_id: String) {
        request.requestEnvelopeWithdrawInfo(hongbao_id, this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        // Only the error message reaches the listener; the server flag and error code are only
        // logged.
        listener.onWithdrawInfoFail(errMsg)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: EnvelopeWithdrawInfoBean?, status: Int, msg: String?) {
        Logger.d(tag, "status = $status msg = $msg")
        // The bean may be null and is passed on without a check.
        listener.onWithdrawInfoSuccess(bean)
    }
}
