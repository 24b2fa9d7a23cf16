package com.garrilix.common.network;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.redenvelope.EnvelopeAwardResultBean;
import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawInfoBean;
import com.garrilix.common.bean.redenvelope.GlobBean;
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

    // ---- red-envelope group (reward mode)

    /** What the tapped red envelope holds (EnvelopeAwardCallback). */
    public void fetchDefaultFeed(NetworkRequestCallback<EnvelopeAwardResultBean> callback) {
        requestManager.getRedEnvelopeAward(callback);
    }

    /** Opens a coupon red envelope (RedEnvelopeFetcher). */
    public void receiveRedEnvelope(String hongbaoId, NetworkRequestCallback<GlobBean> callback) {
        requestManager.receiveRedEnvelope(hongbaoId, callback);
    }

    /** Doubles an opened envelope's coupon (RedEnvelopeRequester). */
    public void send(String hongbaoId, NetworkRequestCallback<GlobBean> callback) {
        requestManager.doubleRedEnvelope(hongbaoId, callback);
    }

    /** Opens a cash red envelope: the details of its withdrawal (EnvelopeWithdrawRequester). */
    public void requestEnvelopeWithdrawInfo(String hongbaoId, NetworkRequestCallback<EnvelopeWithdrawInfoBean> callback) {
        requestManager.getEnvelopeWithdrawInfo(hongbaoId, callback);
    }

    /** Tells the server which episode of a drama started playing. */
    public <T> void loadEpisode(String dramaId, String index, NetworkRequestCallback<T> callback) {
        requestManager.loadEpisode(dramaId, index, callback);
    }
}
