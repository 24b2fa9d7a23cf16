package unnamed;

import com.garrilix.common.bean.redenvelope.GlobBean;
import com.garrilix.common.network.NetworkRequest;

/**
 * Opens a coupon red envelope and hands the coupon to the listener (the claim of
 * RedEnvelopesFragment; RedEnvelopeRequester is the same for the doubled coupon).
 */
public class RedEnvelopeFetcher implements NetworkRequest.NetworkRequestCallback<GlobBean> {
    private final EventListener<GlobBean> listener;
    private final NetworkRequest networkRequest = new NetworkRequest();

    public RedEnvelopeFetcher(EventListener<GlobBean> listener) {
        this.listener = listener;
    }

    public void fetch(String hongbaoId) {
        networkRequest.receiveRedEnvelope(hongbaoId, this);
    }

    @Override
    public void onError(boolean isServerError, int code, String message) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }

    @Override
    public void onSuccess(GlobBean globBean, int code, String message) {
        if (listener != null) {
            listener.onSuccess(globBean, code);
        }
    }
}
