package unnamed;

import com.garrilix.common.bean.WithdrawResult;
import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.network.mvvm.RequestManager2;

/**
 * Sends the withdrawal of an amount won. The reply goes to the listener: onItem(result, status), or
 * onStringItem(message, the ordinal of NEW_TI_XIAN_MODEL) when the server refuses it.
 */
public class EventReporter implements RequestManager2.ResultCallback<WithdrawResult> {

    private final IndexedCallback<Object> listener;
    private final RequestManager2 requestManager = new RequestManager2();

    public EventReporter(IndexedCallback<Object> listener) {
        this.listener = listener;
    }

    public void report(String uid, String money, String withdrawId, String type, String prepay, String payType) {
        requestManager.lotteryWithdraw(uid, money, withdrawId, type, prepay, payType, this);
    }

    @Override
    public void onSuccess(WithdrawResult data, int status, String msg) {
        listener.onItem(data, status);
    }

    @Override
    public void onError(boolean isServerError, int errorCode, String errorMsg) {
        Logger.d("EventReporter", "withdraw failed: " + errorCode + " " + errorMsg);
        listener.onStringItem(errorMsg, ModelRequestType.NEW_TI_XIAN_MODEL.ordinal());
    }
}
