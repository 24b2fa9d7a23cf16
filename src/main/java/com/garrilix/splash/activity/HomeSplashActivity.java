/*
 * Runs the launch screen: a timed progress bar, a config request, ad SDK setup and a splash ad,
 * then routing to the agreement screen, a tool home, a login page or the main screen. initView
 * starts the progress loop with message 1002 and then either goes straight on when the guide flag
 * is set, or creates the splash ad and requests config. The status callbacks onStatusCode and
 * onStatus start the ad SDK, and its init callback reaches startSplashFlow. Progress reaching 100,
 * the ad being dismissed or an ad switch being off each lead to goNext, which posts the final
 * route. The stored KEY_TO_MAIN_ACTIVITY value picks both the loading look and the destination,
 * while adRequested and exiting keep the ad from loading twice and stop navigation during an exit.
 */
package com.garrilix.splash.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.ad.msdk.AdSdk;
import com.garrilix.common.app.App;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.HomeSplashViewModel;
import com.brivalio.v.show.ui.activity.LoginActivity;

import unnamed.RouterNavigator;
import unnamed.RtaTargetChecker;
import unnamed.SplashAd;
import unnamed.ToastUtils;
import unnamed.AppConfigManager;
import unnamed.EventCounter;
import unnamed.HandlerHost;
import unnamed.StatusListener;
import unnamed.SplashListener;
import unnamed.DebugFlags;
import unnamed.UidManager;
import unnamed.DelayedTask;
import unnamed.PrefsStore;
import unnamed.HandlerUtils;
import unnamed.RouteListener;

@Route(path = "/library_mvvm/HomeSplashActivity")
public class HomeSplashActivity extends BaseNoDbActivity<HomeSplashViewModel> implements HandlerHost.MessageCallback, StatusListener, SplashListener, RouteListener {
    private String logTag = "JLHomeSplashPresenter";

    /**
     * Delay in milliseconds before the next progress tick; updateProgress raises it as progress
     * nears 100.
     */
    private int intervalTime = 100;
    /**
     * Shown progress from 0 to 100; once it is 100, whether from the tick loop or from
     * finishProgress, onResume no longer restarts the loop.
     */
    private int progress;
    /**
     * Delivers message 1002 back to handleMsg to drive the progress ticks; onDestroy clears it and
     * sets it to null, which is why the guarded uses check for null.
     */
    private HandlerHost handler = new HandlerHost(this);
    private ImageView backgroundImage;

    private SplashAd splashAd;

    private StripeProgressBar progressBar;
    private FrameLayout adContainer;
    private TextView descText;
    private TextView skipText;
    private RelativeLayout progressLayout;
    private AppConfigManager presenter;
    private RtaTargetChecker rtaHelper;
    /**
     * Read from KEY_SHOW_GUIDE with default true; when set, no splash ad is created and goNext
     * sends the user to AgreementActivity.
     */
    private boolean showGuide;
    /**
     * Counts onStatus calls; a status without a special code requests config again only while this
     * is below 3, so only the first two such calls retry.
     */
    private int retryCount;
    /**
     * Set once splashAd.load() is called; startSplashFlow and onStatus both check it so the ad is
     * loaded once.
     */
    private boolean adRequested;
    /**
     * Set by the exit status so that goNext returns without routing; startSplashFlow clears it.
     */
    private boolean exiting;

    /**
     * Creates a new AppConfigManager with this activity as callback and requests config; called on
     * first start, on reLoad and on plain retries.
     */
    private void initPresenter() {
        presenter = new AppConfigManager(this);
        presenter.requestConfig();

    }

    /**
     * True only when config user data exists and both the zfb and wechat sign-in flags are on.
     */
    private boolean isSignInShown() {
        return AppConfigManager.appConfig.getUserData() != null && AppConfigManager.appConfig.isIs_show_zfb_sign_in() && AppConfigManager.appConfig.isIs_show_wechat_sign_in();
    }

    /**
     * With rta_is_tx off and a checker already created in onResume, asks for RTA status and leaves
     * navigation to onRtaResult; otherwise jumps at once.
     */
    private void checkRtaThenJump() {
        
        if (!AppConfigManager.appConfig.isRta_is_tx() && rtaHelper != null) {
            rtaHelper.requestRtaStatus();
        } else {
            jumpToMain();
        }
    }

    /**
     * Forces the bar to 100, hides its layout and drops every pending handler message so no tick
     * runs afterward; does nothing if the activity is gone or a view is missing.
     */
    private void finishProgress() {
        if (isActivityGone() || descText == null || progressBar == null || progressLayout == null) {
            return;
        }
        // Value 1 shows a fixed text; any other value shows the formatted percentage, here 100.
        boolean isLoadCustomerLayout = PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1;
        descText.setText(isLoadCustomerLayout ? "正在加载进度…" : getString(R.string.feed_start_page_loading_text, 100));
        progressBar.setProgress(100);
        progress = 100;
        progressLayout.setVisibility(View.GONE);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A new user with a non-empty reward text goes to LoginActivity while KEY_IS_JUMP_LOGIN_PAGE
     * is still false and sign-in is shown; every other case routes to MainActivity. Either way the
     * splash fades out and finishes.
     */
    private void jumpToMain() {
        AppConfigBean.UserDataBean userData = AppConfigManager.appConfig.getUserData();
        if (isSignInShown()) {
            if (!PrefsStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false) && userData != null && userData.getIsNew() == 1 && !TextUtils.isEmpty(userData.getNew_money_text())) {
                startActivity(new Intent(this, LoginActivity.class));

            } else {
                RouterNavigator.INSTANCE.navigate("/library_mvvm/MainActivity");

            }
        } else {
            RouterNavigator.INSTANCE.navigate("/library_mvvm/MainActivity");

        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }

    /**
     * Final routing step, called when progress reaches 100, when the ad is dismissed and from
     * loadSplashAd when an ad switch is off; it returns while exiting so an exit in progress is
     * not overridden.
     */
    private void goNext() {
        if (isActivityGone() || exiting) {
            return;
        }
        
        // When this activity is not the root of its task, something is already below it, so it
        // only closes, with no animation.
        if (!isTaskRoot()) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        if (showGuide) {
            Intent it = new Intent(this, AgreementActivity.class);
            Bundle bundle = new Bundle();
            it.putExtras(bundle);
            startActivity(it);
            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            // The destination is chosen after the delay (100 ms in debug builds, 3000 ms
            // otherwise) and is skipped if the activity is gone by then.
            HandlerUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isActivityGone()) {
                        return;
                    }
                    // Value 1 routes to ToolMainActivity; any other value goes to the main screen,
                    // through the RTA check when zfb_rta_switch is on.
                    int value = PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
                    if (value == 1) {
                        RouterNavigator.INSTANCE.navigate("/library_mvvm/ToolMainActivity");
                        finish();
                        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                    } else {
                        if (!AppConfigManager.appConfig.isZfb_rta_switch()) {
                            jumpToMain();
                        } else {
                            checkRtaThenJump();
                        }
                    }
                }
            }, DebugFlags.isDebug ? 100L : 3000L);
        }
    }

    /**
     * Callback of the grouped ad SDK init started in onStatusCode; startSplashFlow touches views,
     * so it is run through runOnUiThread.
     */
    private void onInitNext(int code, String msg) {
        Log.d("GMAd-Init", "next() called with: code = [" + code + "], msg = [" + msg + "]");
        
        if (isActivityGone()) {
            return;
        }
        runOnUiThread(() -> startSplashFlow());
    }

    /**
     * Decides whether to show a splash ad. Example: value 1 with isStoreKpSwitch off moves on at
     * once, and value 0 with isXxlKpSwitch off does the same. Value 0 when the app has already
     * shown a splash just finishes this screen without routing. Every other case, including values
     * besides 0 and 1, loads the ad if initView created one.
     */
    private void loadSplashAd() {
        int value = PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);

        if (value == 1 && !AppConfigManager.appConfig.isStoreKpSwitch()) {

            goNext();
            return;

        }
        if (value == 0 && !AppConfigManager.appConfig.isXxlKpSwitch()) {


            goNext();
            return;

        }
        if (value == 0 && App.instance.isSplashShown()) {

            finish();
            return;

        }
        
        if (splashAd != null) {
            adRequested = true;
            splashAd.load();
            // Marks the splash as showing app-wide; onDestroy clears the mark.
            App.instance.setSplashShowing(true);
            EventCounter.getInstance().onEvent(App.instance.getApplicationContext(), "count_splash_load");
        }
    }

    /**
     * Reapplies the loading style, then loads the ad and runs the agreement check unless onStatus
     * already did; exiting is reset here.
     */
    private void startSplashFlow() {
        initLoadingView();
        if (!adRequested) {
            loadSplashAd();
            initPrivacyCheck();
        }
        exiting = false;
    }

    /**
     * Advances from the given current value: up to 80 it adds 5 to even values and 4 to odd ones,
     * and past 80 it adds 1. From 0 this gives 5, 9, 13 … 77, 81, then 82, 83 … 100. At 100 it
     * completes the bar and calls goNext; below 100 it redraws and schedules the next 1002 tick.
     */
    private void updateProgress(int progressIncrement) {
        if (isActivityGone() || descText == null || progressBar == null || progressLayout == null) {
            return;
        }
        
        // Tests the field, which equals the argument because handleMsg passes progress.
        if (progress <= 80) {
            progress = (progressIncrement % 2 == 0) ? progressIncrement + 5 : progressIncrement + 4;
        } else {
            progress = progressIncrement + 1;
        }
        if (progress >= 100) {
            finishProgress();
            goNext();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            int loadingFlag = PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            boolean isLoadingCurstomerLayout = loadingFlag == 1;
            descText.setText(isLoadingCurstomerLayout ? "正在加载进度…" : getString(R.string.feed_start_page_loading_text, progress));

            progressBar.setProgress(progress);
            // Slow the progress down as it approaches 100
            if (progress < 10) {
                // With these steps a tick waits 50 ms below 10 and 100 ms up to 86, then 1000 ms
                // at 87 and 88, 3000 ms from 89 to 96 and 10000 ms at 97 and 98; at 99 no branch
                // matches and the last delay is kept.
                intervalTime = 50;
            } else if (progress < 30) {
                intervalTime = 100;
            } else if (progress < 60) {
                intervalTime = 100;
            } else if (progress < 85) {
                intervalTime = 100;
            } else if (progress < 87) {
                intervalTime = 100;
            } else if (progress < 89) {
                intervalTime = 1000;

            } else if (progress < 94) {
                intervalTime = 3000;
            } else if (progress < 97) {
                intervalTime = 3000;
            } else if (progress < 99) {
                intervalTime = 10000;
            }
            if (handler != null) {
                
                handler.sendEmptyMessageDelayed(1002, intervalTime);
            }
        }
    }

    /**
     * Shows the bottom ad view only while App reports the agreement as not accepted.
     */
    private void initPrivacyCheck() {
        if (!App.instance.isAgreementAccepted()) {
            BottomAdPresenter.showBottomAd(HomeSplashActivity.this);
        }
    }

    /**
     * Styles the loading view by KEY_TO_MAIN_ACTIVITY: value 1 only sets the background, and other
     * values also restyle the text and bar starting at 0 percent. It returns early until initView
     * has found backgroundImage.
     */
    private void initLoadingView() {
        int loadingFlag = PrefsStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        boolean isLoadingCurstomerLayout = loadingFlag == 1;
        if (backgroundImage == null) {
            return;
        }
        if (isLoadingCurstomerLayout) {
            backgroundImage.setImageResource(R.mipmap.loading_bg);
        } else {
            descText.setTextSize(13);
            
            descText.setText(getString(R.string.feed_start_page_loading_text, 0));
            descText.setTextColor(getColor(R.color.color_666666));
            descText.getPaint().setFakeBoldText(true);

            Drawable progressDrawable = AppCompatResources.getDrawable(this, R.mipmap.bg_start_loading_progress_foreground);
            progressBar.setProgressImage(progressDrawable);
            progressBar.setProgressBackground(getColor(R.color.color_2F84FF));
            backgroundImage.setImageResource(R.mipmap.loading_bg);


        }

    }

    /**
     * Only message 1002 is handled; each runs one progress step, and that step schedules the next
     * one, so the loop lasts only while messages are re-sent.
     */
    @Override
    public void handleMsg(Message msg) {
        Log.e(logTag, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime);
        switch (msg.what) {


            case 1002:


                updateProgress(progress);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initImmersionBar();
        adContainer = (FrameLayout) this.findViewById(R.id.ad_splash_content);
        descText = (TextView) this.findViewById(R.id.desTv);
        skipText = (TextView) this.findViewById(R.id.skip_tv);
        progressBar = (StripeProgressBar) this.findViewById(R.id.progress);
        progressLayout = (RelativeLayout) this.findViewById(R.id.progressLay);
        progressBar.setMax(100);
        handler.sendEmptyMessage(1002);
        
        showGuide = PrefsStore.getBoolean("KEY_SHOW_GUIDE", true);
        retryCount = 0;
        backgroundImage = (ImageView) this.findViewById(R.id.image_bg);
        
        initLoadingView();
        // With the guide flag set, no ad or config is requested and goNext leads to the agreement
        // screen; otherwise the splash ad is created and config is requested, and callbacks drive
        // the rest.
        if (showGuide) {
            goNext();
        } else {
            EventCounter.getInstance().onEvent(App.instance.getApplicationContext(), "count_splash");
            splashAd = new SplashAdPresenter(this, adContainer, this, skipText);
            initPresenter();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.home_splash_activity;
    }

    
    /**
     * The ad has closed, so routing continues through goNext.
     */
    @Override
    public void onAdDismiss() {
        goNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This runs before super.onCreate because window features must be requested before any
        // content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    
    @Override
    protected void onDestroy() {
        // Drops queued ticks and nulls the handler so no pending message reaches a destroyed
        // activity, then clears the app-wide splash mark set in loadSplashAd.
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        App.instance.setSplashShowing(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Consumes BACK and HOME, returning true; other keys get default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME) || super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Halts the progress loop by removing the queued tick and pauses the ad; onResume restarts
        // both.
        if (handler.hasMessages(1002)) {
            handler.removeMessages(1002);
        }
        if (splashAd != null) {
            splashAd.pause();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts ticking only while progress is below 100 and no tick is queued, so a finished
        // bar or a repeated resume does not start a second loop.
        if (progress < 100 && !handler.hasMessages(1002)) {
            handler.sendEmptyMessage(1002);
        }
        // The RTA checker is created lazily here, so checkRtaThenJump jumps directly if it runs
        // before the first resume.
        if (rtaHelper == null) {
            rtaHelper = new RtaTargetChecker(this);
        }
        if (splashAd != null) {
            splashAd.resume();
        }

    }

    
    @Override
    protected void onStop() {
        super.onStop();
        if (splashAd != null) {
            splashAd.stop();
        }
    }

    /**
     * Handles a status code. It starts the ad SDK, increments retryCount and loads the ad if not
     * yet requested, then acts on the code. exit shows a logout toast, blocks goNext and closes
     * the app after 2000 ms; YDFailExit closes the app after 2000 ms; reLoad clears the stored uid
     * and requests config again; any other code requests again only while retryCount is below 3.
     */
    @Override
    public void onStatus(String statusCode) {
        // Runs before the gone check, so the SDK is started even if the screen has already closed.
        AdSdk.initAd(App.instance, null, false);
        if (isActivityGone()) {
            return;
        }
        retryCount = retryCount + 1;
        
        if (!adRequested) {
            loadSplashAd();
            initPrivacyCheck();
        }
        if ("exit".equals(statusCode)) {
            exiting = true;
            ToastUtils.postLong("您已成功注销账号，感谢您的使用！");
            HandlerUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isActivityGone()) {
                        return;
                    }
                    AppManager.getInstance().exitApp();
                }
            }, 2000);
        } else if (TextUtils.equals("YDFailExit", statusCode)) {
            HandlerUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isActivityGone()) {
                        return;
                    }
                    AppManager.getInstance().exitApp();
                }
            }, 2000);

        } else if ("reLoad".equals(statusCode)) {
            
            UidManager.getInstance().cleanUid();
            initPresenter();
        } else if (retryCount < 3) {
            initPresenter();
        }
    }

    @Override
    public void onRtaResult(@Nullable RtaIsTargetBean data) {
        if (isActivityGone()) {
            return;
        }
        jumpToMain();
    }

    
    protected void initImmersionBar() {
        // Transparent status bar with dark icons, and white status and navigation bars.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }

    @Override
    public void onProgressComplete() {
        finishProgress();
    }

    @Override
    public void onStatusCode(int statusCode, String msg) {
        String group = AppConfigManager.appConfig.getLiuliang_group_key();
        String clientGroup = AppConfigManager.appConfig.getLiuliang_group_value();
        AdSdk.initAdWithGroup(App.instance, group, clientGroup, (code, info) -> onInitNext(code, info), false);
    }

    @Override
    public void onRouteDone(@NonNull String pathOrUrl) {
        if (isActivityGone()) {
            return;
        }
        jumpToMain();
    }
}
