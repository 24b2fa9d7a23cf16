/*
 * Runs the reward home from a new device's first start: the server's tool switch is set to 0, the
 * agreement is accepted, and the splash hands over to MainActivity. Tests check that the seven-tab
 * bottom navigation matches the pager, then check the new-user red packet offer and its claim and
 * the Back confirmation. A later start must offer no packet, its task buttons must switch tabs,
 * and its check-in button must step through its labels. takeTheRedPacket wraps the server's
 * payment route to count requests before clicking, and page finds a tab's fragment by class.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivalio.v.show.databinding.FragmentClockInBinding;
import com.brivalio.v.show.databinding.FragmentDrawVideoBinding;
import com.brivalio.v.show.ui.fragment.ClockInFragment;
import com.brivalio.v.show.ui.fragment.HomeDrawVideoFragment;
import com.brivalio.v.show.ui.fragment.OneDayWorldFragment;
import com.garrilix.splash.R;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.splash.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import standin.server.AppServer;
import standin.server.ServerState;
import unnamed.DeviceUtil;
import unnamed.PrefsStore;

/** The reward home from the launcher, its seven tabs, the new-user red packet and Back. */
public class RewardHomeTest extends AppTestBase {

    /** A new device's first start in reward mode, through the agreement. */
    private MainActivity firstStart() throws Exception {
        // Set before the start so the config the splash fetches carries it; 0 leads the splash to
        // MainActivity, the reward home.
        server.state.toolSwitch = 0;
        agreeAtFirstStart();
        startNext(HomeSplashActivity.class);
        return startNext(MainActivity.class);
    }

    @Test
    public void newUserGetsTheSevenTabsAndTakesTheRedPacket() throws Exception {
        MainActivity home = firstStart();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertEquals(7, nav.getMenu().size());
        assertEquals("首页", nav.getMenu().getItem(0).getTitle().toString());
        assertEquals("我的", nav.getMenu().getItem(6).getTitle().toString());
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        // Selecting each item must move the pager to the same index, which shows that menu order
        // and page order agree.
        for (int i = 0; i < 7; i++) {
            nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
            assertEquals(i, pager.getCurrentItem());
        }
        // Waiting until seven fragments have views shows that every tab built its screen after
        // being visited.
        runUntil("seven tab pages", () -> home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null).count() >= 7);

        TextView money = home.getWindow().getDecorView().findViewById(R.id.moneyTv);
        assertNotNull(money);
        // The offer shows its amount; only the 0.3 part is matched, leaving the surrounding text
        // free.
        assertTrue(money.getText().toString().contains("0.3"));
        // the packet is taken on 首页, where the dialog stands; the drama tab leaves it to the feed
        nav.setSelectedItemId(nav.getMenu().getItem(0).getItemId());
        takeTheRedPacket(home, 0);

        // Back is fed to onKeyUp directly; it raises a confirm dialog, and the click on its
        // confirm button is what finishes the activity.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        home.getWindow().getDecorView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withTheAdSwitchOnTheRedPacketFollowsOneVideo() throws Exception {
        // With the new-user ad switch on, the packet is paid only after one reward video, seen as
        // one video counted for today.
        server.state.newUserAdSwitch = true;
        takeTheRedPacket(firstStart(), 1);
    }

    /** Takes the offered packet: one request, after the switch's videos, paid and shown by the feed. */
    private void takeTheRedPacket(MainActivity home, int videos) {
        // A one-element array lets the route lambda count, since a captured local must be
        // effectively final.
        int[] requests = {0};
        // The existing handler is kept and called from the wrapper, so the route still pays while
        // each request is counted.
        AppServer.Route pay = server.routeOf("api/postDefault");
        server.route("api/postDefault", request -> {
            requests[0]++;
            return pay.handle(request);
        });
        ServerState.User user = server.state.userForDevice(DeviceUtil.getAndroidId());
        home.getWindow().getDecorView().findViewById(R.id.takeIv).performClick();
        FragmentDrawVideoBinding feed = page(home, HomeDrawVideoFragment.class).getMDatabind();
        // The paid packet appears as the feed's gold amount, which ends the wait.
        runUntil("the feed shows the packet", () -> "0.3元".contentEquals(feed.goldScaleView.getText()));
        settle();
        assertTrue(PrefsStore.getBoolean("KEY_NEW_USER_RED", false));
        // The counts are read while holding the server state's lock, so they are not read while a
        // request handler holding that lock is updating them.
        synchronized (server.state) {
            assertEquals(1, requests[0]);
            assertEquals(videos, user.videosToday);
        }
    }

    @Test
    public void theNextStartOffersNoRedPacketAndTasksOpenTheirTabs() throws Exception {
        // The first start shows the offer even though it is not taken; after restartApp the same
        // device must see none.
        assertNotNull(firstStart().getWindow().getDecorView().findViewById(R.id.moneyTv));
        restartApp();
        MainActivity home = startNext(MainActivity.class);
        assertNull(home.getWindow().getDecorView().findViewById(R.id.moneyTv));

        // the daily tasks to do open their own tabs: the yuanbao one the home feed, the check-in one 打卡
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        OneDayWorldFragment tasks = page(home, OneDayWorldFragment.class);
        RecyclerView list = tasks.getMDatabind().taskRecyclerView;
        // Tab 5 holds the task list; its rows are bound only once the tab is shown, hence the wait
        // for position 3.
        nav.setSelectedItemId(nav.getMenu().getItem(5).getItemId());
        runUntil("the task list", () -> list.findViewHolderForAdapterPosition(3) != null);
        // The task in row 3 switches to the 首页 tab; tab 5 is selected again below because this
        // click moved away from it.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_task_btn).performClick();
        assertEquals("首页", nav.getMenu().findItem(nav.getSelectedItemId()).getTitle().toString());
        nav.setSelectedItemId(nav.getMenu().getItem(5).getItemId());
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_task_btn).performClick();
        assertEquals("打卡", nav.getMenu().findItem(nav.getSelectedItemId()).getTitle().toString());

        // checked in there, 赚收益 goes back to the home feed
        FragmentClockInBinding clockIn = page(home, ClockInFragment.class).getMDatabind();
        // Seven items and the 去打卡 label mean the check-in page has loaded before its button is
        // pressed.
        runUntil("check-in", () -> clockIn.rvClockIn.getAdapter().getItemCount() == 7
                && "去打卡".contentEquals(clockIn.btnClockIn.getText()));
        // Each click is sent only after the previous label shows, because the button's action
        // follows its current label: 去打卡, then 领取奖励, then 赚收益.
        clockIn.btnClockIn.performClick();
        runUntil("the reward waits", () -> "领取奖励".contentEquals(clockIn.btnClockIn.getText()));
        clockIn.btnClockIn.performClick();
        runUntil("checked in", () -> "赚收益".contentEquals(clockIn.btnClockIn.getText()));
        clockIn.btnClockIn.performClick();
        // The click on 赚收益 must bring the pager back to position 0, the home feed.
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /**
     * Returns the first attached fragment of the type; the test fails when none is attached.
     */
    private static <T extends Fragment> T page(MainActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
