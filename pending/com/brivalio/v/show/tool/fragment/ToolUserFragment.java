/*
 * Profile page whose content comes from ToolUseModel. onResume asks for the page config on every
 * resume, and the result arrives through the observer set in initData, which fills the user ID,
 * the avatar and a filtered item list. Version checks reply through the observer set in
 * createObserver. Three fixed rows in itemContainer are labelled and wired by position, separately
 * from that list. Taps on list items return through onClickItemPlay and are dispatched by item
 * text to the about, settings, permissions or version actions, or else to a web page. The host
 * activity is captured in initView and shared by all of these paths.
 */
package com.brivalio.v.show.tool.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.userbean.MeFragmentResult;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.UserSettingRecycerView;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentToolUserBinding;
import com.brivalio.v.show.tool.viewmodel.ToolUseModel;
import com.brivalio.v.show.ui.fragment.AboutUsFragment;

import java.util.ArrayList;

import unnamed.AppConfigManager;
import unnamed.CacheUtils;
import unnamed.DeviceInfo;
import unnamed.PageTracker;
import unnamed.PrefsStore;
import unnamed.ToastUtils;
import unnamed.UpdateChecker;

/**
 * 个人中心
 */
public class ToolUserFragment extends BaseDbFragment<ToolUseModel, FragmentToolUserBinding> implements UserSettingRecycerView.OnClickItemAgreement {
    private Activity activity;
    /**
     * Link for the feedback row, taken from the list item whose text is "意见反馈"; until a result
     * with that item arrives it stays null and is passed on as the Url extra.
     */
    String feedbackUrl;

    @Override
    public void createObserver() {
        super.createObserver();

        mViewModel.getUpdateInfoLiveData().observe(getViewLifecycleOwner(), updateInfoBean -> {
            onUpdateInfoLoaded(updateInfoBean);
        });
    }

    private void onUpdateInfoLoaded(UpdateInfoBean bean) {
        if (isInvalid()) {
            return;
        }
        if (bean == null) {
            ToastUtils.showLong("当前已是最新版本");
            return;
        }
        // Any mismatch starts the update flow, not only a newer server version: with 12 installed
        // and 11 reported, UpdateChecker still runs.
        if (bean.getVersion() != DeviceInfo.getVersionCode()) {
            new UpdateChecker().check(this, bean);
        } else {
            ToastUtils.showLong("当前已是最新版本");
        }
    }

    @Override
    public void initData() {
        super.initData();

        mViewModel.getMeResultLiveData().observe(getViewLifecycleOwner(), meFragmentResult -> {
            onUserInfoLoaded(meFragmentResult);
        });

        // Rows are found by child position: index 0 is feedback, 1 is clear cache and 2 is
        // settings, so the layout needs at least three children that carry these view ids.
        LinearLayout container = getMDatabind().itemContainer;
        if (container != null) {
            TextView title1 = container.getChildAt(0).findViewById(R.id.oneworld_left_name);
            title1.setText("意见反馈");
            container.getChildAt(0).setOnClickListener(v -> onFeedbackClick(v));

            TextView title2 = container.getChildAt(1).findViewById(R.id.oneworld_left_name);
            title2.setText("清除缓存");
            TextView cacheSize = container.getChildAt(1).findViewById(R.id.item_cache);
            // The lambda captures the size label, so clearCache rewrites that label and not the
            // clicked row.
            container.getChildAt(1).setOnClickListener(v -> onCacheRowClick(cacheSize, v));
            try {
                // Any exception while measuring shows "0MB" instead of leaving the label unset.
                String text = CacheUtils.getTotalCacheSize(activity) + "MB";
                cacheSize.setText(text);
            } catch (Exception e) {
                cacheSize.setText("0MB");
                e.printStackTrace();
            }

            TextView value = container.getChildAt(2).findViewById(R.id.oneworld_left_name2);
            TextView title3 = container.getChildAt(2).findViewById(R.id.oneworld_left_name);
            title3.setText("设置");
            container.getChildAt(2).setOnClickListener(v -> onSettingsRowClick(v));
            value.setVisibility(View.GONE);

        }
    }

    private void onCacheRowClick(TextView cacheSize, View v) {
        clearCache(cacheSize);
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_tool_user;
    }

    private void onUserInfoLoaded(MeFragmentResult resultData) {
        if (isInvalid() || resultData == null) {
            return;
        }
        // The zx_url value is saved under the "注销" key whether or not the result carries a user.
        PrefsStore.INSTANCE.putString("注销", resultData.getZx_url());
        if (resultData.getUser() != null) {
            getMDatabind().userIdText.setText("ID：" + resultData.getUser().getId());
        }

        ArrayList<MeFragmentResult.InfoItemList> userItems = new ArrayList<>();
        if (resultData.getUser() != null) {
            // Loads with the application context, so the request is not bound to this fragment's
            // lifecycle.
            Glide.with(App.instance.getApplicationContext()).load(resultData.getUser().getPic()).into(getMDatabind().avatarImage);
        }
        if (resultData.getList() != null) {
            for (MeFragmentResult.InfoItemList item : resultData.getList()) {
                if (item != null) {
                    // Items labelled with any of these four texts are left out of the list; the
                    // feedback item is kept and also supplies feedbackUrl.
                    if (!TextUtils.equals(item.getText(), "当前版本") && !TextUtils.equals(item.getText(), "清除缓存") && !TextUtils.equals(item.getText(), "提现记录") && !TextUtils.equals(item.getText(), "注销账户")) {
                        userItems.add(item);
                    }
                    if (TextUtils.equals(item.getText(), "意见反馈")) {
                        feedbackUrl = item.getUrl();
                    }
                }
            }
        }
        // When getList() is null, an empty list is still passed to the view.
        getMDatabind().settingListView.setSleepDateLists(userItems);
    }

    private void onFeedbackClick(View v) {
        openWebPage(feedbackUrl, "意见反馈");
    }

    private void onSettingsRowClick(View v) {
        openSettings();
    }

    @Override
    public void onClickItemPlay(MeFragmentResult.InfoItemList infoItemList) {
        if (infoItemList != null) {
            if (TextUtils.equals("关于我们", infoItemList.getText())) {
                openAboutUs();
            } else if (TextUtils.equals("版本更新", infoItemList.getText()) | TextUtils.equals("检查版本", infoItemList.getText())) {
                checkVersion();
            } else if (TextUtils.equals("权限管理", infoItemList.getText())) {
                openPermissions();
            } else if (TextUtils.equals("设置", infoItemList.getText())) {
                openSettings();
            } else {
                openWebPage(infoItemList.getUrl(), infoItemList.getText());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(activity);
        // Requested on every resume, so the page is refreshed after returning from settings or a
        // web page.
        mViewModel.requestMePageConfig();
    }

    @NonNull
    private void openWebPage(String url, String title) {
        if (activity == null) {
            return;
        }
        Intent i = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        // The web page gets three extras: the url, a fixed "Login" task and the title.
        bundle.putString("Task", "Login");
        bundle.putString("Title", title);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setClick(this);
        activity = getLifecycleActivity();
        getMDatabind().settingListView.setOnClickItemListener(this);
        initStatusBar();
        // Two app config flags can hide sections; for the second, any short_dati_is_view value
        // other than 1, including 0, hides datiLayout.
        if (AppConfigManager.appConfig.isIs_vivo()) {
            getMDatabind().vivoHideLayout.setVisibility(View.GONE);
        }
        if (AppConfigManager.appConfig.getShort_dati_is_view() != 1) {
            getMDatabind().datiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * As in the settings screen, the TextView cast is inside the try, so a wrong view type only
     * skips the label after the cache has been cleared.
     */
    public void clearCache(View view) {
        try {
            CacheUtils.clearAppCache(activity);
            ToastUtils.postLong("清除成功");
            String size = CacheUtils.getTotalCacheSize(activity) + "MB";
            ((TextView) view).setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    public void closeActivity() {
        if (activity == null) return;
        activity.finish();
    }

    public void openAboutUs() {
        if (activity != null) {
            BaseReplaceFragmentActivity.Companion.start(new AboutUsFragment(), activity);
        }
    }

    public void openSettings() {
        if (activity != null) {
            BaseReplaceFragmentActivity.Companion.start(new ToolSettingFragment(), activity);
        }
    }

    public void checkVersion() {
        if (activity != null) {
            // Sends the installed version code as a string, so 25 becomes "25"; the answer comes
            // back to onUpdateInfoLoaded.
            mViewModel.requestNewVersion("" + DeviceInfo.getVersionCode());
        }
    }

    public void openPermissions() {
        if (activity != null) {
            BaseReplaceFragmentActivity.Companion.start(new PermissionSettingFragment(), activity);
        }
    }
}
