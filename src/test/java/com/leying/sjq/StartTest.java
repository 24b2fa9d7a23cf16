/*
 * Covers the start of the tool mode: the first-run agreement and its permission request, the
 * splash loading config from the server, and the four-tab ToolMainActivity. Flags in preferences
 * decide the path: a false KEY_SHOW_GUIDE skips the agreement, and KEY_TO_MAIN_ACTIVITY records
 * the home that was chosen. Other tests cover a retried config request, the agreement dialog
 * coming back after the screen is stopped and restarted, and the app finishing when the user
 * declines.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.os.Bundle;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment;
import com.garrilix.qws.ui.fragment.ToolCoupletFragment;
import com.garrilix.qws.ui.fragment.ToolDrivingTestFragment;
import com.garrilix.qws.ui.fragment.ToolUserFragment;
import com.garrilix.splash.activity.ToolMainActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.garrilix.splash.R;
import com.garrilix.splash.activity.AgreementActivity;
import com.garrilix.splash.activity.HomeSplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsStore;

/** The splash, the first-run agreement, the server config and the tool home with its tabs. */
public class StartTest extends AppTestBase {

    @Test
    public void newUserAgreesThenSplashLoadsConfig() throws Exception {
        // The agreement is accepted and the permission request is answered; the requested
        // permissions are then read back from the shadow.
        AgreementActivity agreement = agreeAtFirstStart();
        // the permissions are asked; the answer goes on with the start whatever it is
        String[] asked = shadowOf(agreement).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // Accepting stores false; the default of true makes a missing key fail the check.
        assertFalse(PrefsStore.getBoolean("KEY_SHOW_GUIDE", true));

        startNext(HomeSplashActivity.class);
        ToolMainActivity toolHome = startNext(ToolMainActivity.class);
        // The splash must have stored 1 after choosing ToolMainActivity.
        assertEquals(1, PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", -1));
        assertToolHomeWithItsFourTabs(toolHome);
    }

    /** The config's four tabs (30, 31, 32, 7), each page's first screen, switching, Back asks to leave. */
    private void assertToolHomeWithItsFourTabs(ToolMainActivity home) {
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        assertEquals(4, nav.getMenu().size());
        assertEquals("驾考", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals("我的", nav.getMenu().getItem(3).getTitle().toString());
        // The message embeds the fragment list as it stands when runUntil is called, not when the
        // wait ends.
        runUntil("tab pages " + home.getSupportFragmentManager().getFragments(), () -> home.getSupportFragmentManager().getFragments().size() >= 4);
        List<Fragment> pages = home.getSupportFragmentManager().getFragments();
        ToolCoupletFragment couplet = find(pages, ToolCoupletFragment.class);
        ToolUserFragment user = find(pages, ToolUserFragment.class);
        // The driving-test page must have built its first screen without having been selected.
        assertNotNull(find(pages, ToolDrivingTestFragment.class).getView().findViewById(R.id.drive_type_text));
        assertNotNull(find(pages, ToolBrushIdiomFragment.class).getView());
        nav.setSelectedItemId(nav.getMenu().getItem(2).getItemId());
        assertEquals(2, pager.getCurrentItem());
        // The couplet text is filled from a server reply, so it is polled until it is not empty.
        runUntil("couplet from the server", () -> ((TextView) couplet.getView().findViewById(R.id.tv_first_couplet)).getText().length() > 0);
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        runUntil("user name from the server", () -> ((TextView) user.getView().findViewById(R.id.user_name)).getText().length() > 0);

        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        View confirm = home.getWindow().getDecorView().findViewById(R.id.tv_confirm);
        assertNotNull(confirm);
        // Back alone must not finish the activity; only the confirm click does.
        assertFalse(home.isFinishing());
        confirm.performClick();
        assertTrue(home.isFinishing());
    }

    /**
     * Returns the first page of the type, failing the test when there is none.
     */
    private static <T> T find(List<Fragment> pages, Class<T> type) {
        for (Fragment page : pages) if (type.isInstance(page)) return type.cast(page);
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void aRememberedAgreementGoesStraightHome() throws Exception {
        PrefsStore.putBoolean("KEY_SHOW_GUIDE", false);
        launchApp();
        startNext(ToolMainActivity.class);
        // No start of the agreement screen may appear among the activity names started in this
        // test.
        assertFalse(started.contains(AgreementActivity.class.getName()));
    }

    @Test
    public void aFailedConfigRequestIsRetried() throws Exception {
        PrefsStore.putBoolean("KEY_SHOW_GUIDE", false);
        // The first two config requests fail; the splash must try again, still reach the tool home
        // and end up with a new config.
        server.failNext("api/fetchDefaultConfig", 2);
        launchApp();
        startNext(ToolMainActivity.class);
        assertEquals(1, PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", -1));
        assertTrue(unnamed.AppConfigManager.appConfig.isNewConfig());
    }

    @Test
    public void anAgreementLeftAtOnceShowsItsDialogOnReturn() throws Exception {
        launchApp();
        AgreementActivity agreement = startNext(AgreementActivity.class);
        Instrumentation screens = InstrumentationRegistry.getInstrumentation();
        // Pause, save, stop, a one-second idle, then restart, start and resume replay a user
        // leaving and coming back; the dialog must be found again and its agree button must still
        // record the choice.
        screens.callActivityOnPause(agreement);
        screens.callActivityOnSaveInstanceState(agreement, new Bundle());
        screens.callActivityOnStop(agreement);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screens.callActivityOnRestart(agreement);
        screens.callActivityOnStart(agreement);
        screens.callActivityOnResume(agreement);
        agreementDialog(agreement).getView().findViewById(R.id.tv_agree).performClick();
        assertFalse(PrefsStore.getBoolean("KEY_SHOW_GUIDE", true));
    }

    @Test
    public void disagreeingClosesTheApp() throws Exception {
        launchApp();
        AgreementActivity agreement = startNext(AgreementActivity.class);
        agreementDialog(agreement).getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(agreement.isFinishing());
        // Declining leaves KEY_SHOW_GUIDE true or unset, so the next launch asks again.
        assertTrue(PrefsStore.getBoolean("KEY_SHOW_GUIDE", true));
    }
}
