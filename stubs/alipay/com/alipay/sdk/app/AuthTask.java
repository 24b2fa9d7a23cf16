// Stand-in for the Alipay SDK (com.alipay.sdk.app), written from the app's callers, not the vendor's code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Alipay authorisation. Nothing is opened, no account is signed in and no money moves:
 * {@link #authV2} returns at once with a result map computed from the request.
 */
public class AuthTask {

    /**
     * Test switch, off by default: when a test sets it, {@link #authV2} reports a cancelled
     * authorisation (resultStatus "6001", empty result).
     */
    public static volatile boolean failAuth = false;

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the keys "resultStatus", "result" and "memo". On success resultStatus is "9000" and
     * result is an &amp;-joined string with success=true, result_code=200, app_id, auth_code (a hash
     * of the app id, the target id and the time), scope, alipay_open_id and user_id (both derived
     * from the app id and target id). The authInfo is read as an &amp;-joined key=value string.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> out = new HashMap<>();
        if (failAuth) {
            out.put("resultStatus", "6001");
            out.put("result", "");
            out.put("memo", "user cancelled");
            return out;
        }
        Map<String, String> req = parse(authInfo);
        String appId = req.containsKey("app_id") ? req.get("app_id") : "";
        String targetId = req.containsKey("target_id") ? req.get("target_id") : "";
        String scope = req.containsKey("scope") ? req.get("scope") : "kuaijie";
        long now = System.currentTimeMillis();
        String authCode = hex(appId + "|" + targetId + "|" + now).substring(0, 32);
        String idSeed = hex("user|" + appId + "|" + targetId);
        String userId = "2088" + digits(idSeed, 12);
        String openId = "0" + idSeed.substring(0, 31);
        String result = "success=true"
                + "&result_code=200"
                + "&app_id=" + appId
                + "&auth_code=" + authCode
                + "&scope=" + scope
                + "&alipay_open_id=" + openId
                + "&user_id=" + userId
                + "&target_id=" + targetId;
        out.put("resultStatus", "9000");
        out.put("result", result);
        out.put("memo", "");
        return out;
    }

    private static Map<String, String> parse(String info) {
        Map<String, String> map = new LinkedHashMap<>();
        if (info == null) {
            return map;
        }
        for (String part : info.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                String v = part.substring(eq + 1);
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                map.put(part.substring(0, eq), v);
            }
        }
        return map;
    }

    private static String hex(String seed) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            String h = Integer.toHexString(seed.hashCode());
            StringBuilder sb = new StringBuilder();
            while (sb.length() < 64) {
                sb.append(h);
            }
            return sb.substring(0, 64);
        }
    }

    private static String digits(String hex, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length() && sb.length() < n; i++) {
            sb.append(Character.digit(hex.charAt(i), 16) % 10);
        }
        return sb.toString();
    }
}
