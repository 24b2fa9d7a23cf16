/*
 * Runs the driving-test tab and its answer page under Robolectric, opening each page the way the
 * program does. A start call records an Intent, nextStarted polls for it, and a new
 * BaseReplaceFragmentActivity is built from it. The helpers then reach into the hosted fragment's
 * data binding: modePage finds the order or timed page by its start-button text, page pulls a
 * question view from the answer pager's inner RecyclerView, and option picks an answer row by
 * index. Stored results go in and come out through PrefsStore keys, and the server's state
 * supplies the signed-in user and the failures.
 */
package com.leying.sjq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.common.bean.DriveQuestionBean;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.qws.R;
import com.garrilix.qws.databinding.ToolFragmentDriveAnswerBinding;
import com.garrilix.qws.db.MRoomDatabase;
import com.garrilix.qws.ui.fragment.ToolDriveAnswerFragment;
import com.garrilix.qws.ui.fragment.ToolDrivingTestFragment;
import com.garrilix.qws.widget.DriveOptionView;
import com.garrilix.qws.widget.DriveQAView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppServer;
import unnamed.PrefsStore;
import unnamed.UidManager;

/** The driving-test tab (tab id 30) and its answer page, with the server stand-in. */
public class DriveTest extends AppTestBase {

    @Before
    public void signedInFreshCache() throws Exception {
        // Every test runs as the same server user, the one tied to this fixed device id.
        UidManager.getInstance().setUid(server.state.userForDevice("drive-device").uid);
        // Clearing the static INSTANCE by reflection makes the next access build a new Room
        // database. Without it, cached questions and progress from an earlier test would carry
        // into this one.
        Field db = MRoomDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
    }

    // ---- licence type, subject, mode; stored results

    @Test
    public void chosenTypeSubjectAndModeReachTheAnswerPage() {
        // Seeds 30 questions done with 7 wrong; the tab shows 7 / 30 = 23.3% as 23%.
        PrefsStore.putString("KEY_TOOL_DRIVE_ORDERTEST_RESULT", "{\"doQuestionSize\":30,\"doErrorSize\":7}");
        ActivityController<BaseReplaceFragmentActivity> tab = openTab();
        View order = modePage(tab, 0);
        assertEquals("30", kv(order, R.id.dkvt1));
        assertEquals("7", kv(order, R.id.dkvt2));
        assertEquals("23%", kv(order, R.id.dkvt3));

        ToolDrivingTestFragment f = (ToolDrivingTestFragment) fragment(tab);
        // The licence-type choice is looked up from the window's decor view, not the fragment's
        // own view.
        f.getMDatabind().selectorView.performClick();
        findText(tab.get().getWindow().getDecorView(), "b2").performClick();
        assertEquals("b2", f.getMDatabind().driveTypeText.getText().toString());

        // the type is remembered: a fresh tab starts with it and sends it on
        tab.pause().stop().destroy();
        tab = openTab();
        order = modePage(tab, 0);
        order.findViewById(R.id.layout_subject4).performClick();
        assertTrue(order.findViewById(R.id.layout_subject4).isSelected());
        order.findViewById(R.id.btn_start_Answer).performClick();

        // The loaded list holds one expected question and lacks another, so the chosen type and
        // subject decide which questions arrive.
        ToolDriveAnswerFragment answer = openAnswerPage();
        List<String> questions = loadedQuestions(answer);
        assertEquals(13, questions.size());
        assertTrue(questions.contains("大型客车在行驶中，乘客的以下哪些行为应当制止？"));
        assertFalse(questions.contains("驾驶小型汽车时，儿童应当乘坐在什么位置？"));
        // findText throws when nothing matches, so this line asserts that the title bar shows the
        // order-practice title.
        findText(answer.getMDatabind().titleBar, "顺序练习");
    }

    // ---- answering

    @Test
    public void orderPracticeMarksAnswersAndResumesWhereItStopped() {
        ActivityController<BaseReplaceFragmentActivity> tab = openTab();
        modePage(tab, 0).findViewById(R.id.btn_start_Answer).performClick();
        // The tab is paused while the answer page is in front and resumed at the end, so it
        // reloads its stored stats.
        tab.pause();
        ToolDriveAnswerFragment answer = openAnswerPage();
        // Called only to wait until the questions are bound.
        loadedQuestions(answer);

        // question 1 (answer B): pick A -> A marked wrong, B marked right, analysis shown
        DriveQAView qa = page(answer, 0);
        option(qa, 0).performClick();
        // The same button first confirms and marks the answer; the second click below moves to the
        // next question.
        qa.getBtnOk().performClick();
        assertEquals(View.VISIBLE, option(qa, 0).getIvState().getVisibility());
        assertEquals(0xFFD90A1B, option(qa, 0).getTvText().getCurrentTextColor());
        assertEquals(0xFF0B8E00, option(qa, 1).getTvText().getCurrentTextColor());
        assertEquals(View.VISIBLE, qa.getTvAnalysis().getVisibility());
        qa.getBtnOk().performClick();
        // Moving between pages is posted, so the test waits until the pager reaches index 1.
        runUntil("question 2", () -> answer.getMDatabind().viewPager.getCurrentItem() == 1);

        // question 2 (answer B): right
        DriveQAView qa2 = page(answer, 1);
        option(qa2, 1).performClick();
        qa2.getBtnOk().performClick();
        assertEquals(0xFF0B8E00, option(qa2, 1).getTvText().getCurrentTextColor());

        // The title bar's left view closes the answer page.
        answer.getMDatabind().titleBar.getLeftView().performClick();
        assertTrue(answer.requireActivity().isFinishing());
        tab.resume();
        View order = modePage(tab, 0);
        // Two answered and one wrong gives 1 / 2 = 50%.
        assertEquals("2", kv(order, R.id.dkvt1));
        assertEquals("1", kv(order, R.id.dkvt2));
        assertEquals("50%", kv(order, R.id.dkvt3));

        // again: the questions come from the cache (the server is down) and it resumes at question 2
        server.failNext("legacy/fetchTestPage", 5);
        order.findViewById(R.id.btn_start_Answer).performClick();
        ToolDriveAnswerFragment again = openAnswerPage();
        assertEquals(13, loadedQuestions(again).size());
        assertEquals(1, again.getMDatabind().viewPager.getCurrentItem());
    }

    @Test
    public void timedTestCountsDownEndsInResultAndReportsOnTheTab() {
        ActivityController<BaseReplaceFragmentActivity> tab = openTab();
        ToolDrivingTestFragment f = (ToolDrivingTestFragment) fragment(tab);
        // The mode is switched by clicking the indicator's timed-test title, which moves the mode
        // pager to index 1.
        findText(f.getMDatabind().magicIndicator, "限时测试").performClick();
        assertEquals(1, f.getMDatabind().viewPager.getCurrentItem());
        View timed = modePage(tab, 1);
        timed.findViewById(R.id.layout_subject4).performClick();
        timed.findViewById(R.id.btn_start_Answer).performClick();
        tab.pause();
        // Built directly rather than through openAnswerPage, because the controller is needed
        // later for recreate.
        ActivityController<BaseReplaceFragmentActivity> screen =
                Robolectric.buildActivity(BaseReplaceFragmentActivity.class, nextStarted()).setup();
        ToolDriveAnswerFragment first = (ToolDriveAnswerFragment) fragment(screen);
        int total = loadedQuestions(first).size();
        ToolFragmentDriveAnswerBinding firstBinding = first.getMDatabind();
        assertEquals(View.VISIBLE, firstBinding.layoutProgress.getVisibility());
        findText(firstBinding.titleBar, "限时测试");
        assertEquals("1/" + total, firstBinding.tvProgressText.getText().toString());

        // answer the first question right (multiple choice picks every letter), then go on
        DriveQAView qa = page(first, 0);
        // answerOf gives the answer code from the data file, and letters turns it into letters.
        // Then c - 'A' maps 'A'..'D' to option 0..3, so "13" → "ABC" clicks options 0, 1 and 2.
        String letters = letters(answerOf(qa.getDriveQuestion().getQuestion()));
        for (char c : letters.toCharArray()) option(qa, c - 'A').performClick();
        // In this mode btnNext moves on without marking the answer.
        qa.getBtnNext().performClick();
        runUntil("question 2", () -> firstBinding.viewPager.getCurrentItem() == 1);
        assertEquals("2/" + total, firstBinding.tvProgressText.getText().toString());
        // One minute of the looper clock passes. The clock must then read 43 or 44 minutes,
        // allowing for time already idled while loading.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        String clock = firstBinding.tvTime.getText().toString();
        assertTrue(clock.matches("4[34]:\\d\\d"));

        // the screen is recreated (a rotation): the test goes on at question 2 with its clock
        screen.recreate();
        ToolDriveAnswerFragment answer = (ToolDriveAnswerFragment) fragment(screen);
        ToolFragmentDriveAnswerBinding b = answer.getMDatabind();
        runUntil("question 2 again", () -> b.viewPager.getCurrentItem() == 1);
        assertEquals("2/" + total, b.tvProgressText.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // mm:ss with two-digit fields sorts as text the same way it sorts as time, so compareTo
        // shows the clock went down.
        assertTrue(b.tvTime.getText() + " after " + clock, b.tvTime.getText().toString().compareTo(clock) < 0);
        // 45 more minutes run the clock out, and the result dialog appears in the activity's
        // window.
        ShadowLooper.idleMainLooper(45, TimeUnit.MINUTES);
        assertEquals("00:00", b.tvTime.getText().toString());
        View dialog = answer.requireActivity().getWindow().getDecorView();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.tv_score)).getText().toString());
        // tv_value3 holds total minus the one question answered.
        assertEquals((total - 1) + "题", ((TextView) dialog.findViewById(R.id.tv_value3)).getText().toString());

        dialog.findViewById(R.id.btn_gohome).performClick();
        assertTrue(answer.requireActivity().isFinishing());
        tab.resume();
        // One test with score 1: the count and the per-test figure are both 1.
        assertEquals("1", kv(modePage(tab, 1), R.id.dkvt1));
        assertEquals("1", kv(modePage(tab, 1), R.id.dkvt2));
    }

    // ---- rules

    @Test
    public void multipleChoiceNeedsExactlyTheRightLetters() {
        DriveQuestionBean bean = new DriveQuestionBean();
        bean.setQuestion("雨天");
        // Items a to d below are options A to D in order.
        bean.setAnswer("13"); // ABC
        bean.setItem1("a");
        bean.setItem2("b");
        bean.setItem3("c");
        bean.setItem4("d");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built on a plain activity with no fragment, and is fed through setData
        // alone.
        DriveQAView qa = new DriveQAView(activity, null);
        // Holds the correct and selected codes that the callback reports on confirm.
        String[] confirmed = new String[2];
        qa.setOnDriveQACallback(new DriveQAView.DriveQACallback() {
            public void onSelectionChanged(List<Integer> answers, String selected) { }
            public void onAnswerConfirmed(String correct, String selected, String type) {
                confirmed[0] = correct;
                confirmed[1] = selected;
            }
            public void onNextClicked(List<Integer> answers, String selected) { }
            public void onConfirmClicked() { }
        });
        qa.setData(bean);
        // The two-letter answer code makes this a multiple-choice question, so the question text
        // gets the multiple-choice prefix.
        assertTrue(qa.getTvQuestion().getText().toString().startsWith("[多选题]"));

        // D, A, C, then C again: each click toggles (not a single choice), so A and D stay picked
        option(qa, 3).performClick();
        option(qa, 0).performClick();
        option(qa, 2).performClick();
        assertTrue(option(qa, 3).isSelected() && option(qa, 0).isSelected());
        // A second click on C deselects it, leaving A and D.
        option(qa, 2).performClick();
        qa.getBtnOk().performClick();
        assertEquals("13", confirmed[0]);
        // In the letters table "9" is AD, which differs from the correct "13" (ABC).
        assertEquals("9", confirmed[1]); // AD: wrong
        assertEquals(0xFF0B8E00, option(qa, 0).getTvText().getCurrentTextColor()); // picked, right
        assertEquals(0xFF0B8E00, option(qa, 1).getTvText().getCurrentTextColor()); // missed, shown right
        assertEquals(0xFFD90A1B, option(qa, 3).getTvText().getCurrentTextColor()); // picked, wrong
    }

    @Test
    public void timedReportAddsUpAcrossTestsAndManualSubmitStopsTheClock() {
        // Two earlier tests with a total score of 20 show as 20 / 2 = 10 on the timed page.
        PrefsStore.putString("KEY_TOOL_DRIVE_RANDTEST_RESULT", "{\"testSize\":2,\"score\":20}");
        ActivityController<BaseReplaceFragmentActivity> tab = openTab();
        ((ToolDrivingTestFragment) fragment(tab)).getMDatabind().viewPager.setCurrentItem(1, false);
        assertEquals("10", kv(modePage(tab, 1), R.id.dkvt2));
        modePage(tab, 1).findViewById(R.id.btn_start_Answer).performClick();
        ToolDriveAnswerFragment answer = openAnswerPage();
        loadedQuestions(answer);

        // Confirm on the first page submits the whole test with nothing answered, so the score is
        // 0.
        page(answer, 0).getBtnConfirm().performClick();
        View dialog = answer.requireActivity().getWindow().getDecorView();
        assertEquals("0", ((TextView) dialog.findViewById(R.id.tv_score)).getText().toString());
        // Idling past the test time checks that the clock stopped. The report goes from 2 to 3
        // tests with the score still 20, so expiry added no second result.
        ShadowLooper.idleMainLooper(46, TimeUnit.MINUTES);
        String report = PrefsStore.getString("KEY_TOOL_DRIVE_RANDTEST_RESULT");
        assertTrue(report, report.contains("\"testSize\":3") && report.contains("\"score\":20"));
    }

    @Test
    public void aFailedFirstPageIsToldOnceAndTheLoadingGoes() {
        // Makes the first page request fail once.
        server.failNext("legacy/fetchTestPage", 1);
        ActivityController<BaseReplaceFragmentActivity> tab = openTab();
        modePage(tab, 0).findViewById(R.id.btn_start_Answer).performClick();
        ToolDriveAnswerFragment answer = openAnswerPage();
        runUntil("error toast", () -> "服务繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The loading flag must be back to false after the error toast.
        assertFalse(answer.getMViewModel().getLoading().getValue());
        // Lets the loopers run for half a second of real time, so a late second reply would have
        // time to arrive.
        long settled = System.currentTimeMillis() + 500;
        runUntil("a possible second answer", () -> System.currentTimeMillis() > settled);
        // page 1 is asked for once: no second request brings questions after the failure
        assertEquals(0, answer.getMDatabind().viewPager.getAdapter().getItemCount());
    }

    // ---- helpers

    /** The tab's fragment, hosted as the program hosts pages. */
    private static ActivityController<BaseReplaceFragmentActivity> openTab() {
        // A plain activity acts only as the caller of start.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric, start only records the Intent; nextStarted picks it up and the host
        // is built from it.
        BaseReplaceFragmentActivity.start(new ToolDrivingTestFragment(), from);
        ActivityController<BaseReplaceFragmentActivity> c =
                Robolectric.buildActivity(BaseReplaceFragmentActivity.class, nextStarted()).setup();
        // Lets the work posted during setup run before the tab is used.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return c;
    }

    private static Intent nextStarted() {
        // A one-slot array lets the lambda store the Intent. getNextStartedActivity removes each
        // Intent it returns, so every call takes the next one.
        Intent[] next = new Intent[1];
        runUntil("page start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static ToolDriveAnswerFragment openAnswerPage() {
        return (ToolDriveAnswerFragment) fragment(
                Robolectric.buildActivity(BaseReplaceFragmentActivity.class, nextStarted()).setup());
    }

    private static Fragment fragment(ActivityController<BaseReplaceFragmentActivity> c) {
        // The container id comes from the common module's R, where BaseReplaceFragmentActivity's
        // layout lives.
        Fragment f = c.get().getSupportFragmentManager().findFragmentById(com.garrilix.common.R.id.fragment_container);
        assertNotNull(f);
        return f;
    }

    /** Page 0 (order) or 1 (timed) of the mode pager, told apart by its start button. */
    private static View modePage(ActivityController<BaseReplaceFragmentActivity> tab, int index) {
        ViewPager pager = ((ToolDrivingTestFragment) fragment(tab)).getMDatabind().viewPager;
        // Pages are matched by start-button text because the pager's child order is not assumed to
        // follow page index.
        String start = tab.get().getString(index == 0 ? R.string.drive_start_order : R.string.drive_start_rand);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // contentEquals compares against the CharSequence from getText without converting it
            // to a String.
            if (start.contentEquals(((TextView) page.findViewById(R.id.btn_start_Answer)).getText())) return page;
        }
        throw new AssertionError("no mode page " + index);
    }

    private static String kv(View page, int id) {
        // The value part of the key-value widget, read as plain text.
        return ((com.garrilix.qws.widget.DriveKVTextView) page.findViewById(id)).getValueView().getText().toString();
    }

    private static List<String> loadedQuestions(ToolDriveAnswerFragment answer) {
        // Waits until the adapter exists, has items, and the current position has a bound view.
        runUntil("questions", () -> answer.getMDatabind().viewPager.getAdapter() != null
                && answer.getMDatabind().viewPager.getAdapter().getItemCount() > 0
                && page(answer, answer.getMDatabind().viewPager.getCurrentItem()) != null);
        List<String> texts = new ArrayList<>();
        // Texts come from the view model's LiveData, so every loaded question is counted, not only
        // the bound pages.
        for (DriveQuestionBean q : answer.getMViewModel().getQuestions().getValue()) texts.add(q.getQuestion());
        return texts;
    }

    private static DriveQAView page(ToolDriveAnswerFragment answer, int position) {
        // The pager's first child is its RecyclerView; a short idle lets pending layout bind
        // holders first.
        RecyclerView rv = (RecyclerView) answer.getMDatabind().viewPager.getChildAt(0);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // null when the position has not been laid out, which loadedQuestions polls on.
        return h == null ? null : (DriveQAView) h.itemView;
    }

    private static DriveOptionView option(DriveQAView qa, int index) {
        // Options are children in order, so index 0 is A and 3 is D.
        return (DriveOptionView) qa.getOptionContainer().getChildAt(index);
    }

    private static View findText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        return v;
    }

    /**
     * Depth-first search that returns the first match in child order.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The answer code of a question of the server's data file. */
    private static String answerOf(String question) {
        // Top-level keys are subjects, and each holds an array of question objects with "question"
        // and "answer".
        JsonObject data = AppServer.json("/server/standin/server/data/drive_questions.json").getAsJsonObject();
        for (String subject : data.keySet()) {
            for (JsonElement q : data.getAsJsonArray(subject)) {
                if (question.equals(q.getAsJsonObject().get("question").getAsString())) {
                    return q.getAsJsonObject().get("answer").getAsString();
                }
            }
        }
        throw new AssertionError(question);
    }

    private static String letters(String code) {
        // A flat list of code and letter pairs: even slots hold codes, the next slot their
        // letters, so "9" gives "AD".
        String[] codes = {"1", "A", "2", "B", "3", "C", "4", "D", "7", "AB", "8", "AC", "9", "AD", "10", "BC",
                "11", "BD", "12", "CD", "13", "ABC", "14", "ABD", "15", "ACD", "16", "BCD", "17", "ABCD"};
        for (int i = 0; i < codes.length; i += 2) if (codes[i].equals(code)) return codes[i + 1];
        // An unknown code fails the test instead of returning a guess.
        throw new AssertionError(code);
    }
}
