// Stand-in for the GroMore ad SDK (com.bytedance.msdk.api.v2), written from the app's callers, not the vendor's code.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The stand-in's full-screen ad: a plain placeholder over the activity's content that "plays" for
 * a given time and then closes by itself; a tap on it closes it early.
 */
public final class AdPlaceholder {

    /** How a shown placeholder ended. */
    public interface Listener {
        void onShow();

        /** played: the whole time ran (a video was watched to its end). */
        void onClose(boolean played);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private TextView view;
    private boolean closed;

    /** Shows the placeholder with the given label for playMillis. */
    public void show(Activity activity, String label, long playMillis, Listener listener) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        view = new TextView(activity);
        view.setText(label);
        view.setTextSize(28);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#E6303F9F"));
        view.setClickable(true);
        view.setOnClickListener(v -> close(listener, false));
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onShow();
        main.postDelayed(() -> close(listener, true), playMillis);
    }

    private void close(Listener listener, boolean played) {
        if (closed) return;
        closed = true;
        main.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener.onClose(played);
    }
}
