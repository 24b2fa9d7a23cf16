/*
 * An exit dialog built on BaseDialogFragment, with a cancel control, a control to claim a cash red
 * packet, and an exit button. Each click is wrapped in an AspectJ join point and handed to
 * VoiceAspect, and handleClick does the branching. The claim path opens RewardTipsDialogFragment
 * as a child dialog with type 8. When that dialog reports back, onTipsFinished loads a reward ad
 * with type 17000 and closes this dialog. EventCounter records when the dialog is shown, when the
 * claim button is clicked and when the video is shown.
 */
package com.brivalio.v.show.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garrilix.common.app.App;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.bean.RewardVideoParam;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.dialog.BaseDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AppConfigManager;
import unnamed.EventCounter;
import unnamed.Logger;
import unnamed.PrefsStore;
import unnamed.VoiceAspect;

/**
 * 退出弹窗：变现入口
 */

public class ExitRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static ExitRedDialogFragment newInstance(){
        ExitRedDialogFragment frag = new ExitRedDialogFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    //退出弹窗点击事件
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExitRedDialogFragment.java", ExitRedDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.ExitRedDialogFragment", "android.view.View", "v", "", "void"), 70);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        VoiceAspect aspectInstance = new VoiceAspect();
        Object[] objArray = new Object[]{this, v, joinPoint};
        aspectInstance.aroundJoinPoint(new ExitRedClickClosure(objArray).linkClosureAndJoinPoint(69648));
    }

    /**
     * Any other view id falls through every branch, so the dialog stays open. On the claim path
     * the event is counted after the tips dialog has been requested.
     */
    static final void handleClick(ExitRedDialogFragment dlg, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.cancelTv) {
            //取消
            dlg.dismissAndNotify(true);
        }else if (id == R.id.okTv){
            //领取现金红包
            dlg.showTipsDialog();
            EventCounter.getInstance().onEvent(App.pageId, "count_exit_dialog_click_ok");
        } else if (id == R.id.exitBtn) {
            AppManager.getInstance().exitApp();
        }
    }

    /**
     * The child fragment manager ties the tips dialog to this fragment, and the callback's event
     * type is ignored by onTipsFinished.
     */
    private void showTipsDialog(){
        RewardTipsDialogFragment dialog = RewardTipsDialogFragment.newInstance();
        dialog.setListener(this::onTipsFinished);
        dialog.showWithType(getChildFragmentManager(), "showTipsDialog", 8);
    }

    private void onTipsFinished(int eventType){
        showRewardVideo();
    }

    @SuppressWarnings("ConstantConditions")
    private void showRewardVideo(){
        // A missing, finishing or destroyed activity returns before anything is counted or loaded,
        // so this dialog also stays open.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        EventCounter.getInstance().onEvent(App.pageId, "count_show_exit_red_video");
        RewardVideoParam param = new RewardVideoParam();
        param.setType(17000);
        loadRewardAd(param);

        Logger.d(logTag, "openRewardVideo");
        // Passes false, where the cancel path passes true.
        dismissAndNotify(false);
    }

    @Override
    protected void initView(View view) {
        isShown = true;
        // The dialog is dereferenced without a null check, so this expects to be called only after
        // BaseDialogFragment has created it.
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.8f);
            window.setGravity(Gravity.CENTER);
        }

        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTv);
        TextView okTv = (TextView) view.findViewById(R.id.okTv);
        TextView exitBtn = (TextView) view.findViewById(R.id.exitBtn);
        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        exitBtn.setOnClickListener(this);
        EventCounter.getInstance().onEvent(App.pageId, "count_exit_dialog_show");
        // The cancel control is relabeled and the exit button is revealed only when the "添加提醒"
        // flag is unset (it defaults to false) and the remote rili switch is on. For example, with
        // the flag false and the switch on, the label is "提醒我"; otherwise the label is "取消" and
        // the exit button keeps its layout visibility.
        Boolean isCanRili = PrefsStore.getBoolean("添加提醒", false);
        if (!isCanRili && AppConfigManager.appConfig.isRili_switch()){
            cancelTv.setText("提醒我");
            exitBtn.setVisibility(View.VISIBLE);
        }else {
            cancelTv.setText("取消");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_exit_red;
    }
}
