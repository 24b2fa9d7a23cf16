/*
 * Lets a single scrolling child be pulled down, and asks a listener to refresh when the pull goes
 * far enough. onInterceptTouchEvent records the down position and takes the gesture once the
 * finger has moved down past the touch slop while the child is at its top. onTouchEvent then moves
 * the child by half the finger's travel and animates it back on release. While refreshing is true
 * no pull starts, until setRefreshing(false) clears it.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling child; pulling it down from its top by more than 64 dp asks the listener to
 * refresh. The pulled child follows the finger at half the distance and springs back on release.
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final int TRIGGER_DP = 64;

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private final int touchSlop;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // canScrollVertically(-1) is false when the child is at its top, so the downward
                // drag becomes a pull instead of a scroll.
                return ev.getY() - downY > touchSlop && !target.canScrollVertically(-1);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        if (target == null) {
            return false;
        }
        // The pull is half the finger's travel since the down, never negative. For example, 200 px
        // down gives 100 px of pull.
        float pulled = Math.max(0f, (ev.getY() - downY) / 2f);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                target.setTranslationY(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.animate().translationY(0f).setDuration(200).start();
                // Triggers at 64 dp pulled, which is 128 dp of finger travel. At density 3 that is
                // 192 px pulled. The refreshing flag keeps one gesture from firing twice.
                if (pulled >= TRIGGER_DP * getResources().getDisplayMetrics().density && !refreshing) {
                    refreshing = true;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
