/*
 * Shows the agreement texts passed to show and reports the user's choice through an
 * ExitDialogListener. show stores the AgreementBean before the fragment is shown, because
 * onCreateView reads it to fill the title, the content and the button labels. Both buttons dismiss
 * the dialog first and then call the listener if one is set.
 */
package com.garrilix.splash.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.AgreementBean;
import com.garrilix.splash.R;

import unnamed.ExitDialogListener;
import unnamed.PrefsStore;

/**
 * The first-run user agreement and privacy policy: agreeing goes on with the start and is
 * remembered (KEY_SHOW_GUIDE false), so later starts skip it; disagreeing closes the app.
 */
public class UserAgreementDialog extends DialogFragment {
    private AgreementBean agreement;
    private ExitDialogListener listener;

    public static UserAgreementDialog newInstance() {
        return new UserAgreementDialog();
    }

    public void show(FragmentManager manager, String tag, AgreementBean bean) {
        agreement = bean;
        // Back presses and outside taps cannot close it, so the user must choose one of the two
        // buttons.
        setCancelable(false);
        show(manager, tag);
    }

    public boolean isShowing() {
        // False before the fragment has created its dialog.
        return getDialog() != null && getDialog().isShowing();
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_agreement, container, false);
        // Without a bean, the layout's own texts stay.
        if (agreement != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(agreement.title);
            ((TextView) view.findViewById(R.id.tv_content)).setText(agreement.content);
            ((TextView) view.findViewById(R.id.tv_agree)).setText(agreement.agree);
            ((TextView) view.findViewById(R.id.tv_cancel)).setText(agreement.cancel);
        }
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // Unlike dismiss, dismissAllowingStateLoss does not throw when the activity has
            // already saved its state.
            dismissAllowingStateLoss();
            if (listener != null) listener.onAgree();
            PrefsStore.putBoolean("KEY_SHOW_GUIDE", false);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // Cancel leaves KEY_SHOW_GUIDE as it was.
            if (listener != null) listener.onCancel();
        });
        return view;
    }
}
