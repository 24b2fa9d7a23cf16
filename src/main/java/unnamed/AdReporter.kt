package unnamed

import com.garrilix.common.network.mvvm.RequestManager2
import com.garrilix.common.network.mvvm.RequestManagerFailKT

/**
 * Sends the content SDK's ad events to the app server: the ad and request ids, where the ad came
 * from (bigType) and its form (smallType), the event (1 shown, 2 clicked, 3 completed), its price
 * and the page module. Failures are dropped.
 */
class AdReporter {
    fun report(aid: String, bigType: String, smallType: String, eventType: String, adsourcePrice: String,
               moduleType: String, requestId: String) {
        RequestManager2().reportAdEvent(aid, bigType, smallType, eventType, adsourcePrice, moduleType, requestId,
            RequestManagerFailKT({ _: Any? -> }))
    }
}
