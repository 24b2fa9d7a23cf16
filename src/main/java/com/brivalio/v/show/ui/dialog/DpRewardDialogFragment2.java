/*
 * Shows the same three-choice red-packet popup as DpRewardDialogFragment, using a second layout
 * and no tag-based background. It is shown through the base show. redBean is package-private and
 * nothing here assigns it, so it must be set from the same package before showing, or initViews
 * wires the buttons and leaves the labels blank. Clicks go through VoiceAspect's around advice to
 * handleClick.
 */
package com.brivalio.v.show.ui.dialog;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.common.app.App;
import com.garrilix.common.bean.HomeCircleRedBean;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.EventCounter;
import unnamed.VoiceAspect;

public class DpRewardDialogFragment2 extends BaseAdDialogFragment
    implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    HomeCircleRedBean redBean;

    private TextView ybDesText;

    private TextView ybNumText;
    private TextView goldNumText;
    private TextView noAdGoldText;
    private ImageView allTakeImage;
    private ImageView closeIv;

    static {
        initStaticParts();
    }

    /**
     * Close sends 3 and then 0 through closeDialog(true); take-all sends 1 and the no-ad option
     * sends 2. Each choice also logs its own event before closing.
     */
    static final void handleClick(DpRewardDialogFragment2 fragment, View view, JoinPoint point) {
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

    private static void initStaticParts() {
        Factory factory = new Factory("DpRewardDialogFragment2.java", DpRewardDialogFragment2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.DpRewardDialogFragment2",
                        "android.view.View", "v", "", "void"), 78);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void initViews(View rootView) {
        closeIv = rootView.findViewById(R.id.closeIv);
        allTakeImage = rootView.findViewById(R.id.allTakeIv);
        ybDesText = rootView.findViewById(R.id.ybDesTv);
        goldNumText = rootView.findViewById(R.id.goldNumTv);
        ybNumText = rootView.findViewById(R.id.ybNumTv);
        noAdGoldText = rootView.findViewById(R.id.noAdGoldTv);
        FrameLayout contentLayout = rootView.findViewById(R.id.contentLay);

        closeIv.setOnClickListener(this);
        allTakeImage.setOnClickListener(this);
        noAdGoldText.setOnClickListener(this);

        // Listeners are already attached, so returning here still leaves a dialog the user can
        // close.
        if (redBean == null) {
            return;
        }

        goldNumText.setText("+" + redBean.getGold());
        ybNumText.setText("+" + redBean.getYb());
        // With xiao_gold 200 this reads "只领200红包"; the gold and yb labels get a "+" prefix in the
        // same way.
        noAdGoldText.setText("只领" + redBean.getXiao_gold() + "红包");
        ybDesText.setText(Html.fromHtml(getString(R.string.home_dp_dialog_des), Html.FROM_HTML_MODE_COMPACT));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dp_reward_layout2;
    }

    @Override
    public void onClick(View view) {
        // A new join point is built for each click from the shared static part before being handed
        // to the aspect.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        // 点击先交给切面处理，再经闭包回到 handleClick
        new VoiceAspect().aroundJoinPoint(new Dp2RewardClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
    }
}
