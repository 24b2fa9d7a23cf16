package com.garrilix.common.network;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.mvvm.RequestManager2;

/**
 * Requests of the app's own start-up and content; each goes through RequestManager2.
 */
public class NetworkRequest {

    /** The callback shape of every request: data on success, the error otherwise. */
    public interface NetworkRequestCallback<T> extends RequestManager2.ResultCallback<T> {
    }

    private final RequestManager2 requestManager = new RequestManager2();

    /** The remote configuration: modes, tabs, switches and the user's data. */
    public void requestAppConfig(NetworkRequestCallback<AppConfigBean> callback) {
        requestManager.fetchDefaultConfig(callback);
    }

    /** Tells the server which episode of a drama started playing. */
    public <T> void loadEpisode(String dramaId, String index, NetworkRequestCallback<T> callback) {
        requestManager.loadEpisode(dramaId, index, callback);
    }
}
