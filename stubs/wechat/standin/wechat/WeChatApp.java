// Stand-in for the WeChat app on the device (not available): its answer to an app's login request.
package standin.wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * What the WeChat app does when its user approves an app's login (SendAuth): it answers the app's
 * &lt;package&gt;.wxapi.WXEntryActivity through the open SDK's own channel, with a one-time code that
 * WeChat's OAuth API (the server stand-in) exchanges for the user's token. The code reads
 * "WXCODE-&lt;WeChat user&gt;-&lt;nonce&gt;".
 */
public final class WeChatApp {
    private static int nonce;

    private WeChatApp() {
    }

    /** The WeChat user approves the login of the app of the context; state echoes the request's. */
    public static boolean approveLogin(Context context, String appId, String wechatUser, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "WXCODE-" + wechatUser + "-" + (++nonce) + Long.toHexString(System.nanoTime());
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        args.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        return MMessageActV2.send(context, args);
    }
}
