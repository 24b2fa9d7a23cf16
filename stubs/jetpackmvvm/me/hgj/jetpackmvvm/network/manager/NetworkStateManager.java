// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.network.manager;

import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData;

/** App-wide holder of the observable network state. */
public final class NetworkStateManager {
    public static final NetworkStateManager instance = new NetworkStateManager();

    /** Network state changes; observers get only changes posted after they subscribe. */
    public final EventLiveData<NetState> mNetworkStateCallback = new EventLiveData<>();

    private NetworkStateManager() {
    }
}
