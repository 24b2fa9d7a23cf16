/*
 * Shows text in a dialog that cannot be cancelled, then after SHOW_MILLIS on the main looper
 * dismisses it and calls next. A finishing or destroyed activity stops both steps. At entry it
 * stops the dialog from showing, so next never runs. When the delay ends, it leaves the dialog and
 * skips next.
 */
package com.garrilix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A short notice before an ad ("sending your award..."): shown for a moment, then closed, then the
 * next step runs.
 */
public class ADTransitionDialog {

    /** How long the notice stays. */
    static final long SHOW_MILLIS = 1000;

    public static void show(Activity activity, String text, Function0<Unit> next) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        // 24 dp in pixels: at density 2.0 the padding is 48 px.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.parseColor("#CC000000"));
        Dialog dialog = new Dialog(activity);
        // The back key cannot close it, so the delayed step is what closes it.
        dialog.setCancelable(false);
        dialog.setContentView(textView);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the text view's own dark background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Checked again because the activity may finish during the delay.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            dialog.dismiss();
            // next may be null; then only the dialog closes.
            if (next != null) {
                next.invoke();
            }
        }, SHOW_MILLIS);
    }
}
