package com.garrilix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A plain centred dialog around a view the caller inflates: transparent window, full width.
 */
public class CommonDialog extends Dialog {

    /** cancelable: the back key closes the dialog. */
    public CommonDialog(Activity activity, boolean cancelable) {
        super(activity);
        setCancelable(cancelable);
    }

    /** The dialog's content. */
    public void setDialogView(View view) {
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
