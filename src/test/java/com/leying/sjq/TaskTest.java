/*
 * Drives the reward home's task, check-in and seven-day sign-in pages against the test server,
 * checking both what the page shows and what the server's user record holds. Each test first calls
 * home(), which looks up the device's user, sets its uid and starts the ad SDK before building the
 * activity; pages are then added with show(). The helpers taskButton, dialogView and popup return
 * null until their view exists, so tests wait on them through runUntil. The user record in
 * server.state is read and written under the state's monitor.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentClockInBinding;
import com.brivalio.v.show.databinding.FragmentOneworldBinding;
import com.brivalio.v.show.signin.SignInHelper;
import com.brivalio.v.show.ui.fragment.ClockInFragment;
import com.brivalio.v.show.ui.fragment.OneDayWorldFragment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.bean.NewerSevenSignInBean;
import com.garrilix.common.bean.NewerSignInListBean;
import com.garrilix.common.network.mvvm.RequestManager2;
import com.garrilix.common.model.videoshow.ClockInModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.server.ServerState;
import unnamed.AdSdkInitializer;
import unnamed.DeviceUtil;
import unnamed.UidManager;

/** Daily tasks, check-in and the seven-day sign-in, on the server stand-in. */
public class TaskTest extends AppTestBase {

    /**
     * Set by home() from the device's record, so a test must call home() before its assertions
     * read this field.
     */
    private ServerState.User user;

    /** A signed-in user whose app has started the ad SDK (the splash does), as the reward home has. */
    private AppCompatActivity home() {
        // The lookup takes the same monitor that the assertions below take before they read the
        // user's fields.
        synchronized (server.state) {
            user = server.state.userForDevice(DeviceUtil.getAndroidId());
        }
        // The uid comes from the server's record, so it can only be set after the lookup above.
        UidManager.getInstance().setUid(user.uid);
        // Started before the activity is built, with an empty map passed to the config builder.
        GMMediationAdSdk.initialize(RuntimeEnvironment.getApplication(),
                AdSdkInitializer.buildConfig(RuntimeEnvironment.getApplication(), new HashMap<>()));
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * commitNow adds the page synchronously, so its view and binding exist when this returns and
     * the test can call getMDatabind() at once.
     */
    private static <T extends Fragment> T show(AppCompatActivity home, T page) {
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * Searches the activity window's decor view; the result is null while no view with that id is
     * attached there.
     */
    private static View popup(AppCompatActivity home, int id) {
        return home.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Null until the list has laid out a holder for that adapter position, which is why callers
     * test for null before reading the text.
     */
    private static TextView taskButton(FragmentOneworldBinding binding, int row) {
        RecyclerView.ViewHolder holder = binding.taskRecyclerView.findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView.findViewById(R.id.tv_task_btn);
    }

    /**
     * Counts a dialog only while it is showing: a missing fragment, a fragment without a Dialog or
     * a dismissed one all give null, which the yuanbao test relies on for its second page.
     */
    private static View dialogView(Fragment page, String tag, int id) {
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()
                ? null : dialog.getDialog().findViewById(id);
    }

    @Test
    public void claimATaskRedPacketThroughTheRewardVideo() {
        AppCompatActivity home = home();
        OneDayWorldFragment page = show(home, new OneDayWorldFragment());
        FragmentOneworldBinding binding = page.getMDatabind();
        // the login task waits to be claimed; it alone makes the badge
        runUntil("the task list", () -> taskButton(binding, 0) != null
                && "领红包".contentEquals(taskButton(binding, 0).getText()));
        // Row 0 is the only claimable task, so the shared view model's red-point count is exactly
        // 1.
        assertEquals(1, (int) AppKTKt.getAppViewModel().getTaskRedPointNum().getValue());

        taskButton(binding, 0).performClick();
        // Tag under which the page adds the red-packet dialog to its child fragment manager.
        String tag = "每日任务红包任务界面";
        runUntil("the red packet", () -> dialogView(page, tag, R.id.allTakeIv) != null);
        // The 300 shown on the packet is the same amount the server is checked to have credited
        // below.
        assertEquals("+300", ((TextView) dialogView(page, tag, R.id.goldNumTv)).getText().toString());
        dialogView(page, tag, R.id.allTakeIv).performClick();
        runUntil("the task taken", () -> "已领取".contentEquals(taskButton(binding, 0).getText()));
        synchronized (server.state) {
            // Task id 1 is the one claimed from row 0; the gold went from 0 to 300.
            assertTrue(user.tasksClaimed.contains(1));
            assertEquals(300, user.gold);
        }
        // With the only claimable task taken, the badge count falls from 1 to 0.
        assertEquals(0, (int) AppKTKt.getAppViewModel().getTaskRedPointNum().getValue());
    }

    @Test
    public void aTaskToDoSwitchesTheHomeTabAndTheYuanbaoVideoPaysYuanbao() {
        AppCompatActivity home = home();
        OneDayWorldFragment page = show(home, new OneDayWorldFragment());
        FragmentOneworldBinding binding = page.getMDatabind();
        // Waits for both row 2 and a yuanbao count of 5, so the task list and the yuanbao panel
        // have both loaded.
        runUntil("the task list", () -> taskButton(binding, 2) != null && "5".contentEquals(binding.tvYbNum.getText()));

        // the check-in task is still to do: its tab opens
        assertEquals("去完成", taskButton(binding, 2).getText().toString());
        taskButton(binding, 2).performClick();
        // The click only changes the shared view model's main tab index, to 2.
        assertEquals(2, (int) AppKTKt.getAppViewModel().getMainTabIndex().getValue());

        // a yuanbao claim wants a reward video: one closed at once pays nothing
        String tag = "提现界面领元宝弹窗";
        // The claim button is taken as the third child of the count's parent, and the next line
        // checks its text so a changed layout fails here rather than later.
        View takeYuanbao = ((ViewGroup) binding.tvYbNum.getParent()).getChildAt(2);
        assertEquals("领元宝", ((TextView) takeYuanbao).getText().toString());
        takeYuanbao.performClick();
        // A video closed at once must leave the server's yuanbao at 0, so a claim needs the video
        // played to its end.
        closeRewardVideoAtOnce(home);
        synchronized (server.state) {
            assertEquals(0, user.yuanbao);
        }
        // each one watched pays one claim, in the dialog of the page tapped, though the 我的 tab's
        // task page hears the same reward; five reach the day's cap
        OneDayWorldFragment other = show(home, new OneDayWorldFragment());
        for (int claim = 1; claim <= 5; claim++) {
            takeYuanbao.performClick();
            runUntil("the yuanbao dialog", () -> dialogView(page, tag, R.id.ybNumTv) != null);
            assertEquals("+50", ((TextView) dialogView(page, tag, R.id.ybNumTv)).getText().toString());
            settle();
            // The second page hears the same reward but must not open its own dialog; dialogView
            // gives null for one never shown.
            assertNull(dialogView(other, tag, R.id.ybNumTv));
            synchronized (server.state) {
                // Worked numbers: claim 3 gives 150 yuanbao and three claims today; after claim 5
                // the total is 250.
                assertEquals(50 * claim, user.yuanbao);
                assertEquals(claim, user.ybClaimsToday);
            }
            // Closing the dialog first keeps the next round's wait from passing on this round's
            // dialog, since dialogView ignores dialogs no longer showing.
            dialogView(page, tag, R.id.closeIv).performClick();
        }
        takeYuanbao.performClick();
        // The sixth tap meets the daily cap of five; the toast is the only sign, and the total
        // stays at 5 × 50 = 250.
        runUntil("the cap's refusal", () -> "元宝已领完，明天再来吧～".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state) {
            assertEquals(250, user.yuanbao);
        }
    }

    @Test
    public void checkInThroughAVideoThenTheRewardAndNoSecondCheckInThatDay() {
        AppCompatActivity home = home();
        ClockInFragment page = show(home, new ClockInFragment());
        FragmentClockInBinding binding = page.getMDatabind();
        // The check-in grid holds seven days, and before any tap today's button offers 去打卡.
        runUntil("the day grid", () -> binding.rvClockIn.getAdapter().getItemCount() == 7
                && "去打卡".contentEquals(binding.btnClockIn.getText()));
        refreshTwice(binding.refreshLayout);

        // today's check-in wants a reward video watched to the end
        binding.btnClockIn.performClick();
        // After the video the button turns to 领取奖励, and the reward itself needs this second tap.
        runUntil("the reward waits", () -> "领取奖励".contentEquals(binding.btnClockIn.getText()));
        binding.btnClockIn.performClick();
        // The reward dialog is looked up in the window and shows 100 for the check-in.
        runUntil("the reward dialog", () -> popup(home, R.id.tvRedPaperNum) != null);
        assertEquals("100", ((TextView) popup(home, R.id.tvRedPaperNum)).getText().toString());
        // Day 0 of the adapter is today; the wait lasts until it holds status 2 and the button
        // reads 赚收益.
        runUntil("today marked", () -> "赚收益".contentEquals(binding.btnClockIn.getText())
                && ((ClockInModel.Result.Daka) ((com.brivalio.v.show.adapter.ClockInAdapter) binding.rvClockIn.getAdapter())
                .getData().get(0)).getStatus() == 2);
        synchronized (server.state) {
            assertEquals(1, user.clockInDays.size());
        }

        // the same day again: the server refuses it and pays nothing more
        page.mViewModel.requestRewardData("1");
        // The view model is called directly, past the button that no longer offers a check-in, so
        // the refusal has to come from the server.
        runUntil("the refusal", () -> "今日已打卡，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server.state) {
            // Still one day recorded: the refused request added nothing.
            assertEquals(1, user.clockInDays.size());
        }
    }

    /** A page of the reward home that shows the seven-day sign-in, as the home feed does. */
    public static class SignInPage extends Fragment {
        /**
         * Each step number the sign-in helper reports, in order; the test compares the whole list.
         */
        final List<Integer> steps = new ArrayList<>();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
            // The helper's permission launcher is registered here, so showSignIn is only used
            // after show() has created the view.
            SignInHelper.getInstance().registerPermissionLauncher(this);
        }

        void showSignIn(NewerSevenSignInBean bean) {
            // The helper gets this fragment as well as the activity; the callback records each
            // step and returns null as its result.
            SignInHelper.getInstance().showSignInDialog(requireActivity(), this, bean, true, step -> {
                steps.add(step);
                return null;
            });
        }
    }

    private static NewerSevenSignInBean signInList() {
        // One-element arrays let the anonymous callback, which can only use effectively final
        // locals, hand back its result and its end.
        NewerSevenSignInBean[] bean = {null};
        boolean[] done = {false};
        new RequestManager2().fetchLegacyTopic(new RequestManager2.ResultCallback<NewerSignInListBean>() {
            @Override
            public void onSuccess(NewerSignInListBean list, int status, String msg) {
                bean[0] = list.getSign_data();
                done[0] = true;
            }

            @Override
            public void onError(boolean serverError, int code, String msg) {
                // An error ends the wait too, so the method returns null instead of waiting on.
                done[0] = true;
            }
        });
        // Holds the test until one of the two callbacks has run.
        runUntil("the sign-in list", () -> done[0]);
        return bean[0];
    }

    @Test
    public void signInPaysTodayOnceThenAsksForTheReminder() {
        AppCompatActivity home = home();
        SignInPage page = show(home, new SignInPage());
        NewerSevenSignInBean today = signInList();
        // A fresh user starts at day 1 of the seven.
        assertEquals(1, today.getDay());

        page.showSignIn(today);
        // The popup counts as ready only once its sign button has a click listener, not merely
        // once it exists.
        runUntil("the sign-in popup", () -> popup(home, R.id.btn_sign).hasOnClickListeners());
        TextView confirm = (TextView) popup(home, R.id.tv_confirm);
        assertEquals("继续提现", confirm.getText().toString());
        assertEquals("¥0.30", ((TextView) popup(home, R.id.tv_amount)).getText().toString());
        // Signing pays 0.30 and brings up the reminder popup, which shows the next amount, 0.50.
        popup(home, R.id.btn_sign).performClick();
        runUntil("the reminder popup", () -> popup(home, R.id.tv_confirm) != null
                && "提醒我".contentEquals(((TextView) popup(home, R.id.tv_confirm)).getText()));
        assertEquals("¥0.50", ((TextView) popup(home, R.id.tv_amount)).getText().toString());
        // The sign-in itself reports exactly one step, 1.
        assertEquals(List.of(1), page.steps);
        synchronized (server.state) {
            // One sign-in day, and a withdrawal record of 0.30, the same amount the popup showed.
            assertEquals(1, user.signInDays.size());
            // the payout stands in the withdrawal records
            assertEquals("0.30", user.withdrawals.get(0).money);
        }

        popup(home, R.id.iv_close_two).performClick();
        // Closing the reminder popup reports step 3 right after 1, with no 2 between.
        assertEquals(List.of(1, 3), page.steps);

        // signed today: the popup offers tomorrow, and the list says so
        NewerSevenSignInBean signed = signInList();
        // The list now says today is signed, so the popup shows the reminder at once, with no
        // wait.
        assertTrue(signed.isIs_sign());
        page.showSignIn(signed);
        assertEquals("提醒我", ((TextView) popup(home, R.id.tv_confirm)).getText().toString());
    }
}
