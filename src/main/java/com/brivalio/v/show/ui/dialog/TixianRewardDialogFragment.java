/*
 * Shows a centered reward dialog whose amount comes from a HomeCircleRedBean. showReward stores
 * the bean, calls AdManager preload and shows the dialog; initViews binds the close and claim
 * images to this fragment and fills the texts. Each click is wrapped in a TixianRewardClickClosure
 * and handed to VoiceAspect, and the closure calls handleClick, which reports a result code to the
 * callback and closes the dialog.
 */
package com.brivalio.v.show.ui.dialog;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.HomeCircleRedBean;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AdManager;
import unnamed.VoiceAspect;

public class TixianRewardDialogFragment extends BaseAdDialogFragment implements View.OnClickListener {

    /**
     * Built once in the static block and reused to create every click's join point.
     */
    private static JoinPoint.StaticPart onClickPart;

    private ImageView closeIv;
    private ImageView allTakeImage;

    private TextView ybNumText;

    private TextView ybDesText;
    HomeCircleRedBean redBean;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TixianRewardDialogFragment.java", TixianRewardDialogFragment.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.TixianRewardDialogFragment",
                        "android.view.View", "v", "", "void"), 83);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tixian_reward_layout;
    }


    public void showReward(FragmentManager manager, String tag, HomeCircleRedBean redBean) {
        // Stored before super.show; initViews reads this field to fill the texts.
        this.redBean = redBean;
        AdManager.getInstance().preload();
        super.show(manager, tag);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initViews(View view) {
        Window window = getDialog().getWindow();
        // When getWindow returns null, centering is skipped.
        if (window != null) {
            window.getAttributes().gravity = Gravity.CENTER;
            window.setAttributes(window.getAttributes());
        }

        closeIv = view.findViewById(R.id.closeIv);
        allTakeImage = view.findViewById(R.id.allTakeIv);

        ybDesText = view.findViewById(R.id.ybDesTv);
        ybNumText = view.findViewById(R.id.ybNumTv);

        FrameLayout contentLayout = view.findViewById(R.id.contentLay);
        closeIv.setOnClickListener(this);
        allTakeImage.setOnClickListener(this);
        // Listeners are bound before this check, so both images still respond without a bean; the
        // texts then keep the layout's content.
        if (redBean == null) return;
        // For example a getYb() of 50 shows +50.
        ybNumText.setText("+" + redBean.getYb());
        ybDesText.setText(Html.fromHtml(getString(R.string.home_dp_dialog_des), Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public void onClick(View view) {
        // the click goes through the aspect, which then runs handleClick
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
        // The state array is ordered this, view, join point, matching the casts in
        // TixianRewardClickClosure.run.
        new VoiceAspect().aroundJoinPoint(
                new TixianRewardClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Result codes are 3 for the close image, 1 for claim and 2 for the noAdGoldTv view; other ids
     * do nothing. Only the close image passes true to closeDialog.
     */
    static final void handleClick(TixianRewardDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.closeIv) {
            if (fragment.callback != null) {
                fragment.callback.onResult(3);
            }
            fragment.closeDialog(true);
        } else if (id == R.id.allTakeIv) {
            //领取
            if (fragment.callback != null) {
                fragment.callback.onResult(1);
            }
            fragment.closeDialog(false);
        } else if (id == R.id.noAdGoldTv) {
            //领取不观看
            if (fragment.callback != null) {
                fragment.callback.onResult(2);
            }
            fragment.closeDialog(false);
        }
    }

}
