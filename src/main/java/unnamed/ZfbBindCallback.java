/*
 * Sends a bind request through RequestManager2 and passes its one result to a ZfbBindListener.
 * When the result model is an ALiAuthModel.Result, onAuthResult gets it; any other result, null
 * included, counts as a bind success. After detach, results are logged but not passed on.
 */
package unnamed;

import com.garrilix.common.model.videoshow.ALiAuthModel;
import com.garrilix.common.network.mvvm.RequestManager2;

public class ZfbBindCallback implements RequestManager2.ResultCallback<Object> {

    private ZfbBindListener callback;
    private RequestManager2 requestManager = new RequestManager2();

    public ZfbBindCallback(ZfbBindListener callback) {
        this.callback = callback;
    }

    /**
     * Clearing the listener lets late network responses arrive without reaching a caller that has
     * gone away.
     */
    public void detach() {
        if (requestManager != null) {
            callback = null;
        }
    }

    @Override
    public void onSuccess(Object model, int status, String msg) {
        Logger.d("BindZfbModel", "status = " + status + " msg = " + msg);
        if (model instanceof ALiAuthModel.Result) {
            if (callback != null) {
                callback.onAuthResult((ALiAuthModel.Result) model);
            }
        } else {
            Logger.d("BindZfbModel", "绑定支付宝："+callback);
            if (callback != null) {
                callback.onBindSuccess();
            }
        }
    }

    @Override
    public void onError(boolean isServerError, int errCode, String errMsg) {
        Logger.d("BindZfbModel", "serverError = " + isServerError + " errCode = " + errCode + " errMsg = " + errMsg);
        if (callback != null) {
            callback.onBindError(errMsg);
        }
    }

    public void bind(String authToken, String payAccount, String signed) {
        if (requestManager != null) {
            // Passes this object as the result callback, so the response comes back through
            // onSuccess or onError.
            requestManager.fetchByThree(authToken, payAccount, signed, this);
        }
    }
}
