/*
 * Drives an Alipay account bind in three steps across callbacks. bind sets the binding flag and
 * asks the server for an authorisation string, which PayAuthHandler passes to Alipay. The token
 * that Alipay returns reaches onAuthorised through the app view model, which then asks the server
 * to bind. Every failure goes through failed, which clears the flag and tells the view.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.model.videoshow.ALiAuthModel;
import com.garrilix.common.network.mvvm.RequestManager2;

/**
 * Binds the user's Alipay account: the server's authorisation request, Alipay's authorisation
 * (PayAuthHandler), then the bind on the server; the view hears the outcome.
 */
public class AlipayBinder {
    private final Activity activity;
    private final AlipayBindView view;
    private final RequestManager2 requestManager = new RequestManager2();
    /** True from bind() until Alipay's answer arrives, so answers of other screens' binds are left alone. */
    private boolean binding;

    public AlipayBinder(Activity activity, AlipayBindView view) {
        this.activity = activity;
        this.view = view;
        // The token is observed only for an AppCompatActivity, and onAuthorised is the only path
        // to the server bind.
        if (activity instanceof AppCompatActivity) {
            AppKTKt.getAppViewModel().getAliAccessToken().observeInActivity((AppCompatActivity) activity, this::onAuthorised);
        }
    }

    public void bind() {
        binding = true;
        requestManager.aliPayAuth(new RequestManager2.ResultCallback<ALiAuthModel.Result>() {
            @Override
            public void onSuccess(ALiAuthModel.Result data, int status, String msg) {
                // A missing or empty authorisation string counts as a failure, reported with the
                // server's message.
                if (data == null || TextUtils.isEmpty(data.getAuthStr())) {
                    failed(msg);
                    return;
                }
                PayAuthHandler.getInstance().startAuth(data.getAuthStr(), activity);
            }

            @Override
            public void onError(boolean isServerError, int errorCode, String errorMsg) {
                failed(errorMsg);
            }
        });
    }

    private void onAuthorised(AliAccessTokenModel auth) {
        // A null token is ignored as well, and binding stays set.
        if (!binding || auth == null) {
            return;
        }
        requestManager.bindAliPay(auth.getUserId(), auth.getALiPayOpenId(), auth.getAuthCode(),
                new RequestManager2.ResultCallback<BindResultBean>() {
                    @Override
                    public void onSuccess(BindResultBean data, int status, String msg) {
                        // binding stays true through the server call and is cleared on either
                        // outcome.
                        binding = false;
                        if (view != null) {
                            view.onAlipayBindSuccess();
                        }
                    }

                    @Override
                    public void onError(boolean isServerError, int errorCode, String errorMsg) {
                        failed(errorMsg);
                    }
                });
    }

    private void failed(String msg) {
        // Cleared first, so tokens that arrive after a failure are ignored until bind() runs
        // again.
        binding = false;
        if (view != null) {
            view.onAlipayBindFailed(msg);
        }
    }
}
