/*
 * Shows the user's settings screen: avatar and ID, a server-driven list of setting items, and
 * three fixed menu rows for version update, about us and settings. User info is observed and fed
 * to updateUserInfo, which fills the header and the rows and hands the remaining items to
 * settingList. Taps on listed items come back through onClickItemPlay and open a withdrawal-record
 * screen or a web page. The version row calls requestVersionCheck, and its result comes back
 * through the getUpdateInfo observer to handleUpdateInfo. Every navigation helper depends on the
 * activity field set in initView.
 */
package com.brivalio.v.show.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.app.App;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.userbean.MeFragmentResult;
import com.garrilix.common.destroy.UserMeSettingModel;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.UserSettingRecycerView;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentUsersettingBinding;
import com.brivalio.v.show.ui.dialog.ExitAppDialogFragment;

import java.util.ArrayList;

import unnamed.ExitDialogListener;
import unnamed.Logger;
import unnamed.ToastUtils;
import unnamed.UpdateChecker;
import unnamed.ClickUtil;
import unnamed.DeviceInfo;
import unnamed.PrefsStore;

public class UserSettingFragment extends BaseDbFragment<UserMeSettingModel, FragmentUsersettingBinding>
        implements UserSettingRecycerView.OnClickItemAgreement {

    private Activity activity;

    /**
     * Kept across calls, so showUserAgreement creates the dialog once and afterwards only re-shows
     * it when it is not already showing.
     */
    ExitAppDialogFragment exitDialog;

    @Override
    public void createObserver() {
        super.createObserver();

        // Bound to the view lifecycle, so version-check results stop being delivered once the view
        // is destroyed.
        mViewModel.getUpdateInfo().observe(getViewLifecycleOwner(), updateInfoBean -> {
            handleUpdateInfo(updateInfoBean);
        });
    }

    @Override
    public void initData() {
        super.initData();
        if (mViewModel == null) return;

        // The menu rows are fixed children of menuLayout, picked by index: 0 is the version-update
        // row, 1 the about row and 2 the settings row. updateUserInfo fills rows 0 and 1 from
        // server items, while row 2 is set up here every time.
        LinearLayout menuLayout = getMDatabind().menuLayout;
        mViewModel.getUserInfo().observe(getViewLifecycleOwner(),  result -> {
            updateUserInfo(menuLayout, result);
        });

        if (menuLayout != null){
            // Row 2 reuses the generic row layout: its main label becomes 设置, its second label is
            // hidden, and a tap opens SettingFragment through openSettings.
            TextView textView2_setting = (TextView) menuLayout.getChildAt(2).findViewById(R.id.oneworld_left_name2);
            TextView name3 = (TextView) menuLayout.getChildAt(2).findViewById(R.id.oneworld_left_name);
            name3.setText("设置");
            menuLayout.getChildAt(2).setOnClickListener(this::onSettingClick);
            textView2_setting.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getMDatabind().setViewModel(mViewModel);
        getMDatabind().setClickProxy(this);
        activity = getActivity();
        mViewModel.loadUserInfo();
        // Taps on entries in settingList come back to onClickItemPlay.
        getMDatabind().settingList.setOnClickItemListener(this);
        initImmersionBar();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_usersetting;
    }


    @Override
    public void onClickItemPlay(MeFragmentResult.InfoItemList currentPlayBean) {
        // Routing goes by the item's display text. 提现记录 opens WithdrawalRecordFragment inside a
        // BaseReplaceFragmentActivity, and any other item opens its url in WebViewActivity with
        // that text as the title.
        if (currentPlayBean != null) {
            if (TextUtils.equals("提现记录", currentPlayBean.getText())) {
                BaseReplaceFragmentActivity.Companion.start(new WithdrawalRecordFragment(),getActivity());
            } else {
                openWebPage(currentPlayBean.getUrl(), currentPlayBean.getText());
            }


        }
    }

    private void openWebPage(String url, String title) {
        if (activity == null) return;
        // The url and title go in under the keys Url and Title, and Task is always Login,
        // whichever item was tapped.
        Intent mIntent = new Intent(activity, WebViewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("Url", url);
        mBundle.putString("Task", "Login");
        mBundle.putString("Title", title);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }


    public void finishActivity() {
        if (activity == null) return;
        activity.finish();
    }

    protected void initImmersionBar() {
        // Sets a transparent status bar with dark icons and black status and navigation bar
        // colours. init() applies the accumulated settings, so it has to come last.
        ImmersionBar immersionBar = ImmersionBar.with(activity);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.navigationBarDarkIcon(true, 0.5f);

        immersionBar.init();
    }

    public void reshowAgreement() {
        showUserAgreement();
    }

    public void openSettings() {
        if (activity == null) return;
        BaseReplaceFragmentActivity.Companion.start(new SettingFragment(), activity);
    }

    public void checkVersionUpdate() {
        if (activity == null) return;
        // The installed version code is sent as a string together with the fixed argument 3.
        Logger.d("版本号", DeviceInfo.getVersionCode() + "");
        mViewModel.requestVersionCheck(DeviceInfo.getVersionCode() + "", "3");
    }

    public void openAboutUs() {
        if (activity == null) return;
        BaseReplaceFragmentActivity.Companion.start(new AboutUsFragment(), activity);
    }

    /**
     * 弹窗同意协议
     */
    private void showUserAgreement() {
        // Goes on only while the fragment is valid and has an activity. When
        // ClickUtil.canEnableClick() returns false, the host activity is finished instead of
        // showing the dialog.
        if (isInvalid()) return;
        if (activity == null) return;
        if (!ClickUtil.canEnableClick()) {
            finishActivity();
            return;
        }

        // If the dialog is already showing, a second call only replaces its listener.
        if (exitDialog == null) {
            exitDialog = ExitAppDialogFragment.newInstance();
            exitDialog.show(getChildFragmentManager(), "UserReAgreementDialog");
        } else {
            if (!exitDialog.isShowing()) {
                exitDialog.show(getChildFragmentManager(), "UserReAgreementDialog");
            }
        }

         // The listener is set again on each call. Agreeing finishes every activity tracked by
         // AppManager, and cancelling does nothing.
         exitDialog.setListener(new ExitDialogListener() {
            @Override
            public void onAgree() {
                AppManager.getInstance().finishAllActivities();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 处理更新信息
     */
    private void handleUpdateInfo(UpdateInfoBean updateInfoBean) {
        if (isInvalid()) {
            return;
        }
        if (updateInfoBean == null) {
            ToastUtils.showLong("当前已是最新版本");
            return;
        }
        // Any mismatch, higher or lower, is handed to UpdateChecker. For example, server version
        // 12 against installed 11 starts the check, while 11 against 11 only shows the
        // already-latest toast, the same toast a null response gets.
        if (updateInfoBean.getVersion() != DeviceInfo.getVersionCode()) {
            UpdateChecker checker = new UpdateChecker();
            checker.check(this, updateInfoBean);
        } else {
            ToastUtils.showLong("当前已是最新版本");
        }
    }



    /**
     * Click handlers bound to the menu rows by method reference; each one only forwards to the
     * public action.
     */
    private void onUpdateClick(View v) {
        checkVersionUpdate();
    }

    private void onAboutClick(View v) {
        openAboutUs();
    }

    private void onSettingClick(View v) {
        openSettings();
    }

    private void updateUserInfo(LinearLayout menuLayout, MeFragmentResult userInfo) {
        // Nothing changes unless the fragment is valid and both the result and its user are
        // present.
        if (isInvalid() || userInfo == null || userInfo.getUser() == null) return;
        // Overwrites the value stored under the key 注销 with this response's zx_url on every
        // emission.
        PrefsStore.INSTANCE.put("注销", userInfo.getZx_url());
        getMDatabind().idText.setText("ID：" + userInfo.getUser().getId());
        ArrayList<MeFragmentResult.InfoItemList> sleepDateLists = new ArrayList<>();
        // Loads the avatar with the application context, so the request is not tied to this
        // fragment's lifecycle.
        Glide.with(App.instance.getApplicationContext()).load(userInfo.getUser().getPic()).into(getMDatabind().avatarImage);
        if (userInfo.getList() != null) {
            for (MeFragmentResult.InfoItemList item : userInfo.getList()) {
                if (item == null) continue;
                // Items titled 当前版本, 关于我们, 版本更新 or 注销账户 are kept out of settingList, and every
                // other non-null item is listed in server order. For example, with [版本更新, 提现记录,
                // 关于我们] only 提现记录 reaches settingList, while the other two drive rows 0 and 1.
                if (!TextUtils.equals("当前版本", item.getText())
                        && !TextUtils.equals("关于我们", item.getText())
                        && !TextUtils.equals("版本更新", item.getText())
                        && !TextUtils.equals("注销账户", item.getText())) {
                    sleepDateLists.add(item);
                }
                if (TextUtils.equals("关于我们", item.getText())) {
                    item.getUrl();
                }
                if (menuLayout != null){
                    if (item.getText().equals("版本更新")){
                        TextView name = (TextView) menuLayout.getChildAt(0).findViewById(R.id.oneworld_left_name);
                        ShapeTextView isVersionNew=menuLayout.getChildAt(0).findViewById(R.id.setting1).findViewById(R.id.stv_red_dot);
                        // Rows 0 and 1 become visible only when the server sends the matching
                        // item. The red dot shows when that item's notice is non-null.
                        menuLayout.getChildAt(0).setVisibility(View.VISIBLE);
                        menuLayout.getChildAt(0).setOnClickListener(this::onUpdateClick);
                        name.setText("版本更新");
                        //看是否有更新
                        if (item.getNotice()!=null){
                            isVersionNew.setVisibility(View.VISIBLE);
                        }else {
                            isVersionNew.setVisibility(View.GONE);
                        }
                    }
                    if (item.getText().equals("关于我们")){
                        TextView name2 = (TextView) menuLayout.getChildAt(1).findViewById(R.id.oneworld_left_name);
                        menuLayout.getChildAt(1).setVisibility(View.VISIBLE);
                        name2.setText("关于我们");
                        menuLayout.getChildAt(1).setOnClickListener(this::onAboutClick);
                    }
                }
            }
        }
        // Replaces settingList with the filtered items on each emission, or with an empty list
        // when getList() is null.
        getMDatabind().settingList.setSleepDateLists(sleepDateLists);
    }
}
