package com.leying.sjq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.splash.R;
import com.garrilix.splash.activity.AgreementActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.dialog.UserAgreementDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.zzxy.httplibrary.HttpConfigManager;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.server.AppServer;
import unnamed.AppConfigManager;
import unnamed.DeviceUtil;

/**
 * Starts the server stand-in for each test, points the app at it and gives the device a fresh id.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;
    /** Every activity the app started, in order, as startNext saw them. */
    protected static final java.util.List<String> started = new java.util.ArrayList<>();
    private static int devices;
    /** This test's screens still alive: closed after it, so none of them reacts to the next test's events. */
    private final java.util.List<Activity> alive = new java.util.ArrayList<>();

    @Before
    public void startServer() throws Exception {
        started.clear();
        server = new AppServer();
        System.setProperty(HttpConfigManager.BASE_URL_PROPERTY, server.start());
        System.setProperty(com.garrilix.mvvm.net.WechatApi.URL_PROPERTY, HttpConfigManager.getInstance().getBaseUrl());
        DeviceUtil.mAndroidId = "";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-" + (++devices));
        AppConfigManager.appConfig = new com.garrilix.common.bean.AppConfigBean();
        // ARouter initialises once per JVM and keeps the first test's application for navigating
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // screens of earlier tests stay subscribed to the app-wide event bus: each test gets a fresh one
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Robolectric's clock starts again in each test: the click throttles' times of earlier tests lie ahead of it
        for (java.lang.reflect.Field time : unnamed.ClickUtil.class.getDeclaredFields()) {
            if (time.getType() == long.class && java.lang.reflect.Modifier.isStatic(time.getModifiers())) {
                time.setAccessible(true);
                time.setLong(null, 0L);
            }
        }
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { alive.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { alive.remove(a); }
        });
    }

    @After
    public void stopServer() {
        closeScreens();
        server.stop();
    }

    private void closeScreens() {
        Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity activity : new java.util.ArrayList<>(alive)) {
            try {
                instrumentation.callActivityOnPause(activity);
                instrumentation.callActivityOnDestroy(activity);
            } catch (RuntimeException ignored) {
                // already paused or closed half-way by the test itself
            }
        }
    }

    /** A later start of the app: the screens of this one close first, as its process ends between starts. */
    protected Activity restartApp() throws Exception {
        closeScreens();
        return launchApp();
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    protected static void runUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the app to start an activity of the given class, then brings it up. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent[] next = new Intent[1];
        runUntil("start of " + type.getSimpleName(), () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) started.add(intent.getComponent().getClassName());
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(type.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return launch(type, next[0]);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        assertNotNull(controller.get());
        return controller.get();
    }

    /** The launcher activity, started as the system starts it. */
    protected static Activity launchApp() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return launch(type, launch);
    }

    protected static UserAgreementDialog agreementDialog(Activity activity) {
        UserAgreementDialog[] dialog = new UserAgreementDialog[1];
        runUntil("agreement dialog", () -> {
            dialog[0] = (UserAgreementDialog) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("UserAgreementDialog");
            return dialog[0] != null && dialog[0].getView() != null;
        });
        return dialog[0];
    }

    /** A new device's first start: the launcher opens the agreement; the user agrees and denies the permissions asked. */
    protected static AgreementActivity agreeAtFirstStart() throws Exception {
        assertTrue(launchApp() instanceof HomeSplashActivity);
        AgreementActivity agreement = startNext(AgreementActivity.class);
        agreementDialog(agreement).getView().findViewById(R.id.tv_agree).performClick();
        String[] asked = shadowOf(agreement).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        agreement.onRequestPermissionsResult(1000, asked, denied);
        return agreement;
    }

    /** Closes the reward video shown on this screen at once, before it is watched (a tap on the ad stand-in's placeholder). */
    protected static void closeRewardVideoAtOnce(Activity screen) {
        android.view.View[] video = new android.view.View[1];
        runUntil("the reward video", () -> (video[0] = withText(screen.getWindow().getDecorView(), "AD · 激励视频")) != null);
        video[0].performClick();
        settle();
    }

    /** Runs the main looper for a second of real time, for answers the server may still send. */
    protected static void settle() {
        long settled = System.currentTimeMillis() + 1000;
        runUntil("a second", () -> System.currentTimeMillis() > settled);
    }

    private static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (!(root instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Pulls a page's list down twice: each refresh has to reach its header's refreshing state and end. */
    protected static void refreshTwice(RefreshLayout layout) {
        boolean[] refreshing = {false};
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                if (newState == RefreshState.Refreshing) refreshing[0] = true;
            }
        });
        for (int i = 1; i <= 2; i++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the page's own pending finishes first
            refreshing[0] = false;
            assertTrue(layout.autoRefresh());
            runUntil("refresh " + i, () -> refreshing[0] && layout.getState() == RefreshState.None);
        }
    }
}
