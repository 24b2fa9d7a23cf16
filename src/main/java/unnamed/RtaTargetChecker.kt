/*
 * Requests the RTA target status through RequestManager2 and reports the outcome to a
 * RouteListener. On success it stores is_rta_target in the app config, or false when data is null,
 * then hands the data to onRtaResult. On error it passes only the message to onRouteDone.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.mvvm.RequestManager2

/**
 * 封装 RTA 状态请求逻辑
 */
class RtaTargetChecker(private val listener: RouteListener) : RequestManager2.ResultCallback<RtaIsTargetBean> {
    private val TAG: String = RtaTargetChecker::class.java.simpleName
    private var requestManager: RequestManager2 = RequestManager2()

    fun requestRtaStatus() {
        requestManager.fetchLegacyProfile(this)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onRouteDone(errMsg)
        Logger.d(TAG, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: RtaIsTargetBean?, status: Int, msg: String?) {
        Logger.d(TAG, "status = $status msg = $msg")
        AppConfigManager.appConfig.setIs_rta_target(data?.is_rta_target ?: false)
        listener.onRtaResult(data)
    }
}
