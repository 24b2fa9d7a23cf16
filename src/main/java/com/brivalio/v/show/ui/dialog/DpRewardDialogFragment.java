/*
 * Shows the home red-packet reward popup from a HomeCircleRedBean with three choices: close, take
 * everything, or take only the smaller no-ad gold amount. showWithBean stores both the bean and
 * the show tag, and the tag also picks the background image. Each click is passed through
 * VoiceAspect's around advice to handleClick, which reports a code to the callback, logs an
 * EventCounter event and closes the dialog.
 */
package com.brivalio.v.show.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.App;
import com.garrilix.common.bean.HomeCircleRedBean;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.EventCounter;
import unnamed.VoiceAspect;

public class DpRewardDialogFragment extends BaseAdDialogFragment
    implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    HomeCircleRedBean redBean;

    private TextView ybDesText;

    private TextView ybNumText;
    private TextView goldNumText;
    private TextView noAdGoldText;
    private ImageView allTakeImage;
    private ImageView closeIv;

    private FrameLayout contentLayout;

    /**
     * Holds the same value as the base tag; initViews compares it with a fixed page label to
     * choose the task background.
     */
    private String sourceTag;

    static {
        initStaticParts();
    }

    /**
     * Create a new instance of this fragment
     *
     * @return A new instance of fragment DpRewardDialogFragment.
     */
    public static DpRewardDialogFragment newInstance() {
        // redBean is a plain field rather than an argument, so a fragment the system restores
        // starts with it null, and initViews then leaves the labels unset.
        DpRewardDialogFragment fragment = new DpRewardDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DpRewardDialogFragment.java", DpRewardDialogFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.DpRewardDialogFragment",
                        "android.view.View", "v", "", "void"), 83);
    }

    /**
     * Close reports 3 and then, through closeDialog(true), 0. Take-all reports 1 and the smaller
     * option reports 2. Each choice is also counted under its own event name before the dialog
     * closes.
     */
    static final void handleClick(DpRewardDialogFragment fragment, View view, JoinPoint point) {
        if (view.getId() == R.id.closeIv) {
            if (fragment.callback != null) {
                fragment.callback.onResult(3);
            }
            EventCounter.getInstance().onEvent(App.instance, "close_click");
            fragment.closeDialog(true);
        } else if (view.getId() == R.id.allTakeIv) {
            if (fragment.callback != null) {
                fragment.callback.onResult(1);
            }
            EventCounter.getInstance().onEvent(App.instance, "allreceive_click");
            fragment.closeDialog(false);
        } else if (view.getId() == R.id.noAdGoldTv) {
            if (fragment.callback != null) {
                fragment.callback.onResult(2);
            }
            EventCounter.getInstance().onEvent(App.instance, "only200_click");
            fragment.closeDialog(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both fields are set before super.show because initViews reads them during view creation.
     */
    public void showWithBean(@NonNull FragmentManager manager, @Nullable String tag, HomeCircleRedBean bean) {
        this.redBean = bean;
        this.sourceTag = tag;
        super.show(manager, tag);
    }

    protected void initViews(View rootView) {
        closeIv = rootView.findViewById(R.id.closeIv);
        allTakeImage = rootView.findViewById(R.id.allTakeIv);
        ybDesText = rootView.findViewById(R.id.ybDesTv);
        goldNumText = rootView.findViewById(R.id.goldNumTv);
        ybNumText = rootView.findViewById(R.id.ybNumTv);
        noAdGoldText = rootView.findViewById(R.id.noAdGoldTv);
        contentLayout = rootView.findViewById(R.id.contentLay);

        closeIv.setOnClickListener(this);
        allTakeImage.setOnClickListener(this);
        noAdGoldText.setOnClickListener(this);

        // The three listeners are wired before this early return, so the buttons respond even
        // without a bean.
        if (redBean == null) {
            return;
        }
        
        // Only an exact match on this label switches to the task background; any other tag,
        // including null, falls back to the default image.
        if ("每日任务红包任务界面".equals(sourceTag)) {
            contentLayout.setBackgroundResource(R.mipmap.vs_pic_task_dialog_bg);
        } else {
            contentLayout.setBackgroundResource(R.mipmap.vs_pic_dialog_bg);
        }
        
        goldNumText.setText("+" + redBean.getGold());
        ybNumText.setText("+" + redBean.getYb());
        // With xiao_gold 200 the text reads "只领200红包".
        noAdGoldText.setText("只领" + redBean.getXiao_gold() + "红包");
        ybDesText.setText(Html.fromHtml(getString(R.string.home_dp_dialog_des), Html.FROM_HTML_MODE_COMPACT));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dp_reward_layout;
    }

    @Override
    public void onClick(View view) {
        // Each click gets a fresh join point from the shared static part, carrying this fragment
        // and the clicked view.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        // 点击先交给切面处理，再经闭包回到 handleClick
        new VoiceAspect().aroundJoinPoint(new DpRewardClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
    }
}
