/*
 * Robolectric tests that drive the idiom guessing game, its idiom details dialog and the couplet
 * tab through their real views, with the server state from AppTestBase supplying content and
 * recording progress. Before each test, signIn binds the device's server user to the app's uid.
 * host attaches a tab fragment to a fresh activity, and openGame presses the idiom tab's start
 * button and waits for the game page's first question. The typing and hint helpers click into the
 * key grid and the answer slots. Assertions read slot statuses as these tests use them (0 empty, 1
 * current, 2 solved, 3 wrong) together with the user record on the server.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.LLKToolQuestionBean;
import com.garrilix.common.bean.ToolAnswerKeyBean;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.qws.R;
import com.garrilix.qws.databinding.FragmentToolCoupletBinding;
import com.garrilix.qws.databinding.ToolFragmentIdiomAnswerBinding;
import com.garrilix.qws.ui.adapter.ToolAnswerIdiomAdapter;
import com.garrilix.qws.ui.adapter.ToolAnswerIdiomKeyAdapter;
import com.garrilix.qws.ui.dialog.ToolIdiomInfoDialog;
import com.garrilix.qws.ui.dialog.ToolIdiomPopDialog;
import com.garrilix.qws.ui.fragment.ToolBrushIdiomFragment;
import com.garrilix.qws.ui.fragment.ToolCoupletFragment;
import com.garrilix.qws.ui.fragment.ToolIdiomAnswerFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.ServerState;
import unnamed.DeviceUtil;
import unnamed.PrefsStore;
import unnamed.UidManager;

/** The idiom game (tab 31), idiom details, couplets (tab 32), each tab hosted as the tool home hosts it. */
@Config(qualifiers = "w411dp-h891dp")
public class IdiomTest extends AppTestBase {
    /**
     * Server record for this device; tests read its progress and set fields such as idiomLevel
     * before opening the game.
     */
    private ServerState.User user;

    @Before
    public void signIn() {
        // Looking the user up by the Android id and giving its uid to UidManager makes the app act
        // as this user, so the tests can check and change the same record.
        user = server.state.userForDevice(DeviceUtil.getAndroidId());
        UidManager.getInstance().setUid(user.uid);
    }

    /**
     * Sets up a bare activity and adds the tab to its content view with commitNow, so the tab's
     * view exists on return; only the tab is handed back.
     */
    private static <F extends Fragment> F host(F tab) {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** The idiom tab, its start button, and the game page it opens with its first question loaded. */
    private ToolFragmentIdiomAnswerBinding openGame() {
        ToolBrushIdiomFragment tab = host(new ToolBrushIdiomFragment());
        tab.requireView().findViewById(R.id.btn_start).performClick();
        // The start button opens a BaseReplaceFragmentActivity whose first fragment is the game.
        BaseReplaceFragmentActivity page = startNext(BaseReplaceFragmentActivity.class);
        ToolIdiomAnswerFragment game = (ToolIdiomAnswerFragment) page.getSupportFragmentManager().getFragments().get(0);
        ToolFragmentIdiomAnswerBinding b = game.getMDatabind();
        // All three must hold (16 keys, 4 slots, slot 0 current) before the question counts as
        // bound; an earlier check could see an empty grid.
        runUntil("question", () -> keys(b).getData().size() == 16 && slots(b).getData().size() == 4
                && slots(b).getData().get(0).getStatus() == 1);
        return b;
    }

    private static ToolAnswerIdiomKeyAdapter keys(ToolFragmentIdiomAnswerBinding b) {
        return (ToolAnswerIdiomKeyAdapter) b.rvAnswerWord.getAdapter();
    }

    private static ToolAnswerIdiomAdapter slots(ToolFragmentIdiomAnswerBinding b) {
        return (ToolAnswerIdiomAdapter) b.rvEnterAnswer.getAdapter();
    }

    private static int status(ToolFragmentIdiomAnswerBinding b, int slot) {
        return slots(b).getData().get(slot).getStatus();
    }

    /**
     * Each character clicks the first key showing it that is not hidden. Used keys are hidden, so
     * a repeated character, as in 一心一意, takes the next free key with that character. The test
     * fails if no key is left.
     */
    private static void type(ToolFragmentIdiomAnswerBinding b, String idiom) {
        for (char c : idiom.toCharArray()) {
            List<ToolAnswerKeyBean> data = keys(b).getData();
            int at = -1;
            for (int i = 0; i < data.size() && at < 0; i++) {
                if (data.get(i).getAnswer_str().equals(String.valueOf(c)) && !data.get(i).getHide()) at = i;
            }
            if (at < 0) fail("no key " + c);
            // Effectively final copy of the index for the lambda below.
            int key = at;
            // A RecyclerView has a view holder only for bound positions, so this waits until the
            // key's cell exists before clicking it.
            runUntil("key shown", () -> b.rvAnswerWord.findViewHolderForAdapterPosition(key) != null);
            b.rvAnswerWord.findViewHolderForAdapterPosition(key).itemView.performClick();
        }
    }

    /** Solves every slot with the hint button, one after the other. */
    private static void solveWithHints(ToolFragmentIdiomAnswerBinding b) {
        for (int slot = 0; slot < 4; slot++) {
            // Effectively final copy of the slot for the lambda.
            int s = slot;
            b.tvTips.performClick();
            // Each hint must leave its slot solved, the next slot current (not checked for the
            // last slot) and the slot list not animating, so the next hint click hits a settled
            // list.
            runUntil("hint fills slot " + s, () -> status(b, s) == 2 && (s == 3 || status(b, s + 1) == 1) && !b.rvEnterAnswer.isAnimating());
        }
        runUntil("result", () -> b.layoutResult.getVisibility() == View.VISIBLE);
    }

    /**
     * Depth-first walk that collects every view of the type, the root included; used to find
     * dialogs attached to a window's decor view.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static ToolIdiomInfoDialog infoDialog(Activity page) {
        // Exactly one info dialog must be in the window, so a dialog left open from an earlier tap
        // fails here.
        List<ToolIdiomInfoDialog> shown = find(page.getWindow().getDecorView(), ToolIdiomInfoDialog.class);
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** The shown view with this text (or content description), or null. */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches text or content description; the isShown filter drops matches inside hidden
        // layouts, and the result is null when nothing visible matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }

    private static String text(View root, int id) {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    @Test
    public void idiomGame_levelIsSolvedWithKeysAndHint_thenNextLevel() {
        ToolFragmentIdiomAnswerBinding b = openGame();
        // A new user starts on the first level.
        assertEquals("第1关", b.tvTitle.getText().toString());

        // four keys that make no idiom of the level: the slot turns wrong, then is cleared after 3 s
        type(b, "一心画蛇");
        // The slot is wrong right after the fourth key, before the 3 s clear runs.
        assertEquals(3, status(b, 0));
        // Cleared means the slot is empty again and every used key is shown again.
        runUntil("wrong input cleared", () -> status(b, 0) == 0 && keys(b).getData().stream().noneMatch(ToolAnswerKeyBean::getHide));

        // any idiom of the level fits any slot; the next slot becomes the current one
        type(b, "对牛弹琴");
        runUntil("slot 1 current", () -> status(b, 0) == 2 && status(b, 1) == 1);
        assertEquals("只有一个心眼儿，没有别的考虑。形容专心专意。", b.tvExplain.getText().toString());

        // a wrong input, then the hint before the input is cleared: the hinted slot stays solved
        type(b, "一心画蛇");
        // The hint is pressed while the wrong input is still waiting to be cleared.
        b.tvTips.performClick();
        runUntil("hint filled", () -> status(b, 1) == 2 && status(b, 2) == 1);
        // Moving the looper clock 3 s runs the pending clear; the hinted slot must keep its solved
        // state and its idiom.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(2, status(b, 1));
        assertEquals("一心一意", slots(b).getData().get(1).getInputStr());

        type(b, "画蛇添足");
        runUntil("slot 3 current", () -> status(b, 3) == 1);
        type(b, "守株待兔");
        runUntil("result", () -> b.layoutResult.getVisibility() == View.VISIBLE);
        assertEquals("第1关", b.tvLevel.getText().toString());
        assertEquals(R.drawable.tool_pic_answer_gxgg, shadowOf(b.ivResult.getDrawable()).getCreatedFromResId());
        assertEquals(4, b.resultIdiomRv.getAdapter().getItemCount());
        // Solving the level moved the server user to level 2.
        assertEquals(2, user.idiomLevel);
        // the first-time tip, once
        runUntil("tip", () -> !find(b.getRoot().getRootView(), ToolIdiomPopDialog.class).isEmpty());
        // The first-time tip sets this flag, which keeps it from showing again.
        assertTrue(PrefsStore.getBoolean("KEY_TOOL_SHOW_IDIOM_TIPS", false));

        b.btnNext.performClick();
        runUntil("level 2", () -> "第2关".equals(b.tvTitle.getText().toString())
                && b.layoutAnswer.getVisibility() == View.VISIBLE && status(b, 0) == 1);
        // Level 2's first slot comes from the server's level data.
        LLKToolQuestionBean.Data.Question first = slots(b).getData().get(0);
        assertEquals("半途而废", first.getName());
    }

    @Test
    public void idiomGame_lastLevelClearsTheGameAndStartsOver() {
        // Starting at level 3, treated here as the last level, makes the result show the all-clear
        // image and the restart button.
        user.idiomLevel = 3;
        ToolFragmentIdiomAnswerBinding b = openGame();
        solveWithHints(b);
        assertEquals(R.drawable.tool_pic_answer_tongguan, shadowOf(b.ivResult.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.tool_btn_cxtz, shadowOf(b.btnNext.getDrawable()).getCreatedFromResId());
        b.btnNext.performClick();
        runUntil("level 1 again", () -> "第1关".equals(b.tvTitle.getText().toString()));
    }

    @Test
    public void idiomDetails_showTheTappedIdiomAndCollectIt() {
        ToolFragmentIdiomAnswerBinding b = openGame();
        solveWithHints(b);
        Activity page = (Activity) b.getRoot().getContext();

        // The result list keeps the level's idiom order, so position 2 is the idiom named in the
        // trailing comment.
        b.resultIdiomRv.findViewHolderForAdapterPosition(2).itemView.performClick(); // 守株待兔
        // Details load after the dialog appears, so the test waits for the first character cell.
        runUntil("details", () -> "守".equals(text(infoDialog(page), R.id.word1)));
        ToolIdiomInfoDialog dialog = infoDialog(page);
        assertEquals("shǒu zhū dài tù", text(dialog, R.id.pinyin1) + " " + text(dialog, R.id.pinyin2) + " "
                + text(dialog, R.id.pinyin3) + " " + text(dialog, R.id.pinyin4));
        assertEquals("比喻死守狭隘经验，不知变通，或妄想不劳而获。", text(dialog, R.id.tv_statement_content));
        assertEquals("刻舟求剑、墨守成规", text(dialog, R.id.tv_synonym_content));
        assertEquals("通权达变", text(dialog, R.id.tv_antonym_content));

        View collect = dialog.findViewById(R.id.ivImage);
        collect.performClick();
        // Collecting reaches the server's collectedIdioms list and shows a toast; the button is
        // disabled afterwards.
        runUntil("collected", () -> user.collectedIdioms.contains(3) && ShadowToast.getLatestToast() != null);
        assertFalse(collect.isEnabled());
        withText(dialog, "关闭").performClick();
        assertTrue(dialog.isDismiss());

        // another idiom whose details fail to load: its dialog shows the error page, not the idiom before
        server.failNext("api/getIdiomInfo", 1);
        b.resultIdiomRv.findViewHolderForAdapterPosition(0).itemView.performClick(); // 一心一意
        runUntil("error page", () -> withText(infoDialog(page), "重新加载") != null);
        // The error page must not keep the characters of the idiom shown before.
        assertNotEquals("守", text(infoDialog(page), R.id.word1));
        withText(infoDialog(page), "重新加载").performClick();
        runUntil("details after retry", () -> "一".equals(text(infoDialog(page), R.id.word1)));
        assertEquals("yī", text(infoDialog(page), R.id.pinyin1));
    }

    @Test
    public void couplets_changeOneAndCopy() {
        ToolCoupletFragment tab = host(new ToolCoupletFragment());
        FragmentToolCoupletBinding b = tab.getMDatabind();
        // Each couplet is shown vertically, one character per line.
        runUntil("couplet", () -> "春\n回\n大\n地\n千\n山\n秀".equals(b.tvFirstCouplet.getText().toString()));
        assertEquals("日\n照\n神\n州\n万\n木\n荣", b.tvSecondCouplet.getText().toString());

        // Tapping this button loads a different couplet into both lines.
        b.stvFirstCouplet.performClick();
        runUntil("another couplet", () -> "一\n帆\n风\n顺\n年\n年\n好".equals(b.tvFirstCouplet.getText().toString()));

        // This button copies both lines without the line breaks, joined by a comma, and confirms
        // with a toast.
        b.stvSecondCouplet.performClick();
        ClipboardManager clipboard = (ClipboardManager) tab.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一帆风顺年年好,万事如意步步高", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("文字已复制!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couplets_failedLoadShowsTheErrorPageAndRetryLoads() {
        // The first couplet request fails, so the tab opens on its error page.
        server.failNext("api/getToolCouplet", 1);
        ToolCoupletFragment tab = host(new ToolCoupletFragment());
        FragmentToolCoupletBinding b = tab.getMDatabind();
        runUntil("error page", () -> withText(b.getRoot(), "重新加载") != null);
        assertTrue(withText(b.getRoot(), "服务繁忙，请稍后再试") != null);
        withText(b.getRoot(), "重新加载").performClick();
        // A successful retry fills the couplet and hides the default page again.
        runUntil("couplet after retry", () -> b.tvFirstCouplet.getText().length() > 0
                && b.layoutDefaultPage.getRoot().getVisibility() == View.GONE);
    }
}
