// Stand-in for the content SDK (com.bytedance.sdk.dp), written from the app's callers, not the vendor's code.
// Internal: what all widgets share: the fragment, a main-thread handler whose posts stop with
// destroy(), the first-view start, and no-op defaults for the actions a widget does not support.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

abstract class AbstractWidget implements IDPWidget {
    final DPWidgetFragment fragment = new DPWidgetFragment();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private boolean destroyed;
    private boolean started;

    AbstractWidget() {
        fragment.bind(this);
    }

    @Override
    public final Fragment getFragment() {
        return fragment;
    }

    @Override
    public final void destroy() {
        if (destroyed) return;
        onDestroyWidget();
        destroyed = true;
        handler.removeCallbacksAndMessages(token);
        render();
    }

    @Override
    public void setCurrentDramaIndex(int index) {
    }

    @Override
    public void setCurrentPage(int position) {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void backRefresh() {
    }

    final boolean isDestroyed() {
        return destroyed;
    }

    final boolean isActive() {
        return !destroyed && fragment.isPlaybackActive();
    }

    /** Runs r later on the main thread unless the widget is destroyed by then. */
    final void post(Runnable r) {
        handler.postAtTime(() -> {
            if (!destroyed) r.run();
        }, token, android.os.SystemClock.uptimeMillis());
    }

    /** Called by the fragment each time its view is created; the first time starts the content. */
    final void onViewReady() {
        if (destroyed) {
            render();
            return;
        }
        if (!started) {
            started = true;
            start();
        } else {
            onViewRecreated();
        }
        render();
    }

    final void render() {
        fragment.showText(destroyed ? "(widget destroyed)\n" + describe() : describe());
    }

    /** First view: begin loading (listener callbacks start here). */
    abstract void start();

    /** The placeholder text. */
    abstract String describe();

    /** Resumed / visible changed. */
    abstract void onActiveChanged(boolean active);

    /** destroy(): leave the current item with its final callbacks. */
    void onDestroyWidget() {
    }

    void onViewRecreated() {
    }

    String closeButtonLabel() {
        return null;
    }

    void onCloseClicked(View v) {
    }

    // ---- test-driving hooks (see DPWidgetFragment); unsupported ones answer false / -1 / 0 ----

    int currentIndex() {
        return -1;
    }

    int itemCount() {
        return 0;
    }

    boolean isPlaying() {
        return false;
    }

    boolean isBlocked() {
        return false;
    }

    boolean next() {
        return false;
    }

    boolean previous() {
        return false;
    }

    boolean completeCurrent() {
        return false;
    }

    boolean seekTo(long timeMs) {
        return false;
    }

    boolean grantReward() {
        return false;
    }

    boolean openDrama(int position) {
        return false;
    }

    boolean refresh() {
        return false;
    }

    boolean loadMore() {
        return false;
    }

    boolean clickItem(int position) {
        return false;
    }

    boolean exitDetail() {
        return false;
    }

    boolean toggleLike(int position) {
        return false;
    }

    boolean toggleFavor(int position) {
        return false;
    }

    boolean scrollToTop() {
        return false;
    }
}
