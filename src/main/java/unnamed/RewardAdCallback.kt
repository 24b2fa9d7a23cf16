package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.RewardEvent
import org.greenrobot.eventbus.EventBus

open class RewardAdCallback(private var compat: AdCompat) : BestInterFullRewardAdPresenter.RewardListener {

    override fun onError(state: Int, message: String?) {
        super.onError(state, message)
        // Reports the failure with the compat's ad type, taskId and did.
        compat.reportError(compat.adType, compat.taskId, compat.did, message)
    }

    override fun onReady(state: Int) {
        super.onReady(state)
    }

    override fun onClose(extra: Int) {
        super.onClose(extra)
        // Every close posts a new RewardEvent with the request's type and position and the ad's eCPM.
        EventBus.getDefault().post(RewardEvent(compat.adType, compat.position, extra.toString()))
    }
}
