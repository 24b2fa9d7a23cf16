/*
 * Fetches remote app configuration and applies it to local state. requestConfig counts an attempt
 * and sends the request with this object as callback. onSuccess runs the static applyConfig, which
 * persists the config to PrefsStore, replaces the shared static appConfig, sets App ad and tool
 * flags and user data, then counts success and forwards the status. onError counts the failure,
 * re-applies keys cached earlier by cacheConfigKeys through update, and maps error codes to status
 * strings for the listener.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.AppTencentBaiduBean;
import com.garrilix.common.bean.AppTencentBaiduListBean;
import com.garrilix.common.network.NetworkRequest;
import com.garrilix.resources.AppCredentials;

/**
 * 远程配置信息管理类
 * 负责从服务器拉取远程配置参数，并根据配置参数执行相关操作
 */
public class AppConfigManager implements NetworkRequest.NetworkRequestCallback<AppConfigBean> {

    // 远程配置信息实体类
    public static AppConfigBean appConfig = new AppConfigBean();

    /**
     * May be null; onError then returns before doing anything, and onSuccess skips only the final
     * status forwarding.
     */
    private StatusListener callback;
    private NetworkRequest networkRequest;

    public AppConfigManager(StatusListener callback) {
        this.callback = callback;
        networkRequest = new NetworkRequest();
    }

    /**
     * 解密百度/腾讯密钥配置并更新到网络库
     */
    private static void update(String baidu_key, String pri_key, String qqKey) throws Exception {
        // Nothing happens unless all three inputs are non-empty. Note the decrypt argument order
        // (qqKey, pri_key, baidu_key) differs from the parameter order. The two decoded entries go
        // to slots "2" and "3"; a missing entry passes null for its slot.
        if(!TextUtils.isEmpty(baidu_key) && !TextUtils.isEmpty(pri_key) && !TextUtils.isEmpty(qqKey)){
            String decryptKey = CryptoHelper.decrypt(qqKey, pri_key, baidu_key);
            if (!TextUtils.isEmpty(decryptKey)){
                // A payload that is not valid JSON makes Gson throw; the exception leaves this
                // method, and both callers swallow it.
                AppTencentBaiduListBean appConfigListBean= new Gson().fromJson(decryptKey,AppTencentBaiduListBean.class);
                AppTencentBaiduBean appConfigBean1 = appConfigListBean.getQwertypoiu();
                if(appConfigBean1!=null){
                    com.zzxy.httplibrary.HttpConfigManager.getInstance()
                            .saveKeys(appConfigBean1.getBaidu_qweasdzxcrfv(),appConfigBean1.getTencent_poiulkjhmnb(), appConfigBean1.getTyuighjkbnm(),
                                    appConfigBean1.getPoiuytrewqasdf(), appConfigBean1.getLkjhgfdsasdf(), appConfigBean1.getMnbvzxcasd(),"2");
                }else {
                    com.zzxy.httplibrary.HttpConfigManager.getInstance().setKeyBean(null,"2");
                }
                AppTencentBaiduBean appConfigBean2 = appConfigListBean.getAsdfglkjh();
                if(appConfigBean2!=null){
                    com.zzxy.httplibrary.HttpConfigManager.getInstance()
                            .saveKeys(appConfigBean2.getBaidu_qweasdzxcrfv(),appConfigBean2.getTencent_poiulkjhmnb(), appConfigBean2.getTyuighjkbnm(),
                                    appConfigBean2.getPoiuytrewqasdf(), appConfigBean2.getLkjhgfdsasdf(), appConfigBean2.getMnbvzxcasd(),"3");
                }else {
                    com.zzxy.httplibrary.HttpConfigManager.getInstance().setKeyBean(null,"3");
                }
            }
        }
    }

    /**
     * 缓存远程配置信息中的密钥
     */
    private static void cacheConfigKeys(AppConfigBean appConfig) {
        // The three keys are cached only as a complete set, so a partial set leaves the previously
        // cached trio for onError to reuse.
        String key1 = appConfig.getPoiuythm();
        String key2 = appConfig.getZxcvbgrew();
        String key3 = appConfig.getMnbvhuiop();
        if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(key2) || TextUtils.isEmpty(key3)) return;
        PrefsStore.putString("poiuythm", key1);
        PrefsStore.putString("zxcvbgrew", key2);
        PrefsStore.putString("mnbvhuiop", key3);
    }

    /**
     * 重置新用户标志
     */
    private static void resetNewUserFlags() {
        // Reads the static appConfig, so it must run after applyConfig has assigned it, as the
        // call order there does.
        AppConfigBean.UserDataBean userData = appConfig.getUserData();
        String previousUid = PrefsStore.getString("KEY_LAST_UID", "");
        String currentUid = UidManager.getInstance().getUid();

        if (userData != null && userData.getIsNew() == 1) {
            // Resets happen once per uid for new users only: with last uid "A", current "B" and
            // isNew 1, the flags reset and "B" is stored; a later call with "B" changes nothing.
            if (TextUtils.isEmpty(previousUid) || !TextUtils.equals(currentUid, previousUid)) {
                PrefsStore.putString("KEY_LAST_UID", currentUid);
                PrefsStore.putBoolean("KEY_IS_JUMP_LOGIN_PAGE", false);
                PrefsStore.putBoolean("KEY_IS_REPORT_OLD_USER_CLICK_CHAT_RED", false);
                PrefsStore.putBoolean("KEY_IS_REPORT_NEW_USER_CLICK_CHAT_RED", false);
                PrefsStore.putInt("KEY_CLOSE_CIRCLE_RED_COUNT", 0);
                PrefsStore.putInt("KEY_CLOSE_RED_ENVELOPE_COUPON_COUNT", 0);
                PrefsStore.putInt("KEY_CLOSE_RED_ENVELOPE_COUPON_DOUBLE_COUNT", 0);
                PrefsStore.putBoolean("KEY_IS_FIRST_ENTER_DRAMA_HOME", true);
                PrefsStore.putBoolean("KEY_IS_AUTO_SKIPPED_DRAMA", false);
                PrefsStore.putBoolean("KEY_NEW_USER_RED", false);
            }
        }
    }

    /**
     * 使用远程配置数据
     */
    public static void applyConfig(AppConfigBean appConfig) {
        // 将远程配置数据存入本地
        try {
            // Any throwable in this block is ignored, so a failed serialization or key decode
            // still lets the remaining settings apply.
            PrefsStore.putString("KEY_APP_CONFIG_INFO", new Gson().toJson(appConfig));
            if (appConfig.isNhtyujm()) cacheConfigKeys(appConfig);
            // The arguments (poiuythm, zxcvbgrew, mnbvhuiop) land in update's (baidu_key, pri_key,
            // qqKey).
            update(
                    appConfig.getPoiuythm(),
                    appConfig.getZxcvbgrew(),
                    appConfig.getMnbvhuiop()
            );
        } catch (Throwable ignored) {
        }
        // userData may be null; the uid and openId are stored only when non-empty, so empty values
        // keep earlier ones.
        AppConfigBean.UserDataBean userData = appConfig.getUserData();
        // 将UID存入本地
        if (userData != null && !TextUtils.isEmpty(userData.getUid()))
            UidManager.getInstance().setUid(userData.getUid());
        // 将微信openId存入本地
        if (userData != null && !TextUtils.isEmpty(userData.getWxOpenId()))
            PrefsStore.putString("KEY_WX_OPEN_ID", userData.getWxOpenId());

        // Runs before the next step, so AppConfigManager.appConfig still holds the previous config
        // at this point.
        new ConfigReporter(null).report();

        // From here on every read uses the new config, including resetNewUserFlags.
        AppConfigManager.appConfig = appConfig;
        // 广告开关
        if (AppConfigManager.appConfig.getAdSwitch() == 1) {
            // Only 1 and 0 change the ad state; any other adSwitch value leaves App's previous
            // setting.
            App.instance.setAdDisabled(false);
        } else if (AppConfigManager.appConfig.getAdSwitch() == 0) {
            App.instance.setAdDisabled(true);
        }
        // 工具开关
        if (AppConfigManager.appConfig.getToolSwitch() == 1) {
            // KEY_TO_MAIN_ACTIVITY mirrors the tool flag; values other than 1 or 0 leave both
            // untouched.
            App.instance.setToolEnabled(true);
            PrefsStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        } else if (AppConfigManager.appConfig.getToolSwitch() == 0) {
            App.instance.setToolEnabled(false);
            PrefsStore.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        }
        // 广告何规
        if(AppConfigManager.appConfig.getAdHeGui() == 1){
            // As with the switches, only 1 or 0 overwrite the stored value.
            PrefsStore.putInt("KEY_AD_HE_GUI", 1);
        }else if(AppConfigManager.appConfig.getAdHeGui() == 0){
            PrefsStore.putInt("KEY_AD_HE_GUI", 0);
        }

        // 处理开屏图片
        if (!TextUtils.isEmpty(AppConfigManager.appConfig.getSplashScreenPicUrl())) {
            // An empty URL stores "" rather than skipping, so an earlier splash URL does not
            // remain.
            PrefsStore.putString("KEY_SPLASH_URL", AppConfigManager.appConfig.getSplashScreenPicUrl());
        } else {
            PrefsStore prefsStore = PrefsStore.INSTANCE;
            PrefsStore.putString("KEY_SPLASH_URL", "");
        }
        // 处理一件登录key
        if (!TextUtils.isEmpty(AppConfigManager.appConfig.getYiDunOneClickBusinessId())) {
            // The business id is overwritten only when non-empty, but the log below prints
            // whatever the config holds, empty or null included.
            AppCredentials.yiDunBusinessId = AppConfigManager.appConfig.getYiDunOneClickBusinessId();
        }
        Logger.d(
                "AppConfigModel",
                "Yi dun verify phone key = " + AppConfigManager.appConfig.getYiDunOneClickBusinessId()
        );
        // 对用户是否为老用户进行处理
        if (userData != null) {
            // The old-user flag is written on every apply with userData; gold is written only when
            // non-empty.
            boolean isOldUser = userData.isOld(); // 是否为老用户
            PrefsStore.putBoolean("KEY_IS_OLD_USER", isOldUser);
            // 用户金币数
            String gold = userData.getGold(); // 金币数
            if (!TextUtils.isEmpty(gold))
                PrefsStore.putString("KEY_USER_GOLD", gold);
            Logger.d("AppConfigModel", "isOldUser = " + isOldUser);
        }
        // 重置新用户标志
        resetNewUserFlags();
        // Set last, after all settings above have been applied.
        AppConfigManager.appConfig.setNewConfig(true);
    }

    /**
     * 远程配置请求成功回调事件的处理
     */
    @Override
    public void onSuccess(AppConfigBean appConfig, int errorCode, String msg) {
        // A null payload is ignored entirely: no apply, no success count and no status callback.
        if (appConfig == null || AppConfigManager.appConfig == null) return;
        applyConfig(appConfig);
        // 统计请求成功次数
        EventCounter.getInstance().onEvent(
                App.instance.getApplicationContext(),
                "count_app_config_success"
        );
        if (callback == null) return;
        callback.onStatusCode(errorCode, msg);
    }

    /**
     * 远程配置请求失败回调事件的处理
     */
    @Override
    public void onError(boolean isOnFailure, int errorCode, String msg) {
        // Without a listener nothing runs, including the failure count and the cached-key restore.
        if (callback == null) return;
        // 统计请求失败次数
        if (errorCode != -1) {
            // Code -1 is excluded from failure statistics.
            EventCounter.getInstance().onEventValue(
                    App.instance.getApplicationContext(),
                    "count_app_config_fail",
                    errorCode + " " + msg
            );
        }
        // Falls back to keys cached by an earlier successful apply; if none were cached, the empty
        // defaults make update do nothing.
        try {
            String poiuythm = PrefsStore.getString("poiuythm", "");
            String zxcvbgrew = PrefsStore.getString("zxcvbgrew", "");;
            String mnbvhuiop = PrefsStore.getString("mnbvhuiop", "");
            update(poiuythm, zxcvbgrew, mnbvhuiop);
        } catch (Throwable th) {

        }

        // 11005 maps to "exit", 11006 shows the message as a toast and then maps to "YDFailExit",
        // 11003 maps to "reLoad", and any other code passes the raw message on.
        if (errorCode == 11005) {
            callback.onStatus("exit");
        }  else if (errorCode == 11006) {
            ToastUtils.postLong(msg);
            callback.onStatus("YDFailExit");
        } else if (errorCode == 11003) {
            callback.onStatus("reLoad");
        } else {
            callback.onStatus(msg);
        }
    }

    /**
     * 远程请求配置信息
     */
    public void requestConfig() {
        // The attempt is counted before the request, so attempts can be compared with the success
        // and failure counts.
        if (networkRequest == null) return;
        EventCounter.getInstance().onEvent(App.instance.getApplicationContext(),"count_app_config");
        networkRequest.requestAppConfig(this);
    }
}
