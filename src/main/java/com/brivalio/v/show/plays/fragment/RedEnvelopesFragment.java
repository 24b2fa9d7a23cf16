/*
 * Runs a red-envelope page. The page content comes from RedEnvelopePresenter, and this fragment
 * answers its callbacks by playing ads, showing the reward dialog and running a withdrawal. A tap
 * stores the envelope and asks the presenter for it. onAwardResult then plays either a reward
 * video or a full-screen ad, chosen by a round count kept in PrefsStore, and the end of that ad
 * leads to claiming the reward, or the doubled reward once the dialog's collect action was used.
 * Withdrawal info starts a chain: bind Alipay, verify the phone, submit step 1, pass an optional
 * captcha, submit step 2, then show the payment dialog. Verification results arrive through
 * EventBus subscribers, registered from onCreate to onDestroy, and each one re-enters
 * checkWithdraw.
 */
package com.brivalio.v.show.plays.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.FullScreenPresenter;
import com.garrilix.common.app.App;
import com.garrilix.common.base.BaseFragment;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.redenvelope.EnvelopeAwardResultBean;
import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawInfoBean;
import com.garrilix.common.bean.redenvelope.EnvelopeWithdrawResultBean;
import com.garrilix.common.bean.redenvelope.GlobBean;
import com.garrilix.common.bean.redenvelope.HongBaoBean;
import com.garrilix.common.dialog.ADTransitionDialog;
import com.garrilix.common.event.AdPosition;
import com.garrilix.common.event.PhoneBindEvent;
import com.garrilix.common.event.RewardEvent;
import com.garrilix.common.event.YiDunPhoneVerifyEvent;
import com.garrilix.common.event.YiDunVerifyEvent;
import com.garrilix.common.helper.ToastHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.dialog.RedCouponResultDialog;
import com.brivalio.v.show.ui.dialog.MakePaymentDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlipayBindView;
import unnamed.AlipayBinder;
import unnamed.EventCounter;
import unnamed.EventListener;
import unnamed.DeviceUtil;
import unnamed.NetVerifier;
import unnamed.Logger;
import unnamed.PrefsStore;
import unnamed.RedEnvelopeFetcher;
import unnamed.RedEnvelopePresenter;
import unnamed.RedEnvelopeRequester;
import unnamed.RedEnvelopeView;
import unnamed.RewardAdCallback;
import unnamed.RewardAdManager;
import unnamed.AdCallback;
import unnamed.AdCompat;
import unnamed.ToastUtils;
import unnamed.XPopupHelper;
import unnamed.AdEventListener;

public class RedEnvelopesFragment extends BaseFragment implements RedEnvelopeView, AlipayBindView {

    /**
     * TAG is passed to NetVerifier.verifyPhone and compared against PhoneBindEvent tags, so
     * changing it cuts this fragment off from its own phone-bind events.
     */
    private static final String TAG = "ToolRedEnvelopesFragment";

    private View rootView;
    /**
     * Server-given number of consecutive dialog closes that triggers interstitial 1008; it is
     * overwritten from each successful response just before the comparison.
     */
    private int closeCouponCount;
    /**
     * Created in onCreateView; the calls below that skip a null check assume the view has already
     * been created.
     */
    private RedEnvelopePresenter redEnvelopePresenter;
    /**
     * Envelope from the latest tap; its hongbao_id feeds every claim, double and markCollected
     * call until the next tap replaces it.
     */
    private HongBaoBean redEnvelope;
    /**
     * Host activity cached in onCreateView and null before that, which playRewardVideo,
     * showPaymentDialog, checkPhonePermission and isActivityGone each check.
     */
    private Activity activity;

    /**
     * Picks this round's ad from the stored count: stored 0 gives round 1 (reward video after a
     * transition dialog), stored 1 gives round 2 (full-screen ad 1013), and stored 2 or more wraps
     * to 0 first, giving round 1 again. The result lives only in tookRedCount; PrefsStore is
     * written later, when a claim succeeds, which is what moves the next call on.
     */
    private void showNextReward() {
        // Read fresh on every call so that writes made by claim callbacks in between take effect.
        tookRedCount = PrefsStore.getInt("KEY_ENVELOPE_TOOK_RED_COUNT", 0);
        if (tookRedCount >= 2){
              tookRedCount = 0;
        }
        tookRedCount++;
        switch (tookRedCount){
            case 1:
                Logger.d("领红包了111","");
                // The video starts only when the transition dialog calls back.
                ADTransitionDialog.show(activity, activity.getString(R.string.sending_award_for_you), () -> showRewardVideo());
                break;
            case 2:
                Logger.d("领红包了222","");
                showFullScreenAd(1013);
                break;
            default:
                break;
        }
    }

    /**
     * Tags the request with RED_ENVELOPE_REWARD, the position onWatchVideoEvent matches to
     * continue the flow; returns null where the Kotlin callback expects Unit.
     */
    private Unit showRewardVideo() {
        RewardVideoParam param = new RewardVideoParam();
        param.setPosition(AdPosition.RED_ENVELOPE_REWARD);
        param.setType(20060);
        playRewardVideo(param);
        return null;
    }

    //广告回调
    private void handleAdResult(int result) {
        // Only the close of full-screen ad 1013 continues the envelope flow; interstitial 1008
        // results and the close of ad 1014 pass through here with no effect.
        if (result == 1013) {
            Logger.d("领红包了333","");
            showAwardResult();
        }
    }

    /**
     * Fetched lazily on the first video and reused for later ones.
     */
    private BestInterFullRewardAdPresenter rewardAdPresenter = null;
    private AlipayBinder alipayBinder = null;

    /**
     * Builds an AdCompat request for the given type and position and shows it through the shared
     * presenter. Progress and errors reported to the listener are dropped; this fragment continues
     * only through the RewardEvent subscriber.
     */
    private void playRewardVideo(RewardVideoParam param) {
        Activity activity = this.activity;
        // Returns quietly if called before onCreateView has stored the activity.
        if (activity == null) {
            return;
        }
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity);
        }
        String ad_position = param.getTaskId();
        String did = param.getDid();
        AdCompat builder = new AdCompat(this.activity, param.getType());
        // Empty or null task id and did become "" so the builder never receives null.
        builder.setParams(param.getPosition(), TextUtils.isEmpty(ad_position) ? "" : ad_position,
                TextUtils.isEmpty(did) ? "" : did);
        builder.setListener(new AdCallback() {
            @Override
            public void onProgress(float percent, String newTaskInfo) {
            }

            @Override
            public void onError(@Nullable String erroMessage) {
            }
        });
        App.instance.setAdState(0);
        rewardAdPresenter.showRewardVideo(this.activity,
                builder.getAdSlotId(), new RewardAdCallback(builder));
    }

    /**
     * Round number, 1 or 2, from the latest showNextReward; it is written to PrefsStore when a
     * claim succeeds or withdraw info arrives.
     */
    private int tookRedCount = 0;

    //全屏广告
    private void showFullScreenAd(int adPosition) {
        // On close, the listener hands back the position the ad was opened with, so handleAdResult
        // sees 1013 or 1014; show and complete are ignored.
        FullScreenPresenter.Companion.getPresenter(activity).show(adPosition, new AdEventListener() {
            @Override
            public void onAdClose() {
                handleAdResult(adPosition);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdComplete() {

            }
        }, activity);
    }

    /**
     * Cleared on each tap and set when the user takes the dialog's collect action; while set,
     * showAwardResult requests the doubled reward and the first dialog's close counter stops
     * counting. onAwardResult type 0 also clears it.
     */
    private boolean isCouponCollected = false;
    /**
     * Claims a type-0 envelope through RedEnvelopeFetcher. Errors are toasted only while the
     * activity is alive; a null response is dropped.
     */
    private void fetchRedEnvelopeReward(String hongbaoId) {
        RedEnvelopeFetcher fetcher = new RedEnvelopeFetcher(new EventListener<GlobBean>() {
            @Override
            public void onError(String errorMsg, int errCode) {
                if (isActivityGone()) {
                    return;
                }
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onSuccess(GlobBean response, int code) {
                if (isActivityGone() || response == null) {
                    return;
                }

                // Recomputes the round exactly as showNextReward did, from the stored count that
                // has not been written yet, so it equals tookRedCount: round 1 (the video round)
                // marks the result as seen with video, round 2 does not.
                int localTookCount = PrefsStore.getInt("KEY_ENVELOPE_TOOK_RED_COUNT", 0);
                if (localTookCount >= 2){
                    localTookCount = 0;
                }
                localTookCount++;
                if (localTookCount == 1) {
                    response.getList().setSeeVideo(true);
                }else{
                    response.getList().setSeeVideo(false);
                }
                // The first callback is the dialog's collect action, the second its close.
                RedCouponResultDialog.show(activity, isCouponCollected,
                        response.getList(), () -> {
                            isCouponCollected = true;
                            Logger.d("领红包了888","" + isCouponCollected);
                            // Worked example: stored 0 gives round 1, the video; this claim then
                            // stores 1; collect calls showNextReward, which reads 1 and shows
                            // full-screen ad 1013; its close reaches showAwardResult, which sees
                            // the flag set and calls requestDoubleReward, whose success stores 2,
                            // so the next tap wraps back to round 1.
                            showNextReward();
                            return null;
                        }, () -> {
                            // Only a close without collecting counts. With
                            // continue_close_coupon_count 3 and nothing stored, the stored value
                            // goes 1, then 2, and the third close reaches 3, shows interstitial
                            // 1008 and stores 0. A server count of 0 or less never matches,
                            // because the counter starts at 0 and only grows.
                            if (!isCouponCollected){
                                Logger.d("领红包了999","" + isCouponCollected);
                                int closeCouponCountTemp = PrefsStore.getInt("KEY_CLOSE_RED_ENVELOPE_COUPON_COUNT", 0);
                                closeCouponCount = response.getContinue_close_coupon_count();
                                closeCouponCountTemp += 1;
                                if (closeCouponCountTemp == closeCouponCount){
                                    RewardAdManager.showInterstitialAdWithCallbacks(
                                            getActivity(),
                                            1008,
                                            null,
                                            new Function1<Integer, Unit>() {
                                                @Override
                                                public Unit invoke(Integer result) {
                                                    handleAdResult(result);
                                                    return null;
                                                }
                                            }
                                    );
                                    // 达到连续关闭次数后重新计数
                                    closeCouponCountTemp = 0;
                                }
                                PrefsStore.putInt("KEY_CLOSE_RED_ENVELOPE_COUPON_COUNT",closeCouponCountTemp);
                            }
                            return null;
                        }
                );


                // Runs right after the dialog is shown, before the user can tap, so the collect
                // action's showNextReward already sees this round stored and moves to the other
                // ad.
                if (redEnvelopePresenter != null) {
                    PrefsStore.putInt("KEY_ENVELOPE_TOOK_RED_COUNT", tookRedCount);
                    redEnvelopePresenter.markCollected(hongbaoId);
                }
            }
        });
        fetcher.fetch(hongbaoId);
    }

    /**
     * Claims the doubled reward after the collect action. The dialog's collect action does nothing
     * here, so no further ad round follows from it.
     */
    private void requestDoubleReward(String hongbaoId) {
        RedEnvelopeRequester requester = new RedEnvelopeRequester(new EventListener<GlobBean>() {

            @Override
            public void onError(String errorMsg, int errCode) {
                if (isActivityGone()) {
                    return;
                }
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onSuccess(GlobBean response, int code) {
                if (isActivityGone() || response == null) {
                    return;
                }
                // The click event is counted only once the request has succeeded.
                EventCounter.getInstance().onEvent(App.instance, "doublereward_click");
                RedCouponResultDialog.show(activity, isCouponCollected,
                        response.getList(), () -> null, () -> {
                            int closeCouponCountTemp = PrefsStore.getInt("KEY_CLOSE_RED_ENVELOPE_COUPON_COUNT", 0);
                            closeCouponCount = response.getContinue_close_coupon_count();
                            closeCouponCountTemp += 1;
                            if (closeCouponCountTemp == closeCouponCount){
                                RewardAdManager.showInterstitialAdWithCallbacks(
                                        getActivity(),
                                        1008,
                                        null,
                                        new Function1<Integer, Unit>() {
                                            @Override
                                            public Unit invoke(Integer result) {
                                                handleAdResult(result);
                                                return null;
                                            }
                                        }
                                );
                                // 达到连续关闭次数后重新计数
                                closeCouponCountTemp = 0;
                            }
                            PrefsStore.putInt("KEY_CLOSE_RED_ENVELOPE_COUPON_COUNT",closeCouponCountTemp);
                            return null;
                        }
                );


                // Storing the round here closes it: after round 2 the stored 2 makes the next
                // showNextReward wrap back to the video.
                if (redEnvelopePresenter != null) {
                    PrefsStore.putInt("KEY_ENVELOPE_TOOK_RED_COUNT", tookRedCount);
                    redEnvelopePresenter.markCollected(hongbaoId);
                }
            }
        });
        requester.request(hongbaoId);
    }

    // 看完视频或广告关闭后，按红包类型领取奖励
    private void showAwardResult() {
        // Entered after either ad path ends: a RewardEvent for the video, or the close of
        // full-screen ad 1013. Needs awardResult from onAwardResult and the redEnvelope of the
        // current tap. Once the dialog's collect action has been tapped, the next pass requests
        // the doubled reward instead.
        if (isPageDestroyed()) {
            return;
        }
        EnvelopeAwardResultBean result = awardResult;
        if (result == null) {
            return;
        }
        if (isCouponCollected) {
            Logger.d("领红包了5555", "" + isCouponCollected);
            requestDoubleReward(redEnvelope.getHongbao_id());
            return;
        }
        // Type 0 is claimed here through RedEnvelopeFetcher, type 1 is handed to the presenter's
        // receiveRedEnvelope, and any other type ends the flow silently.
        switch (result.getHongbao_type()) {
            case 0:
                Logger.d("领红包了666", "" + isCouponCollected);
                fetchRedEnvelopeReward(redEnvelope.getHongbao_id());
                break;
            case 1:
                Logger.d("领红包了777", "" + isCouponCollected);
                redEnvelopePresenter.receiveRedEnvelope(redEnvelope.getHongbao_id());
                break;
            default:
                break;
        }
    }

    /**
     * Factory that stores hideBack in the argument bundle, which the framework keeps across
     * fragment re-creation.
     */
    public static RedEnvelopesFragment newInstance(boolean hideBack) {
        Bundle args = new Bundle();
        args.putBoolean("hideBack", hideBack);
        RedEnvelopesFragment fragment = new RedEnvelopesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RedEnvelopesFragment() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initTaskHelper() {
        // Called from every onCreateView, so a re-created view opens the auth page again with
        // false; the failure path of onYiDunPhoneVerifyEvent opens it with true.
        NetVerifier.getService().openAuthPage(
                activity, false
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        initImmersionBar();
        // The inflated frame is only a container; the visible page is the presenter's view added
        // below.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_tool_red_envelopes, container, false);
        redEnvelopePresenter = new RedEnvelopePresenter(activity, this, this);
        redEnvelopePresenter.init(savedInstanceState);
        alipayBinder = new AlipayBinder(activity, this);
        // 登录
        initTaskHelper();
        // A null presenter view leaves the frame empty rather than failing.
        rootView = redEnvelopePresenter.getView();
        if (rootView != null) {
            root.addView(rootView);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the two timed events that onResume starts under the same names, so each visible
        // period is measured once.
        EventCounter.getInstance().onEventEnd(null, "hongbaoqunpage_view");
        EventCounter.getInstance().onEventEnd(null, "hongbaoqun_view");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A plain count on each resume, separate from the two timed events started after it.
        EventCounter.getInstance().onEvent(App.instance, "hbqpage_show");
        EventCounter.getInstance().onEventStart(null, "hongbaoqunpage_view");
        EventCounter.getInstance().onEventStart(null, "hongbaoqun_view");
    }

    @Override
    public void onVisible() {
        // Reapplies the bar styling each time the page becomes visible and forwards visibility to
        // the presenter once it exists.
        super.onVisible();
        initImmersionBar();
        if (redEnvelopePresenter != null) {
            redEnvelopePresenter.onVisible();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before this fragment stops receiving events.
        if (redEnvelopePresenter != null) {
            redEnvelopePresenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //---------------- EventBus 监听------------------

    @Override
    public void onDestroyView() {
        // Stays registered until onDestroy (registered once in onCreate), so a re-created view
        // still hears its events; the handlers return while the page is gone.
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(PhoneBindEvent event) {
        // Only events carrying this fragment's TAG, the tag given to NetVerifier, belong to this
        // flow. The retry is posted on the root view 300 ms later rather than run at once.
        if (isPageDestroyed() || (event == null) || (withdrawInfo == null)) {
            return;
        }
        if (TextUtils.equals(TAG, event.getTag())) {
            // Clearing the flag lets checkWithdraw skip the phone step and reach submission.
            withdrawInfo.getTixian_gui_ze().set_verify_phone(false);
            rootView.postDelayed(() -> {
                checkWithdraw();
            }, 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchVideoEvent(RewardEvent event) {
        if (isPageDestroyed()) {
            return;
        }
        // Only the video started by showRewardVideo carries this position; rewards for other
        // positions are ignored.
        if (event.getPosition() == AdPosition.RED_ENVELOPE_REWARD) {
            Logger.d("领红包了444","");
            showAwardResult();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYiDunVerifyEvent(YiDunVerifyEvent event) {
        if (event == null) {
            return;
        }
        if (isPageDestroyed()) {
            return;
        }
        // Success clears the captcha flag. withdrawStep is already 2 here, because the captcha
        // starts only after step 1 succeeded, so checkWithdraw submits step 2.
        if (event.isSuccess()) {
            if (withdrawInfo == null) {
                return;
            }
            withdrawInfo.getTixian_gui_ze().set_verify_captcha(false);
            checkWithdraw();
        } else {
            // A failure keeps the flag, leaving the withdrawal waiting for another verification.
            ToastHelper.showToast("验证失败，请重新验证!");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYiDunPhoneVerifyEvent(YiDunPhoneVerifyEvent event) {
        if (event == null) {
            return;
        }
        if (isPageDestroyed()) {
            return;
        }
        // Same effect as a PhoneBindEvent for this TAG, but checkWithdraw runs at once instead of
        // after a delay.
        if (event.isSuccess() == true) {
            if (withdrawInfo == null) {
                return;
            }
            withdrawInfo.getTixian_gui_ze().set_verify_phone(false);
            checkWithdraw();
        } else {
            // For code 657226 the event's own message is shown. Every failure then fetches the
            // number again for the next one-click check.
            if (event.getCode() == 657226) {
                ToastHelper.showToast(event.getMessage());
            } else {
                ToastHelper.showToast("一键验证失败！");
            }
            NetVerifier.getService().openAuthPage(activity, true);
        }
    }

    //---------------- RedEnvelopeView ------------------

    @Override
    public void onRedEnvelopeClick(HongBaoBean bean) {
        // Each tap restarts the flow: it stores the envelope and clears the collected flag, so the
        // first claim, not the double, follows the ad.
        redEnvelope = bean;
        EventCounter.getInstance().onEvent(App.instance, "hongbao_click");
        isCouponCollected = false;
        redEnvelopePresenter.requestRedEnvelope();
    }


    /**
     * Null until onWithdrawInfo; its flags are cleared in place as each verification passes, so
     * repeated checkWithdraw calls move past finished steps.
     */
    private EnvelopeWithdrawInfoBean withdrawInfo = null;
    //  领取红包后记录提现信息
    public void onWithdrawInfo(@Nullable EnvelopeWithdrawInfoBean info) {
        if (isPageDestroyed()) {
            return;
        }
        if (info == null) {
            return;
        }
        PrefsStore.putInt("KEY_ENVELOPE_TOOK_RED_COUNT", tookRedCount);
        redEnvelopePresenter.markCollected(redEnvelope.getHongbao_id());
        withdrawInfo = info;
        withdrawStep = 1;
        checkWithdraw();
    }

    /**
     * Kept for showAwardResult, which runs only after the ad ends; its hongbao_type picks the
     * claim route, and it stays set until the next result replaces it.
     */
    private EnvelopeAwardResultBean awardResult = null;
    /**
     * Ignored until an envelope has been tapped. Type 0 clears the collected flag; types 0 and 1
     * both start the next ad round; any other type is stored but starts no ad.
     */
    public void onAwardResult(@Nullable EnvelopeAwardResultBean result) {
        if (isPageDestroyed()) {
            return;
        }
        if ((result == null) || (redEnvelope == null)) {
            return;
        }
        awardResult = result;
        int hongBaoType = result.getHongbao_type();
        switch (hongBaoType) {
            case 0:
                isCouponCollected = false;
                showNextReward();
                break;
            case 1:
                showNextReward();
                break;
        }
    }

    //----------------- WithdrawFlow -------------------

    @Override
    public void onAlipayBindSuccess() {
        if (isPageDestroyed()) {
            return;
        }
        if (withdrawInfo == null) {
            return;
        }
        withdrawInfo.setBind_zfb(true);
        checkWithdraw();
        ToastHelper.showToast("绑定支付宝成功");
    }

    @Override
    public void onAlipayBindFailed(String errorMsg) {
        if (isPageDestroyed()) {
            return;
        }
        ToastHelper.showToast("绑定支付宝失败！");
    }

    /**
     * Step number sent with each submission: 1 at first, 2 after step 1 succeeds; reset only by
     * onWithdrawInfo and advanced only in onWithdrawResult.
     */
    private int withdrawStep = 1;
    /**
     * Gate re-run after every finished step. Each pending requirement starts its own flow and
     * returns; that flow's success clears its flag and calls back here. Only when Alipay is bound
     * and no phone check is pending does it submit, with the current step and a constant "0".
     */
    private void checkWithdraw() {
        if (withdrawInfo == null) {
            return;
        }
        // 1. 绑定支付宝
        if (!withdrawInfo.getBind_zfb()) {
            alipayBinder.bind();
            return;
        }
        // 2. 绑定手机号
        if (Boolean.TRUE.equals(withdrawInfo.getTixian_gui_ze().is_verify_phone())) {
            checkPhonePermission();
            return;
        }
        // 3. 开始提现
        redEnvelopePresenter.submitWithdraw(withdrawInfo.getMoney(), withdrawInfo.getTixian_gui_ze().getType(),
                "" + 0, "" + withdrawStep);
    }

    /**
     * Failures and null results do nothing. Step 1 success moves to step 2 before branching, so a
     * later captcha success that re-enters checkWithdraw submits step 2. Step 2 success shows the
     * payment dialog with the returned money.
     */
    public void onWithdrawResult(Boolean success, EnvelopeWithdrawResultBean result) {
        if (isPageDestroyed()) {
            return;
        }
        if (result == null) {
            return;
        }
        if (success) {
            switch (withdrawStep) {
                case 1:
                    withdrawStep = 2;
                    // 4. 易盾认证
                    if (Boolean.TRUE.equals(withdrawInfo.getTixian_gui_ze().is_verify_captcha())) {
                        startCaptchaVerify();
                        return;
                    }
                    redEnvelopePresenter.submitWithdraw(withdrawInfo.getMoney(),
                            withdrawInfo.getTixian_gui_ze().getType(), "" + 0, "" + withdrawStep);
                    break;
                case 2:
                    if (isPageDestroyed()) {
                        return;
                    }
                    EventCounter.getInstance().onEvent(App.instance, "daozhang_show");
                    showPaymentDialog("" + result.getMoney());
                    break;
            }
        }
    }

    /**
     * Opens a full-screen popup whose result goes to onPaymentResult; an empty total is shown as
     * "0.00".
     */
    private void showPaymentDialog(String total) {
        if ((activity == null) || isPageDestroyed()) {
            return;
        }
        final String money = TextUtils.isEmpty(total) ? "0.00" : total;
        XPopup.Builder builder = XPopupHelper.createPopupBuilder(activity);
        builder.popupWidth(DeviceUtil.getScreenWidthPx(activity));
        builder.popupHeight(DeviceUtil.getScreenHeightPx(activity));
        builder.shadowBgColor(Color.parseColor("#cc000000"));
        BasePopupView view = new MakePaymentDialog(activity, money, 0,
                "开心收下", "同城红包群提现打款",
                true, 1, Boolean.FALSE, "",
                Boolean.FALSE, this::onPaymentResult);
        builder.asCustom(view);
        view.show();
    }


    /**
     * 打开付款成功后的通知确认
     */
    private Unit onPaymentResult(Integer result) {
        // Results 0 and 1 show full-screen ad 1014; its close reaches handleAdResult, which
        // ignores 1014, so the flow ends there. Other results do nothing.
        if (result == 1 || result == 0) {
            showFullScreenAd(1014);
        }
        return null;
    }

    /**
     * Created on the first captcha and reused for later ones.
     */
    private CaptchaListener captchaListener = null;
    /**
     * Called only when is_verify_captcha is TRUE, so the mode chosen below is always MODE_CAPTCHA
     * on that path. An empty captcha id returns without opening anything, leaving the withdrawal
     * at step 2.
     */
    private void startCaptchaVerify() {
        App.instance.setCaptchaEnabled(true);
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onClose(@Nullable Captcha.CloseType closeType) {
                    Logger.d(TAG, "Guide 8874 onClose 用户关闭验证码 ");
                    // Close types are only logged; closing neither advances nor resets the
                    // withdrawal.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(TAG, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int errorCount, @Nullable String errorMsg) {
                    Logger.d(TAG, "YiDunVerify code = " + errorCount + " msg = " + errorMsg);
                }

                @Override
                public void onReady() {
                    Logger.d(TAG, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(@Nullable String result, @Nullable String validate, @Nullable String msg) {
                    Logger.d(TAG, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate token is sent to the presenter with the captcha id; an
                    // empty one is reported as a failure.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(TAG, "YiDunVerify 验证成功 ");
                        // Checked again because this callback can arrive after the withdraw info
                        // has changed.
                        if (withdrawInfo != null) {
                            redEnvelopePresenter.validateCaptcha(validate, withdrawInfo.getTixian_gui_ze().getCaptcha_id());
                        }
                    } else {
                        Logger.d(TAG, "YiDunVerify 验证失败 ");
                        redEnvelopePresenter.onCaptchaFailed();
                    }
                }
            };
        }
        String captchaId = withdrawInfo.getTixian_gui_ze().getCaptcha_id();
        Boolean isModeCaptcha = withdrawInfo.getTixian_gui_ze().is_verify_captcha();
        if (!TextUtils.isEmpty(captchaId)) {
            Logger.d(TAG, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(Boolean.TRUE.equals(isModeCaptcha) ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000L)
                    .debug(App.instance.isDebug())
                    .build(activity);
            // Configures and starts the shared Captcha instance, which reportVerifyError may
            // destroy.
            Captcha.getInstance().init(configuration).validate();
        }
    }


    /**
     * 检测手机号一键登录的权限
     */
    @TargetApi(23)
    private void checkPhonePermission() {
        // Asks for READ_PHONE_NUMBERS on Android 11 (API 30) and later, READ_PHONE_STATE before
        // that. If already granted, one-click verification starts at once under TAG; otherwise the
        // missing permission is requested with code 1000 and verification follows in
        // onRequestPermissionsResult.
        final String[] PERMISSIONS_STORAGE;
        List<String> permissionList = new ArrayList<>();
        if (activity == null) {
            return;
        }
        //动态请求授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_PHONE_NUMBERS
            };
        } else {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_PHONE_STATE
            };
        }
        // An exception during the check is printed and the list keeps what it had gathered, so a
        // failure before any add lets verification start directly.
        try {
            for (String perm : PERMISSIONS_STORAGE) {
                if (ContextCompat.checkSelfPermission(activity, perm)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(perm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (permissionList.size() == 0) {
            NetVerifier.getService().verifyPhone(
                    activity, this::onPhoneInfoGranted, TAG
            );
        } else {
            // The fragment's own requestPermissions routes the answer to
            // onRequestPermissionsResult below.
            requestPermissions(permissionList.toArray(new String[0]), 1000);
        }
    }

    /**
     * Forwards the two strings from NetVerifier to the presenter while the page is alive;
     * onPhoneInfoReady does the same for the permission-request path.
     */
    private Unit onPhoneInfoGranted(String second, String third) {
        if (!isPageDestroyed()) {
            redEnvelopePresenter.submitPhoneInfo(second, third);
        }
        return null;
    }

    private Unit onPhoneInfoReady(String second, String third) {
        if (!isPageDestroyed()) {
            redEnvelopePresenter.submitPhoneInfo(second, third);
        }
        return null;
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1000, verification starts whatever grantResults hold.
        if (requestCode == 1000) {
            NetVerifier.getService().verifyPhone(
                    activity, this::onPhoneInfoReady, TAG
            );
        }
    }

    /**
     * Used by the claim callbacks: true when the activity is missing, finishing or destroyed, or
     * the fragment is not added or is detached.
     */
    private boolean isActivityGone() {
        return (activity == null)
                || activity.isFinishing()
                || activity.isDestroyed()
                || !isAdded()
                || isDetached();
    }

    //----------------other-----------------

    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark icons, content not fitted to system windows,
        // keyboard handling on; applied from onCreateView and onVisible.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.keyboardEnable(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true, 0.2f);
        immersionBar.init();
    }

    /**
     * Logs even on a closed page, since logging comes before the page check. When the server
     * reports captcha_verify_out, the shared Captcha is destroyed, with any error printed; a
     * non-empty server text is shown as a long toast.
     */
    public void reportVerifyError(YiDunVerifyErrorBean.Result result) {
        Logger.d(TAG, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isPageDestroyed()) {
            return;
        }
        if (result != null) {
            boolean isCaptchaVerifyOut = result.getCaptcha_verify_out();
            if (isCaptchaVerifyOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(result.getCaptcha_verify_out_text())) {
                ToastUtils.showLong(result.getCaptcha_verify_out_text());
            }
            Logger.d(TAG, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + result.getCaptcha_verify_out_text());
        }
    }
}
