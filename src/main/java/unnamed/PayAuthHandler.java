/*
 * Runs an Alipay authorization for an auth string and publishes a successful result as an
 * AliAccessTokenModel on the app view model. startAuth hands the SDK call to HandlerUtils, and the
 * SDK's result map is posted back as a message; handleMsg, the HandlerHost callback, then checks
 * the status. The app-wide auth-pending flag is set just before the message is sent and cleared
 * when it is handled.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.garrilix.common.app.App;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.utils.ali.AuthResult;

import java.util.Map;

public class PayAuthHandler implements HandlerHost.MessageCallback {


    private static PayAuthHandler instance;

    /**
     * Created on the first startAuth and reused afterwards; messages reach handleMsg through it.
     */
    private Handler handler;

    public static synchronized PayAuthHandler getInstance() {
        if (instance == null) {
            synchronized (PayAuthHandler.class) {
                if (instance == null) {
                    instance = new PayAuthHandler();
                }
            }
        }
        return instance;
    }

    private PayAuthHandler() {

    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // Other message codes are ignored.
            case SDK_AUTH_FLAG: {
                App.Companion.setAuthPending(false);
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    String alipayOpenId = authResult.getAlipayOpenId();
                    String authCode = authResult.getAuthCode();
                    String userId = authResult.getUserId();
                    AliAccessTokenModel accessTokenModel = new AliAccessTokenModel();
                    accessTokenModel.setUserId(userId);
                    accessTokenModel.setALiPayOpenId(alipayOpenId);
                    accessTokenModel.setAuthCode(authCode);
                    // Publishes the user ID, Alipay open ID and auth code together, so observers
                    // get one model per successful authorization.
                    AppKTKt.getAppViewModel().getAliAccessToken().setValue(accessTokenModel);
                    Log.d("payV2", "authInfo = " + authResult.toString());
                } else {
                    // 其他状态值则为授权失败
                    Log.d("payV2", "authInfo = " + resultStatus);

                }
                break;
            }

        }
    }
    private static final int SDK_AUTH_FLAG = 2;

    public void startAuth(final String authInfo, final Activity activity) {
        // Empty auth info or a missing activity ends the call without starting the SDK or creating
        // the handler.
        if (TextUtils.isEmpty(authInfo) || activity == null)
            return;
        if (handler == null)
            handler = new HandlerHost(this);
        Logger.d("payV2", "authInfo = " + authInfo);
        DelayedTask authRunnable = new DelayedTask() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                // The returned map becomes msg.obj, which handleMsg casts back to Map<String,
                // String> for AuthResult.
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // Raised after authV2 returns and cleared again in handleMsg once the message
                // arrives.
                App.Companion.setAuthPending(true);
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };

        HandlerUtils.execute(authRunnable);
    }


}
