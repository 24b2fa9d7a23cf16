/*
 * Sends a request through NetworkRequest and forwards the callback to an EventListener: errors
 * pass the message and code, successes pass the GlobBean and code. The listener and request object
 * are set once in the constructor, and a null listener simply drops results.
 */
package unnamed;

import com.garrilix.common.bean.redenvelope.GlobBean;
import com.garrilix.common.network.NetworkRequest;

public class RedEnvelopeRequester implements NetworkRequest.NetworkRequestCallback<GlobBean> {
    private EventListener listener;
    private NetworkRequest networkRequest;

    public RedEnvelopeRequester(EventListener eventListener) {
        this.listener = eventListener;
        this.networkRequest = new NetworkRequest();
    }

    public void request(String value) {
        NetworkRequest networkRequest = this.networkRequest;
        if (networkRequest != null) {
            networkRequest.send(value, this);
        }
    }

    @Override
    public void onError(boolean flag, int code, String message) {
        EventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onError(message, code);
        }
    }

    @Override
    public void onSuccess(GlobBean globBean, int code, String message) {
        // A null bean returns early, so the listener hears neither success nor error for that
        // response.
        if (globBean == null) {
            return;
        }
        EventListener eventListener = this.listener;
        if (eventListener != null) {
            eventListener.onSuccess(globBean, code);
        }
    }
}
