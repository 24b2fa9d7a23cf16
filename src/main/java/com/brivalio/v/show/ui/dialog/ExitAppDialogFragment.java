/*
 * Shows a centered, cancelable confirmation dialog with an OK and a cancel button, reports the
 * choice to an ExitDialogListener, and then dismisses itself. Each click is wrapped in an AspectJ
 * join point built from a static part prepared when the class loads, then handed to
 * VoiceAspect.aroundJoinPoint; handleClick holds the branching. The showing flag becomes true
 * while the views are initialized and false again in dismissDialog or onDismiss. show first
 * removes this instance from the manager, and if anything throws it falls back to showSafely,
 * which sets DialogFragment's private flags by reflection and commits while allowing state loss.
 */
package com.brivalio.v.show.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivalio.v.show.R;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ExitDialogListener;
import unnamed.VoiceAspect;

/**
 * 退出app弹窗
 */

public class ExitAppDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Cached in onCreateView before initViews runs, because hideTitleDivider reads it and returns
     * early while it is null.
     */
    private Dialog dialog;
    /**
     * True from initViews until dismissDialog or onDismiss runs; isShowing reports it.
     */
    private boolean showing;
    /**
     * May stay null; handleClick checks it before each callback and still dismisses either way.
     */
    private ExitDialogListener listener;
    private Activity activity;

    /**
     * The argument bundle is empty; the listener has to be supplied afterwards through
     * setListener, and nothing here writes it into the bundle.
     */
    public static ExitAppDialogFragment newInstance(){
        ExitAppDialogFragment frag = new ExitAppDialogFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    TextView okButton,cancelButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // Window styling applies only when both the dialog and its activity exist: centered, dim
        // 0.4, and a transparent background so only the inflated layout is drawn.
        if (dialog != null) {
            if (activity != null) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                windowParams.gravity = Gravity.CENTER;
                window.setDimAmount(0.4f);
                window.setAttributes(windowParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        View root = inflater.inflate(R.layout.dialog_exit_app, container, false);
        initViews(root);
        // Back is consumed by returning true after dismissDialog, so the dialog's default cancel
        // does not also run; any other key returns false and passes through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
                    return true;
                }
                return false;
            }
        });
        return root;
    }

    /**
     * hideTitleDivider runs first so the title divider is cleared before the buttons are wired.
     */
    private void initViews(View view) {
        hideTitleDivider();
        showing = true;
        okButton = (TextView) view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);
        cancelButton = (TextView) view.findViewById(R.id.cencal_btn);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Built once when the class loads. onClick wraps every click in a join point and hands it to
     * VoiceAspect.aroundJoinPoint instead of branching directly.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    /**
     * Describes the execution of the public onClick(View v) returning void, so that every join
     * point made in onClick shares this one signature.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ExitAppDialogFragment.java", ExitAppDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.ExitAppDialogFragment", "android.view.View", "v", "", "void"), 129);
    }

    @Override
    public void onClick(View v) {
        // The fragment is both the executing object and the target, and the clicked view is the
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        VoiceAspect aspectInstance = new VoiceAspect();
        Object[] objArray = new Object[]{this, v, joinPoint};
        // The fragment, the view and the join point travel in this array to ExitAppClickClosure,
        // whose result is what VoiceAspect receives.
        aspectInstance.aroundJoinPoint(new ExitAppClickClosure(objArray).linkClosureAndJoinPoint(69648));
    }

    /**
     * OK calls onAgree, cancel calls onCancel, and every click, including one on any other view
     * id, ends in dismissDialog. For example, a tap on OK with no listener set only dismisses the
     * dialog.
     */
    static final void handleClick(ExitAppDialogFragment dlg, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (R.id.ok_btn == id) {
            if (dlg.listener != null){
                dlg.listener.onAgree();
            }
        }
        if (R.id.cencal_btn == id) {
            if (dlg.listener != null) {
                dlg.listener.onCancel();
            }
        }
        dlg.dismissDialog();
    }

    /**
     * getIdentifier returns 0 when the platform has no title divider, findViewById then yields
     * null and setBackgroundColor throws; the catch prints the stack trace and leaves the dialog
     * as it is.
     */
    private void hideTitleDivider(){
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            Resources resources = context.getResources();
            int titleDividerId = resources.getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(titleDividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing this fragment before showing it keeps a second show call from adding it twice;
        // any exception from either step switches to showSafely.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showSafely(manager, tag);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setListener(ExitDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Repeats the bookkeeping of show by writing DialogFragment's private mDismissed as false and
     * mShownByMe as true through reflection. If either field cannot be found or written, the stack
     * trace is printed and the fragment is still added. commitAllowingStateLoss lets the add
     * succeed even after the host's state has been saved.
     */
    public void showSafely(FragmentManager manager, String tag) {
        try {
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The flag is cleared before dismissing, so isShowing returns false even when
     * dismissAllowingStateLoss throws and the exception is only printed.
     */
    public void dismissDialog(){
        showing = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
