/*
 * Parses the map returned by an Alipay auth call into fields. resultStatus, memo and the raw
 * result string are copied as they are, and the result string is split on & into key=value pairs,
 * of which four keys are kept. All parsing happens in the constructor, and the object has no
 * setters afterwards.
 */
package com.garrilix.common.utils.ali;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of Alipay's AuthTask.authV2: resultStatus, memo and result, where result is an
 * &amp;-joined key=value string (result_code, auth_code, alipay_open_id, user_id ...).
 * removeBrackets drops the quotes Alipay may put around the values.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // With a null map every field stays null, and with an empty result only the three
        // top-level values are set.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Only the first = splits a pair, so auth_code=a=b gives the value a=b; a pair with no
            // = or beginning with = is skipped, and a repeated key keeps its last value.
            if (eq <= 0) continue;
            String key = pair.substring(0, eq);
            String value = removeBrackets ? removeBrackets(pair.substring(eq + 1)) : pair.substring(eq + 1);
            switch (key) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    private static String removeBrackets(String value) {
        // Strips one pair of double quotes only when both ends have one: "X1" becomes X1, while a
        // lone " or "X1 is returned as is.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
