/*
 * Starts the mediation ad SDK once per process and reports the outcome through a callback, with a
 * 4-second timeout. init delegates to doInit2, which builds the SDK configuration with
 * buildConfig, starts the SDK and races a Timer against the SDK's config-loaded callback. A shared
 * AtomicBoolean lets only the first of the two report, and cancelTimer tears the timer down from
 * either side. The static inited flag makes every later call answer at once with code 2.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMLocation;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.garrilix.ad.msdk.AppHolder;
import com.garrilix.ad.msdk.R;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdkInitializer {

    /**
     * Set once the SDK has been started, not once its config has loaded, so a call made while the
     * first is still waiting gets code 2 right away instead of its own 1 or 0.
     */
    private static boolean inited = false;

    private static void doInit2(@NonNull Context context,
                                Map<String, String> customInfos, InitCallback callback) {
        if (!inited) {
            // Flipped by whichever of the timeout task or the config callback gets there first;
            // the other skips its report, so the caller sees at most one of code 0 or 1.
            AtomicBoolean done = new AtomicBoolean(false);
            // The timer sits in a one-slot array because the inner class and the lambda can
            // capture only effectively final locals, and the slot lets cancelTimer null it out
            // from either side.
            Timer[] timers = new Timer[]{new Timer()};
            timers[0].schedule(new TimerTask() {
                @Override
                public void run() {
                    if (done.compareAndSet(false, true)) {
                        if (callback != null) {
                            callback.onResult(0, "time out");
                        }
                    }
                    // Runs whether or not this task won the race, so the timer ends after its one
                    // firing; with a null callback this is the only place the timer is cancelled.
                    cancelTimer(timers);
                }
            }, 4000);
            GMMediationAdSdk.initialize(context, buildConfig(context, customInfos));
            // 注册配置加载回调
            GMMediationAdSdk.registerConfigCallback(() -> {
                Log.d("GMAd-Init", "doInit() called with: context = [" + context + "], customInfos = [" + customInfos + "], initCallback = [" + callback + "]");
                // App info is stored every time the config loads, even if the timeout has already
                // reported 0.
                AdAppInfoStore.getInstance().setAppInfo(AppHolder.getApp());
                // The null check comes first, so with no callback done is never set and the timer
                // is left to fire and cancel itself.
                if (callback != null && done.compareAndSet(false, true)) {
                    cancelTimer(timers);
                    callback.onResult(1, "config load");
                }

            });

            // Reached only after initialize returns, so an exception thrown there leaves the flag
            // false and a later init tries again.
            inited = true;
        } else {
            if (callback != null) {
                callback.onResult(2, "inited");
            }
        }

    }

    /**
     * Assembles the SDK configuration from user segment data for targeting, the Pangle network
     * options and a privacy policy; customInfos goes straight into the segment info.
     */
    public static GMAdConfig buildConfig(Context context, Map<String, String> customInfos) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId(UidManager.getInstance().getUid());
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel(AppHolder.getApp().getChannel());
        userInfoForSegment.setSubChannel("");
        userInfoForSegment.setAge(35);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");
        userInfoForSegment.setCustomInfos(customInfos);

        GMPangleOption pangleOption = new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(false)
                .setDirectDownloadNetworkType(4, 3, 5)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();

        //隐私信息相关
        GMPrivacyConfig privacyConfig = new GMPrivacyConfig() {
            @Override
            public String getDevOaid() {
                // Falls back to the superclass's OAID when the app's device ID is null or empty,
                // which TextUtils.isEmpty treats alike; the same device ID is also sent as the
                // publisher DID below.
                String myOAID = AppHolder.getApp().getDid();
                Logger.d("GMAdManagerHolder", "getDevOaid = " + (myOAID));
                if (TextUtils.isEmpty(myOAID)) {
                    return super.getDevOaid();
                } else {
                    return myOAID;
                }
            }

            @Override
            public boolean isCanUseOaid() {
                //允许SDK使用oaid
                return true;
            }

            // From here on, every hook except isLimitPersonalAds refuses access or returns null,
            // which leaves the OAID as the only device identifier offered.
            @Override
            public boolean isCanUseLocation() {
                return false;
            }


            @Override
            public Location getLocation() {
                return null;
            }

            @Override
            public boolean appList() {
                return false;
            }

            @Override
            public boolean isProgrammaticRecommend() {
                //关闭个性化推荐
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public GMLocation getTTLocation() {
                return null;
            }

            @Override
            public List<String> getAppList() {
                return null;
            }

            @Override
            public List<String> getDevImeis() {
                return null;
            }

            @Override
            public boolean isCanUseWifiState() {
                return false;
            }

            @Override
            public String getDevImei() {
                return null;
            }

            @Override
            public String getMacAddress() {
                return null;
            }

            @Override
            public boolean isLimitPersonalAds() {
                // False means personalized ads are not limited by this flag, even though
                // programmatic recommendation is switched off above.
                return false;
            }

            @Override
            public String getAndroidId() {
                return null;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public boolean isCanUseMacAddress() {
                return false;
            }
        };

        // The debug flag feeds both setDebug and setOpenAdnTest, so the two are always on or off
        // together.
        return new GMAdConfig.Builder()
                .setAppId(AppIdProvider.getAppId())
                .setAppName(AppHolder.getApp().getString(R.string.app_name))
                .setDebug(AppHolder.isDebug())
                .setPublisherDid(AppHolder.getApp().getDid())
                .setOpenAdnTest(AppHolder.isDebug())
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(pangleOption)
                .setPrivacyConfig(privacyConfig)
                .build();
    }

    /**
     * Nulling the slot after cancel turns a second call from the other path into a no-op, and the
     * length check guards against an empty array.
     */
    private static void cancelTimer(Timer[] timers) {
        if (timers.length > 0 && (timers[0] != null)) {
            timers[0].cancel();
            timers[0] = null;
        }
    }

    public static void init(Context context, Map<String, String> customInfos, InitCallback callback) {
        doInit2(context, customInfos, callback);
    }

    /**
     * Codes are 0 when no config arrives within 4000 ms, 1 when the config loads first, and 2 when
     * the SDK was already started; msg is a fixed text for each.
     */
    public interface InitCallback {
        void onResult(int code, String msg);
    }

}
