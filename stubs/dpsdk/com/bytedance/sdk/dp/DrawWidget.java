// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: the short-video (draw) feed. Its items are clips of the catalogue's dramas (item s of
// the feed is drama s mod n, episode s div n + 1). On its first view it shows position 0 (posted on
// the main thread); setCurrentPage(p) shows p, loading pages of PAGE_SIZE items as needed;
// backRefresh() loads a new batch and shows its position 0.
// Showing position p: quiz mode (quizMode 1): onCreateQuizView(container) and
// onQuizBindData(view, options, answer, lastAnswer, handler, map) with a two-option question
// ("which drama is this clip from?": the clip's title and another title); then onDPPageChange(p, map).
// The clip plays while the fragment is active (onDPVideoPlay, then onDPVideoPause / onDPVideoContinue as
// that changes); completeCurrent() reports onDPVideoCompletion(map).
package com.bytedance.sdk.dp;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Feed items are built locally from the drama catalogue and a Random seeded by the group id, so
 * with an unchanged catalogue a sequence number always gives the same clip, quiz options, right
 * answer and is_cap. The public SDK serves its feed from its servers instead. No video actually
 * plays here, so onDPVideoCompletion comes only from completeCurrent(), not from a clip reaching
 * its end.
 */
final class DrawWidget extends AbstractWidget {
    static final int PAGE_SIZE = 10;
    private static final long GROUP_ID_BASE = 7_300_000_000_000_000L;

    static final class Item {
        final int position;
        final long groupId;
        final DramaCatalog.Entry entry;
        final int episode;
        final List<String> options;
        final int answer;
        final int isCap;

        Item(int position, long seq, List<DramaCatalog.Entry> all) {
            this.position = position;
            int n = all.size();
            this.groupId = GROUP_ID_BASE + seq;
            this.entry = all.get((int) (seq % n));
            this.episode = (int) ((seq / n) % entry.total) + 1;
            Random r = new Random(groupId);
            String other = n > 1 ? all.get((int) ((seq % n + 1 + r.nextInt(n - 1)) % n)).title : entry.title + "（番外）";
            this.answer = r.nextInt(2);
            List<String> opts = new ArrayList<>(2);
            if (answer == 0) {
                opts.add(entry.title);
                opts.add(other);
            } else {
                opts.add(other);
                opts.add(entry.title);
            }
            this.options = Collections.unmodifiableList(opts);
            this.isCap = r.nextInt(2);
        }

        Map<String, Object> map() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("group_id", groupId);
            m.put("is_cap", isCap);
            m.put("drama_id", entry.id);
            m.put("title", entry.title);
            m.put("index", episode);
            return m;
        }
    }

    private final DPWidgetDrawParams params;
    private final IDPDrawListener listener;
    /** First answer reported per group id. */
    private final Map<Long, Integer> answers = new HashMap<>();
    private long seqBase;
    private int loaded;
    private int position = -1;
    private Item current;
    private boolean playing;
    private int pendingPosition = -1;
    private int correct;

    DrawWidget(DPWidgetDrawParams params) {
        this.params = params;
        this.listener = params.listener != null ? params.listener : new IDPDrawListener() {
        };
    }

    @Override
    void start() {
        post(() -> {
            if (current == null) show(pendingPosition >= 0 ? pendingPosition : 0);
        });
    }

    private Item itemAt(int p) {
        DramaCatalog catalog = DramaCatalog.get();
        if (catalog == null) return null;
        while (p >= loaded) loaded += PAGE_SIZE;
        return new Item(p, seqBase + p, catalog.all());
    }

    private void show(int p) {
        Item item = itemAt(p);
        if (item == null) return;
        playing = false;
        position = p;
        current = item;
        if (params.quizMode == 1) bindQuiz(item);
        if (isDestroyed() || current != item) return;
        listener.onDPPageChange(p, item.map());
        if (isDestroyed() || current != item) return;
        playing = isActive();
        render();
        if (playing) listener.onDPVideoPlay(item.map());
    }

    private void bindQuiz(Item item) {
        FrameLayout container = fragment.quizContainer();
        if (container == null) return;
        View quizView = listener.onCreateQuizView(container);
        container.removeAllViews();
        if (quizView == null) {
            container.setVisibility(View.GONE);
            return;
        }
        if (quizView.getParent() instanceof ViewGroup) ((ViewGroup) quizView.getParent()).removeView(quizView);
        container.addView(quizView);
        container.setVisibility(View.VISIBLE);
        Integer last = answers.get(item.groupId);
        listener.onQuizBindData(quizView, item.options, item.answer, last == null ? -1 : last,
                choice -> report(item, choice), item.map());
    }

    private void report(Item item, int choice) {
        if (isDestroyed()) return;
        if (choice < 0 || choice >= item.options.size()) {
            Log.w("DPSdk", "quiz answer " + choice + " out of range for group " + item.groupId);
            return;
        }
        if (answers.containsKey(item.groupId)) return;
        answers.put(item.groupId, choice);
        if (choice == item.answer) correct++;
        render();
    }

    @Override
    public void setCurrentPage(int p) {
        if (isDestroyed() || p < 0) return;
        if (current == null) {
            pendingPosition = p;
            return;
        }
        show(p);
    }

    @Override
    public void backRefresh() {
        if (isDestroyed()) return;
        seqBase += Math.max(loaded, position + 1);
        loaded = 0;
        show(0);
    }

    @Override
    void onViewRecreated() {
        if (current != null && params.quizMode == 1) bindQuiz(current);
    }

    @Override
    void onActiveChanged(boolean active) {
        if (current == null || isDestroyed()) return;
        if (playing != active) {
            playing = active;
            render();
            if (active) listener.onDPVideoContinue(current.map());
            else listener.onDPVideoPause(current.map());
        }
    }

    @Override
    String closeButtonLabel() {
        return params.hideClose ? null : "Close";
    }

    @Override
    void onCloseClicked(View v) {
        if (!isDestroyed() && params.closeListener != null) params.closeListener.onClick(v);
    }

    @Override
    String describe() {
        if (current == null) return "Loading feed…";
        StringBuilder sb = new StringBuilder();
        sb.append("Feed item #").append(position).append(" · 《").append(current.entry.title)
                .append("》 episode ").append(current.episode).append(" · ").append(playing ? "playing" : "paused");
        if (params.quizMode == 1) {
            Integer last = answers.get(current.groupId);
            sb.append("\nQuiz: ").append(current.options.get(0)).append(" / ").append(current.options.get(1));
            sb.append(last == null ? " · unanswered" : (last == current.answer ? " · answered right" : " · answered wrong"));
            sb.append("\nAnswered ").append(answers.size()).append(", right ").append(correct);
        }
        return sb.toString();
    }

    @Override
    int currentIndex() {
        return position;
    }

    @Override
    int itemCount() {
        return loaded;
    }

    @Override
    boolean isPlaying() {
        return current != null && playing && !isDestroyed();
    }

    @Override
    boolean next() {
        if (current == null || isDestroyed()) return false;
        show(position + 1);
        return true;
    }

    @Override
    boolean previous() {
        if (current == null || isDestroyed() || position <= 0) return false;
        show(position - 1);
        return true;
    }

    @Override
    boolean completeCurrent() {
        if (!isPlaying()) return false;
        listener.onDPVideoCompletion(current.map());
        return true;
    }
}
