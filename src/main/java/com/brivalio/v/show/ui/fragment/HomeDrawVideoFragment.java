/*
 * Hosts a short-video feed as a child fragment and layers a coin and yb reward flow over it.
 * Observers on the view model and the app view model turn page data and red-packet results into
 * bound texts, fly-in animations and popups. Feed callbacks (StateListener) start red-packet
 * requests and interstitials, and ad results come back as EventBus RewardEvents that become
 * further view-model requests. Popups (RTA withdraw, sign-in, circle red packet, countdown banner)
 * are sequenced through shared flags and requestNextDialog. A one-second Timer, posted to the main
 * handler, rotates barrages and runs the yb countdown; EventBus registration in onCreate is undone
 * in onDestroy.
 */
package com.brivalio.v.show.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.RewardAdPresenter;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.FailedTypeBean;
import com.garrilix.common.bean.HomeCircleRedBean;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.bean.NewerSevenSignInBean;
import com.garrilix.common.bean.NoticeBean;
import com.garrilix.common.bean.RedPacketBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.event.YdVerifyEvent;
import com.garrilix.common.event.RewardEvent;
import com.garrilix.common.event.DialogEvent;
import com.garrilix.common.event.RewardActionType;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentDrawVideoBinding;
import com.brivalio.v.show.signin.SignInHelper;
import com.brivalio.v.show.ui.dialog.DpRewardDialogFragment;
import com.brivalio.v.show.ui.dialog.TargetWithdrawDialog;
import com.brivalio.v.show.ui.dialog.WithdrawSuccessDialog;
import com.brivalio.v.show.ui.dialog.YbRewardDialogFragment;
import com.brivalio.reward.show.ui.view.DpRewardView;
import com.brivalio.v.show.viewmodel.HomeDrawVideoViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.AdCallback;
import unnamed.AnimationHelper;
import unnamed.AppConfigManager;
import unnamed.CalendarReminderHelper;
import unnamed.ClickUtil;
import unnamed.DelayedTask;
import unnamed.DpFragmentHolder;
import unnamed.DPInitEvent;
import unnamed.DPSdkHelper;
import unnamed.EventCounter;
import unnamed.HandlerUtils;
import unnamed.Logger;
import unnamed.NumberFormatUtils;
import unnamed.PrefsStore;
import unnamed.RewardAdCallback;
import unnamed.AdCompat;
import unnamed.StateListener;
import unnamed.TimeUtils2;
import unnamed.ToastUtils;

public class HomeDrawVideoFragment extends BaseDbFragment<HomeDrawVideoViewModel, FragmentDrawVideoBinding> implements StateListener {


    private final String TAG = HomeDrawVideoFragment.this.getClass().getSimpleName();
    /**
     * 是否跳出弹窗
     */
    public boolean isDialogChainStarted = false;

    /**
     * The running banner countdown; cancelCountDown cancels it and sets it to null, so each new
     * start first stops the previous one.
     */
    private CountDownTimer vedioCountDown = null;

    /**
     * Created lazily by scaleView and reused for both the gold and the yb pulse.
     */
    private ScaleAnimation scaleAnimation;

    private HomePageBean homePageBean;

    private HomeCircleRedBean circleRedBean;
    /**
     * Fires every second on a worker thread; each tick is posted to the main handler before any
     * state is touched.
     */
    private Timer tickTimer;
    private boolean isTimerRunning;
    /**
     * True from onResume to onPause. It gates setDpEnabled, barrage ticks, new-user states 0 and
     * 1, and the red-packet request in onPaused.
     */
    private boolean isResumed;
    /**
     * Set by new-user state 2 and cleared by state 3 or by a red-packet result; while true the
     * circle red dialog is deferred and updateFloatView keeps the float view out of status 1.
     */
    private boolean isAdShowing;
    /**
     * Set by onPrepared and cleared by onStarted; it keeps updateFloatView from moving the float
     * view back to status 1.
     */
    private boolean isDpPaused;
    private InterFullSinglePresenter interFullPresenter;
    /**
     * Round-robin position in the page's tan list; showBarrageNext wraps it to 0 when it runs past
     * the end.
     */
    private int tanIndex;

    /**
     * Counts only ticks that occur while resumed; a barrage is shown when the count is 0, 15, 30
     * and so on.
     */
    private int barrageTick;
    /**
     * Seconds left on the yb countdown, taken from getYbjl_time and decremented once per tick
     * while is_view is 1.
     */
    private int countdownSeconds;
    /**
     * Seconds left on the countdown used while is_view is not 1, taken from getYbjlcx_time.
     */
    private int noViewCountdown;
    private int sspCpCount;
    /**
     * Read once when the fragment is constructed, so config changes after that do not alter the
     * interstitial rate in onCompleted.
     */
    private final int sspCpRate = AppConfigManager.appConfig.getSsp_cp_rate();

    /**
     * The last type passed to showRewardAnimation; the 900 ms ad-resume task reads this field, so
     * a later call overwrites what it sees.
     */
    private int rewardType = 0;
    public boolean isRtaChecked;
    private SignInHelper signInHelper;
    /**
     * Reset in onCreate; requestNextDialog sets it before requesting sign-in data, so the sign-in
     * popup is requested from the queue at most once per instance.
     */
    private boolean isSignPopShown = false;

    // ==================== 弹窗排队 ====================
    private boolean isRtaPending = false;
    /**
     * Set by onResumed so that the next XiaoE result puts gold on the float view instead of
     * animating; openRedPacket clears it.
     */
    private boolean isCircleRedPending = false;
    /**
     * True while a reward or full-screen ad is in flight; onResume skips its page refresh while it
     * is set.
     */
    private boolean isRewardPending;
    /**
     * Compared with YdVerifyEvent.adPosition so that only the current ad's verify screen toggles
     * the feed.
     */
    private int pendingAdPosition;
    /**
     * Set by onPaused; while true, the next circle-red-take result is treated as a packet offer
     * that opens the dialog. A FIRST-action or position-6000 reward clears it.
     */
    private boolean isRewardCallbackPending;
    /**
     * Marks a circle red dialog that could not open; requestNextDialog shows it later, and
     * startVedioDisappear waits while it is set.
     */
    private boolean isCircleRedDeferred = false;

    /**
     * False while a sign-in flow is under way (withdraw click or sign-in step in
     * requestNextDialog); set back to true by a null sign-in bean or by sign-in step 3.
     */
    private boolean canShowDialogs = true;

    private DpRewardDialogFragment dpRewardDialog;
    private YbRewardDialogFragment ybRewardDialog;
    /**
     * Filled from circleRedBean when the dialog opens and emptied on a granted reward;
     * openRedPacket does nothing while it is empty.
     */
    private String redId;

    /**
     * Callers pass "0"; the yb countdown reaching zero passes "1".
     */
    private void requestRedData(String toast) {
        if (isInvalid() || mViewModel == null)
            return;
        mViewModel.requestPageData(toast);
    }

    /**
     * Created by updateFloatView on the first page data, with this fragment as its second
     * constructor argument.
     */
    private DpRewardView floatView;
    private DpFragmentHolder dpFragmentHolder;

    @Override
    public int layoutId() {
        return R.layout.fragment_draw_video;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before super.onCreate so that the DPInitEvent and RewardEvent
        // subscribers exist from creation; onDestroy unregisters.
        isSignPopShown = false;
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    // ==================== DP Fragment 管理与防悬浮 ====================

    private void initDpFragment() {
        // The null check makes this run once, whichever of initView (SDK already enabled) or
        // onDPInitEvent (SDK ready later) arrives first; the child feed is placed in drawVideoLay.
        if (dpFragmentHolder == null) {
            dpFragmentHolder = new DpFragmentHolder();
            dpFragmentHolder.attach(
                    this);
            dpFragmentHolder.show(getChildFragmentManager(), R.id.drawVideoLay);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDPInitEvent(DPInitEvent event) {
        if (event != null && event.isSuccess()) {
            initDpFragment();
        }
    }

    private void setDpEnabled(boolean enabled) {
        // Calls made while not resumed are dropped, which is why onResume sets isResumed before
        // enabling and onPause disables before clearing it.
        if (dpFragmentHolder != null && isResumed) {
            dpFragmentHolder.setDpEnabled(enabled);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes this fragment's hidden state on to the feed fragment held by the holder.
        if (dpFragmentHolder != null && dpFragmentHolder.getFragment() != null) {
            dpFragmentHolder.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void createObserver() {
        if (mViewModel == null || isInvalid()) {
            return;
        }
        mViewModel.getFailedType().observe(getViewLifecycleOwner(), new Observer<FailedTypeBean>() {
            @Override
            public void onChanged(FailedTypeBean failedTypeBean) {
                // 各类请求失败目前都不做处理
                String requestHomeXiaoERed = "requestHomeXiaoERed";
                String requestHomeCircleRed = "requestHomeCircleRed";
                String requestCircleYuanBao = "requestCircleYuanBao";
                String requestPageData = "requestPageData";
                if (TextUtils.equals(requestHomeXiaoERed, failedTypeBean.getCallType())) {
                } else if (TextUtils.equals(requestHomeCircleRed, failedTypeBean.getCallType())) {
                } else if (TextUtils.equals(requestCircleYuanBao, failedTypeBean.getCallType())) {
                } else if (TextUtils.equals(requestPageData, failedTypeBean.getCallType())) {
                }
            }
        });
        //页面数据
        mViewModel.getHomePage().observe(getViewLifecycleOwner(), new Observer<HomePageBean>() {
            @Override
            public void onChanged(HomePageBean bean) {
                // Stores the bean before binding because bindHomePage, the queue, the banner and
                // the float view all read the field.
                homePageBean = bean;
                bindHomePage();
            }
        });
        mViewModel.getCircleRedTake().observe(getViewLifecycleOwner(), new Observer<HomeCircleRedBean>() {
            @Override
            public void onChanged(HomeCircleRedBean bean) {
                if (isInvalid() || bean == null || mViewModel == null) {
                    return;
                }
                circleRedBean = bean;
                // Offer path: the dialog opens at once unless RTA is pending, an ad is showing or
                // sign-in is blocking; in that case it is deferred and requestNextDialog shows it
                // later.
                if (isRewardCallbackPending) {
                    if (!isRtaPending && !isAdShowing && canShowDialogs) {
                        showRedPacketDialog();
                    } else {
                        isCircleRedDeferred = true;
                    }
                    return;
                }
                if (floatView != null) {
                    floatView.setDpStatus(-1);
                }
                // Granted-reward path: clearing redId makes any later openRedPacket a no-op until
                // a new dialog sets it again.
                redId = "";
                mViewModel.getRedIdLiveData().setValue("+" + bean.getGold());
                mViewModel.getAdEcpmLiveData().setValue("+" + bean.getYb());
                showRewardAnimation(2);
            }
        });
        mViewModel.getCircleRedXiaoE().observe(getViewLifecycleOwner(), new Observer<HomeCircleRedBean>() {
            @Override
            public void onChanged(HomeCircleRedBean bean) {
                if (isInvalid() || bean == null || mViewModel == null) {
                    return;
                }
                // Set by onResumed (one circle of the ring done). The gold is shown on the float view and page data is
                // refetched 300 ms later instead of running the reward animation. openRedPacket
                // clears the flag.
                if (isCircleRedPending) {
                    if (floatView != null) {
                        floatView.setDpStatus(4);
                        floatView.showGoldText(bean.getGold());
                    }
                    // The 300 ms delay lets the float view show the gold before page data is
                    // refetched.
                    HandlerUtils.postDelayed(new DelayedTask() {
                        @Override
                        public void run() {
                            if (isInvalid()) {
                                return;
                            }
                            requestRedData("0");
                        }
                    }, 300);
                    return;
                }

                if (floatView != null) {
                    floatView.setDpStatus(-1);
                }
                // Normal path: gold only, animated as type 0.
                mViewModel.getRedIdLiveData().setValue("+" + bean.getGold());
                showRewardAnimation(0);
            }
        });
        mViewModel.getHomeCircleRed().observe(getViewLifecycleOwner(), new Observer<HomeCircleRedBean>() {
            @Override
            public void onChanged(HomeCircleRedBean bean) {
                if (isInvalid() || bean == null || mViewModel == null) {
                    return;
                }
                // Yb only, animated as type 1.
                mViewModel.getAdEcpmLiveData().setValue("+" + bean.getYb());
                showRewardAnimation(1);
            }
        });
        AppKTKt.getAppViewModel().getNewUserState().observeInActivity(mActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The packet is taken by the tab the user is on; the drama tab observes the same state.
                if (isInvalid() || mViewModel == null || (integer <= 1 && !isResumed)) {
                    return;
                }
                // State 0 plays a THIRD-action reward ad, 1 fetches the new-user packet directly,
                // 2 and 3 mark an ad as showing or finished and pause or resume the feed (3 also
                // advances the queue), and 4 only advances the queue. States 2 to 4 are handled
                // even when not resumed.
                if (integer == 0) {
                    showRewardVideoAd(RewardActionType.THIRD);
                } else if (integer == 1) {
                    mViewModel.requestNewUserRedPacket();
                } else if (integer == 2) {
                    isAdShowing = true;
                    setDpEnabled(false);
                } else if (integer == 3) {
                    isAdShowing = false;
                    setDpEnabled(true);
                    requestNextDialog(1);
                } else if (integer == 4) {
                    requestNextDialog(2);
                }
            }
        });
        mViewModel.getRedPacket().observe(getViewLifecycleOwner(), new Observer<RedPacketBean>() {
            @Override
            public void onChanged(RedPacketBean bean) {
                // A valid bean stores the new-user flag and animates the packet's gold as type 3;
                // a null bean or invalid state advances the dialog queue instead.
                if (!isInvalid() && mViewModel != null && bean != null) {
                    isAdShowing = false;
                    setDpEnabled(true);
                    PrefsStore.INSTANCE.putBoolean("KEY_NEW_USER_RED", true);
                    mViewModel.getRedIdLiveData().setValue("+" + bean.getHongbao_gold());
                    showRewardAnimation(3);
                } else {
                    requestNextDialog(3);
                }
            }
        });
        AppKTKt.getAppViewModel().getPageSwitch().observeInActivity(mActivity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (isInvalid()) {
                    return;
                }
                // Value 1 hides the tx guide and records that it has been seen, so it never shows
                // again.
                if (integer == 1) {
                    showTxGuide(false);
                }
            }
        });

        //获取登录签到状态
        mViewModel.getNewerSevenSignIn().observe(this, this::onSignInBean);
        //rta是否定向
        mViewModel.getRtaIsTargetLiveData().observe(this, this::onRtaTarget);

        // Observed with the fragment as owner rather than the view lifecycle owner used above.
        mViewModel.getCircleRedCash().observe(this, this::onCircleRed);
    }

    private void onCircleRed(HomeCircleRedBean bean) {
        if (isInvalid()) {
            return;
        }
        // When the bean carries isGetRedId, its ecpm and red id are forwarded to
        // requestHomeTakeCashRed and nothing is animated here; otherwise gold and yb are shown and
        // animated as type 2.
        if (bean.isGetRedId()) {
            mViewModel.requestHomeTakeCashRed(bean.getAdEcpm(), bean.getRed_id(), "");
            return;
        }
        mViewModel.getRedIdLiveData().setValue("+" + bean.getGold());
        mViewModel.getAdEcpmLiveData().setValue("+" + bean.getYb());
        showRewardAnimation(2);
    }

    private void openRedPacket() {
        // Clearing isCircleRedPending here means the XiaoE result that follows animates normally
        // instead of going to the float view.
        if (!TextUtils.isEmpty(redId)) {
            isCircleRedPending = false;
            mViewModel.requestHomeXiaoERed(redId);
        }
    }


    private void showRedPacketDialog() {
        // redId is taken from the bean before the validity check, so it is updated even when the
        // dialog does not open.
        redId = circleRedBean.getRed_id();
        if (mViewModel == null || isInvalid()) {
            return;
        }
        // The dialog and its callback are built once and reused; a second call while it is visible
        // returns early. The feed and ads stay paused until onDpRewardChoice.
        if (dpRewardDialog == null) {
            dpRewardDialog = DpRewardDialogFragment.newInstance();
            dpRewardDialog.setCallback(this::onDpRewardChoice);
        }
        if (dpRewardDialog.isShowing()) {
            return;
        }
        setDpEnabled(false);
        AdManager.getInstance().pauseAds();
        EventCounter.getInstance().onEvent(App.redPacketPage, "zqhongbao_show");
        dpRewardDialog.showWithBean(getChildFragmentManager(), "首页短视频界面", circleRedBean);
    }

    private void onDpRewardChoice(int choice) {
        setDpEnabled(true);
        // Choices 1 and 2 reset the stored close count. Choice 1 plays a FIRST-action reward ad
        // whose reward arrives in onDpRewardEvent.
        if (choice == 1) {
            PrefsStore.INSTANCE.putInt("KEY_CLOSE_CIRCLE_RED_COUNT", 0);
            showRewardTips(0);
            showRewardVideoAd(RewardActionType.FIRST);
        } else if (choice == 2) {
            PrefsStore.INSTANCE.putInt("KEY_CLOSE_CIRCLE_RED_COUNT", 0);
            // vedio_type 0 opens the packet directly; 1 shows interstitial 1006, whose close opens
            // it; 2 plays reward ad 6000, whose result is handled by onFullRewardEvent.
            int vedio_type = circleRedBean.getVedio_type();
            if (vedio_type == 0) {
                openRedPacket();
            } else if (vedio_type == 1) {
                showInterstitialAd(1006);
            } else if (vedio_type == 2) {
                showRewardTips(0);
                showFullAd(6000);
            }
        } else if (choice == 3) {
            AdManager.getInstance().resumeAds();
            if (circleRedBean.getAd_type_control() == 1) {
                int count = PrefsStore.INSTANCE.getInt("KEY_CLOSE_CIRCLE_RED_COUNT", 0);
                int click_200orclose = circleRedBean.getClick_200orclose();
                // A changed threshold restarts the count. Since lastClickThreshold starts at 0 on
                // each new instance, the first close resets the stored count unless the threshold
                // is 0. Example: threshold 3 with stored 1 becomes 2 and no ad; the next close
                // reaches 3, shows interstitial 1009 and stores 0.
                if (click_200orclose != lastClickThreshold) {
                    lastClickThreshold = click_200orclose;
                    count = 0;
                }
                count = count+1;
                // 关闭次数达到阈值时弹插屏并重新计数
                if (count == click_200orclose) {
                    showInterstitialAd(1009);
                    count = 0;
                }

                PrefsStore.INSTANCE.putInt("KEY_CLOSE_CIRCLE_RED_COUNT", count);
            }
        }
    }
    /**
     * Kept in memory only, unlike the close count kept in PrefsStore.
     */
    private int lastClickThreshold;
    /**
     * The reward for action 1087 is handled in onDpRewardEvent, which passes the ad's ecpm as the
     * third argument of requestHomeTakeCashRed.
     */
    public void onRedAdClick() {
        showVedioCountdown(false);
        showRewardTips(0);
        showRewardVideoAd(1087);
    }
    private void showFullAd(int position) {
        if (isInvalid()) {
            return;
        }
        // The pending position lets YdVerifyEvent toggle the feed for this ad, and the pending
        // flag stops onResume from refreshing page data while the ad covers the screen.
        pendingAdPosition = position;
        isRewardPending = true;

        RewardAdPresenter.getInstance(mActivity).showRewardAd(mActivity, position);
    }
    private void showInterstitialAd(int position) {
        // One presenter instance is cached per fragment. The feed is disabled while the ad shows
        // and re-enabled on close or complete; only position 1006 opens the packet on close.
        if (interFullPresenter == null) {
            interFullPresenter = InterFullSinglePresenter.Companion.getInstance(mActivity);
        }
        interFullPresenter.show(position, new AdEventListener() {
            @Override
            public void onAdClose() {
                setDpEnabled(true);
                if (position == 1006) {
                    openRedPacket();
                }
            }

            @Override
            public void onAdShow() {
                setDpEnabled(false);
            }

            @Override
            public void onAdComplete() {
                setDpEnabled(true);
            }
        }, mActivity);
    }

    private void onYbRewardChoice(int choice) {
        setDpEnabled(true);
        // Choice 1 plays a SECOND-action reward ad; any other choice just resumes the ads paused
        // by showYbRewardDialog.
        if (choice == 1) {
            showRewardTips(1);
            showRewardVideoAd(RewardActionType.SECOND);
        } else {
            AdManager.getInstance().resumeAds();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFullRewardEvent(RewardEvent event) {
        if (event == null) {
            return;
        }
        // Both RewardEvent subscribers receive every event; this one handles only position 6000.
        // Type 2 requests the circle red with the ad's ecpm and the current redId, and any other
        // type opens the packet without ecpm.
        if (event.getPosition() == 6000) {
            if (event.getType() == 2) {
                isRewardCallbackPending = false;
                Logger.d("奖励222", "");
                mViewModel.requestHomeCircleRed(event.getAdEcpm(), redId);
            } else {
                openRedPacket();
            }
            isRewardPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDpRewardEvent(RewardEvent event) {
        if (isInvalid() || mViewModel == null || event == null) {
            return;
        }
        // Handles only type 16000, the value passed to AdCompat in showRewardVideoAd; the event
        // position carries the action and selects the request to make.
        if (event.getType() == 16000) {
            if (event.getPosition() == RewardActionType.FIRST) {
                isRewardCallbackPending = false;
                Logger.d("奖励333", "");
                mViewModel.requestHomeCircleRed(event.getAdEcpm(), redId);
            } else if (event.getPosition() == RewardActionType.SECOND) {
                mViewModel.requestCircleYuanBao(event.getAdEcpm());
            } else if (event.getPosition() == RewardActionType.THIRD) {
                mViewModel.requestNewUserRedPacket();
            } else if (event.getPosition() == 1087) {
                mViewModel.requestHomeTakeCashRed("0.9", "0", event.getAdEcpm());
            }
            isRewardPending = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onYDVerifyEvent(YdVerifyEvent event) {
        if (event != null && event.adPosition == pendingAdPosition) {
            // The feed is disabled while the verify screen of the pending ad is showing and
            // re-enabled when it closes.
            setDpEnabled(!event.isShowing);
        }
    }

    private void showTxGuide(boolean isShow) {
        // Once the pref is set the guide is never touched again; showing does not set the pref,
        // only hiding does.
        if (PrefsStore.INSTANCE.getBoolean("KEY_SHOW_TX_GUIDE", false)) {
            return;
        }
        if (isShow) {
            getMDatabind().txGuideView.show();
            getMDatabind().txGuideView.setVisibility(View.VISIBLE);
        } else {
            PrefsStore.INSTANCE.putBoolean("KEY_SHOW_TX_GUIDE", true);
            getMDatabind().txGuideView.hide();
            getMDatabind().txGuideView.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getMDatabind().setFragment(this);
        // The binding gets both this fragment and the view model, so layout expressions can read
        // the view-model LiveData.
        getMDatabind().setVm(mViewModel);
        signInHelper = SignInHelper.Companion.getInstance();
        signInHelper.registerPermissionLauncher(this);
        bindClickListeners();
        // If the SDK is not ready yet, onDPInitEvent attaches the feed later.
        if (DPSdkHelper.isEnabled()) {
            initDpFragment();
        }
    }

    private void bindClickListeners() {
        getMDatabind().withdrawButton.setOnClickListener(this::onWithdrawClick);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 39321 is passed to the calendar reminder helper.
        if (requestCode == 39321) {
            CalendarReminderHelper.Companion.onRequestPermissionsResult(mActivity, this, grantResults);
        }
    }


    // ==================== 签到流程 ====================

    private void onSignInBean(NewerSevenSignInBean bean) {
        if (isInvalid()) {
            return;
        }
        // A null bean re-enables dialogs with no popup; otherwise canShowDialogs stays false until
        // the sign-in callback reports step 3.
        if (bean != null) {
            showSignInDialog(bean);
        } else {
            canShowDialogs = true;
        }
    }

    private void showSignInDialog(NewerSevenSignInBean bean) {
        signInHelper.showSignInDialog(mActivity, this, bean, true, step -> {
            // Step 1 hides the sign-in icon; step 3 re-enables dialogs and advances the queue.
            // Other steps do nothing.
            if (step == 1) {
                getMDatabind().signInIcon.setVisibility(View.GONE);
            } else if (step == 3) {
                canShowDialogs = true;
                requestNextDialog(13);
            }
            return null;
        });
    }

    private void onWithdrawClick(View v) {
        // Debounced; dialogs stay blocked from here until the sign-in bean is handled in
        // onSignInBean.
        if (!ClickUtil.canEnableClick()) {
            return;
        }
        canShowDialogs = false;
        mViewModel.requestSignInListData();
    }

    private void onRtaTarget(RtaIsTargetBean bean) {
        if (isInvalid()) {
            return;
        }
        if (bean != null) {
            // The user counts as targeted if either the response or the app config says so.
            // Confirming leads to the success dialog and then the queue; cancelling goes straight
            // to the queue. Non-targeted and null results advance the queue at once.
            if (Boolean.TRUE.equals(bean.isIs_rta_target())
                    || AppConfigManager.appConfig.isIs_rta_target()) {
                TargetWithdrawDialog.show(mActivity, tax -> {
                    WithdrawSuccessDialog.show(mActivity, tax, 4, 0, v -> {
                        requestNextDialog(4);
                        return null;
                    });
                    return null;
                }, () -> {
                    requestNextDialog(5);
                    return null;
                });
            } else {
                requestNextDialog(6);
            }
        } else {
            requestNextDialog(7);
        }
    }

    private void showRewardVideoAd(int action) {
        if (isInvalid()) {
            return;
        }
        // Sets the pending position and flag before the ad starts so that verify events and
        // onResume see them during playback.
        pendingAdPosition = action;
        isRewardPending = true;

        BestInterFullRewardAdPresenter presenter =
                BestInterFullRewardAdPresenter.Companion.getInstance(mActivity);
        AdCompat params = new AdCompat(mActivity, 16000);
        params.setParams(action, "", "");
        params.setListener(new AdCallback() {
            @Override
            public void onProgress(float progress, String adType) {
            }

            @Override
            public void onError(String adType) {
                // An error clears the pending flag; only the THIRD action also advances the dialog
                // queue.
                isRewardPending = false;
                if (action == RewardActionType.THIRD) {
                    requestNextDialog(10);
                }
            }
        });
        presenter.showRewardVideo(mActivity, params.getAdSlotId(), new RewardAdCallback(params));
    }

    // ==================== 红包奖励动画 ====================

    private void showRewardTips(int type) {
        View toast = View.inflate(mActivity, R.layout.dialog_reward_tips, null);
        TextView showView = toast.findViewById(R.id.tipsTextTv);
        // Type 0 uses the HTML resource string, type 1 a fixed line; any other type leaves the
        // layout's own text.
        if (type == 0) {
            showView.setText(Html.fromHtml(getString(R.string.home_reward_tips_des), Html.FROM_HTML_MODE_COMPACT));
        } else if (type == 1) {
            showView.setText("看视频得元宝\n立即提现");
        }
        ToastUtils.showViewToast(mActivity, toast);
    }

    private void playFlyAnimation() {
        // Each call flies one gold icon toward its target; showRewardAnimation calls it eight
        // times to make a stream.
        AnimationHelper.startFlyAnimation(getMDatabind().goldFlyView, getMDatabind().goldTargetView,
                mActivity, getMDatabind().animationContainer, 1.0f);
    }

    private void playTopAnimation() {
        AnimationHelper.startFlyAnimation(getMDatabind().ybFlyView, getMDatabind().ybTargetView,
                mActivity, getMDatabind().animationContainer, 1.0f);
    }

    /**
     * Used for type 2, where gold and yb fly together on each step.
     */
    private void playBothAnimations() {
        AnimationHelper.startFlyAnimation(getMDatabind().goldFlyView, getMDatabind().goldTargetView,
                mActivity, getMDatabind().animationContainer, 1.0f);
        AnimationHelper.startFlyAnimation(getMDatabind().ybFlyView, getMDatabind().ybTargetView,
                mActivity, getMDatabind().animationContainer, 1.0f);
    }

    private void showRewardAnimation(int rewardType) {
        // Stored for the 900 ms task. The final task below uses the parameter instead, so each
        // call finishes with its own type.
        this.rewardType = rewardType;

        getMDatabind().animationContainer.setVisibility(View.VISIBLE);
        getMDatabind().overlayView.setVisibility(View.VISIBLE);

        // 每 200ms 依次播放 8 次飞入动画
        long delay = 0;
        int count = 8;
        // Types 0 and 3 show gold only (3 also checks the queue at 1600 ms), 1 shows yb only, and
        // any other value shows both. Launches are at 0, 200, …, 1400 ms, leaving delay at 1600.
        if (rewardType == 0 || rewardType == 3) {
            getMDatabind().goldLayout.setVisibility(View.VISIBLE);
            getMDatabind().ybLayout.setVisibility(View.GONE);
            if (rewardType == 3) {
                getMDatabind().goldLayout.postDelayed(this::showTxGuideDelayed, 1600);
            }
            for (int i = 0; i < count; i++) {
                getMDatabind().animationContainer.postDelayed(this::playFlyAnimation, delay);
                delay += 200;
            }
        } else if (rewardType == 1) {
            getMDatabind().goldLayout.setVisibility(View.GONE);
            getMDatabind().ybLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                getMDatabind().animationContainer.postDelayed(this::playTopAnimation, delay);
                delay += 200;
            }
        } else {
            getMDatabind().goldLayout.setVisibility(View.VISIBLE);
            getMDatabind().ybLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < count; i++) {
                getMDatabind().animationContainer.postDelayed(this::playBothAnimations, delay);
                delay += 200;
            }
        }

        // Hides the overlay once the last launch time (1600 ms) is reached.
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isInvalid()) {
                    return;
                }
                getMDatabind().overlayView.setVisibility(View.GONE);
            }
        }, delay);

        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                // Types 0 to 3 all resume ads at 900 ms; any other value leaves them paused.
                int type = HomeDrawVideoFragment.this.rewardType;
                if (type == 0 || type == 3) {
                    AdManager.getInstance().resumeAds();
                } else if (type == 1) {
                    AdManager.getInstance().resumeAds();
                } else if (type == 2) {
                    AdManager.getInstance().resumeAds();
                }
            }
        }, 900);

        // At delay plus 1000 ms (2600) the overlay is hidden, page data is refreshed, a type-3
        // reward shows the tx guide, and the matching balance views pulse.
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isInvalid()) {
                    return;
                }
                getMDatabind().overlayView.setVisibility(View.GONE);
                requestRedData("0");
                if (rewardType == 3) {
                    showTxGuide(true);
                }
                if (rewardType == 0 || rewardType == 3) {
                    scaleView(getMDatabind().goldScaleView);
                } else if (rewardType == 1) {
                    scaleView(getMDatabind().ybScaleView);
                } else {
                    scaleView(getMDatabind().goldScaleView);
                    scaleView(getMDatabind().ybScaleView);
                }
            }
        }, delay + 1000);
    }

    private void showTxGuideDelayed() {
        if (isInvalid()) {
            return;
        }
        // For a type-3 reward this advances the dialog queue at 1600 ms, while the fly-in is still
        // finishing.
        requestNextDialog(14);
    }

    private void scaleView(View view) {
        if (isInvalid() || view == null) return;

        if (scaleAnimation == null) {
            // Grows to 1.1 times around the view's centre over 200 ms and does not repeat; the one
            // instance is shared by both balance views.
            scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setDuration(200);
        view.startAnimation(scaleAnimation);
    }

    @Override
    public void onResume() {
        // isResumed is set first so that setDpEnabled(true) further down is not dropped.
        isResumed = true;
        //埋点 看短视频界面PV
        EventCounter.getInstance().onEventStart(null, "shipinpage_view");
        // Skipped while a reward ad is pending; the reward handlers request data themselves.
        if (!isRewardPending) {
            requestRedData("0");
        }
        if (floatView != null) {
            floatView.attachActivity(mActivity);
        }
        super.onResume();
        setDpEnabled(true);
        if (getMDatabind().videoView.getController() != null) {
            getMDatabind().videoView.getController().resume();
        }
    }

    @Override
    public void onPause() {
        // Must run while isResumed is still true, because setDpEnabled ignores calls once it is
        // false.
        setDpEnabled(false);
        isResumed = false;
        if (floatView != null) {
            floatView.cancelAutoFinishTimer();
        }
        super.onPause();
        if (getMDatabind().videoView.getController() != null) {
            getMDatabind().videoView.getController().pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventCounter.getInstance().onEventEnd(null, "shipinpage_view");
    }

    @Override
    public void onDestroy() {
        // Stops the timer and banner countdown before super.onDestroy; the feed fragment's
        // onDestroy is forwarded afterward, then EventBus is unregistered and ads are released.
        stopTimer();
        if (floatView != null) {
            floatView.hideView();
        }
        cancelCountDown();
        super.onDestroy();
        if (dpFragmentHolder != null && dpFragmentHolder.getFragment() != null) {
            dpFragmentHolder.getFragment().onDestroy();
        }
        EventBus.getDefault().unregister(this);
        AdManager.getInstance().releaseAds();
    }

    private void requestNextDialog(int invokeLocation) {
        Logger.d("调用位置", invokeLocation+"");
        // Any call clears the RTA block; invokeLocation is only logged.
        this.isRtaPending = false;
        // The first call only marks the chain as started and posts DialogEvent(true). Later calls
        // take the first match among: the sign-in popup (once, if switched on), a deferred circle
        // red dialog, and a deferred video banner.
        if (!isDialogChainStarted) {
            isDialogChainStarted = true;
            EventBus.getDefault().post(new DialogEvent(true));
        } else {
            if (homePageBean.isSign_pop_switch() && !isSignPopShown) {
                isSignPopShown = true;
                canShowDialogs = false;
                mViewModel.requestSignInListData();
            } else {
                if (isCircleRedDeferred) {
                    isCircleRedDeferred = false;
                    showRedPacketDialog();
                } else if (isVideoDeferred) {
                    isVideoDeferred = false;
                    isVideoPending = true;
                    showVedioCountdown(true);
                }
            }
        }
    }


    // ==================== Float Touch View ====================

    private void updateFloatView() {
        // Status -1 (set after granted rewards) makes the next page data re-init the float view
        // and move it to 1 unless an ad is showing or the feed is paused. Status 3 or 4 returns to
        // 1 when the feed is not paused.
        if (homePageBean == null) {
            return;
        }
        if (floatView == null) {
            floatView = new DpRewardView(mActivity, this);
        }
        int status = floatView.getDpStatus();
        if (status == -1) {
            floatView.initData(homePageBean);
            if (!isAdShowing && !isDpPaused) {
                floatView.setDpStatus(1);
            }
        } else if (!isDpPaused
                && (status == 3 || status == 4)) {
            floatView.setDpStatus(1);
        }
    }

    private boolean isVideoDeferred;
    private boolean isVideoPending = false;
    private boolean isVideoReady;
    private int lastFrequency;
    private void onVideoSwiped() {
        // The feed shows its first video before the page data arrives.
        if (homePageBean == null) {
            return;
        }
        // A banner deferred by startVedioDisappear is shown on the next swipe, without counting
        // that swipe.
        if (isVideoDeferred) {
            isVideoDeferred = false;
            isVideoPending = true;
            showVedioCountdown(true);
            return;
        }
        // A new frequency restarts the count. Only swipes after isVideoReady is set are counted.
        // Example: frequency 3 with ready set gives counts 1 and 2 hidden, then 3 shown and reset
        // to 0.
        int frequency = homePageBean.getVedio_kspl5yuan_frequency();
        if (frequency != lastFrequency) {
            lastFrequency = frequency;
            vedioCounter = 0;
        }
        if (isVideoReady) {
            vedioCounter++;
        }
        if (vedioCounter == frequency) {
            vedioCounter = 0;
            showVedioCountdown(true);
        } else {
            showVedioCountdown(false);
        }
    }

    private int vedioCounter;
    private void startVedioDisappear() {
        // Runs once, vedio_kspl5yuan_appear seconds after the first page data; it shows the banner
        // at once unless RTA, an ad, sign-in or a deferred circle red is blocking, otherwise it
        // defers it.
        if (!isRtaPending && !isAdShowing && canShowDialogs && !isCircleRedDeferred) {
            isVideoPending = true;
            showVedioCountdown(true);
        } else {
            isVideoDeferred = true;
        }
    }

    /**
     * Posted 600 ms after the banner appears and counts down vedio_kspl5yuan_disappear seconds.
     */
    private final Runnable vedioDisappearTask = new Runnable() {
        @Override
        public void run() {
            startCountDown(homePageBean.getVedio_kspl5yuan_disappear() * 1000L);
        }
    };
    @SuppressLint("SetTextI18n")
    private void showVedioCountdown(boolean isShow) {
        // isShow is checked first, so a hide call never reads homePageBean. Showing needs the
        // switch to be 1 and resets any running countdown. Example: disappear 5 shows "5" first
        // and starts a 5000 ms timer 600 ms later.
        if (isShow&&homePageBean.getVedio_kspl5yuan_switch()==1) {
            int disappear = homePageBean.getVedio_kspl5yuan_disappear();
            cancelCountDown();
            getMDatabind().countdownText.removeCallbacks(vedioDisappearTask);
            getMDatabind().countdownText.setText(disappear + "秒后消失");
            getMDatabind().countdownLayout.setVisibility(View.VISIBLE);
            getMDatabind().countdownText.postDelayed(vedioDisappearTask,600);
        } else {
            cancelCountDown();
            // Hiding the first pending banner sets isVideoReady, which lets onVideoSwiped start
            // counting swipes.
            if (isVideoPending) {
                isVideoPending = false;
                isVideoReady = true;
            }
            getMDatabind().countdownLayout.setVisibility(View.GONE);
        }
    }

    private void cancelCountDown() {
        if (vedioCountDown!=null) {
            vedioCountDown.cancel();
            vedioCountDown = null;
        }
    }

    private void startCountDown(long disapper) {
        cancelCountDown();
        // Ticks every 1000 ms and shows whole seconds by integer division; onFinish hides the
        // banner through the same path as a manual hide.
        vedioCountDown = new CountDownTimer(disapper, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isInvalid()) {
                    return;
                }
                getMDatabind().countdownText.setText(millisUntilFinished/1000 + "秒后消失");
            }
            @Override
            public void onFinish() {
                showVedioCountdown(false);
            }
        }.start();
    }


    private void showBarrageNext() {
        if (isInvalid() || homePageBean == null) {
            return;
        }
        List<HomePageBean.TanBean> tanList = homePageBean.getTan();
        if (tanList == null || tanList.isEmpty())
            return;

        try {
            // Wraps before reading, so a list that shrank between refreshes still gives a valid
            // index. Example with 3 items: 0, 1, 2, 0. A null entry does not advance the index.
            if (tanIndex >= tanList.size()) {
                tanIndex = 0;
            }
            HomePageBean.TanBean tan = tanList.get(tanIndex);
            if (tan != null) {
                addBarrage(tan.getName(), tan.getPic());
                tanIndex++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addBarrage(String title, String head) {
        // An empty avatar URL skips the barrage entirely.
        if (isInvalid() || TextUtils.isEmpty(head))
            return;
        try {
            //创建弹幕视图
            @SuppressLint("InflateParams") final View itemView = View.inflate(mActivity, R.layout.item_barrage, null);
            TextView tvName = itemView.findViewById(R.id.tvBarrageName);
            final CircleImageView headView = itemView.findViewById(R.id.imgBarrageHead);
            tvName.setText(title);
            int size = (int) getResources().getDimension(R.dimen.head_size);
            // The item is added to the player controller only in onResourceReady, after the bitmap
            // is set, and only if the controller exists at that moment.
            Glide.with(mActivity).asBitmap().load(head).error(R.mipmap.ic_launcher).into(new CustomTarget<Bitmap>(size, size) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    if (isInvalid() || headView == null || getMDatabind().videoView.getController() == null) {
                        return;
                    }
                    headView.setImageBitmap(resource);
                    getMDatabind().videoView.getController().addBarrageView(itemView);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindHomePage() {
        if (isInvalid() || homePageBean == null) {
            return;
        }
        // Both balances are formatted to two decimals and then suffixed with their server-given
        // units.
        String gold = NumberFormatUtils.formatTwoDecimals(homePageBean.getGold());
        String ybgold = NumberFormatUtils.formatTwoDecimals(homePageBean.getYbgold());
        mViewModel.getFcLiveData().setValue(gold + homePageBean.getGold_dan_wei());
        mViewModel.getRedIdDataLiveData().setValue(ybgold + homePageBean.getYbgold_dan_wei());
        mViewModel.getBoolFlag().setValue(homePageBean.getIs_view() == 1);
        mViewModel.getFlagLiveData().setValue(!TextUtils.isEmpty(homePageBean.getGl_tixian()));
        mViewModel.getEmptyTextLiveData().setValue(!TextUtils.isEmpty(homePageBean.getGl_tixian()) ? homePageBean.getGl_tixian() : "");
        mViewModel.getBoolLiveData().setValue(!TextUtils.isEmpty(homePageBean.getYb_tixian()));
        mViewModel.getEmptyLiveData().setValue(!TextUtils.isEmpty(homePageBean.getYb_tixian()) ? homePageBean.getYb_tixian() : "");
        // Whenever a refresh brings a different value, the local countdowns are reset to the
        // server's, so the server clock overrides local decrements.
        if (countdownSeconds != homePageBean.getYbjl_time()) {
            countdownSeconds = homePageBean.getYbjl_time();
        }
        if (noViewCountdown != homePageBean.getYbjlcx_time()) {
            noViewCountdown = homePageBean.getYbjlcx_time();
        }
        if (homePageBean.getIs_view() == 1) {
            mViewModel.getAdLiveData().setValue(TimeUtils2.formatDuration((long) countdownSeconds));
        }
        // Has no effect while the timer is already running, so repeated refreshes do not stack
        // timers.
        startTimer();

        // 更新防悬浮金币
        int zqjTime = homePageBean.getZqj_time();
        int zqjNum = homePageBean.getZqj_num();
        // A negative zqj time or count hides the float view instead of updating it.
        if (zqjTime >= 0 && zqjNum >= 0) {
            updateFloatView();
        } else {
            if (floatView != null) {
                floatView.hideView();
            }
        }
        getMDatabind().signInIcon.setVisibility(homePageBean.isSign_icon_switch() ? View.VISIBLE : View.GONE);
        getMDatabind().signTotalText.setText(homePageBean.getSign_total_money()+"元");

        // The banner's first appearance is scheduled only on the first page data, not on later
        // refreshes.
        if (isFirstLoad) {
            isFirstLoad = false;
            getMDatabind().vedioAppearView.postDelayed(this::startVedioDisappear, homePageBean.getVedio_kspl5yuan_appear() * 1000L);
        }
        EventBus.getDefault().post(new NoticeBean(gold, ybgold, homePageBean.getGold_dan_wei(), homePageBean.getYbgold_dan_wei()));

        boolean defaultTarget = AppConfigManager.appConfig.isZfb_rta_switch();
        // The RTA check runs once per instance when the config switch is on: it either requests
        // the target status or, when Rta_is_tx is set, advances the queue at once. Otherwise the
        // first page data starts the dialog chain unless RTA is pending.
        if (!isRtaChecked && defaultTarget) {
            isRtaPending = true;
            isRtaChecked = true;
            if (!AppConfigManager.appConfig.isRta_is_tx()) {
                mViewModel.requestRtaIsTarget();
            } else
                requestNextDialog(8);
        } else if (!isDialogChainStarted && !isRtaPending) {
            requestNextDialog(9);
        }

    }
    private boolean isFirstLoad = true;


    @Override
    public void onPrepared() {
        // StateListener callback; puts the float view in status 0 and marks the feed paused so
        // updateFloatView will not restart it.
        if (floatView != null) {
            isDpPaused = true;
            floatView.setDpStatus(0);
        }
    }
    @Override
    public void onStarted() {
        if (floatView != null) {
            isDpPaused = false;
            floatView.setDpStatus(1);
        }
    }
    public void syncCoinsToApp() {
        // Pushes the current channel and page state 0 to the app view model; syncYbToApp below
        // pushes page state 1.
        AppKTKt.getAppViewModel().getChannelState().setValue(App.instance.getChannel());
        AppKTKt.getAppViewModel().getPageState().setValue(0);
    }
    @Override
    public void onProgress(int progress) {
        // Only progress value 1 requests the DSP video, and only when ClickUtil allows dialogs;
        // every progress callback still counts as a swipe.
        if (ClickUtil.canShowDialog()) {
            if (progress == 1) {
                mViewModel.requestDspVideo();
            }
        }
        onVideoSwiped();
    }

    public void syncYbToApp() {
        AppKTKt.getAppViewModel().getChannelState().setValue(App.instance.getChannel());
        AppKTKt.getAppViewModel().getPageState().setValue(1);
    }

    @Override
    public void onPaused() {
        // Only while resumed; the fixed ecpm "0.9" and red id "0" are sent, and the result is
        // routed to the dialog through isRewardCallbackPending.
        if (isResumed) {
            isRewardCallbackPending = true;
            Logger.d("奖励111", "");
            mViewModel.requestHomeCircleRed("0.9", "0");
        }
    }

    @Override
    public void onResumed() {
        // The resulting XiaoE bean is shown on the float view, with a page refresh 300 ms later.
        isCircleRedPending = true;
        mViewModel.requestHomeXiaoERed("0");
    }

    @Override
    public void onCompleted() {
        if (!isInvalid() && AppConfigManager.appConfig.isSsp_cp_switch()) {
            // 每 sspCpRate 次弹一次插屏
            int rate = sspCpRate;
            // The check runs before incrementing, so with rate 3 the interstitial shows on the
            // 1st, 4th and 7th completions; rate 0 turns it off.
            if (rate != 0 && sspCpCount % rate == 0) {
                showInterstitialAd(1005);
            }
            sspCpCount++;
        }
    }


    private void startTimer() {
        if (isTimerRunning)
            return;

        // The first tick runs at once (delay 0), then every 1000 ms.
        stopTimer();
        isTimerRunning = true;
        tickTimer = new Timer();
        tickTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HandlerUtils.post(new DelayedTask() {
                    @Override
                    public void run() {
                        // If the fragment is gone or no page data exists, the tick stops the timer
                        // itself.
                        if (isInvalid() || homePageBean == null) {
                            stopTimer();
                            return;
                        }
                        if (isResumed) {
                            if (barrageTick % 15 == 0) {
                                showBarrageNext();
                            }
                            barrageTick++;
                        }

                        // While is_view is 1 the yb countdown runs and the return skips the other
                        // branch. Example: from 2, the next tick shows 1, and the one after shows
                        // "00:00", clears the view flag and refreshes with "1" after 500 ms.
                        if (countdownSeconds > 0 && homePageBean.getIs_view() == 1) {
                            countdownSeconds--;
                            mViewModel.getAdLiveData().setValue(TimeUtils2.formatDuration((long) countdownSeconds));
                            if (countdownSeconds <= 0) {
                                mViewModel.getAdLiveData().setValue("00:00");
                                mViewModel.getBoolFlag().setValue(false);
                                HandlerUtils.postDelayed(new DelayedTask() {
                                    @Override
                                    public void run() {
                                        requestRedData("1");
                                    }
                                }, 500);
                            }
                            return;
                        }else if (noViewCountdown > 0 && homePageBean.getIs_view() != 1) {
                            noViewCountdown--;
                            if (noViewCountdown <= 0) {
                                HandlerUtils.postDelayed(new DelayedTask() {
                                    @Override
                                    public void run() {
                                        requestRedData("0");
                                    }
                                }, 1000);
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        // The flag is cleared before cancelling so that the next startTimer can create a fresh
        // Timer.
        isTimerRunning = false;
        if (tickTimer != null) {
            tickTimer.cancel();
            tickTimer.purge();
            tickTimer = null;
        }
    }

    public void onYbRewardClick() {
        showYbRewardDialog();
    }

    private void showYbRewardDialog() {
        // A negative countdown blocks the dialog; the remaining seconds and yb amount are passed
        // to it. Like the red dialog, it is built once and pauses the feed and ads until
        // onYbRewardChoice.
        if (homePageBean == null || isInvalid() || countdownSeconds < 0) {
            return;
        }
        if (ybRewardDialog == null) {
            ybRewardDialog = YbRewardDialogFragment.newInstance();
            ybRewardDialog.setCallback(this::onYbRewardChoice);
        }
        if (ybRewardDialog.isShowing()) {
            return;
        }
        setDpEnabled(false);
        AdManager.getInstance().pauseAds();
        ybRewardDialog.showReward(getChildFragmentManager(), "首页短视频界面", homePageBean.getYbjl_num(), countdownSeconds);
    }
}
