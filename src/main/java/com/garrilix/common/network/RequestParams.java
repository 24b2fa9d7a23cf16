/*
 * Builds the header and form maps that the app server's requests send, and signs every form the
 * same way. commonParams puts uid, device_id and version into a TreeMap and passes it to
 * signParams, which drops null values, stamps a timestamp in seconds and adds sign, the SHA-1 hex
 * of the sorted fields. The private with() starts from commonParams, adds the caller's key/value
 * pairs and signs again, so each public builder only names its fields. A map changed after signing
 * carries a stale sign until signParams runs on it again.
 */
package com.garrilix.common.network;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import unnamed.DeviceInfo;
import unnamed.DeviceUtil;
import unnamed.UidManager;

/**
 * Builds the header and form maps of the app server's requests: every form carries the common
 * fields (uid, device, version, time) and a sign over the sorted fields.
 */
public class RequestParams {

    /** withUid adds the user's id; json asks the server for a JSON body. */
    public static Map<String, String> headers(boolean withUid, boolean json) {
        // Headers are not signed, so their order does not matter and a plain HashMap is enough.
        Map<String, String> headers = new HashMap<>();
        headers.put("device", "Android");
        headers.put("os-version", String.valueOf(Build.VERSION.SDK_INT));
        if (withUid) {
            headers.put("uid", UidManager.getInstance().getUid());
        }
        if (json) {
            headers.put("Accept", "application/json");
        }
        return headers;
    }

    /**
     * The returned map is already signed; any field added afterwards needs another signParams
     * call, which with() makes.
     */
    public static TreeMap<String, String> commonParams() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("uid", UidManager.getInstance().getUid());
        params.put("device_id", DeviceUtil.getAndroidId());
        params.put("version", String.valueOf(DeviceInfo.getVersionCode()));
        return signParams(params);
    }

    /** Drops null values, stamps the time and signs the sorted fields. */
    public static TreeMap<String, String> signParams(TreeMap<String, String> params) {
        // values() is a live view of the TreeMap, so removeIf deletes whole entries. A null
        // argument therefore leaves its field out of both the sign and the form, which also keeps
        // a null value away from @FieldMap.
        params.values().removeIf(v -> v == null);
        // An earlier sign is dropped, so re-signing an already signed map, as with() does,
        // replaces it instead of mixing two.
        params.remove("sign");
        // The timestamp is in seconds, not milliseconds, and it is rewritten at each signing, so
        // the sign computed next covers the final timestamp.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", sign(params));
        return params;
    }

    /** SHA-1 hex of "k1=v1&k2=v2..." over the sorted fields without the sign. */
    public static String sign(TreeMap<String, String> params) {
        // Keys come in the TreeMap's natural String order, so the common fields join as device_id,
        // timestamp, uid, version, with any extra keys sorted among them. For example, {a=1, b=2}
        // gives a=1&b=2. Values are not URL-encoded before hashing.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if ("sign".equals(e.getKey())) continue;
            if (text.length() > 0) text.append('&');
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Formatting a Byte with %02x adds 256 to negative values, so each of the 20 digest
            // bytes gives two lowercase digits and the sign is always 40 characters long.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // The checked lookup failure is turned into an unchecked one, so the builders need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static TreeMap<String, String> with(String... keyValues) {
        TreeMap<String, String> params = commonParams();
        // Arguments are read as key, value pairs. A trailing key without a value is ignored
        // because the loop stops once i + 1 reaches the length; for example, three arguments give
        // one pair.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // Signing again after the extra fields makes the sign cover them, and the sign that
        // commonParams made is dropped.
        return signParams(params);
    }

    /**
     * The builders from here on differ only in the form keys they set beside the common fields.
     * Each argument is sent under the key written next to it.
     */
    public static Map<String, String> keyParams(String key) { return with("key", key); }

    public static Map<String, String> keyPairParams(String key, String value) { return with("key", key, "value", value); }

    public static Map<String, String> sevenFieldParams(String as, String qq, String uid1, String wx, String teacher, String src, String channel) {
        return with("as", as, "qq", qq, "uid1", uid1, "wx", wx, "teacher", teacher, "src", src, "channel", channel);
    }

    public static Map<String, String> textParams(String text) { return with("text", text); }

    public static Map<String, String> threeParams(String k1, String k2, String k3) { return with("k1", k1, "k2", k2, "k3", k3); }

    public static Map<String, String> legacyFiveParams(String a1, String a2, String a3, String a4, String a5) {
        return with("a1", a1, "a2", a2, "a3", a3, "a4", a4, "a5", a5);
    }

    public static Map<String, String> legacyKeyParams(String k1) { return with("k1", k1); }

    public static Map<String, String> codeAltParams(String code) { return with("code", code); }

    public static Map<String, String> pairPostParams(String p1, String p2) { return with("p1", p1, "p2", p2); }

    public static Map<String, String> pairParams(String a, String b) { return with("a", a, "b", b); }

    public static Map<String, String> tripleParams(String v1, String v2, String v3) { return with("v1", v1, "v2", v2, "v3", v3); }

    public static Map<String, String> nameParams(String name) { return with("name", name); }

    public static Map<String, String> idPairParams(String i, String j) { return with("i", i, "j", j); }

    public static Map<String, String> tokenParams(String token) { return with("token", token); }

    public static Map<String, String> quadParams(String q1, String q2, String q3, String q4) {
        return with("q1", q1, "q2", q2, "q3", q3, "q4", q4);
    }

    /**
     * Carries only the common fields: uid, device_id, version, timestamp and sign.
     */
    public static Map<String, String> legacyProfileParams() { return commonParams(); }

    public static Map<String, String> legacyNoticeParams() { return commonParams(); }

    public static Map<String, String> refParams(String ref, String name) { return with("ref", ref, "name", name); }

    public static Map<String, String> legacyTestParams(String t1, String t2, String t3, String t4, String t5) {
        return with("t1", t1, "t2", t2, "t3", t3, "t4", t4, "t5", t5);
    }

    public static Map<String, String> labelParams(String label) { return with("label", label); }

    public static Map<String, String> refAltParams(String refAlt) { return with("refAlt", refAlt); }

    public static Map<String, String> tagParams(String tag, String token) { return with("tag", tag, "token", token); }

    public static Map<String, String> levelParams(String level) { return with("level", level); }

    public static Map<String, String> idiomParams(String idiomId) { return with("idiom_id", idiomId); }

    public static Map<String, String> bindWechatParams(String headimgurl, String country, String sex, String nickname,
                                                       String openid, String province, String unionid) {
        return with("headimgurl", headimgurl, "country", country, "sex", sex, "nickname", nickname,
                "openid", openid, "province", province, "unionid", unionid);
    }

    public static Map<String, String> bindAliPayParams(String userId, String alipayOpenId, String authCode) {
        return with("user_id", userId, "alipay_open_id", alipayOpenId, "auth_code", authCode);
    }

    /**
     * The form keys are snake_case (withdraw_id, pay_type, type_rd), while the arguments are
     * camelCase.
     */
    public static Map<String, String> withdrawParams(String type, String withdrawId, String payType, String typeRd) {
        return with("type", type, "withdraw_id", withdrawId, "pay_type", payType, "type_rd", typeRd);
    }

    public static Map<String, String> redPaperParams(String redId, String adEcpm) {
        return with("red_id", redId, "ad_ecpm", adEcpm);
    }

    public static Map<String, String> taskRedParams(String tid, String redId, String fc) {
        return with("tid", tid, "red_id", redId, "fc", fc);
    }

    public static Map<String, String> taskIdParams(String tid) { return with("tid", tid); }

    public static Map<String, String> fcParams(String fc) { return with("fc", fc); }

    public static Map<String, String> idParams(String id) { return with("id", id); }

    public static Map<String, String> dayParams(String day) { return with("day", day); }

    public static Map<String, String> signInWithdrawParams(String money, String type, String withdrawId, String prepay,
                                                           String payType) {
        return with("money", money, "type", type, "withdraw_id", withdrawId, "prepay", prepay, "pay_type", payType);
    }

    public static Map<String, String> typeParams(String type) { return with("type", type); }

    public static Map<String, String> redIdParams(String redId) { return with("red_id", redId); }

    public static Map<String, String> fcRedParams(String fc, String redId) { return with("fc", fc, "red_id", redId); }

    // ---- red-envelope group (reward mode)

    public static Map<String, String> envelopeListParams(String model) { return with("model", model); }

    public static Map<String, String> envelopeMessageParams(String msg) { return with("msg", msg); }

    public static Map<String, String> envelopeIdParams(String hongbaoId) { return with("hongbao_id", hongbaoId); }

    public static Map<String, String> envelopeWithdrawParams(String money, String type, String flag, String step) {
        return with("money", money, "type", type, "flag", flag, "step", step);
    }

    public static Map<String, String> dramaParams(String dramaId) { return with("drama_id", dramaId); }

    public static Map<String, String> episodeParams(String dramaId, String index) {
        return with("drama_id", dramaId, "index", index);
    }

    public static Map<String, String> adEventParams(String aid, String bigType, String smallType, String eventType,
                                                    String price, String moduleType, String requestId) {
        // The price argument is sent under adsource_price, not under its own name.
        return with("aid", aid, "big_type", bigType, "small_type", smallType, "event_type", eventType,
                "adsource_price", price, "module_type", moduleType, "request_id", requestId);
    }
}
