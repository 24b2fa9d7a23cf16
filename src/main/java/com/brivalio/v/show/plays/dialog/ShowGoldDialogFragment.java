/*
 * Reward dialog that shows a gold amount, adds it to the locally stored gold total and closes
 * through either of its two buttons. setRewardInfo must run before the dialog is shown, because
 * initView reads goldCount and the base reads tag while building the view. Clicks pass through the
 * same AspectJ around-advice pattern as the chat send listener. They reach handleClick, which
 * closes through dismissAndNotify and posts the close and reward events.
 */
package com.brivalio.v.show.plays.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.common.event.AdCloseEvent;
import com.garrilix.common.event.GoldRewardEvent;
import com.garrilix.common.event.RefreshGoldEvent;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import unnamed.DelayedTask;
import unnamed.HandlerUtils;
import unnamed.NumberUtils;
import unnamed.PrefsStore;
import unnamed.VoiceAspect;

public class ShowGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint = null;

	static {
		initStaticParts();
	}

	// AspectJ join point for onClick
	private static void initStaticParts() {
		Factory factory = new Factory("ShowGoldDialogFragment.java", ShowGoldDialogFragment.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.dialog.ShowGoldDialogFragment",
						"android.view.View", "v", "", "void"), 125);
	}

	public static ShowGoldDialogFragment newInstance() {
		ShowGoldDialogFragment showGoldDialogFragment = new ShowGoldDialogFragment();
		Bundle bundle = new Bundle();
		// The arguments bundle stays empty; all reward data arrives through setRewardInfo instead.
		showGoldDialogFragment.setArguments(bundle);
		return showGoldDialogFragment;
	}

	private void closeDialog() {
		super.dismissAndNotify(true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_gold_base;
	}

	@Override
	protected void initView(View rootView) {
		if (getDialog() != null && getDialog().getWindow() != null) {
			// Runs after the base sets 0.82, so this dialog ends up dimmer, at 0.85.
			getDialog().getWindow().setDimAmount(0.85f);
		}
		logTag = "ShowGoldDialogFragment";
		TextView goldTv = rootView.findViewById(R.id.goldTv);
		TextView doubleBtnIv = rootView.findViewById(R.id.doubleBtnIv);
		doubleIv = rootView.findViewById(R.id.ivDouble);
		TextView userGoldTv = rootView.findViewById(R.id.userGoldTv);
		closeIv = rootView.findViewById(R.id.closeIv);
		TextView userMoneyTv = rootView.findViewById(R.id.userMoneyTv);

		closeIv.setOnClickListener(this);
		doubleBtnIv.setOnClickListener(this);
		// With no ad position, the main button gets a plain accept label and the double icon is
		// hidden. Otherwise the button gets a doubling label, and the button and icon share one
		// animation.
		if (TextUtils.isEmpty(adPosition)) {
			doubleBtnIv.clearAnimation();
			doubleIv.clearAnimation();
			doubleBtnIv.setText("开心收下");
			doubleIv.setVisibility(View.GONE);
		} else {
			doubleBtnIv.setText("金币翻倍");
			doubleIv.setVisibility(View.VISIBLE);

			doubleBtnIv.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
			doubleBtnIv.setAnimation(animation);
			doubleIv.setAnimation(animation);
		}

		// With no HTML provided, falls back to the dialog_gold string filled with goldCount.
		if (TextUtils.isEmpty(goldHtml)) {
			Spanned spanned = Html.fromHtml(getString(R.string.dialog_gold, "" + goldCount));
			goldTv.setText(spanned);
		} else {
			Spanned spanned = Html.fromHtml(goldHtml);
			goldTv.setText(spanned);
		}

		// Worked example: a stored "120" plus a goldCount of "30" saves and shows 150. The stored
		// total is kept as text, so it is parsed here and written back as a string.
		int gold = NumberUtils.parseInt(PrefsStore.getString("KEY_USER_GOLD", "0"))
				+ NumberUtils.parseInt(goldCount);
		PrefsStore.putString("KEY_USER_GOLD", String.valueOf(gold));
		userGoldTv.setText(String.valueOf(gold));
		userMoneyTv.setText(getString(R.string.dialog_user_money, NumberUtils.formatGoldRatio(gold)));

		// The refresh event goes out 300 ms later, after the new total has already been saved.
		HandlerUtils.postDelayed(new DelayedTask() {
			@Override
			public void run() {
				EventBus.getDefault().post(new RefreshGoldEvent());
			}
		}, 300);
	}

	// Click body, run by the aspect through the closure
	static final void handleClick(ShowGoldDialogFragment dialog, View v, JoinPoint joinPoint) {
		int id = v.getId();
		// Both buttons close the dialog the same way, and no reward video is started here.
		if (id == R.id.closeIv || id == R.id.doubleBtnIv) {
			dialog.closeDialog();
			// The ad-close event is posted only when tag is non-empty, while the reward event is
			// posted on every close.
			if (!TextUtils.isEmpty(dialog.tag)) {
				EventBus.getDefault().post(new AdCloseEvent(dialog.tag, true));
			}
			EventBus.getDefault().post(new GoldRewardEvent(true, dialog.rewardType));
		}
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		VoiceAspect aspect = new VoiceAspect();
		Object[] args = {this, v, joinPoint};
		aspect.aroundJoinPoint(new ShowGoldClickClosure(args).linkClosureAndJoinPoint(69648));
	}

	private String goldCount;
	private int rewardType;
	private String goldHtml;
	private ImageView doubleIv;

	/**
	 * The tag set here is also what the base uses for the bottom banner and for the ad-close
	 * event.
	 */
	public void setRewardInfo(String gold, int type, boolean isPlayResource,String tag) {
		this.goldCount = gold;
		this.rewardType = type;
		this.tag = tag;
	}

}
