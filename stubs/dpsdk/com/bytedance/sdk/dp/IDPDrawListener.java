// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Callbacks of the short-video (draw) feed. Only the members the app overrides exist.
//
// Order when feed position p is shown: in quiz mode onCreateQuizView(container) then
// onQuizBindData(view, options, answer, lastAnswer, handler, map); then onDPPageChange(p, map).
// onDPVideoCompletion(map) when the shown video plays to its end (the feed does not move by itself).
// onDPVideoPlay(map) when the shown video starts playing; onDPVideoPause / onDPVideoContinue(map) when
// the feed stops / starts being active (resumed, not hidden, visible to the user) while it plays.
// Feed maps hold group_id (Long), is_cap (Integer 0/1), drama_id (Long), title (String) and
// index (Integer, episode of the clip).
package com.bytedance.sdk.dp;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener {

    /** Quiz mode: the host's view for the quiz area of one feed item; null means no quiz view. */
    public View onCreateQuizView(ViewGroup container) {
        return null;
    }

    /**
     * Quiz mode: binds one item's question. answer is the index of the right option, lastAnswer
     * the option reported earlier for this item or -1.
     */
    public void onQuizBindData(View quizView, List<String> options, int answer, int lastAnswer,
                               IDPQuizHandler quizHandler, Map<String, Object> map) {
    }

    public void onDPPageChange(int position, Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    /** The shown video starts playing (the feed is active). */
    public void onDPVideoPlay(Map<String, Object> map) {
    }

    /** The playing video pauses (the feed's fragment paused, hidden or not visible to the user). */
    public void onDPVideoPause(Map<String, Object> map) {
    }

    /** The paused video plays on. */
    public void onDPVideoContinue(Map<String, Object> map) {
    }
}
