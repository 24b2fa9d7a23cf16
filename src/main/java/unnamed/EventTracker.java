package unnamed;

import com.garrilix.common.bean.YIDunAuthBean;
import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.mvvm.RequestManager2;

/**
 * Sends the token and access code of YiDun's one-click phone check to the server. The reply goes to
 * the listener: onItem(result, status), or onStringItem(message, the ordinal of
 * NEW_USER_AUTH_MODEL) when the server refuses it.
 */
public class EventTracker implements RequestManager2.ResultCallback<YIDunAuthBean.Result> {

    private final IndexedCallback<Object> listener;
    private final RequestManager2 requestManager = new RequestManager2();

    public EventTracker(IndexedCallback<Object> listener) {
        this.listener = listener;
    }

    public void track(String token, String accessToken) {
        requestManager.yiDunPhoneAuth(token, accessToken, this);
    }

    @Override
    public void onSuccess(YIDunAuthBean.Result data, int status, String msg) {
        listener.onItem(data, status);
    }

    @Override
    public void onError(boolean isServerError, int errorCode, String errorMsg) {
        Logger.d("EventTracker", "phone check failed: " + errorCode + " " + errorMsg);
        listener.onStringItem(errorMsg, ModelRequestType.NEW_USER_AUTH_MODEL.ordinal());
    }
}
