/*
 * Hosts the account-cancellation screen: a web view loads a URL read from preferences, and the
 * data-bound layout receives both this fragment and the view model. cancelAccount asks the view
 * model to cancel, and the result observed in createObserver triggers handleLogout. handleLogout
 * notifies an optional callback, shows a toast, clears the stored uid and exits the app. initView
 * stores the activity before it calls initImmersionBar, because the bar is styled for that
 * activity.
 */
package com.garrilix.common.destroy;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.R;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.databinding.FragmentZxBinding;
import com.garrilix.mvvm.base.BaseDbFragment;

import java.util.Objects;

import unnamed.PrefsStore;
import unnamed.ToastUtils;
import unnamed.UidManager;
import unnamed.WebLoadingListener;

public class ZXFragment extends BaseDbFragment<UserMeSettingModel, FragmentZxBinding> implements WebLoadingListener {

    /**
     * Captured in initView and used for status bar styling and closeActivity; stays null if the
     * fragment had no activity at that moment.
     */
    private Activity activity;

    private LogoutCallback callback;

    /**
     * Nothing happens when isInvalid() is true: no callback, no toast and no exit. The callback
     * runs first, while the uid is still set.
     */
    private void handleLogout(Objects objects) {

        if (!isInvalid()) {
            if (callback != null) {
                callback.onLogout();
            }
            ToastUtils.showShort("注销成功，退出App");
            UidManager.getInstance().cleanUid();
            AppManager.getInstance().exitApp();
        }


    }

    @Override
    public void createObserver() {
        super.createObserver();
        // Tied to the view lifecycle, so delivery stops once the fragment's view is destroyed; the
        // result value itself is never inspected.
        mViewModel.getCancelAccountResult().observe(getViewLifecycleOwner(), result -> handleLogout(result));
    }

    @Override
    public void initData() {
        super.initData();
        // The URL comes from preferences, with an empty default when nothing is stored under this
        // key.
        getMDatabind().webView.loadUrl(PrefsStore.getString("注销", ""));
        getMDatabind().webView.setWebLoadingListener(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        this.activity = getActivity();

        getMDatabind().setUserMeSettingModel(mViewModel);
        getMDatabind().setFragment(ZXFragment.this);

        initImmersionBar();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_zx;
    }


    public void closeActivity() {
        // Guards against the activity being absent when initView ran.
        if (activity == null) return;
        activity.finish();
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.navigationBarDarkIcon(true, 0.5f);
        immersionBar.init();
    }

    public void cancelAccount() {
        // Returns silently before the view model exists; otherwise the outcome arrives through the
        // observer set in createObserver.
        if (mViewModel == null) return;
        mViewModel.requestCancelAccount();

    }

    /**
     * Optional; handleLogout skips the call when none has been set.
     */
    public void setCallback(LogoutCallback callback) {
        this.callback = callback;
    }

    /**
     * These page-load callbacks do nothing, so progress and load errors leave the screen
     * unchanged.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    /**
     * Implemented by the host to react before the uid is cleared and the app exits.
     */
    public interface LogoutCallback {
        void onLogout();
    }
}
