/*
 * Dialog that shows the avatar and name from redPacketBean and reacts to two taps: close and the
 * animated button. Each click goes through VoiceAspect. onClick builds a join point from the
 * static clickJoinPoint and packs the fragment, view and join point into a SportRedClickClosure,
 * and the aspect's around advice ends in handleClick, which does the actual work. Closing
 * dismisses the dialog and then tries an interstitial ad, while the button closes any ad
 * controller before dismissing.
 */
package com.brivalio.v.show.plays.dialog;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.common.bean.redenvelope.HongBaoBean;
import com.garrilix.common.widget.RoundedImageView;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AdController;
import unnamed.VoiceAspect;

/**
 * SportRedDialogFragment：运动红包弹窗，展示头像和昵称。
 */
public class SportRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    ImageView closeButton;
    RoundedImageView avatarView;
    TextView nameText;
    /**
     * Must be set before initView runs; when it is null, the avatar and name are left as the
     * layout defines them.
     */
    HongBaoBean redPacketBean;
    private AdController adController;

    /**
     * 插屏广告
     */
    private void showInterstitialAd() {
        // Skipped when the fragment has no activity or that activity is already destroyed, since
        // the ad is shown on it.
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed()) {
            return;
        }
        InterFullSinglePresenter.getInstance(getActivity()).show(1070, null, getActivity());
    }

    @Override
    public void onClick(View v) {
        // 点击事件交由切面处理
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        VoiceAspect aspect = new VoiceAspect();
        // This slot order fixes how SportRedClickClosure casts the state back: fragment, then
        // view, then join point.
        Object[] state = {this, v, joinPoint};
        aspect.aroundJoinPoint(new SportRedClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView(View view) {
        logTag = "SportRedDialogFragment";
        ImageView btn = view.findViewById(R.id.btnIv);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        nameText = view.findViewById(R.id.tv_name);
        avatarView = view.findViewById(R.id.user_avatar);
        if (redPacketBean != null) {
            if (getActivity() != null) {
                Glide.with(getActivity()).load(redPacketBean.getTouxiang()).into(avatarView);
            }
            nameText.setText(redPacketBean.getName());
        }
        btn.setOnClickListener(this);
        btn.setVisibility(View.VISIBLE);
        btn.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sport_red;
    }

    /**
     * Filled by the static block when the class loads, so it is ready before any onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("SportRedDialogFragment.java", SportRedDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.plays.dialog.SportRedDialogFragment", "android.view.View", "v", "", "void"), 79);
    }

    /**
     * 点击处理逻辑，由切面闭包调用
     */
    static final void handleClick(com.brivalio.v.show.plays.dialog.SportRedDialogFragment ctx, View v,JoinPoint joinPoint) {
        int viewId = v.getId();

        // Close dismisses first and then shows the ad; the button only dismisses, with no ad.
        if (viewId == R.id.iv_close) {
            ctx.dismissDialog();
            ctx.showInterstitialAd();
        } else if (viewId == R.id.btnIv) {
            if (ctx.adController != null) {
                ctx.adController.close();
            }
            ctx.dismissDialog();
        }
    }

    private void dismissDialog() {
        super.dismissAndNotify(true);
    }
}
