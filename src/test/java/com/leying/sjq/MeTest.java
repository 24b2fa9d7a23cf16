/*
 * Robolectric tests of the tool mode's user tab. openMePage signs in the device's server user,
 * hosts ToolUserFragment in a bare activity and waits for the user name. tapRow and tap wait out
 * click throttles before clicking, and openSettings goes from the settings row to the settings
 * fragment of the activity it opens. The tests cover the menu, the version check, cache clearing,
 * account deletion, withdrawing consent, and the web page's error and back handling. Server state
 * is read inside its monitor, and the uid that openMePage stores is used by later assertions.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.ActivityWebBinding;
import com.garrilix.common.destroy.ZXFragment;
import com.garrilix.common.webview.WebActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.qws.databinding.FragmentToolUsersBinding;
import com.garrilix.qws.databinding.ToolFragmentSettingBinding;
import com.garrilix.qws.ui.fragment.ToolSettingFragment;
import com.garrilix.qws.ui.fragment.ToolUserFragment;
import com.garrilix.splash.activity.AgreementActivity;
import com.garrilix.splash.activity.HomeSplashActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerState;
import unnamed.DeviceUtil;
import unnamed.PrefsStore;
import unnamed.UidManager;

/** The tool mode's "me" tab, its settings (cache, account deletion, consent) and web pages. */
public class MeTest extends AppTestBase {

    /**
     * Set by openMePage; the assertions build the expected URLs and server keys from it.
     */
    private String uid;

    /** The "me" tab (tab id 7) of a signed-in user, hosted as the tool home hosts it, loaded from the server. */
    private FragmentToolUsersBinding openMePage() {
        ServerState.User user;
        // Reads of server.state are wrapped in its monitor here and in the deletion check.
        synchronized (server.state) {
            user = server.state.userForDevice(DeviceUtil.getAndroidId());
        }
        uid = user.uid;
        UidManager.getInstance().setUid(uid);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ToolUserFragment page = new ToolUserFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FragmentToolUsersBinding binding = page.getMDatabind();
        // The name is shown as "用户" followed by the uid, so this waits until the profile has
        // loaded.
        runUntil("user name", () -> ("用户" + uid).contentEquals(binding.userName.getText()));
        return binding;
    }

    /** Taps the menu row with this text (waiting out the row tap throttle of 800 ms). */
    private static View tapRow(FragmentToolUsersBinding binding, String text) throws InterruptedException {
        RecyclerView list = binding.recyclerView;
        // One-element array so the lambda can hand out the row it found.
        View[] row = new View[1];
        runUntil("row " + text, () -> (row[0] = findByText(list, text)) != null);
        // Sleeps 850 ms of real time, above the row's 800 ms throttle; tap instead moves the
        // looper clock.
        Thread.sleep(850);
        // The click goes to the row item that contains the text, not to the TextView.
        View item = list.findContainingItemView(row[0]);
        item.performClick();
        return item;
    }

    /** Taps a view guarded by the 800 ms single-click interval (of the clock the looper runs). */
    private static void tap(View view) {
        // Idling the main looper for a second moves its clock past the 800 ms interval since the
        // last click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findOnScreen(Activity activity, String text) {
        View[] view = new View[1];
        // Polls the whole window, dialogs included, until the text appears.
        runUntil(text, () -> (view[0] = findByText(activity.getWindow().getDecorView(), text)) != null);
        return view[0];
    }

    private static ToolFragmentSettingBinding openSettings(FragmentToolUsersBinding me) throws InterruptedException {
        tapRow(me, "设置");
        BaseReplaceFragmentActivity host = startNext(BaseReplaceFragmentActivity.class);
        // The settings row opens a BaseReplaceFragmentActivity whose container holds
        // ToolSettingFragment.
        return ((ToolSettingFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getMDatabind();
    }

    @Test
    public void mePageShowsTheUserTheMenuAndANewerVersion() throws Exception {
        FragmentToolUsersBinding me = openMePage();
        assertTrue(me.getUserImg().endsWith("page/avatar.png?uid=" + uid));
        assertEquals(6, me.recyclerView.getAdapter().getItemCount());
        // By the time the page has loaded, the preference stored under "注销" holds this user's
        // cancel-account page URL.
        assertTrue(PrefsStore.getString("注销", "").endsWith("page/cancel_account?uid=" + uid));

        // the server has 1.0.1 (101), the app is 100: the version row gets its dot and the update is offered
        tapRow(me, "检查更新");
        runUntil("new version dot", () -> {
            View row = me.recyclerView.findContainingItemView(findByText(me.recyclerView, "检查更新"));
            // The row's second child is the new-version dot.
            return ((ViewGroup) row).getChildAt(1).getVisibility() == View.VISIBLE;
        });
        assertNotNull(findOnScreen((Activity) me.getRoot().getContext(), "发现新版本 1.0.1"));
    }

    @Test
    public void settingsClearTheCacheThenDeleteTheAccount() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.bin");
        // A 3 * 1024 * 1024 = 3145728 byte file in the cache directory makes the size read 3MB;
        // setLength only sets the length and writes no data.
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(3L * 1024 * 1024);
        }
        ToolFragmentSettingBinding settings = openSettings(openMePage());
        // The size label is the second child of the clear-cache title's parent.
        TextView size = (TextView) ((ViewGroup) settings.tvTitleClearCache.getParent()).getChildAt(1);
        runUntil("cache size", () -> "3MB".contentEquals(size.getText()));
        tap(settings.tvTitleClearCache);
        runUntil("cleared", () -> "0MB".contentEquals(size.getText()));
        assertFalse(cached.exists());

        tap(settings.tvTitleDestroyAccount);
        BaseReplaceFragmentActivity zxHost = startNext(BaseReplaceFragmentActivity.class);
        ZXFragment zx = (ZXFragment) zxHost.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The deletion page loads the URL stored in the "注销" preference.
        assertEquals(PrefsStore.getString("注销", ""), shadowOf(zx.getMDatabind().webView).getLastLoadedUrl());
        // Confirming deletion closes the page, removes the user from the server and clears the
        // local uid to an empty string.
        zx.getMDatabind().logoutTv.performClick();
        runUntil("app closed", zxHost::isFinishing);
        synchronized (server.state) {
            assertFalse(server.state.users.containsKey(uid));
        }
        assertEquals("", UidManager.getInstance().getUid());

        // the next start: the server refuses the deleted account's device (11005) and the app says so
        PrefsStore.putBoolean("KEY_SHOW_GUIDE", false);
        launchApp();
        runUntil("deleted notice", () -> "您已成功注销账号，感谢您的使用！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void revokingConsentShowsTheAgreementOnTheNextStart() throws Exception {
        PrefsStore.putBoolean("KEY_SHOW_GUIDE", false);
        ToolFragmentSettingBinding settings = openSettings(openMePage());
        tap(settings.tvTitleRecallAuth);
        Activity host = (Activity) settings.getRoot().getContext();
        // After withdrawing consent, confirming sets the guide flag back to true, finishes the
        // settings page and restarts at the splash, which then opens the agreement.
        findOnScreen(host, "确定撤回").performClick();

        assertTrue(PrefsStore.getBoolean("KEY_SHOW_GUIDE", false));
        assertTrue(host.isFinishing());
        startNext(HomeSplashActivity.class);
        startNext(AgreementActivity.class);
    }

    @Test
    public void menuWebPageLoadsRetriesAfterAnErrorAndGoesBack() throws Exception {
        FragmentToolUsersBinding me = openMePage();
        tapRow(me, "隐私政策");
        WebActivity web = startNext(WebActivity.class);
        ActivityWebBinding page = web.getMDatabind();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The privacy row opens WebActivity on the server's privacy page, with the row text as its
        // title.
        assertTrue(url.endsWith("page/privacy"));
        assertEquals("隐私政策", page.includeTitleBar.tvTitle.getText().toString());

        // the page cannot be reached: the error shows with a retry that loads the page again
        shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, mainFrame(url), error("net::ERR_CONNECTION_REFUSED"));
        View message = findOnScreen(web, "net::ERR_CONNECTION_REFUSED");
        runUntil("error shown", message::isShown);
        // Runs the page-load callbacks, as a real load would, before the retry is tapped.
        shadowOf(page.webView).performSuccessfulPageLoadClientCallbacks();
        findOnScreen(web, "重新加载").performClick();
        runUntil("error cleared", () -> !message.isShown());
        // The retry reloads the same URL.
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());

        // with a followed link, finishing steps back through the page's history first
        shadowOf(page.webView).pushEntryToHistory(url);
        shadowOf(page.webView).pushEntryToHistory(url + "#more");
        web.finish();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        // the title bar's back closes the page
        navigationButton(page).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * The first toolbar child that is not a TextView is taken as the back button; if there is
     * none, the method throws.
     */
    private static View navigationButton(ActivityWebBinding page) {
        for (int i = 0; i < page.includeTitleBar.tbTitleBar.getChildCount(); i++) {
            View child = page.includeTitleBar.tbTitleBar.getChildAt(i);
            if (!(child instanceof TextView)) return child;
        }
        throw new AssertionError("no back button");
    }

    /**
     * Minimal main-frame GET request with no headers, enough for the client to treat the error as
     * a page failure.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Connection error whose description the page shows as its message.
     */
    private static WebResourceError error(String description) {
        return new WebResourceError() {
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return description; }
        };
    }
}
