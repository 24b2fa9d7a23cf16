/*
 * Hosts the reward home's short-video feed fragment in a bare AppCompatActivity, signed in as the
 * server user for this device. Each test can set server-side feed state first and afterwards check
 * the gold, yuanbao and flags the server recorded. openFeed waits until the embedded video widget
 * plays and the balance text is filled. ring searches the window manager's windows for the
 * floating reward ring, and circleRedDialog waits until the reward dialog under the shared tag is
 * showing. The tests then tap views and use runUntil to wait for page and server to agree.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentDrawVideoBinding;
import com.brivalio.v.show.tool.fragment.ToolDrawVideoFragment;
import com.brivalio.v.show.ui.dialog.DpRewardDialogFragment;
import com.brivalio.v.show.ui.dialog.YbRewardDialogFragment;
import com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.sdk.dp.DPWidgetFragment;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.bean.AppConfigBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import standin.server.ServerState;
import unnamed.AdSdkInitializer;
import unnamed.AppConfigManager;
import unnamed.DeviceUtil;
import unnamed.UidManager;

/** The reward home's short-video feed (tab 3/18), hosted as the reward home hosts its tabs. */
@Config(qualifiers = "w411dp-h891dp")
public class HomeFeedTest extends AppTestBase {
    /**
     * The tag under which the feed adds both of its reward dialogs, so tests look them up by it.
     */
    private static final String TAG = "首页短视频界面";
    private ActivityController<AppCompatActivity> host;

    @After
    public void closeHome() {
        // the fragment listens on the EventBus until it is destroyed
        if (host != null) host.pause().stop().destroy();
    }

    private ServerState.User signIn() {
        // The user is keyed by this device's Android id, so the app's calls and the test's checks
        // reach the same record.
        ServerState.User user = server.state.userForDevice(DeviceUtil.getAndroidId());
        UidManager.getInstance().setUid(user.uid);
        // the ad SDK as the splash starts it: its reward callback tells the server of watched videos
        GMMediationAdSdk.initialize(RuntimeEnvironment.getApplication(),
                AdSdkInitializer.buildConfig(RuntimeEnvironment.getApplication(), new java.util.HashMap<>()));
        return user;
    }

    private HomeDrawVideoFragment openFeed() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        HomeDrawVideoFragment feed = new HomeDrawVideoFragment();
        // commitNow adds the fragment at once, so its binding exists before the wait starts.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // The feed counts as ready once the child in drawVideoLay plays and the balance text is
        // non-empty.
        runUntil("feed playing and page data", () -> {
            Fragment video = feed.getChildFragmentManager().findFragmentById(R.id.drawVideoLay);
            return video instanceof DPWidgetFragment && ((DPWidgetFragment) video).isPlaying()
                    && feed.getMDatabind().goldScaleView.getText().length() > 0;
        });
        return feed;
    }

    /** A view of the floating reward ring, which lives in its own window over the activity. */
    private static <V extends View> V ring(Activity activity, int id) {
        // The shadow lists every view added to the window manager. It is scanned newest first, and
        // the context check skips windows left by other activities.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            V view = windows.get(i).findViewById(id);
            if (view != null && view.getContext() == activity) return view;
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static DpRewardDialogFragment circleRedDialog(HomeDrawVideoFragment feed) {
        DpRewardDialogFragment[] dialog = new DpRewardDialogFragment[1];
        runUntil("circle red packet dialog", () -> {
            Fragment f = feed.getChildFragmentManager().findFragmentByTag(TAG);
            // A dialog that is present but not showing is not enough, so the loop keeps waiting.
            dialog[0] = f instanceof DpRewardDialogFragment && ((DpRewardDialogFragment) f).isShowing() ? (DpRewardDialogFragment) f : null;
            return dialog[0] != null;
        });
        return dialog[0];
    }

    @Test
    public void playingVideoFillsTheRingAndTakeAllPaysItsRedPacket() {
        ServerState.User user = signIn();
        // Starts at one circle done; with three per ring, the page goes to "2/3" and the last
        // circle opens the dialog.
        user.feed.ringCircles = 1;
        HomeDrawVideoFragment feed = openFeed();
        FragmentDrawVideoBinding page = feed.getMDatabind();
        Activity activity = feed.requireActivity();
        assertEquals("0元", text(page.goldScaleView));
        runUntil("ring", () -> ring(activity, R.id.progressNumTv) != null);

        // a circle of the playing video pays its small red packet, which the page then shows
        runUntil("second circle", () -> "2/3".equals(text(ring(activity, R.id.progressNumTv))));
        runUntil("circle paid", () -> "0.01元".equals(text(page.goldScaleView)));
        // 100 gold shows as 0.01元, that is 10000 gold per yuan; 1900 gold later shows as 0.19元.
        assertEquals(100, user.gold);

        // the last circle opens the circle red packet; take all plays the reward video, then pays
        DpRewardDialogFragment dialog = circleRedDialog(feed);
        // 100 already paid plus 1800 gives 1900.
        assertEquals("+1800", text(dialog.requireView().findViewById(R.id.goldNumTv)));
        dialog.requireView().findViewById(R.id.allTakeIv).performClick();
        runUntil("balance after the video", () -> "0.19元".equals(text(page.goldScaleView)));
        assertEquals(1900, user.gold);
        assertEquals("27个", text(page.ybScaleView));
        // Paying the ring resets its circle count on the server.
        assertEquals(0, user.feed.ringCircles);
    }

    @Test
    public void yuanbaoDialogCountsDownAndClosesItself() {
        signIn();
        HomeDrawVideoFragment feed = openFeed();
        FragmentDrawVideoBinding page = feed.getMDatabind();
        runUntil("yuanbao offer", () -> page.ybRewardLay.getVisibility() == View.VISIBLE);
        page.ybRewardLay.performClick();
        runUntil("yuanbao dialog", () -> feed.getChildFragmentManager().findFragmentByTag(TAG) != null);
        YbRewardDialogFragment dialog = (YbRewardDialogFragment) feed.getChildFragmentManager().findFragmentByTag(TAG);
        // The countdown reads "00:ss", so substring(3) gives the seconds.
        runUntil("countdown", () -> dialog.getView() != null && text(dialog.requireView().findViewById(R.id.countDownTv)).startsWith("00:"));
        TextView countDown = dialog.requireView().findViewById(R.id.countDownTv);
        int first = Integer.parseInt(text(countDown).substring(3));
        runUntil("a second later", () -> Integer.parseInt(text(countDown).substring(3)) < first);
        runUntil("closed at the end", () -> !dialog.isShowing());
        // The last value shown before the dialog closes is one second.
        assertEquals("00:01", text(countDown));
    }

    @Test
    public void rtaTargetWithdrawsToAlipayAtStartUp() {
        // The config is set before sign-in and opening, so the feed reads it at start.
        AppConfigBean config = new AppConfigBean();
        config.zfb_rta_switch = true;
        config.is_show_zfb_sign_in = true;
        config.rta_money = "1.00";
        AppConfigManager.appConfig = config;
        ServerState.User user = signIn();
        Activity activity = openFeed().requireActivity();
        runUntil("target withdraw dialog", () -> activity.findViewById(R.id.btn_withdraw) != null);
        assertEquals("1.00元", text(activity.findViewById(R.id.tv_rta_money)));

        // Withdrawing marks the user on the server and records an Alipay user id, both checked
        // below.
        activity.findViewById(R.id.btn_withdraw).performClick();
        runUntil("withdraw success dialog", () -> activity.findViewById(R.id.btnConfirm) != null);
        assertTrue(user.targetWithdrawn);
        assertTrue(user.alipayUserId.startsWith("2088"));
        assertEquals("1.00元", text(activity.findViewById(R.id.tvMoney)));
        activity.findViewById(R.id.btnConfirm).performClick();
        runUntil("dialogs closed", () -> activity.findViewById(R.id.btnConfirm) == null
                && activity.findViewById(R.id.btn_withdraw) == null);
    }

    @Test
    public void takingOnlyTheSmallGoldPaysItWithoutAVideo() {
        ServerState.User user = signIn();
        // Starting at two of three circles, the next circle opens the red packet.
        user.feed.ringCircles = 2;
        HomeDrawVideoFragment feed = openFeed();
        DpRewardDialogFragment dialog = circleRedDialog(feed);
        TextView small = dialog.requireView().findViewById(R.id.noAdGoldTv);
        assertEquals("只领200红包", text(small));
        // The small-gold choice pays 200 gold, 200 / 10000 = 0.02元, with no video and no yuanbao.
        small.performClick();
        runUntil("paid at once", () -> "0.02元".equals(text(feed.getMDatabind().goldScaleView)));
        assertEquals(200, user.gold);
        assertEquals(0, user.yuanbao);
        assertEquals(0, user.feed.ringCircles);
    }

    @Test
    public void ringNotFullOnlyTellsHowManyCirclesItTakes() {
        ServerState.User user = signIn();
        Activity activity = openFeed().requireActivity();
        runUntil("ring", () -> ring(activity, R.id.contentLay) != null);
        // Tapping a ring that is not full only raises a toast about the circles still needed, and
        // pays nothing.
        ring(activity, R.id.contentLay).performClick();
        assertEquals("转满3圈即可领取高额奖励哦～", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.gold);
    }

    @Test
    public void toolModeVideoTabPlaysTheFeed() {
        // No sign-in here: the tool-mode tab only has to get its video widget playing.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ToolDrawVideoFragment tab = new ToolDrawVideoFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        runUntil("tool feed playing", () -> {
            Fragment video = tab.getChildFragmentManager().findFragmentById(R.id.drawVideoLay);
            return video instanceof DPWidgetFragment && ((DPWidgetFragment) video).isPlaying();
        });
    }

    @Test
    public void newUserRedPacketPaysAndShowsTheWithdrawGuide() {
        ServerState.User user = signIn();
        HomeDrawVideoFragment feed = openFeed();
        FragmentDrawVideoBinding page = feed.getMDatabind();
        // the start-up's new-user red packet dialog hands over to the feed with state 1
        AppKTKt.getAppViewModel().getNewUserState().setValue(1);
        runUntil("paid and shown", () -> "0.3元".equals(text(page.goldScaleView)));
        assertEquals(3000, user.gold);
        assertEquals(View.VISIBLE, page.txGuideView.getVisibility());
    }

    @Test
    public void yuanbaoDialogTakePlaysTheVideoAndPaysTheYuanbao() {
        ServerState.User user = signIn();
        HomeDrawVideoFragment feed = openFeed();
        FragmentDrawVideoBinding page = feed.getMDatabind();
        runUntil("yuanbao offer", () -> page.ybRewardLay.getVisibility() == View.VISIBLE);
        assertEquals("0个", text(page.ybScaleView));
        page.ybRewardLay.performClick();
        runUntil("yuanbao dialog", () -> feed.getChildFragmentManager().findFragmentByTag(TAG) instanceof YbRewardDialogFragment
                && feed.getChildFragmentManager().findFragmentByTag(TAG).getView() != null);
        feed.getChildFragmentManager().findFragmentByTag(TAG).requireView().findViewById(R.id.allTakeIv).performClick();
        // Waits until the server has paid yuanbao and the page shows that same count with its
        // unit.
        runUntil("yuanbao paid and shown", () -> user.yuanbao > 0 && (user.yuanbao + "个").equals(text(page.ybScaleView)));
        assertEquals(0, user.gold);
    }
}
