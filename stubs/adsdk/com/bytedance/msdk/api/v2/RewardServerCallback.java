// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The ad network's server-side reward callback: when a reward video is watched to the end, the
 * network tells the callback address set in its console (the app's server, the address the system
 * property app.server.url names) which user (the user id the SDK was started with) watched which ad
 * unit, before the SDK reports the reward to the app. Without a started SDK or a server nothing is
 * reported; a failed report does not hold the reward back.
 */
public final class RewardServerCallback {
    private static final String SERVER_PROPERTY = "app.server.url";

    private RewardServerCallback() {
    }

    public static void report(String adUnitId) {
        GMAdConfig config = GMMediationAdSdk.config();
        String server = System.getProperty(SERVER_PROPERTY);
        if (config == null || config.getUserInfoForSegment() == null || server == null) return;
        String userId = config.getUserInfoForSegment().getUserId();
        if (userId == null || userId.isEmpty()) return;
        try {
            URL url = new URL((server.endsWith("/") ? server : server + "/") + "adnet/rewardVerify");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String form = "user_id=" + URLEncoder.encode(userId, "UTF-8")
                    + "&ad_unit=" + URLEncoder.encode(adUnitId == null ? "" : adUnitId, "UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (Exception e) {
            System.err.println("reward callback failed: " + e);
        }
    }
}
