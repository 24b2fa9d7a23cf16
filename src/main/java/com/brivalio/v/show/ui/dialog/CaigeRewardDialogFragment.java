/*
 * Shows a centered reward popup with gold and yb amounts taken from a CaigeRedInfoBean, built on
 * the base ad dialog. showWithBean stores the bean and preloads through AdManager before showing,
 * so initViews can fill the labels while the view is created. Clicks are wrapped as an AspectJ
 * join point and passed to VoiceAspect's around advice, and handleClick then maps the clicked view
 * to a callback code and closes the dialog.
 */
package com.brivalio.v.show.ui.dialog;

import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.caige.CaigeRedInfoBean;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AdManager;
import unnamed.VoiceAspect;

public class CaigeRewardDialogFragment extends BaseAdDialogFragment
    implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click; it describes the public
     * onClick(View) method as a method-execution join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    CaigeRedInfoBean redInfo;

    private TextView ybDesText;

    private TextView ybNumText;
    private TextView goldNumText;
    private ImageView allTakeImage;
    private ImageView closeIv;

    static {
        initStaticParts();
    }

    /**
     * Sends code 3 for the close icon, 1 for take-all and 2 for the no-ad gold text. Only close
     * passes true to closeDialog, so a close click reports 3 and then 0.
     */
    static final void handleClick(CaigeRewardDialogFragment fragment, View view, JoinPoint point) {
        if (view.getId() == R.id.closeIv) {
            if (fragment.callback != null) {
                fragment.callback.onResult(3);
            }
            fragment.closeDialog(true);
        } else if (view.getId() == R.id.allTakeIv) {
            if (fragment.callback != null) {
                fragment.callback.onResult(1);
            }
            fragment.closeDialog(false);
        } else if (view.getId() == R.id.noAdGoldTv) {
            if (fragment.callback != null) {
                fragment.callback.onResult(2);
            }
            fragment.closeDialog(false);
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CaigeRewardDialogFragment.java", CaigeRewardDialogFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.CaigeRewardDialogFragment",
                        "android.view.View", "v", "", "void"), 92);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The bean has to be stored before super.show because initViews reads it while the view is
     * created; a null bean leaves the labels at their layout defaults.
     */
    public void showWithBean(@NonNull FragmentManager manager, @Nullable String tag, CaigeRedInfoBean bean) {
        this.redInfo = bean;
        AdManager.getInstance().preload();
        super.show(manager, tag);
    }

    protected void initViews(View rootView) {
        // This runs after the base class set gravity to TOP, so the window is recentred here.
        // getDialog is non-null because the base class already used it.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //设置dialog显示在中间位置
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }

        closeIv = rootView.findViewById(R.id.closeIv);
        allTakeImage = rootView.findViewById(R.id.allTakeIv);
        ybDesText = rootView.findViewById(R.id.ybDesTv);
        goldNumText = rootView.findViewById(R.id.goldNumTv);
        ybNumText = rootView.findViewById(R.id.ybNumTv);
        FrameLayout contentLayout = rootView.findViewById(R.id.contentLay);

        closeIv.setOnClickListener(this);
        allTakeImage.setOnClickListener(this);

        // Listeners are attached before this check so the close and take buttons still work when
        // there is no data.
        if (redInfo == null) {
            return;
        }

        // With gold 200 the label reads "+200"; the description is a string resource rendered as
        // compact HTML.
        goldNumText.setText("+" + redInfo.getGold());
        ybNumText.setText("+" + redInfo.getYb());
        ybDesText.setText(Html.fromHtml(getString(R.string.home_dp_dialog_des), Html.FROM_HTML_MODE_COMPACT));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_caige_reward_layout;
    }

    @Override
    public void onClick(View view) {
        // Each click gets a new join point from the shared static part, with this fragment as both
        // this and target and the view as its argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        // 点击先交给切面处理，再经闭包回到 handleClick
        new VoiceAspect().aroundJoinPoint(new CaigeRewardClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
    }
}
