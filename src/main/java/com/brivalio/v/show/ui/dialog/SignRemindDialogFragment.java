/*
 * A reminder dialog shown on leaving the sign-in page, built on BaseDialogFragment, with close,
 * cancel and "no remind" controls. Each click is wrapped in an AspectJ join point and handed to
 * VoiceAspect, and handleClick does the branching. Cancel and "no remind" both store
 * KEY_NO_SHOW_REMIND_DIALOG as true in PrefsStore. Cancel then depends on
 * DateUtils.isWithinDays(17): true finishes the hosting activity, false posts RefreshEvent(true)
 * on the default EventBus. The back key and the close icon only dismiss the dialog.
 */
package com.brivalio.v.show.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.event.RefreshEvent;
import com.brivalio.v.show.R;
import com.brivalio.v.show.plays.dialog.BaseDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.PrefsStore;
import unnamed.VoiceAspect;

/**
 * 退出签到页弹窗
 */

public class SignRemindDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private ImageView closeButton;
    private TextView cancelButton, noRemindButton;

    public static SignRemindDialogFragment newInstance(){
        SignRemindDialogFragment frag = new SignRemindDialogFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SignRemindDialogFragment.java", SignRemindDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.SignRemindDialogFragment", "android.view.View", "v", "", "void"), 100);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        VoiceAspect aspectInstance = new VoiceAspect();
        Object[] objArray = new Object[]{this, v, joinPoint};
        aspectInstance.aroundJoinPoint(new SignRemindClickClosure(objArray).linkClosureAndJoinPoint(69648));
    }

    /**
     * Close dismisses without writing the preference; other view ids do nothing.
     */
    static final void handleClick(SignRemindDialogFragment dlg, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (R.id.dialog_close == id) {
            dlg.dismissSelf();
        }else if (R.id.qd_cancel_btn == id) {
            PrefsStore.INSTANCE.putBoolean("KEY_NO_SHOW_REMIND_DIALOG", true);
            dlg.dismissWithPermissionCheck();
        } else if (R.id.no_remind_btn == id) {
            PrefsStore.INSTANCE.putBoolean("KEY_NO_SHOW_REMIND_DIALOG", true);
            dlg.dismissSelf();
        }
    }

    /**
     * With the check true, the activity is finished and the dialog dismissed. With it false, the
     * dialog is dismissed, the refresh event is posted and dismissSelf runs a second time.
     */
    private void dismissWithPermissionCheck() {
        boolean hasPermission = DateUtils.isWithinDays(17);
        if (hasPermission) {
            finishActivity();
        }
        dismissSelf();
        if (!hasPermission) {
            EventBus.getDefault().post(new RefreshEvent(true));
            dismissSelf();
        }
    }

    /**
     * activity comes from BaseDialogFragment; when it is null, nothing is finished.
     */
    private void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Always passes true to BaseDialogFragment.dismissAndNotify.
     */
    private void dismissSelf() {
        super.dismissAndNotify(true);
    }

    @Override
    protected void initView(View view) {
        // logTag is set here, before the views are looked up.
        logTag = "SignRemindDialogFragment";
        closeButton = (ImageView) view.findViewById(R.id.dialog_close);
        cancelButton = (TextView) view.findViewById(R.id.qd_cancel_btn);
        noRemindButton = (TextView) view.findViewById(R.id.no_remind_btn);
        RelativeLayout tipsLayout = (RelativeLayout) view.findViewById(R.id.qd_tips_lay);
        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        noRemindButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_remind;
    }

    @Override
    protected void onContentReady() {
        // Back calls dismissSelf but returns false, so the key is not marked consumed and the
        // dialog's own back handling may run as well.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 关闭自身弹窗
                    dismissSelf();
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets the inherited tag field to "退出签到弹窗", while the logging call and super.show use the
        // tag parameter passed in by the caller.
        if (manager != null && manager.beginTransaction() != null) {
            this.tag = "退出签到弹窗";
            Logger.i(tag, "===上报模块===");
            super.show(manager, tag);
        }
    }

}
