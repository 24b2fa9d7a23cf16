package unnamed

import com.garrilix.common.network.mvvm.RequestManager2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

val BaseViewModel.requestManager: RequestManager2
    get() {
        // Each read builds a new RequestManager2; no instance is shared or cached between reads.
        return RequestManager2()
    }

/** The view model's requests to the app server. */
fun BaseViewModel.request(): RequestManager2 = requestManager
