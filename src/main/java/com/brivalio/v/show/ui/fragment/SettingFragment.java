/*
 * Shows the settings screen. initData sets the reminder switch from the stored "添加提醒" flag and
 * hides optionLayout when KEY_TO_MAIN_ACTIVITY is 1, which is also its default.
 * saveReminderSetting reads the switch, makes a permission request with that on/off state and
 * stores it. showClearHistoryDialog opens ZXFragment in its own activity, and its logout callback
 * deletes every drama record. finishActivity closes the host activity.
 */
package com.brivalio.v.show.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.common.destroy.ZXFragment;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.room.manager.DatabaseManager;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentSettingBinding;

import unnamed.DelayedTask;
import unnamed.HandlerUtils;
import unnamed.PermissionRequester;
import unnamed.PrefsStore;

public class SettingFragment extends BaseDbFragment<UserMeSettingModel, FragmentSettingBinding> {
    private Activity activity;

    @Override
    public void initData() {
        super.initData();
        PrefsStore prefs = PrefsStore.INSTANCE;
        // An unset flag reads as false, so the switch starts off.
        if (!PrefsStore.getBoolean("添加提醒", false)) {
            getMDatabind().switchReminder.setChecked(false);
        } else {
            getMDatabind().switchReminder.setChecked(true);
        }
        // The default of 1 means the options stay hidden until another value is stored.
        if (PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1) {
            getMDatabind().optionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_setting;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        //绑定ViewModel
        getMDatabind().setVm(mViewModel);
        getMDatabind().setClick(this);
        //沉浸式
        initImmersionBar();
    }

    /**
     * Does nothing while no activity is attached. The delete is posted through HandlerUtils rather
     * than run inside the callback.
     */
    public void showClearHistoryDialog() {
        if (activity != null) {
            ZXFragment zxFragment = new ZXFragment();
            zxFragment.setCallback(new ZXFragment.LogoutCallback() {
                @Override
                public void onLogout() {
                    HandlerUtils.post(new DelayedTask() {
                        @Override
                        public void run() {
                            DatabaseManager.getInstance().getDramaDao().deleteAll();
                            Log.d("SettingFragment", "run() called清除短剧历史");
                        }
                    });
                }
            });
            BaseReplaceFragmentActivity.Companion.start(zxFragment, activity);
        }
    }


    /**
     * Same bar styling as the about screen: black bars with dark status font and dark navigation
     * icons.
     */
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this.activity);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.navigationBarDarkIcon(true, 0.5f);
        immersionBar.init();
    }


    public void finishActivity() {
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * The request uses code 0x9999 with true or false matching the switch, and the flag is stored
     * right after the request is made, so initData reflects the last choice.
     */
    public void saveReminderSetting() {
        // 请求权限并保存提醒开关状态
        if (getMDatabind().switchReminder.isChecked()) {
            // 开启提醒
            new PermissionRequester().request(0x9999,this,true);
            PrefsStore prefs = PrefsStore.INSTANCE;
            PrefsStore.putBoolean("添加提醒", true);
        } else {
            // 关闭提醒
            new PermissionRequester().request(0x9999,this,false);
            PrefsStore prefs = PrefsStore.INSTANCE;
            PrefsStore.putBoolean("添加提醒", false);
        }
    }
}
