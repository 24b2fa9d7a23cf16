/*
 * Bottom-sheet text input with a send button. onCreate picks the style that onCreateDialog passes
 * to the BottomSheetDialog. onCreateView inflates the layout and wires the views, and onResume
 * raises the keyboard. A global layout listener on the bottom bar moves the sheet whenever the
 * visible window area changes. Taps on send go to ChatInputSendClickListener, which reads
 * inputEdit and calls the sendListener field.
 */
package com.brivalio.v.show.plays.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivalio.v.show.R;

import unnamed.DeviceUtil;
import unnamed.KeyboardUtils;

public class ChatInputDialog extends BottomSheetDialogFragment {

    private TextView sendView;
    /**
     * Package-private so ChatInputSendClickListener can read the typed text.
     */
    EditText inputEdit;
    private LinearLayout bottomLayout;
    /**
     * Zero means no layout pass has been seen yet. The first pass stores the visible bottom and
     * does nothing else.
     */
    private int lastBottom = 0;

    private void initViews(View view) {

        bottomLayout = view.findViewById(R.id.ll_bottom);
        sendView = view.findViewById(R.id.tv_send);
        inputEdit = view.findViewById(R.id.et_send);
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        adjustForKeyboard(bottomLayout);
        sendView.setOnClickListener(new ChatInputSendClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Sends also close the sheet through this override, so the keyboard is hidden after each
        // message.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the dialog is created, because onCreateDialog reads getTheme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.bottomSheetDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_chat_input, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 100 ms delay gives the sheet time to attach before the keyboard is requested.
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(getActivity(), inputEdit);
            }
        }, 100);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        return super.show(transaction, tag);
    }

    public void adjustForKeyboard(final View rootView) {

        if (rootView == null) {
            return;
        }

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                //r will be populated with the coordinates of your view that area still visible.
                rootView.getWindowVisibleDisplayFrame(r);
                int rootViewBottom = r.bottom;

                if (lastBottom == 0) {
                    lastBottom = rootViewBottom;
                    return;
                }

                if (getView() == null) {
                    return;
                }

                // The parent of the fragment's root view is what gets moved, so the whole sheet
                // shifts rather than only the bottom bar.
                View view = (View) getView().getParent();
                if (view == null) {
                    return;
                }
                view.setX(0);
                // Worked example: a visible bottom of 2000 px and a bar height of 150 px give 2000
                // − 150 × 2 / 3 × 2 = 1800. Subtracting 9 dp, which is 27 px at density 3, yields
                // a Y of 1773.
                view.setY(rootViewBottom - rootView.getHeight() * 2 / 3f * 2 - DeviceUtil.dpToPx(getContext(), 9));
            }
        });
    }

    public interface OnSendListener {
        void onSend(String text);
    }

    /**
     * Must be set before the user taps send, because the click path calls it directly.
     */
    public OnSendListener sendListener;

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

}
