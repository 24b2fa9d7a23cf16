package unnamed

import android.app.Activity

/**
 * One reward-ad request: its type (16000, 19000, ...), the position the screen shows it for, the
 * task and slot ids, and the listener that hears of its failure.
 */
class AdCompat(activity: Activity, val adType: Int) {
    var position = 0
        private set
    var taskId = ""
        private set
    var did = ""
        private set
    var listener: AdCallback? = null

    /** The ad unit the presenter loads for this request. */
    val adSlotId: String
        get() = "reward_$adType"

    fun setParams(position: Int, taskId: String?, did: String?) {
        this.position = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
    }

    /** Logs a failed reward video and tells the request's listener. */
    fun reportError(adType: Int, taskId: String, did: String, message: String?) {
        Logger.e("AdCompat", "reward video $adType failed (task $taskId, slot $did): $message")
        listener?.onError(message ?: "")
    }
}
