/*
 * Settings screen backed by UserMeSettingModel and a data-bound layout that calls back into the
 * public methods here. initView stores the host activity in the shared activity field before
 * initStatusBar uses it, and the finish and navigation methods return quietly while that field is
 * null. initData copies two stored preferences onto the view and onReminderToggle writes the
 * reminder flag back. The revoke dialog's confirm path resets the guide flag, closes every
 * activity and restarts from the splash route.
 */
package com.brivalio.v.show.tool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.common.destroy.ZXFragment;
import com.garrilix.common.dialog.RevokeTipsDialog;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.lxj.xpopup.XPopup;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentToolSettingBindingImpl;

import unnamed.ExitDialogListener;
import unnamed.PermissionRequester;
import unnamed.PrefsStore;
import unnamed.RouterNavigator;
import unnamed.CacheUtils;
import unnamed.ToastUtils;

/**
 * 设置
 */
public class ToolSettingFragment extends BaseDbFragment<UserMeSettingModel, FragmentToolSettingBindingImpl> {
    /**
     * Host activity captured in initView; it stays null until then, which the click handlers check
     * before acting.
     */
    private Activity activity;

    public void closeActivity() {
        if (activity == null) return;
        activity.finish();
    }

    public void showLogoutFragment() {
        if (activity != null) {
            BaseReplaceFragmentActivity.Companion.start(new ZXFragment(), activity);
        }
    }

    public void onRevokeClick() {
        if (activity == null) {
            return;
        }
        showRevokeDialog();
    }

    private void showRevokeDialog() {
        XPopup.Builder revokeBuilder = new XPopup.Builder(getContext());
        RevokeTipsDialog dialog = new RevokeTipsDialog(activity, new ExitDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The guide flag is written first, so it stays set even if closing activities or
                // routing then throws; the exception is only printed.
                try {
                    PrefsStore.INSTANCE.putBoolean("KEY_SHOW_GUIDE",true);
                    AppManager.getInstance().finishAllActivities();
                    RouterNavigator.INSTANCE.navigateClearTop("/library_mvvm/HomeSplashActivity");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        revokeBuilder.asCustom(dialog);
        dialog.Ӻ();
    }

    @Override
    public void initData() {
        super.initData();
        // The reminder switch follows the stored "添加提醒" flag, which reads as false when it was
        // never written; onReminderToggle keeps the two in step.
        if (!PrefsStore.getBoolean("添加提醒", false)) {
            getMDatabind().reminderSwitch.setChecked(false);
        } else {
            getMDatabind().reminderSwitch.setChecked(true);
        }
        // A missing "KEY_TO_MAIN_ACTIVITY" value reads as 1, so the toMainLayout row is hidden
        // unless some other value, for example 0, was stored.
        if(PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY",1) == 1){
            getMDatabind().toMainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getLifecycleActivity();
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setClick(this);
        initStatusBar();

    }

    public void onReminderToggle() {
        if (getMDatabind().reminderSwitch.isChecked()) {
            // Passes the new switch state as the third argument with the fixed request code; the
            // flag is saved as soon as request returns, in either branch.
            new PermissionRequester().request(39321,this,true);
            PrefsStore.INSTANCE.putBoolean("添加提醒", true);
        } else {
            new PermissionRequester().request(39321,this,false);
            PrefsStore.INSTANCE.putBoolean("添加提醒", false);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_tool_setting;
    }

    protected void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.navigationBarDarkIcon(true, 0.5f);
        immersionBar.init();
    }


    public void onClearCacheClick(View view) {
        try {
            // The cast sits inside the try, so a view that is not a TextView skips only the size
            // label; by then the cache is already cleared and the toast posted.
            CacheUtils.clearAppCache(activity);
            ToastUtils.postLong("清除成功");
            String sss = CacheUtils.getTotalCacheSize(activity) + "MB";
            ((TextView) view).setText(sss);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
