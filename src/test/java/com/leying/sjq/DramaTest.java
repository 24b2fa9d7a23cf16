/*
 * Robolectric tests of the short-drama tab, its player, the watch history and the tool news tabs,
 * each run against the test server that AppTestBase starts. Each test hosts a fragment in a bare
 * AppCompatActivity, taps views with performClick and then waits with runUntil. It waits for
 * server answers, for activities brought up by startNext and for popups found by walking the
 * window's view tree. Per-test state is the server's user for this device, whose unlocked
 * episodes, gold and red packets are asserted directly. The screens list also holds state: the
 * first tab opened sits at index 0, where watch and the reopen test resume it.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivalio.reward.show.ui.view.DramaHistoryRecycerView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.adapter.DPDramaHistoryAdapter;
import com.brivalio.v.show.adapter.DPDramaVideoAdapter;
import com.brivalio.v.show.plays.dialog.DPDramaSelectedDialog;
import com.brivalio.v.show.tool.fragment.NewsTypeListFragment;
import com.brivalio.v.show.tool.fragment.ToolMainFragment;
import com.brivalio.v.show.ui.dialog.DramaCircleRedDialog;
import com.brivalio.v.show.ui.dialog.DramaUnlockDialog;
import com.brivalio.v.show.ui.fragment.DPDramaDetailFragment;
import com.brivalio.v.show.ui.fragment.DPDramaHistoryFragment;
import com.brivalio.v.show.ui.fragment.DPDramaVideoFragment2;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPWidgetFragment;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.server.ServerState;
import unnamed.AppConfigManager;
import unnamed.DPDramaModel;
import unnamed.DeviceUtil;
import unnamed.DramaEntity;
import unnamed.UidManager;

/** The short-drama tab (list, player, history), and the tool news tabs, in a plain activity with the server stand-in. */
public class DramaTest extends AppTestBase {
    /**
     * These are the controllers of the activities this test built itself, and closeScreens
     * destroys them. Index 0 is the first screen built, which watch and the reopen test resume
     * after leaving the player.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * This is the server-side record for this device, so tests check what the server stored
     * (unlocked episodes, gold, red packets) and not only what the UI shows.
     */
    private ServerState.User user;

    @Before
    public void signedInWithoutHistory() throws Exception {
        // Fetches the server's user for the id the base setup gave this device, and hands its uid
        // to the app so requests count for that user.
        user = server.state.userForDevice(DeviceUtil.getAndroidId());
        UidManager.getInstance().setUid(user.uid);
        // the history database of an earlier test lives in that test's files
        Field database = DatabaseManager.class.getDeclaredField("database");
        database.setAccessible(true);
        // Nulls the cached database handle, statically if the field is static and through INSTANCE
        // otherwise, so this test does not reuse the previous test's handle.
        database.set(Modifier.isStatic(database.getModifiers()) ? null : DatabaseManager.INSTANCE, null);
    }

    @After
    public void closeScreens() {
        // the app view model outlives the screens: a tab left open would go on observing it
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    // ---- list

    @Test
    public void dramasInAGridWithAFeedAdEverySixAndTheLastPageEndsLoadMore() throws Exception {
        DPDramaVideoFragment2 tab = openTab();
        List<DPDramaModel> items = adapter(tab).getData();
        // Eleven items means ten dramas of the first page plus one feed ad.
        assertEquals(11, items.size());
        // Type 11 marks the ad and 12 a drama, so the ad sits at index 6, after the first six
        // dramas.
        for (int i = 0; i < items.size(); i++) assertEquals(i == 6 ? 11 : 12, items.get(i).getItemType());
        assertEquals("闪婚后霸总天天求复合", items.get(0).getDpDrama().title);

        // After two refreshes the count is still 11, so a refresh replaces the first page and does
        // not append to it.
        refreshTwice(tab.getMDatabind().refreshLayout);
        assertEquals(11, items.size());
        assertTrue(tab.getMDatabind().refreshLayout.autoLoadMore());
        // dramas 11 and 12, then the ad after the twelfth
        runUntil("second page", () -> items.size() == 14);
        // Indices 11 and 12 hold the two new dramas, so the twelfth, id 1012, is at 12. The ad at
        // 13 follows dramas 7 to 12, keeping the every-six rule: 11 + 2 + 1 = 14.
        assertEquals(1012L, items.get(12).getDpDrama().id);
        assertEquals(11, items.get(13).getItemType());
        // The flag is read by reflection because the field is private to the refresh layout.
        Field enabled = tab.getMDatabind().refreshLayout.getClass().getDeclaredField("mEnableLoadMore");
        enabled.setAccessible(true);
        // Load-more is off once the short last page has arrived.
        assertFalse(enabled.getBoolean(tab.getMDatabind().refreshLayout));
        // a refresh starts from the first page again, so the next pages can load again
        refreshTwice(tab.getMDatabind().refreshLayout);
        assertTrue(enabled.getBoolean(tab.getMDatabind().refreshLayout));
    }

    @Test
    public void aNewUserIsTakenToTheConfigsDramaWhenTheStartUpChainGoesOn() throws Exception {
        AppConfigManager.appConfig.userData = new AppConfigBean.UserDataBean();
        AppConfigManager.appConfig.userData.isNew = 1;
        AppConfigManager.appConfig.userData.juji_id = 1005;
        // The tab is opened first so it is already observing newUserState when the value 3 is set.
        openTab();
        AppKTKt.getAppViewModel().getNewUserState().setValue(3);
        DPDramaDetailFragment player = player(startNext(BaseReplaceFragmentActivity.class));
        // The player that starts must carry drama 1005, the juji_id from the config.
        assertEquals(1005L, drama(player).id);
    }

    // ---- player

    @Test
    public void aLockedEpisodeUnlocksAfterTheRewardVideoAndThePickerMarksTheLockedOnes() {
        DPDramaVideoFragment2 tab = openTab();
        DPDramaDetailFragment player = openDrama(tab, 0);
        DPWidgetFragment episodes = widget(player);
        // Waits until playback has really started; the widget's current index counts episodes from
        // 1.
        runUntil("episode 1", () -> episodes.isPlaying() && episodes.getCurrentIndex() == 1);
        // episodes 1-3 are free, 4 waits to be unlocked
        for (int i = 0; i < 3; i++) assertTrue(episodes.completeCurrent());
        // Completing episode 3 must raise the unlock popup on the activity window, with the widget
        // blocked and the pause icon shown.
        DramaUnlockDialog unlock = popup(player.requireActivity(), DramaUnlockDialog.class);
        assertNotNull(unlock);
        assertTrue(episodes.isBlocked());
        assertEquals(View.VISIBLE, player.getMDatabind().ivPause.getVisibility());

        // The button's listener is bound after the popup appears, and a click before that would
        // have nothing to run.
        runUntil("unlock button bound", () -> unlock.findViewById(R.id.btn_unlock).hasOnClickListeners());
        // a reward video closed at once unlocks and pays nothing
        unlock.findViewById(R.id.btn_unlock).performClick();
        closeRewardVideoAtOnce(player.requireActivity());
        // Checked on the server's record for drama 1001, the first grid item, not only in the UI.
        assertNull(user.unlockedEpisodes.get(1001L));
        assertEquals(0, user.gold);
        assertTrue(episodes.isBlocked());
        // The second click does not close the video; the test waits until episode 4 plays.
        unlock.findViewById(R.id.btn_unlock).performClick();
        runUntil("episode 4 after the reward video", () -> episodes.isPlaying() && episodes.getCurrentIndex() == 4);
        // One reward video unlocks three episodes at once, 4 to 6, kept as a sorted set by the
        // server.
        assertEquals(new TreeSet<>(Arrays.asList(4, 5, 6)), user.unlockedEpisodes.get(1001L));
        assertTrue(user.gold > 0);
        assertNull(popup(player.requireActivity(), DramaUnlockDialog.class));

        // Tapping the bottom bar opens the episode picker as a fragment of the player's child
        // fragment manager.
        player.getMDatabind().includeBottom.getRoot().performClick();
        runUntil("episode picker", () -> player.getChildFragmentManager().findFragmentByTag("DPDramaSelectedDialog") != null);
        DPDramaSelectedDialog picker = (DPDramaSelectedDialog) player.getChildFragmentManager().findFragmentByTag("DPDramaSelectedDialog");
        assertEquals("第4集｜共60集 已完结", ((TextView) picker.requireView().findViewById(R.id.tvDesc)).getText().toString());
        ViewPager pages = picker.requireView().findViewById(R.id.vpDPDrama);
        assertEquals(2, pages.getAdapter().getCount());
        RecyclerView firstPage = (RecyclerView) pages.getChildAt(0);
        // More than six rows must be laid out before the holder at position 6 (episode 7) exists.
        runUntil("episodes laid out", () -> firstPage.getChildCount() > 6);
        // Episode 6 was unlocked, so its lock mark is gone, and episode 7 is the first still
        // locked.
        assertEquals(View.GONE, lockOf(firstPage, 6));
        assertEquals(View.VISIBLE, lockOf(firstPage, 7));
    }

    @Test
    public void aDramaReopenedBeforeALockedEpisodeStopsAtIt() {
        DPDramaVideoFragment2 tab = openTab();
        DPDramaDetailFragment player = openDrama(tab, 0);
        DPWidgetFragment episodes = widget(player);
        runUntil("episode 1", () -> episodes.isPlaying() && episodes.getCurrentIndex() == 1);
        // Completing two episodes moves playback to episode 3.
        for (int i = 0; i < 2; i++) assertTrue(episodes.completeCurrent());
        // Waits until the single history row's JSON records current episode 3, the point the
        // reopen must start from.
        runUntil("episode 3 stored", () -> {
            List<DramaEntity> stored = DatabaseManager.getInstance().getDramaDao().getAllDramas();
            return stored.size() == 1 && stored.get(0).getDramaData().contains("\"current\":3");
        });
        player.requireActivity().finish();
        // Pausing and resuming the tab's screen at index 0 puts the tab through resume again
        // before its header is checked.
        screens.get(0).pause().resume();

        // reopened from the last watched, at episode 3 (the last free one), it goes on to the locked 4
        DramaHistoryRecycerView lastWatched = tab.requireView().findViewById(R.id.rlLastWatch);
        runUntil("last watched at 3", () -> lastWatched.getHistoryAdapter().getData().size() == 1
                && lastWatched.getHistoryAdapter().getData().get(0).current == 3);
        // The row's view holder exists only after layout, so the click waits for it.
        runUntil("laid out", () -> lastWatched.findViewHolderForAdapterPosition(0) != null);
        lastWatched.findViewHolderForAdapterPosition(0).itemView.performClick();
        DPDramaDetailFragment again = player(startNext(BaseReplaceFragmentActivity.class));
        DPWidgetFragment reopened = widget(again);
        runUntil("episode 3 again", () -> reopened.isPlaying() && reopened.getCurrentIndex() == 3);
        assertTrue(reopened.completeCurrent());
        // Finishing episode 3 must stop at the unlock popup and not play episode 4.
        runUntil("episode 4 held", () -> popup(again.requireActivity(), DramaUnlockDialog.class) != null);
        assertTrue(reopened.isBlocked());
    }

    @Test
    public void theFullRingOpensTheCircleRedPacketWhichPaysAfterItsVideo() {
        DPDramaDetailFragment player = openDrama(openTab(), 1);
        DPWidgetFragment episodes = widget(player);
        runUntil("episode 1", episodes::isPlaying);
        // one circle of 10 s, then the ring claims by itself after 5 s
        runUntil("circle red packet", () -> popup(player.requireActivity(), DramaCircleRedDialog.class) != null);
        DramaCircleRedDialog red = popup(player.requireActivity(), DramaCircleRedDialog.class);
        // The popup pauses playback while it is shown.
        assertFalse(episodes.isPlaying());
        runUntil("its progress", () -> "0/10".contentEquals(((TextView) red.findViewById(R.id.tv_progress)).getText()));

        red.findViewById(R.id.btn_watch).performClick();
        // The server must record exactly one circle red packet, and the popup must close.
        runUntil("paid", () -> user.circleReds == 1 && popup(player.requireActivity(), DramaCircleRedDialog.class) == null);
        assertEquals(300, user.gold);
        assertTrue(episodes.isPlaying());
        // Together with the gold assert, this ties 300 gold to the 0.03 shown in the top balance.
        runUntil("balance shown", () -> "0.03元".contentEquals(player.getMDatabind().includeTopGold.goldTv.getText()));
    }

    // ---- history

    @Test
    public void watchedDramasShowNewestFirstInTheHeaderAndTheHistoryWhichOpensThePlayer() throws Exception {
        DPDramaVideoFragment2 tab = openTab();
        // watch waits for 1 and then 2 stored rows, so the second drama is the newer one.
        watch(tab, 0, 1);
        watch(tab, 1, 2);
        DramaHistoryRecycerView lastWatched = tab.requireView().findViewById(R.id.rlLastWatch);
        runUntil("last watched", () -> lastWatched.getHistoryAdapter().getData().size() == 2);
        assertEquals(View.VISIBLE, ((View) tab.requireView().findViewById(R.id.layoutLastWatch)).getVisibility());
        // Newest first: drama 1002, from grid position 1, leads the header.
        assertEquals(1002L, lastWatched.getHistoryAdapter().getData().get(0).id);

        tab.requireView().findViewById(R.id.tvMore).performClick();
        BaseReplaceFragmentActivity historyScreen = startNext(BaseReplaceFragmentActivity.class);
        // The history screen hosts the history fragment as its first fragment.
        DPDramaHistoryFragment history = (DPDramaHistoryFragment) historyScreen.getSupportFragmentManager().getFragments().get(0);
        DPDramaHistoryAdapter rows = (DPDramaHistoryAdapter) history.getMDatabind().recyclerView.getAdapter();
        runUntil("history", () -> rows.getData().size() == 2);
        // The refreshes must not duplicate rows, so there are still two afterwards.
        refreshTwice(history.getMDatabind().refreshLayout);
        assertEquals(2, rows.getData().size());
        // Newest first here too: row 0 is the second drama by its title, and row 1 is the first by
        // id 1001.
        assertEquals("重生之我在县城开饭馆", rows.getData().get(0).getDramaData().title);
        assertEquals(1001L, rows.getData().get(1).getDramaId());

        RecyclerView list = history.getMDatabind().recyclerView;
        runUntil("rows laid out", () -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping the newest row must open the player on drama 1002.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DPDramaDetailFragment player = player(startNext(BaseReplaceFragmentActivity.class));
        assertEquals(1002L, drama(player).id);
        runUntil("episode 1 of it", () -> widget(player).isPlaying());
    }

    // ---- tool news tabs

    @Test
    public void toolNews_theServersChannelsBecomeTabsEachWithTheContentSdksNewsList() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screens.add(screen);
        ToolMainFragment news = new ToolMainFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        MagicIndicator tabs = news.requireView().findViewById(R.id.magic_indicator);
        // The three channels from the server become three tabs in the indicator's navigator.
        runUntil("channel tabs", () -> ((CommonNavigator) tabs.getNavigator()).getAdapter().getCount() == 3);

        // Waits for the first channel's page and for its widget to report items, then clicking
        // item 0 must succeed.
        runUntil("first channel's list", () -> firstNewsList(news) != null && firstNewsList(news).getItemCount() > 0);
        assertTrue(firstNewsList(news).clickItem(0));
    }

    // ---- helpers

    /** The drama tab in a plain activity, once its refreshes have shown the first page. */
    private DPDramaVideoFragment2 openTab() {
        // A plain activity hosts the tab without the app's own screens around it.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screens.add(screen);
        DPDramaVideoFragment2 tab = new DPDramaVideoFragment2();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the page loads in initView and again by the auto refresh 1.3 s later
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Eleven items is the first page of ten dramas plus one ad, and state None means no
        // refresh is still running.
        runUntil("first page", () -> adapter(tab).getData().size() == 11
                && tab.getMDatabind().refreshLayout.getState() == RefreshState.None);
        return tab;
    }

    private static DPDramaVideoAdapter adapter(DPDramaVideoFragment2 tab) {
        return (DPDramaVideoAdapter) tab.getMDatabind().recyclerView.getAdapter();
    }

    /** Taps the drama at this grid position (after the header) and waits for its player. */
    private DPDramaDetailFragment openDrama(DPDramaVideoFragment2 tab, int position) {
        RecyclerView grid = tab.getMDatabind().recyclerView;
        // The adapter position is the grid position + 1 because the header holds position 0; the
        // click waits until that holder is laid out.
        runUntil("grid laid out", () -> grid.findViewHolderForAdapterPosition(position + 1) != null);
        grid.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        // The player opens in a new BaseReplaceFragmentActivity, which startNext brings up.
        return player(startNext(BaseReplaceFragmentActivity.class));
    }

    /** Plays the drama at this position until the history holds watched dramas, then comes back to the tab. */
    private void watch(DPDramaVideoFragment2 tab, int position, int watched) {
        DPDramaDetailFragment player = openDrama(tab, position);
        runUntil("playing", () -> widget(player).isPlaying());
        // Counts the stored dramas on a new single-thread executor and blocks on get(), polling
        // until the count equals watched; a failed query fails the test.
        runUntil("stored", () -> {
            try {
                // Room refuses queries on the main thread
                return Executors.newSingleThreadExecutor()
                        .submit(() -> DatabaseManager.getInstance().getDramaDao().getAllDramas().size()).get() == watched;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Finishing the player and pausing and resuming screens.get(0), the tab's activity, brings
        // the tab back as the screen in front.
        player.requireActivity().finish();
        ActivityController<?> tabScreen = screens.get(0);
        tabScreen.pause().resume();
    }

    private static DPDramaDetailFragment player(Activity screen) {
        // Takes the replace activity's first fragment as the player.
        return (DPDramaDetailFragment) ((BaseReplaceFragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
    }

    /** The news list widget of the tool news tab's first channel, once shown. */
    private static DPWidgetFragment firstNewsList(ToolMainFragment news) {
        // the pager holds its pages in the activity's fragment manager
        for (androidx.fragment.app.Fragment page : news.requireActivity().getSupportFragmentManager().getFragments()) {
            // Returns the widget of the first added NewsTypeListFragment; the result is null until
            // a page is added and its news_frame child exists, which runUntil polls through.
            if (page instanceof NewsTypeListFragment && page.isAdded()) {
                return (DPWidgetFragment) page.getChildFragmentManager().findFragmentById(R.id.news_frame);
            }
        }
        return null;
    }

    private static DPWidgetFragment widget(DPDramaDetailFragment player) {
        // The player's episode widget lives in its child fragment manager under fl_container and
        // is null before it is attached.
        return (DPWidgetFragment) player.getChildFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static DPDrama drama(DPDramaDetailFragment player) {
        // This is the DPDrama the player was opened with, read from its arguments under key_drama.
        return (DPDrama) player.requireArguments().getSerializable("key_drama");
    }

    /** The shown popup of this type on the activity's window, or null. */
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        // Searches the decor view, where the popups are added.
        return find((ViewGroup) activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(ViewGroup parent, Class<T> type) {
        // Depth-first in child order: each child is tested before its descendants, and the root
        // itself is never tested.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The lock mark of this (1-based) episode on the picker's page. */
    private static int lockOf(RecyclerView page, int episode) {
        // Converts the 1-based episode to an adapter position. This throws if that row is not laid
        // out, which is why the caller waits for layout first.
        return page.findViewHolderForAdapterPosition(episode - 1).itemView.findViewById(R.id.ivLock).getVisibility();
    }
}
