/*
 * Runs views as a barrage across a FrameLayout. The controller places each added view by top
 * margin in the next of ROWS rows and animates its horizontal translation at constant speed over
 * RUN_MILLIS. It tracks each running animator so pause and resume reach all of them, and a view is
 * removed and forgotten when its animation ends.
 */
package com.garrilix.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The barrage over the home feed: each added view runs from the right edge to the left across one
 * of ROWS rows (one after another), then leaves. Its controller adds views and pauses / resumes
 * the running ones with the feed.
 */
public class BarrageView extends FrameLayout {
    private static final int ROWS = 3;
    private static final long RUN_MILLIS = 8000;

    private final Controller controller = new Controller();

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Controller getController() {
        return controller;
    }

    public class Controller {
        private final List<ObjectAnimator> running = new ArrayList<>();
        private int nextRow;
        private boolean paused;

        public void addBarrageView(View item) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            float rowHeight = 40 * getResources().getDisplayMetrics().density;
            // Rows cycle 0, 1, 2, 0: at density 2 the first four views get top margins of 0, 80,
            // 160 and 0 pixels.
            params.topMargin = (int) (rowHeight * (nextRow++ % ROWS));
            addView(item, params);
            // The width is read when the view is added; before layout it is 0, so the item sits
            // still at the left for the whole run and is then removed.
            float from = getWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(item, View.TRANSLATION_X, from, -from);
            animator.setDuration(RUN_MILLIS);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also fires when an animator is cancelled, so the item is
                    // removed in that case too.
                    running.remove(animator);
                    removeView(item);
                }
            });
            running.add(animator);
            animator.start();
            // A view added while paused is started and then paused at once, so it waits for resume
            // along with the others.
            if (paused) {
                animator.pause();
            }
        }

        public void pause() {
            paused = true;
            for (ObjectAnimator animator : running) {
                animator.pause();
            }
        }

        public void resume() {
            paused = false;
            for (ObjectAnimator animator : running) {
                animator.resume();
            }
        }
    }
}
