/*
 * Robolectric tests of the quiz feed tab and the nine-grid lottery, checked against the server
 * user's record. host signs in the device's user and sets up a bare activity, keeping its
 * controller in opened so that closeScreens can pause, stop and destroy it after the test.
 * openQuizTab adds ToolQuizFragment and waits for its feed child and first option. rightOption
 * picks the correct answer from the feed's display text. The tests follow grading, the double
 * reward, lottery draws and the withdrawal flow through the user record.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.CaigeRewardDialogFragment;
import com.brivalio.v.show.ui.dialog.MakePaymentDialog;
import com.brivalio.v.show.ui.dialog.NineLotteryFragment;
import com.brivalio.v.show.ui.fragment.ToolQuizFragment;
import com.bytedance.sdk.dp.DPWidgetFragment;
import com.garrilix.common.dialog.PayBindDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.ServerState;
import unnamed.AppConfigManager;
import unnamed.DeviceUtil;
import unnamed.UidManager;

/** The quiz feed and the nine-grid lottery, the tab hosted in a plain activity. */
public class QuizTest extends AppTestBase {
    /**
     * Controller of each activity set up by host, torn down after every test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ServerState.User user;

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private AppCompatActivity host() {
        user = server.state.userForDevice(DeviceUtil.getAndroidId());
        UidManager.getInstance().setUid(user.uid);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    private ToolQuizFragment openQuizTab() {
        AppCompatActivity host = host();
        ToolQuizFragment quiz = new ToolQuizFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quiz).commitNow();
        // The tab is ready once the feed fragment, the first option and the tab's shown view are
        // all in place.
        runUntil("quiz item", () -> feed(quiz) != null && option(quiz, 0) != null && quiz.getView().isShown());
        return quiz;
    }

    private static DPWidgetFragment feed(ToolQuizFragment quiz) {
        // Returns the first feed fragment among the tab's children, or null before it is added.
        for (Fragment f : quiz.getChildFragmentManager().getFragments()) {
            if (f instanceof DPWidgetFragment) return (DPWidgetFragment) f;
        }
        return null;
    }

    private static View option(ToolQuizFragment quiz, int index) {
        // Index 0 maps to option 0; any other index maps to option 1.
        return quiz.requireView().findViewById(index == 0 ? R.id.quiz_option0 : R.id.quiz_option1);
    }

    /** The option naming the drama the clip comes from (the feed shows its title). */
    private static int rightOption(ToolQuizFragment quiz) {
        String first = ((TextView) quiz.requireView().findViewById(R.id.tv_option0)).getText().toString();
        // If the first option reads X, the answer is 0 when the feed's display text contains 《X》,
        // otherwise 1.
        return feed(quiz).getDisplayText().contains("《" + first + "》") ? 0 : 1;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    @Test
    public void answersAreGradedAndRewarded() {
        ToolQuizFragment quiz = openQuizTab();
        View root = quiz.requireView();
        int right = rightOption(quiz);
        option(quiz, right).performClick();
        // One right answer moves progress to 1, grants one small red packet and updates the money
        // label.
        runUntil("grading and small red", () -> user.quizProgress == 1 && user.quizSmallReds == 1
                && text(root, R.id.oneworld_money_top2).equals("0.03元"));
        assertEquals(View.VISIBLE, root.findViewById(right == 0 ? R.id.quiz_result_iv0 : R.id.quiz_result_iv1).getVisibility());

        // the double reward badge: a reward video, then the packet is offered and claimed
        View badge = root.findViewById(R.id.layout_jlfb);
        assertEquals(View.VISIBLE, badge.getVisibility());
        badge.performClick();
        // The badge's reward video ends in an offer dialog added as a child fragment under this
        // tag.
        runUntil("double reward offer", () -> quiz.getChildFragmentManager().findFragmentByTag("首页短视频界面") != null);
        CaigeRewardDialogFragment offer = (CaigeRewardDialogFragment) quiz.getChildFragmentManager().findFragmentByTag("首页短视频界面");
        assertEquals("+350", text(offer.requireView(), R.id.goldNumTv));
        offer.requireView().findViewById(R.id.allTakeIv).performClick();
        // Claiming records the packet on the server and leaves the user with 650 coins.
        runUntil("claim", () -> user.quizRedsClaimed == 1 && text(root, R.id.oneworld_money_top).equals("10元宝"));
        assertEquals(650, user.quizCoins);

        // the next clip, answered wrong: graded, no progress, no badge
        assertTrue(feed(quiz).next());
        // Both result icons hidden means the new clip has not been answered yet.
        runUntil("next item", () -> root.findViewById(R.id.quiz_result_iv0).getVisibility() != View.VISIBLE
                && root.findViewById(R.id.quiz_result_iv1).getVisibility() != View.VISIBLE);
        // 1 minus the right option gives the other one of the two.
        int wrong = 1 - rightOption(quiz);
        option(quiz, wrong).performClick();
        // Two answered items mean the wrong answer was graded; progress and small reds stay at 1,
        // and the badge is hidden.
        runUntil("grading", () -> user.quizAnswered.size() == 2);
        assertEquals(1, user.quizProgress);
        assertEquals(View.VISIBLE, root.findViewById(wrong == 0 ? R.id.quiz_result_iv0 : R.id.quiz_result_iv1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_jlfb).getVisibility());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(1, user.quizSmallReds);
    }

    @Test
    public void lotteryOpensAfterTheRoundAndDrawsTheServersPrize() {
        AppConfigManager.appConfig.auto_jump_time = 2;
        ToolQuizFragment quiz = openQuizTab();
        // Set after the tab opens, so the next right answer finishes the round.
        user.quizProgress = 2;
        option(quiz, rightOption(quiz)).performClick();
        runUntil("lottery", () -> quiz.getChildFragmentManager().findFragmentByTag("nineLotteryFragment") != null);
        NineLotteryFragment lottery = (NineLotteryFragment) quiz.getChildFragmentManager().findFragmentByTag("nineLotteryFragment");
        // the round became a chance; the countdown runs out and the draw follows its reward video
        runUntil("draw", () -> user.lotteryDraws == 1);
        assertEquals(0, user.lotteryChances);
        assertEquals("0.50", user.lotteryPrizes.values().iterator().next());
        RecyclerView grid = lottery.requireView().findViewById(R.id.recycler_view);
        runUntil("prize on the grid", () -> lottery.getMViewModel().getStopLiveData().getValue() != null);
        // The server's prize is the selected cell at index 7 of the nine; the start button stays
        // disabled after the draw.
        assertTrue(lottery.getMViewModel().getDataLiveData().getValue().getDataList().get(7).getSelect());
        assertEquals(9, grid.getAdapter().getItemCount());
        assertFalse(lottery.requireView().findViewById(R.id.start_btn).isEnabled());
    }

    @Test
    public void prizeIsWithdrawnAfterBindAndChecks() {
        AppCompatActivity home = host();
        user.lotteryChances = 1;
        AppConfigManager.appConfig.auto_jump_time = 1;
        // Phone permissions are granted up front for the phone check in the withdrawal flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE);
        int[] reported = {-1};
        // The callback stores the value it receives in reported.
        NineLotteryFragment lottery = new NineLotteryFragment(i -> {
            reported[0] = i;
            return kotlin.Unit.INSTANCE;
        });
        lottery.showNow(home.getSupportFragmentManager(), "nineLotteryFragment");
        runUntil("Alipay bind offer", () -> !find(home.getWindow().getDecorView(), PayBindDialog.class).isEmpty());
        View bind = find(home.getWindow().getDecorView(), PayBindDialog.class).get(0).findViewById(R.id.bind_tv);
        // A width above zero means the bind button is laid out before it is clicked.
        runUntil("the bind offer laid out", () -> bind.getWidth() > 0 && bind.isShown());
        bind.performClick();
        runUntil("payment", () -> !find(home.getWindow().getDecorView(), MakePaymentDialog.class).isEmpty());
        // Reaching payment needs a bound account, a passed captcha and a verified phone on the
        // server, with coins and prizes both still empty.
        assertNotNull(user.alipayUserId);
        assertTrue(user.captchaPassed);
        assertNotNull(user.verifiedPhone);
        assertEquals(0, user.quizCoins);
        assertTrue(user.lotteryPrizes.isEmpty());
    }
}
