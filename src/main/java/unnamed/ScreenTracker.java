package unnamed;

import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.constant.ModelRequestType;
import com.garrilix.common.model.videoshow.YiDunVerifyModel;
import com.garrilix.common.network.mvvm.RequestManager2;

/**
 * The server side of YiDun's captcha: track sends a passed captcha's validate string for the second
 * check, flush records a captcha that was not passed. Replies go to the listener as onItem(result,
 * status), refusals as onStringItem(message, the ordinal of NEW_YI_DUN_VERIFY_MODEL or
 * NEW_YI_DUN_VERIFY_ERROR_MODEL).
 */
public class ScreenTracker {

    private final IndexedCallback<Object> listener;
    private final RequestManager2 requestManager = new RequestManager2();

    public ScreenTracker(IndexedCallback<Object> listener) {
        this.listener = listener;
    }

    public void track(String validate, String captchaId) {
        requestManager.yiDunVerify(validate, captchaId, new RequestManager2.ResultCallback<YiDunVerifyModel.Result>() {
            @Override
            public void onSuccess(YiDunVerifyModel.Result data, int status, String msg) {
                listener.onItem(data, status);
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                listener.onStringItem(errorMsg, ModelRequestType.NEW_YI_DUN_VERIFY_MODEL.ordinal());
            }
        });
    }

    public void flush() {
        requestManager.yiDunVerifyError(new RequestManager2.ResultCallback<YiDunVerifyErrorBean.Result>() {
            @Override
            public void onSuccess(YiDunVerifyErrorBean.Result data, int status, String msg) {
                listener.onItem(data, status);
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                listener.onStringItem(errorMsg, ModelRequestType.NEW_YI_DUN_VERIFY_ERROR_MODEL.ordinal());
            }
        });
    }
}
