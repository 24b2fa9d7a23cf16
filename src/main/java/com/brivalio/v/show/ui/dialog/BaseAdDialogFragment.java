/*
 * Shows full-width reward popups that can carry a banner ad in the layout's tt_express_container.
 * onCreateView styles the dialog window and inflates the subclass layout. It then runs
 * onBeforeInit, initViews, the bottom ad load and onPostInit, in that order, so rootView is
 * already set when subclasses get their hooks. show stores the tag that loadBottomAd later hands
 * to the ad presenter, so the tag is in place before any view is built. closeDialog is the shared
 * exit: it reports 0 to the callback on user closes, stops the animation and dismisses without
 * letting exceptions escape.
 */
package com.brivalio.v.show.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.common.app.App;
import com.brivalio.v.show.R;

import java.lang.reflect.Field;

import unnamed.AdCallback;
import unnamed.AppConfigManager;
import unnamed.IntCallback;
import unnamed.Logger;

/**
 * 弹窗基类，底部可加载广告。
 */
public abstract class BaseAdDialogFragment extends DialogFragment implements AdCallback {
    protected Activity activity;
    protected View rootView;
    protected String tag;
    protected String logTag = "BaseDialogFragment";
    protected String adSlot;
    /**
     * Defaults to false, so a back press is swallowed and the dialog stays open unless a subclass
     * turns this on.
     */
    protected boolean dismissOnBack;
    protected LottieAnimationView animationView;
    protected IntCallback callback;
    /**
     * Becomes true once the view is built and false on dismiss or closeDialog, so isShowing
     * follows the dialog's lifetime whether or not a banner actually loaded.
     */
    protected boolean isAdShowing;

    protected abstract void initViews(View rootView);

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        activity = getActivity();

        Window window = dialog.getWindow();
        if (activity != null && window != null) {
            // Touch-outside and cancel are both off, so only the key listener below and the
            // explicit close paths can dismiss the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setDimAmount(0.8f);
            // The window is anchored to the top at full width; initViews runs later, so a subclass
            // can still change gravity there.
            params.gravity = Gravity.TOP;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        onBeforeInit();
        initViews(rootView);
        isAdShowing = true;
        loadBottomAd(rootView);
        // Consumes every back key event so the system cancel never runs: with dismissOnBack it
        // dismisses allowing state loss, otherwise back does nothing. Other keys return false and
        // keep their default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (dismissOnBack) {
                        try {
                            dismissAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        onPostInit();
        BestInterFullRewardAdPresenter fullAd = BestInterFullRewardAdPresenter.getInstance(activity);
        return rootView;
    }

    protected void onBeforeInit() { }

    protected void onPostInit() { }

    /**
     * Layouts without tt_express_container skip ads entirely. When ads are disabled app-wide or
     * the dialog bottom switch is off, the container is made INVISIBLE, which keeps its space so
     * the layout does not shift. Otherwise a presenter loads with this dialog's tag and adSlot and
     * shows a banner in the container, and onBottomAdLoaded fires as soon as those calls return.
     */
    private void loadBottomAd(View view) {
        FrameLayout container = view.findViewById(R.id.tt_express_container);
        if (container == null) {
            return;
        }
        if (App.instance.isAdDisabled()) {
            container.setVisibility(View.INVISIBLE);
            return;
        }

        boolean bottomSwitch = AppConfigManager.appConfig.isDialog_bottom_ad_switch();
        if (!bottomSwitch) {
            container.setVisibility(View.INVISIBLE);
            return;
        }

        BottomAdPresenter bottomAdPresenter = BottomAdPresenter.create(activity);
        bottomAdPresenter.loadAd(true, tag, adSlot);
        bottomAdPresenter.showBanner(activity, container);
        onBottomAdLoaded();
    }

    protected void onBottomAdLoaded() { }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isAdShowing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Logger.d(tag, "===上报模块===");
        this.tag = tag;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * True when the host activity is missing, destroyed or finishing, or when the fragment is not
     * attached; check it before touching the activity or views.
     */
    protected boolean isUnavailable() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * Only user-initiated closes report 0. The animation is cancelled and the reference dropped
     * before dismissal so it does not keep running on a removed view.
     */
    protected void closeDialog(boolean isByUser) {
        if (callback != null && isByUser) {
            callback.onResult(0);
        }
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView = null;
        }
        isAdShowing = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(IntCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(float reward, String extra) {}

    @Override
    public void onError(String event) {
        if ("RewardVideoErrorFull".equals(event)) {
            closeDialog(true);
        }
    }

    public boolean isShowing() {
        return isAdShowing;
    }

    /**
     * 通过反射修改 DialogFragment 的内部标记，以允许状态保存后仍能显示。
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // The two private flags are set as show would set them, mDismissed false and
            // mShownByMe true, so DialogFragment treats the dialog as live and shown by itself. If
            // a field is not found the error is only printed and the add still goes ahead.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss lets the add go through even after the host saved its state, at
        // the cost of losing the transaction if that state is later restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
