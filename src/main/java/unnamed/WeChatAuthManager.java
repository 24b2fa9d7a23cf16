/*
 * Process-wide singleton that starts a WeChat OAuth login from an Activity. The login method
 * builds an auth request with user-info scope and a state string tagged with BindEvent.bindTag. On
 * first use it creates and registers the SDK API, then sends the request.
 */
package unnamed;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatAuthManager {
    private static WeChatAuthManager instance;
    private IWXAPI api;

    private WeChatAuthManager() {
    }

    public static WeChatAuthManager getInstance() {
        Class<WeChatAuthManager> cls = WeChatAuthManager.class;
        // Both null checks run under the class lock, so only one instance is ever created.
        synchronized (cls) {
            if (instance == null) {
                synchronized (cls) {
                    if (instance == null) {
                        instance = new WeChatAuthManager();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for a null activity. Otherwise it creates the API bound to that activity and
     * registers the app id with it.
     */
    private void registerApi(Activity act) {
        if (act != null) {
            this.api = WXAPIFactory.createWXAPI(act, "YOUR_WECHAT_APP_ID", false);
            this.api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    public void login(Activity act) {
        if (act != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_bind_" + com.garrilix.common.event.BindEvent.bindTag;
            // The API is created with the first Activity passed in and reused for every later
            // login.
            if (this.api == null) {
                registerApi(act);
            }
            this.api.sendReq(req);
        }
    }
}
