/*
 * Drives the reward mode's withdraw tab and the settings screens reached from it, checking page
 * text against the test server's user record. signIn looks up the device's user and sets its uid
 * before any page is hosted, and host adds a page to a fresh activity synchronously. A screen
 * opened by a tap is taken from startNext and its fragment read back with page(); rows are found
 * by their text with findByText and tapped through tapRow. The calendar test sets the content
 * resolver's cursors to Rows before any page loads.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.databinding.FragmentRedPaperDialogBinding;
import com.brivalio.v.show.databinding.FragmentSmsVerificationBinding;
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBinding;
import com.brivalio.v.show.tool.fragment.PermissionSettingFragment;
import com.brivalio.v.show.ui.fragment.AboutUsFragment;
import com.brivalio.v.show.ui.fragment.RedPaperDialogFragment;
import com.brivalio.v.show.ui.fragment.SMSVerificationFragment;
import com.brivalio.v.show.ui.fragment.SettingFragment;
import com.brivalio.v.show.ui.fragment.UserSettingFragment;
import com.brivalio.v.show.ui.fragment.WithdrawDepositFragment;
import com.brivalio.v.show.ui.fragment.WithdrawalRecordFragment;
import com.garrilix.common.destroy.ZXFragment;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.qws.ui.fragment.ToolUserFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.ServerState;
import unnamed.CalendarReminderHelper;
import unnamed.DeviceUtil;
import unnamed.DramaEntity;
import unnamed.PrefsStore;
import unnamed.UidManager;

/** The reward mode's withdraw tab, the user's settings, the records and the phone binding. */
public class WithdrawTest extends AppTestBase {

    /**
     * Looks up the device's user under the state's monitor, sets its uid on UidManager and returns
     * the record for the test to edit or check.
     */
    private ServerState.User signIn() {
        ServerState.User user;
        synchronized (server.state) {
            user = server.state.userForDevice(DeviceUtil.getAndroidId());
        }
        UidManager.getInstance().setUid(user.uid);
        return user;
    }

    /** Hosts a tab page in a plain activity, as the home hosts it. */
    private static <F extends Fragment> F host(F page) {
        // A fresh activity each call, so each hosted page sits alone in its own window.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * Depth-first with children in order: returns the view itself if it is a TextView with exactly
     * this text, else the first match below it, else null.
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

    /** Taps the list row with this text once it is there. */
    private static void tapRow(RecyclerView list, String text) {
        // The array lets the runUntil condition keep the view it found for the tap that follows.
        View[] row = new View[1];
        runUntil("row " + text, () -> (row[0] = findByText(list, text)) != null);
        // The tap goes to the whole item view containing the text, since the row rather than its
        // label takes the click.
        list.findContainingItemView(row[0]).performClick();
    }

    private static <F extends Fragment> F page(FragmentActivity host, Class<F> type) {
        // Reads the fragment in the opened screen's container; a different page there fails with a
        // ClassCastException.
        return type.cast(host.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void toolMeTabOpensAboutUs() throws Exception {
        signIn();
        ToolUserFragment me = host(new ToolUserFragment());
        Thread.sleep(850); // the rows' tap throttle
        tapRow(me.getMDatabind().recyclerView, "关于我们");
        // The activity returned by startNext holds the About page in its container.
        AboutUsFragment about = page(startNext(BaseReplaceFragmentActivity.class), AboutUsFragment.class);
        // The version is only checked for its shape: a v followed by a digit.
        assertTrue(about.getMDatabind().tvVersion.getText().toString().matches("v\\d.*"));
    }

    @Test
    public void withdrawTakesFromTheBalanceAndTheServerRefusesMoreThanIt() {
        ServerState.User user = signIn();
        synchronized (server.state) {
            // 8000 gold shows as 0.80 yuan, so 10000 gold make one yuan and the 0.30 tier costs
            // 3000.
            user.gold = 8000;
            // The server record and the local IS_SUCCESS_ALIPAY flag both mark Alipay as set up,
            // so the sheet's button is tested without binding steps.
            user.alipayUserId = "alipay-" + user.uid;
            user.captchaPassed = true;
        }
        PrefsStore.putBoolean("IS_SUCCESS_ALIPAY", true);
        FragmentWithdrawDepositBinding tab = host(new WithdrawDepositFragment()).getMDatabind();
        runUntil("balance", () -> "0.80".contentEquals(tab.tvGold.getText()));
        assertEquals("红包余额(元)", tab.tvTitle.getText().toString());

        // the sheet's red-paper tab: its first tier (0.3 yuan) is chosen, Alipay is bound
        tab.tvWithdraw.performClick();
        FragmentActivity home = (FragmentActivity) tab.getRoot().getContext();
        RedPaperDialogFragment[] sheet = new RedPaperDialogFragment[1];
        // The sheet is the resumed RedPaperDialogFragment among the activity's fragments; the wait
        // lasts until its list holds four tiers.
        runUntil("withdraw sheet", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof RedPaperDialogFragment && f.isResumed()) sheet[0] = (RedPaperDialogFragment) f;
            }
            return sheet[0] != null && sheet[0].getMDatabind().rvRedPaper.getAdapter().getItemCount() == 4;
        });
        FragmentRedPaperDialogBinding panel = sheet[0].getMDatabind();
        // Withdraws the chosen first tier: 8000 - 3000 = 5000 gold, shown as 0.50.
        panel.tvWithdraw.performClick();
        runUntil("balance after the withdrawal", () -> "0.50".contentEquals(tab.tvGold.getText()));
        synchronized (server.state) {
            assertEquals(5000, user.gold);
            assertEquals(1, user.withdrawals.size());
            // spent elsewhere meanwhile: the page still shows 0.50
            user.gold = 2000;
        }
        // The page still shows 0.50, enough for 0.30, so the refusal has to come from the server's
        // 2000 gold being under 3000.
        panel.tvWithdraw.performClick();
        runUntil("refusal", () -> "红包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state) {
            // Neither the balance nor the record list changed after the refusal.
            assertEquals(2000, user.gold);
            assertEquals(1, user.withdrawals.size());
        }
    }

    @Test
    public void userSettingsListTheWithdrawalRecords() {
        ServerState.User user = signIn();
        synchronized (server.state) {
            // Two withdrawals of type 1, pay type 2, are put straight into the user's record
            // before the tab loads.
            for (String money : new String[]{"0.30", "1.00"}) {
                ServerState.Withdrawal w = new ServerState.Withdrawal();
                w.type = 1;
                w.payType = 2;
                w.money = money;
                w.time = "2026-12-01 10:00:00";
                w.status = "提现成功";
                user.withdrawals.add(w);
            }
        }
        FragmentWithdrawDepositBinding tab = host(new WithdrawDepositFragment()).getMDatabind();
        // The avatar opens the user settings screen.
        tab.ivHead.performClick();
        UserSettingFragment settings = page(startNext(BaseReplaceFragmentActivity.class), UserSettingFragment.class);
        // The settings page is loaded once its id text contains the user's uid.
        runUntil("user id", () -> settings.getMDatabind().idText.getText().toString().contains(user.uid));
        tapRow(settings.getMDatabind().settingList, "提现记录");
        WithdrawalRecordFragment records = page(startNext(BaseReplaceFragmentActivity.class), WithdrawalRecordFragment.class);
        RecyclerView list = records.getMDatabind().recordList;
        // Two rows, matching the two withdrawals added above.
        runUntil("records", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        refreshTwice(records.getMDatabind().refreshLayout);
        // After the refresh the main looper runs 100 ms more, so the reloaded rows are laid out
        // before the text search.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(findByText(list, "1.00元"));
        // With records present the empty text is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, records.getMDatabind().emptyText.getVisibility());
    }

    /** A device calendar (Robolectric has no calendar provider): one calendar, no events yet. */
    private static class Rows extends BaseCursor {
        /**
         * Row count this cursor reports; moveToFirst succeeds only when it is above zero.
         */
        private final int count;

        Rows(int count) {
            this.count = count;
        }

        @Override public int getCount() { return count; }
        @Override public boolean moveToFirst() { return count > 0; }
        /**
         * Every column maps to index 0 and every int read returns 1, so any id read from either
         * cursor is 1.
         */
        @Override public int getColumnIndex(String column) { return 0; }
        @Override public int getInt(int column) { return 1; }
        @Override public void close() { }
    }

    @Test
    public void settingsAddTheReminderOnTheFirstGrantAndDeletingTheAccountClearsTheDramaHistory() throws Exception {
        // Cursors are set per URI before any page loads: the events query finds no rows and the
        // calendars query finds one.
        ShadowContentResolver calendar = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        calendar.setCursor(CalendarContract.Events.CONTENT_URI, new Rows(0));
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, new Rows(1));
        signIn();
        FragmentWithdrawDepositBinding tab = host(new WithdrawDepositFragment()).getMDatabind();
        tab.ivHead.performClick();
        UserSettingFragment me = page(startNext(BaseReplaceFragmentActivity.class), UserSettingFragment.class);
        // The third child of the menu opens the settings page.
        me.getMDatabind().menuLayout.getChildAt(2).performClick();
        SettingFragment settings = page(startNext(BaseReplaceFragmentActivity.class), SettingFragment.class);
        // The reminder starts off with its options hidden.
        assertFalse(settings.getMDatabind().switchReminder.isChecked());
        assertEquals(View.GONE, settings.getMDatabind().optionLayout.getVisibility());

        // turned on for the first time it asks for the calendar; once granted the reminders go in
        settings.getMDatabind().switchReminder.performClick();
        // The preference is already true right after the tap, before any permission is granted.
        assertTrue(PrefsStore.getBoolean("添加提醒", false));
        FragmentActivity screen = settings.requireActivity();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_CALENDAR, asked.requestedPermissions[0]);
        // Grants at the application level, then hands the result to the activity with a GRANTED
        // entry for each of two permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // An insert into the events table whose title is the first reminder key shows the
        // reminders went in.
        runUntil("the reminders", () -> calendar.getInsertStatements().stream().anyMatch(insert ->
                CalendarContract.Events.CONTENT_URI.equals(insert.getUri()) && CalendarReminderHelper.Companion.getFirstReminderKey()
                        .equals(insert.getContentValues().getAsString(CalendarContract.Events.TITLE))));
        assertTrue(settings.getMDatabind().switchReminder.isChecked());
        settings.getMDatabind().switchReminder.performClick();
        // The default passed here is true, so reading false proves the second tap stored false.
        assertFalse(PrefsStore.getBoolean("添加提醒", true));

        // 清除观看记录 deletes the account, then the drama history
        DatabaseManager.getInstance().getDramaDao().insertDramas(new DramaEntity(1001L, "{}"));
        ((View) findByText(settings.requireView(), "清除观看记录").getParent()).performClick();
        // The row holding the 清除观看记录 label took the click and opened this account-deletion page.
        ZXFragment zx = page(startNext(BaseReplaceFragmentActivity.class), ZXFragment.class);
        zx.getMDatabind().logoutTv.performClick();
        // Logging out here must empty the local drama table, and the server is then checked to
        // have no users left.
        runUntil("history cleared", () -> DatabaseManager.getInstance().getDramaDao().getAllDramas().isEmpty());
        synchronized (server.state) {
            assertTrue(server.state.users.isEmpty());
        }
    }

    @Test
    public void permissionPageListsThePermissionsAndOpensTheSystemSettings() throws Exception {
        signIn();
        RecyclerView list = host(new PermissionSettingFragment()).getMDatabind().recyclerView;
        // The permission page lists three rows.
        runUntil("permissions", () -> list.getAdapter().getItemCount() == 3);
        Thread.sleep(750); // the click gate
        tapRow(list, "电话权限");
        Intent[] next = new Intent[1];
        // The tap starts the app's details screen in system settings, caught as the next started
        // activity.
        runUntil("system settings", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next[0].getAction());
    }

    @Test
    public void smsBindRefusesAWrongCodeThenBindsWithTheSentOne() {
        ServerState.User user = signIn();
        SMSVerificationFragment page = host(new SMSVerificationFragment());
        FragmentSmsVerificationBinding sms = page.getMDatabind();
        // The submit button is found by its 提交 text.
        View submit = findByText(sms.getRoot(), "提交");
        sms.etPhone.setText("13800138000");
        sms.tvSendCode.performClick();
        // The send is done once the server holds a code and the send button has turned off.
        runUntil("code sent", () -> user.smsCode != null && !sms.tvSendCode.isEnabled());

        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000, else
        // 000000.
        String wrong = user.smsCode.equals("000000") ? "111111" : "000000";
        sms.etCode.setText(wrong);
        submit.performClick();
        runUntil("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the phone unbound.
        assertEquals(null, user.boundPhone);

        sms.etCode.setText(user.smsCode);
        submit.performClick();
        runUntil("bound", () -> "绑定手机号成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800138000", user.boundPhone);
        // A successful binding finishes the screen's activity.
        assertTrue(page.requireActivity().isFinishing());
    }
}
