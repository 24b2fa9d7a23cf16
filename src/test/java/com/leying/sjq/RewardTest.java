/*
 * Tests login on LoginActivity and the reward-video chain. The login tests either run the full
 * first start or set a server user's uid and a hand-built config. They then tick the agreement,
 * click a sign-in option, wait until MainActivity is started and check the account data the server
 * stored. The video tests register a RewardSubscriber on EventBus's default bus and call
 * RewardAdManager.showRewardVideoAd. A success must post one event with the given type and
 * position; a forced load failure must call the failure callback and post none. Activities opened
 * here are recorded and destroyed after each test.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.activity.LoginActivity;
import com.garrilix.splash.activity.MainActivity;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.event.RewardEvent;
import com.leying.sjq.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.ServerState;
import standin.wechat.WeChatApp;
import unnamed.AppConfigManager;
import unnamed.DeviceUtil;
import unnamed.PrefsStore;
import unnamed.RewardAdManager;
import unnamed.UidManager;

/** Login, and the reward-video chain the reward tabs rest on. */
public class RewardTest extends AppTestBase {
    /** Collects the reward events posted. */
    public static class RewardSubscriber {
        /**
         * Filled by the bus when an event is posted; the tests poll it through runUntil.
         */
        final List<RewardEvent> events = new ArrayList<>();

        @Subscribe
        public void onReward(RewardEvent event) {
            events.add(event);
        }
    }

    /**
     * Every controller opened through open, destroyed during teardown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        // The load-failure flag is static, so it is reset after each test; left set, it would make
        // later tests' ad loads fail.
        GMAdConfig.failLoads = false;
        // the app view model lives as long as the process: screens left open would go on observing it
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    /**
     * Builds the activity, runs it through setup to the resumed state and records its controller
     * for teardown.
     */
    private <T extends Activity> T open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    /** The state the splash leaves for a new user with both sign-in options: its uid and config. */
    private ServerState.User newUserAtLogin() throws Exception {
        ServerState.User user = server.state.userForDevice(DeviceUtil.getAndroidId());
        UidManager.getInstance().setUid(user.uid);
        // Puts in place the state the splash would leave, without running it: both sign-in options
        // on and a new-user money text, stored directly in the static config.
        AppConfigBean config = new AppConfigBean();
        config.is_show_wechat_sign_in = true;
        config.is_show_zfb_sign_in = true;
        config.userData = new AppConfigBean.UserDataBean();
        config.userData.setNew_money_text("0.3元");
        AppConfigManager.appConfig = config;
        return user;
    }

    @Test
    public void newUserLogsInWithWechatAfterTickingTheAgreement() throws Exception {
        // Tool switch 0 takes the reward route, and the sign-in options make the splash send a new
        // user to the login screen.
        server.state.toolSwitch = 0;
        server.state.signInOptions = true;
        // WeChat's API at its own address (another name of this machine)
        System.setProperty(com.garrilix.mvvm.net.WechatApi.URL_PROPERTY,
                com.zzxy.httplibrary.HttpConfigManager.getInstance().getBaseUrl().replace("127.0.0.1", "localhost"));
        agreeAtFirstStart();
        startNext(com.garrilix.splash.activity.HomeSplashActivity.class);
        // a new user with both sign-in options is sent from the splash to the login screen
        LoginActivity login = startNext(LoginActivity.class);
        ServerState.User user = server.state.userForDevice(DeviceUtil.getAndroidId());
        View wechat = login.findViewById(R.id.scl_wechat_login);
        wechat.performClick();
        // Without the agreement ticked, the click only shows the AGREE_FIRST toast and signs
        // nobody in.
        assertEquals(LoginActivity.AGREE_FIRST, ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.cb_agree_protocol).performClick();
        wechat.performClick();
        // the user approves in WeChat, which answers the app's WXEntryActivity
        assertTrue(WeChatApp.approveLogin(login, WXEntryActivity.WECHAT_APP_ID, "alice", "wechat_sdk_bind_"));
        startNext(WXEntryActivity.class);

        // nextStarted consumes started intents until MainActivity's appears, so starts of other
        // screens are skipped.
        Intent home = nextStarted(MainActivity.class);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(PrefsStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false));
        assertEquals("微信用户alice", user.wechatNickname);
        // The avatar must start with the localhost address set above, showing it was taken from
        // the WeChat API address and not from the app server's base URL.
        assertTrue(user.wechatAvatar, user.wechatAvatar.startsWith("http://localhost:"));
        assertNotNull(user.wechatOpenId);
    }

    @Test
    public void alipayLoginBindsTheAuthorisedAccount() throws Exception {
        ServerState.User user = newUserAtLogin();
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.cb_agree_protocol).performClick();
        // After the agreement is ticked, this click alone must lead to MainActivity and an account
        // id stored on the server user.
        login.findViewById(R.id.dctv_alipay_login).performClick();

        nextStarted(MainActivity.class);
        assertTrue(user.alipayUserId.startsWith("2088"));
        assertTrue(PrefsStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false));
    }

    @Test
    public void rewardVideoPostsItsRewardWhenClosed() {
        Activity activity = open(Activity.class);
        RewardSubscriber subscriber = new RewardSubscriber();
        // Registered before the call so an event posted at once is still caught; unregistered in
        // finally so no subscriber stays on the shared default bus.
        EventBus.getDefault().register(subscriber);
        try {
            RewardAdManager.showRewardVideoAd(activity, param(16000, 1088), null, null);
            runUntil("reward event", () -> !subscriber.events.isEmpty());
            RewardEvent event = subscriber.events.get(0);
            assertEquals(16000, event.getType());
            assertEquals(1088, event.getPosition());
            // The ecpm is compared as the string the event carries.
            assertEquals("1500", event.getAdEcpm());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void failedRewardVideoReportsItsPositionAndNoReward() {
        // Makes every ad load fail until teardown resets it.
        GMAdConfig.failLoads = true;
        Activity activity = open(Activity.class);
        RewardSubscriber subscriber = new RewardSubscriber();
        EventBus.getDefault().register(subscriber);
        // The failure callback stores the position it receives; 0 stands for not yet called, so
        // runUntil waits for any nonzero value.
        int[] failed = {0};
        try {
            RewardAdManager.showRewardVideoAd(activity, param(16000, 1089), null, position -> {
                failed[0] = position;
                // The callback must return a value, so null is given.
                return null;
            });
            runUntil("load failure", () -> failed[0] != 0);
            assertEquals(1089, failed[0]);
            // A failed load must post no reward event.
            assertTrue(subscriber.events.isEmpty());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Builds a video request with only a type and a position set; its other fields keep their
     * defaults.
     */
    private static RewardVideoParam param(int type, int position) {
        RewardVideoParam param = new RewardVideoParam();
        param.setType(type);
        param.setPosition(position);
        return param;
    }

    /**
     * Polls the application's queue of started activities, consuming each intent, until one names
     * the given class; intents for other classes are dropped along the way. Returns that intent;
     * runUntil decides when to give up.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent[] next = new Intent[1];
        runUntil("start of " + type.getSimpleName(), () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(type.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }
}
