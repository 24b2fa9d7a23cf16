// Stand-in for the app's own server and WeChat's OAuth API (not available): the login endpoints.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * WeChat's OAuth (a login's code for an access token, the token for the user) and the app server's
 * account binding: WeChat and Alipay, the Alipay authorisation request and the target user's
 * one-off withdrawal to the bound Alipay account.
 * A WeChat code reads "WXCODE-&lt;WeChat user&gt;-&lt;nonce&gt;" (as the WeChat app stand-in of the tests
 * issues it) and can be exchanged once.
 */
final class LoginRoutes {
    /** The stand-in app id the Alipay authorisation request names. */
    static final String ALIPAY_APP_ID = "2021000000000000";

    private LoginRoutes() {
    }

    static void register(AppServer server) {
        server.routePlain("sns/oauth2/access_token", LoginRoutes::accessToken);
        server.routePlain("sns/userinfo", LoginRoutes::userInfo);
        server.route("api/bindWechat", LoginRoutes::bindWechat);
        server.route("api/aliPayAuth", LoginRoutes::aliPayAuth);
        server.route("api/bindAliPay", LoginRoutes::bindAliPay);
        server.route("api/targetWithdrawResult", LoginRoutes::targetWithdraw);
    }

    private static Object accessToken(AppServer.Request request) throws AppServer.ServerError {
        // The app secret is never read here, so any secret, or none, is accepted; WeChat's
        // access_token endpoint refuses a request whose secret does not match the app id.
        if (!"authorization_code".equals(request.param("grant_type"))) {
            throw new AppServer.ServerError(40002, "invalid grant_type");
        }
        String code = request.param("code");
        String[] parts = code.split("-");
        if (parts.length != 3 || !"WXCODE".equals(parts[0]) || parts[1].isEmpty()) {
            throw new AppServer.ServerError(40029, "invalid code");
        }
        if (!request.state.usedWechatCodes.add(code)) {
            throw new AppServer.ServerError(40163, "code been used");
        }
        String openid = openid(request.param("appid"), parts[1]);
        String token = "ACCESS_" + sha1("token|" + code).substring(0, 32);
        request.state.wechatTokens.put(token, openid + "|" + parts[1]);
        Map<String, Object> answer = new HashMap<>();
        answer.put("access_token", token);
        answer.put("expires_in", 7200);
        answer.put("refresh_token", "REFRESH_" + sha1("refresh|" + code).substring(0, 32));
        answer.put("openid", openid);
        answer.put("scope", "snsapi_userinfo");
        answer.put("unionid", unionid(parts[1]));
        return answer;
    }

    private static Object userInfo(AppServer.Request request) throws AppServer.ServerError {
        // Tokens stored here never expire, although the token answer gives expires_in as 7200
        // seconds; WeChat refuses an access token once that time has passed.
        String owner = request.state.wechatTokens.get(request.param("access_token"));
        if (owner == null) throw new AppServer.ServerError(40001, "invalid credential, access_token is invalid");
        String[] ids = owner.split("\\|");
        if (!ids[0].equals(request.param("openid"))) throw new AppServer.ServerError(40003, "invalid openid");
        String wechatUser = ids[1];
        Map<String, Object> user = new HashMap<>();
        user.put("openid", ids[0]);
        user.put("nickname", "微信用户" + wechatUser);
        user.put("sex", 1);
        user.put("province", "Guangdong");
        user.put("city", "Shenzhen");
        user.put("country", "CN");
        user.put("headimgurl", request.base() + "page/avatar.png?uid=" + ids[0]);
        user.put("privilege", new String[0]);
        user.put("unionid", unionid(wechatUser));
        return user;
    }

    private static Object bindWechat(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String openid = request.param("openid");
        if (openid.isEmpty()) throw new AppServer.ServerError(400, "微信授权失败，请重试");
        user.wechatOpenId = openid;
        user.wechatNickname = request.param("nickname");
        user.wechatAvatar = request.param("headimgurl");
        Map<String, Object> answer = new HashMap<>();
        answer.put("openid", openid);
        answer.put("nickname", user.wechatNickname);
        return answer;
    }

    private static Object aliPayAuth(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        Map<String, Object> answer = new HashMap<>();
        answer.put("authStr", "apiname=com.alipay.account.auth&app_id=" + ALIPAY_APP_ID
                + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&auth_type=AUTHACCOUNT"
                + "&target_id=" + user.uid);
        return answer;
    }

    private static Object bindAliPay(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        String alipayUser = request.param("user_id");
        if (alipayUser.isEmpty() || request.param("auth_code").isEmpty() || request.param("alipay_open_id").isEmpty()) {
            throw new AppServer.ServerError(400, "支付宝授权失败，请重试");
        }
        user.alipayUserId = alipayUser;
        Map<String, Object> answer = new HashMap<>();
        answer.put("user_id", alipayUser);
        return answer;
    }

    private static Object targetWithdraw(AppServer.Request request) throws AppServer.ServerError {
        ServerState.User user = request.user();
        if (user.alipayUserId == null) throw new AppServer.ServerError(1001, "请先绑定支付宝");
        if (user.targetWithdrawn) throw new AppServer.ServerError(1002, "该奖励已提现");
        user.targetWithdrawn = true;
        Map<String, Object> answer = new HashMap<>();
        answer.put("money", request.state.targetWithdrawMoney);
        return answer;
    }

    private static String openid(String appId, String wechatUser) {
        return "o" + sha1("openid|" + appId + "|" + wechatUser).substring(0, 27);
    }

    private static String unionid(String wechatUser) {
        return "u" + sha1("unionid|" + wechatUser).substring(0, 27);
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
