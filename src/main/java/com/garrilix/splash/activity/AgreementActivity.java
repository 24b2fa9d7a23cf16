/*
 * Shows the user agreement on launch and then hands off to HomeSplashActivity. The agreement JSON
 * is parsed from a string resource with Gson and shown in a dialog. Agreeing either initializes
 * SDKs at once or first requests phone-state and storage permissions under request code 1000.
 * startAdLoader then builds an AppConfigManager bound to this activity. The StatusListener
 * callbacks either retry that step or call goToHome. isStateSaved and dialogPending hold back the
 * dialog while instance state is saved, and onResume shows it again.
 */
package com.garrilix.splash.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.AgreementBean;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.dialog.UserAgreementDialog;
import com.garrilix.splash.viewmodel.AgreementViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfigManager;
import unnamed.ClickUtil;
import unnamed.DateUtils;
import unnamed.DelayedTask;
import unnamed.DeviceInfo;
import unnamed.DeviceUtil;
import unnamed.EventCounter;
import unnamed.ExitDialogListener;
import unnamed.HandlerUtils;
import unnamed.Logger;
import unnamed.PrefsStore;
import unnamed.StatusListener;

/**
 * 用户协议
 */
public class AgreementActivity extends BaseNoDbActivity<AgreementViewModel> implements StatusListener {

    private ImageView backgroundImage;
    /**
     * Log tag used by the Logger.d calls below.
     */
    private String TAG = "JLAgreementActivity";
    /**
     * Created on the first dialog show and reused afterwards, so a later showAgreementDialog run
     * re-shows it only when it is not already showing.
     */
    private UserAgreementDialog agreementDialog;
    /**
     * Explanation popup shown just before the permission request; onRequestPermissionsResult
     * dismisses it.
     */
    private PopupWindow permissionTipsWindow;
    private TextView description;
    /**
     * Counts onStatus callbacks; after the fourth one the activity stops retrying and goes home.
     */
    private int retryCount = 0;

    /**
     * Reads KEY_TO_MAIN_ACTIVITY with a default of 1, then returns without effect if the image
     * view has not been found yet.
     */
    private void updateBackground() {
        boolean toMain = PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1;
        if (backgroundImage == null) {
            return;
        }

        if (toMain) {
            backgroundImage.setImageResource(R.mipmap.loading_bg);
        } else {
            backgroundImage.setImageResource(R.mipmap.loading_bg);

        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化沉浸式
        initImmersionBar();

        // progressLayout and progressBar are fields declared near the end of the class; later
        // tasks null-check them before use.
        progressLayout = findViewById(R.id.progressLay);
        progressBar = findViewById(R.id.progress);
        description = findViewById(R.id.desTv);
        backgroundImage = findViewById(R.id.image_bg);
        updateBackground();

        // Parses the agreement and schedules the dialog, so the views above must already be bound.
        parseAgreement();

        EventCounter.getInstance().onEvent(App.instance.getApplicationContext(), "count_xieyi");
    }

    @Override
    public int layoutId() {
        return R.layout.activity_agree;
    }

    /**
     * Filled by parseAgreement before the 200 ms dialog task runs, and passed to every show call.
     */
    AgreementBean agreementBean;

    private void parseAgreement() {

        String configString = getString(R.string.user_agreement);
        // Gson throws on malformed JSON, and nothing here catches it, so the resource must hold
        // valid JSON.
        agreementBean = new Gson().fromJson(configString, AgreementBean.class);
        showAgreementDialog();


    }

    /**
     * Replaced by a new instance on every startAdLoader run, including each retry.
     */
    private AppConfigManager splashHelper;

    private void startAdLoader() {


        // The one-second delay applies to every attempt, so three retries add about three seconds
        // before goToHome is reached.
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isActivityGone()) {
                    return;
                }
                splashHelper = new AppConfigManager(AgreementActivity.this);
                splashHelper.requestConfig();
            }
        }, 1 * 1000);
    }

    private void goToHome() {
        // The 3500 ms delay means this task can run after the activity has closed, hence the
        // isActivityGone and isFinishing checks.
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isActivityGone() || isFinishing()) {
                    return;
                }

                updateBackground();

                // Fills the bar to 100 and shows a loading message only when the flag is 1 and App
                // reports ready; the navigation below happens either way.
                if (PrefsStore.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1 && App.instance.isReady()) {
                    progressBar.setProgress(100);
                    description.setText("正在加载资源数据…");
                }

                startActivity(new Intent(AgreementActivity.this, HomeSplashActivity.class));
                finish();
                // Called after finish so the fade pair applies to this exit transition.
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                EventCounter.getInstance().onEvent(App.instance.getApplicationContext(), "count_xieyi_to_home");
            }
        }, 3500);
    }

    /**
     * True between onSaveInstanceState and the next onResume or onRestoreInstanceState;
     * FragmentManager refuses dialog transactions while state is saved.
     */
    private boolean isStateSaved;
    /**
     * Set when a dialog task ran while state was saved; onResume consumes it.
     */
    private boolean dialogPending;


    private void showPermissionTips() {
        if (getWindow() == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.window_permissions_tips, null);
        TextView textView = view.findViewById(R.id.textTv);
        textView.setText("为了能正常读取设备号码，保证您能正常保存图片、视频或者缓存信息到手机上使用，我们会向系统申请“读取手机状态和写入外部存储卡权限”。");
        // The last argument makes the popup focusable. The interceptor returns false, so touches
        // keep their normal handling.
        permissionTipsWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        permissionTipsWindow.setTouchable(true);
        permissionTipsWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        permissionTipsWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            // Placed horizontally centered at the top, 50 dp down. Exceptions from showing, such
            // as a decor view not yet attached, are printed and ignored.
            permissionTipsWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, DeviceUtil.dpToPx(this, 50f));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAgreementDialog() {
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                // The task runs 200 ms later, so the activity may already be closing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (isStateSaved) {
                    dialogPending = true;
                    return;
                }
                // When ClickUtil refuses, the agreement is not shown at all and the activity
                // closes.
                if (ClickUtil.canEnableShowDialog()) {
                    if (agreementDialog == null) {
                        agreementDialog = UserAgreementDialog.newInstance();
                        agreementDialog.show(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                    } else {
                        if (!agreementDialog.isShowing()) {
                            agreementDialog.show(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                        }
                    }
                    // Set on every run, replacing any earlier listener on the reused dialog.
                    agreementDialog.setListener(new ExitDialogListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onAgree() {
                            DateUtils.markTime();

                            // If App already reports acceptance, permissions are skipped and the
                            // same SDK and device-info steps as checkPermissions' granted path run
                            // directly.
                            if (App.instance.isAgreementAccepted()) {
                                App.instance.initSdks();
                                DeviceUtil.getMacAddress(App.instance.getApplicationContext());
                                HandlerUtils.post(new DelayedTask() {
                                    @Override
                                    public void run() {
                                        // Posted rather than called inline, so the lookup runs in
                                        // a later handler task.
                                        DeviceInfo.getIpAddress();
                                    }
                                });
                                startAdLoader();
                            } else {
                                checkPermissions();
                            }
                        }
                    });
                } else {
                    finish();
                }
            }
        }, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so these calls precede
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for code 1000 proceeds, whether or not the permissions were granted;
        // grantResults is not examined.
        if (requestCode == 1000) {
            App.instance.initSdks();
            HandlerUtils.post(new DelayedTask() {
                @Override
                public void run() {
                    DeviceUtil.getMacAddress(App.instance.getApplicationContext());
                }
            });
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                // The bar starts at 1 and moves to 4 after 700 ms, while startAdLoader's own
                // one-second delay runs in parallel.
                progressBar.setProgress(1);
            }
            startAdLoader();

            HandlerUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (progressBar != null) {
                        progressBar.setProgress(4);
                    }
                }
            }, 700);
            Logger.d(TAG, "onRequestPermissionsResult ");
            if (permissionTipsWindow != null) {
                permissionTipsWindow.dismiss();
            }


        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The system has restored state, so dialogs may be shown again.
        isStateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before replaying so the rescheduled task does not defer itself again.
        isStateSaved = false;
        if (dialogPending) {
            dialogPending = false;
            showAgreementDialog();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        isStateSaved = true;
    }

    StripeProgressBar progressBar;
    View progressLayout;

    @Override
    public void onStatus(String status) {
        // Example: calls one to three each restart startAdLoader; on the fourth, retryCount
        // becomes 4 and goToHome runs.
        retryCount++;
        if (retryCount > 3) {
            goToHome();
        } else {
            startAdLoader();
        }
    }

    /**
     * Any status code goes straight home with no retry and no change to retryCount.
     */
    @Override
    public void onStatusCode(int code, String message) {
        goToHome();
    }

    /**
     * Transparent status bar over white, with dark status icons and a white navigation bar.
     */
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }

    /**
     * Requires API 23 because Activity.requestPermissions exists from there on.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermissions() {
        // Only permissions not yet granted are collected, so an empty list means both are already
        // held.
        List<String> permissionList = new ArrayList<String>();

        if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED)) {
            permissionList.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionList.size() == 0) {
            App.instance.initSdks();
            DeviceUtil.getMacAddress(App.instance.getApplicationContext());
            HandlerUtils.post(new DelayedTask() {
                @Override
                public void run() {
                    DeviceInfo.getIpAddress();
                    Logger.d(TAG, " NExecutor.post getNetIp getMacFromHardware ");
                }
            });
            startAdLoader();
            return;
        } else {
            // The tips popup is shown first so it sits above the system permission prompt; the
            // matching request code 1000 is handled in onRequestPermissionsResult.
            showPermissionTips();
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            requestPermissions(permissions, 1000);
        }
    }
}
