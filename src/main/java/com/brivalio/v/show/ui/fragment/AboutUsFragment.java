/*
 * Shows the about screen. initView keeps the host activity, binds the view model and this fragment
 * as click handler to the layout, and paints the status and navigation bars. initData fills the
 * version label from that stored activity, and finishActivity closes it.
 */
package com.brivalio.v.show.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentAboutUsBinding;

import unnamed.DeviceInfo;

public class AboutUsFragment extends BaseDbFragment<UserMeSettingModel, FragmentAboutUsBinding> {
    private Activity activity;

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initData() {
        super.initData();
        // The version name is read through the activity saved in initView; a version name of 1.2.0
        // shows as v1.2.0.
        getMDatabind().tvVersion.setText("v"+ DeviceInfo.getVersionName(activity));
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
     * Transparent status bar with dark font, and black bars with dark navigation icons, applied
     * only once init() runs.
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
        // The field is null until initView runs or when the fragment had no host then, and the
        // call does nothing in that case.
        if (activity == null) {
            return;
        }
        activity.finish();
    }

}
