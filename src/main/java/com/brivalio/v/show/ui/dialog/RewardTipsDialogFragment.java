/*
 * Shows a top-aligned tips dialog that cannot be cancelled and stays up for a fixed 1.5 s
 * countdown, then reports 0 to its IntCallback and dismisses itself. The back key is swallowed and
 * touches outside are ignored, so the timer is the only way out. showWithType stores type before
 * calling show, and bindViews reads it while the view is created; only type 8 swaps in the
 * red-packet image and texts. The timer starts in onCreateView and is cancelled on dismissal and
 * in onDestroyView, and timerRunning prevents a second countdown from starting on top of the
 * first. show removes any earlier instance first and falls back to showSafely when it throws.
 */
package com.brivalio.v.show.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.app.App;
import com.brivalio.v.show.R;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ExposureReporter;
import unnamed.IntCallback;
import unnamed.VoiceAspect;

/**
 * 激励视频前弹窗
 */

public class RewardTipsDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView imageView;
    private TextView titleView, descView;
    /**
     * May be null; when it is set, it receives 0 each time the countdown finishes.
     */
    private IntCallback listener;
    private FragmentActivity activity;
    private View rootView;
    /**
     * Defaults to 0, which keeps the layout's own image and texts.
     */
    private int type;

    public static RewardTipsDialogFragment newInstance(){
        RewardTipsDialogFragment frag = new RewardTipsDialogFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window styling and the exposure report both depend on the activity and the window being
        // present; without them neither happens.
        Dialog dialog = getDialog();
        activity = getActivity();
        Window window = dialog.getWindow();
        if (activity != null && window != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
            window.setDimAmount(0.8f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ExposureReporter.report(App.pageId, activity);
        }
        rootView = inflater.inflate(R.layout.dialog_exit_reward_tips, container, false);
        bindViews(rootView);
        // Returning true for back consumes the key so the dialog cannot be closed that way; other
        // keys return false.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //不执行任何操作
                    return true;
                }
                return false;
            }
        });
        // Starting the countdown here means it begins each time the view is created, and the
        // timerRunning guard skips the start if one is already running.
        startTimer();
        return rootView;
    }

    private void bindViews(View view){
        titleView = (TextView) view.findViewById(R.id.title);
        descView = (TextView) view.findViewById(R.id.desc);
        imageView = (ImageView) view.findViewById(R.id.image);
        // Any type other than 8 leaves the views untouched.
        if (type == 8){
            imageView.setImageResource(R.mipmap.pop_pic_yhwl);
            titleView.setText("现金红包发送中...");
            descView.setText("正在发送现金红包，请稍后.....");
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RewardTipsDialogFragment.java", RewardTipsDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.RewardTipsDialogFragment", "android.view.View", "v", "", "void"), 202);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        VoiceAspect aspectInstance = new VoiceAspect();
        Object[] objArray = new Object[]{this, v, joinPoint};
        aspectInstance.aroundJoinPoint(new RewardTipsClickClosure(objArray).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(RewardTipsDialogFragment dlg, View view, JoinPoint joinPoint) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        cancelTimer();
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showSafely(manager, tag);
        }
    }

    private boolean timerRunning;
    private CountDownTimer countDownTimer;

    /**
     * The countdown lasts 1500 ms with 1000 ms ticks, and onTick does nothing, so only onFinish,
     * about 1.5 s after start, has an effect.
     */
    private void startTimer() {
        if (timerRunning) {
            return;
        }
        cancelTimer();
        timerRunning = true;
        countDownTimer = new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // dismissWithCallback already cancels and clears the timer, so this second cancel
                // finds countDownTimer null and only resets the flag.
                dismissWithCallback();
                cancelTimer();
            }
        };
        countDownTimer.start();
    }

    /**
     * Resetting the flag is what allows a later startTimer to run again.
     */
    private void cancelTimer(){
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    /**
     * The listener runs before the dismissal, so it can react while this fragment is still
     * attached; a dismissal that throws is only printed.
     */
    public void dismissWithCallback(){
        if (listener != null) {
            listener.onResult(0);
        }
        cancelTimer();
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true through reflection,
     * printing and skipping any field it cannot reach, then adds the fragment with a commit that
     * allows state loss.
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
     * type must be set before show, because bindViews reads it when onCreateView runs.
     */
    public void showWithType(FragmentManager manager, String tag, int type){
        this.type = type;
        show(manager, tag);
    }
}
