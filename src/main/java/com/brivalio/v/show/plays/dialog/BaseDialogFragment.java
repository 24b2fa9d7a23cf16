/*
 * Base for centered, non-cancellable dialog fragments that subclasses fill in through getLayoutId
 * and initView. onCreateView styles the window, inflates the layout and runs initView. It then
 * optionally loads a bottom banner into tt_express_container, wires the back key and calls the
 * onContentReady hook. When the app enables it, it also hides closeIv behind a three-second
 * countdown. A shared App flag records that a dialog is up between onCreate and onDismiss.
 * Subclasses close through dismissAndNotify, which calls the IntCallback, posts a TaggedValue
 * carrying the tag passed to show, and stops the countdown. Reward videos started by loadRewardAd
 * report back to this class as their AdCallback.
 */
package com.brivalio.v.show.plays.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.common.app.App;
import com.garrilix.common.bean.RewardVideoParam;
import com.brivalio.v.show.R;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import unnamed.AdCallback;
import unnamed.AdCompat;
import unnamed.AppConfigManager;
import unnamed.IntCallback;
import unnamed.Logger;
import unnamed.RewardAdCallback;
import unnamed.TaggedValue;

public abstract class BaseDialogFragment extends DialogFragment implements AdCallback {

	protected Activity activity;
	protected String logTag = "BaseDialogFragment";
	protected View rootView;
	private BestInterFullRewardAdPresenter adPresenter;

	protected abstract int getLayoutId();

	protected abstract void initView(View rootView);

	protected ImageView closeIv;
	/**
	 * When false, back presses are swallowed and the dialog stays open. When true, a back press
	 * dismisses it.
	 */
	protected boolean dismissOnBackPress;
	protected String tag;
	/**
	 * Both tag and adPosition are read by setupExpressAd inside onCreateView, so subclasses must
	 * set them before the dialog is shown.
	 */
	protected String adPosition;
	protected boolean isShown;
	protected LottieAnimationView lottieView;
	private IntCallback callback;
	private CountDownTimer countDownTimer;
	private boolean timerStarted;
	private String eventTag;
	private Object eventData;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// The app-wide flag is set to true here and back to false in onDismiss.
		App.instance.setDialogShowing(true);
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final Dialog dialog = getDialog();
		// 初始化实例变量
		activity = getActivity();
		final Window window = dialog.getWindow();
		// The window is styled only when both an activity and a window exist. Inflation and the
		// remaining steps run either way.
		if (activity != null && window != null) {
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			// 设置window background
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER;
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Subclasses can override this dim amount in initView, because initView runs
			// afterwards.
			window.setDimAmount(0.82f);
			window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
		}
		rootView = inflater.inflate(getLayoutId(), container, false);
		initView(rootView);
		// isShown becomes true here and goes back to false in onDismiss or dismissAndNotify.
		isShown = true;

		setupExpressAd(rootView);

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (dismissOnBackPress) {
						dismissAllowingStateLoss();
					}
					// Returning true consumes every back key event, down and up, so the system
					// never cancels the dialog on its own.
					return true;
				}
				return false;
			}
		});
		onContentReady();

		// The presenter is fetched only after initView and onContentReady. If those hooks call
		// loadRewardAd, they rely on its own null check to get the presenter.
		adPresenter = BestInterFullRewardAdPresenter.getInstance(activity);

		// startCloseCountDown needs closeIv, which subclasses must assign in initView for the
		// countdown to run.
		if (App.instance.isCloseCountDownEnabled()) {
			startCloseCountDown();
		}

		return rootView;
	}

	private void setupExpressAd(View rootView) {
		final FrameLayout frameLayout = rootView.findViewById(R.id.tt_express_container);
		if (frameLayout == null) {
			return;
		}
		if (App.instance.isAdDisabled()) {
			// INVISIBLE rather than GONE keeps the container's space, so the layout does not shift
			// when ads are off.
			frameLayout.setVisibility(View.INVISIBLE);
			return;
		}
		if (!AppConfigManager.appConfig.isDialog_bottom_ad_switch()) {
			frameLayout.setVisibility(View.INVISIBLE);
			return;
		}
		BottomAdPresenter bottomAdPresenter = BottomAdPresenter.create(activity);
		bottomAdPresenter.loadAd(true, tag, adPosition);
		bottomAdPresenter.showBanner(activity, frameLayout);
	}

	protected void onContentReady() {

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		isShown = false;
		cancelCountDown();
		App.instance.setDialogShowing(false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		Logger.i(tag,"===上报模块===");
		this.eventTag = tag;
		try {
			// Any earlier transaction holding this same instance is removed first, so the fragment
			// is not added while already attached. If show throws, for example after state has
			// been saved, the state-loss path is tried instead.
			manager.beginTransaction().remove(this).commit();
			super.show(manager, tag);
		} catch (Exception ex) {
			showAllowingStateLoss(manager, tag);
		}
	}

	public boolean isDialogShown() {
		return isShown;
	}

	public void setCallback(IntCallback callback) {
		this.callback = callback;
	}

	protected void dismissAndNotify(boolean isDismiss) {
		try {
			// The callback receives 0 only when isDismiss is true. The TaggedValue event is posted
			// either way.
			if (callback != null && isDismiss) {
				callback.onResult(0);
			}
			EventBus.getDefault().post(new TaggedValue(eventTag,eventData));

			if (lottieView != null) {
				lottieView.cancelAnimation();
				lottieView = null;
			}
			cancelCountDown();
			isShown = false;
			dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAllowingStateLoss(FragmentManager manager, String tag) {
		try {
			// Sets the private DialogFragment flags (not dismissed, shown by this fragment) the
			// way super.show would, so later dismiss calls behave normally. A missing field only
			// prints a trace, and the add still happens.
			Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
			dismissed.setAccessible(true);
			dismissed.set(this, false);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		try {
			Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
			shown.setAccessible(true);
			shown.set(this, true);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}

	protected void loadRewardAd(RewardVideoParam param) {
		if (adPresenter == null) {
			adPresenter = BestInterFullRewardAdPresenter.getInstance(activity);
		}
		String taskId = param.getTaskId();
		String did = param.getDid();
		AdCompat helper = new AdCompat(activity, param.getType());
		// Empty or null task and device ids are passed on as empty strings.
		helper.setParams(param.getPosition(),
				TextUtils.isEmpty(taskId) ? "" : taskId,
				TextUtils.isEmpty(did) ? "" : did);
		helper.setListener(this);
		// The ad state is reset to 0 before the video starts. Errors come back through onError on
		// this fragment, which is set as the helper's listener.
		App.instance.setAdState(0);
		adPresenter.showRewardVideo(activity, helper.getAdSlotId(), new RewardAdCallback(helper));
	}

	private void startCloseCountDown() {
		TextView closeCountDownTv = rootView.findViewById(R.id.closeCountDownTv);
		// A second call while the timer is running is ignored.
		if (closeIv == null || timerStarted) {
			return;
		}
		cancelCountDown();

		timerStarted = true;

		closeIv.setVisibility(View.INVISIBLE);
		countDown = 3;
		if (closeCountDownTv != null) {
			closeCountDownTv.setVisibility(View.VISIBLE);
			closeCountDownTv.setText(countDown + "");
		}

		// Worked example: the text starts at "3". Ticks at about 3.5 s, 2.5 s and 1.5 s remaining
		// show 3, 2 and 1 while countDown falls to 0. After about 3.5 s, onFinish reveals closeIv
		// and hides the text.
		countDownTimer = new CountDownTimer(3500, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (closeCountDownTv != null) {
					closeCountDownTv.setText(countDown + "");
					// The counter only changes while the text view exists, so it serves purely as
					// a display value.
					countDown--;
				}
			}

			@Override
			public void onFinish() {
				if (closeIv != null) {
					closeIv.setVisibility(View.VISIBLE);
				}
				if (closeCountDownTv != null) {
					closeCountDownTv.setVisibility(View.GONE);
				}
				// Going through cancelCountDown also resets timerStarted, so a later call can
				// start a fresh countdown.
				cancelCountDown();
			}
		};

		countDownTimer.start();
	}

	private int countDown;

	private void cancelCountDown() {
		Logger.d(logTag, "cancelTimerOut");
		timerStarted = false;
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	public void onProgress(float value, String type) {

	}

	@Override
	public void onError(String adId) {
		// Only this one id closes the dialog, reporting to the callback as a dismissal. Any other
		// ad error leaves the dialog open.
		if ("RewardVideoErrorFull".equals(adId)) {
			dismissAndNotify(true);
		}
	}
}
