/*
 * Shows a reward dialog with the amount in its description and a countdown in seconds that closes
 * the dialog when it runs out. showReward stores the amount and starting seconds before showing;
 * initViews binds the close and claim images, fills the text and starts the timer. Clicks go
 * through VoiceAspect with a YbRewardClickClosure into handleClick, and closeDialog is overridden
 * to stop the timer before closing.
 */
package com.brivalio.v.show.ui.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.Logger;
import unnamed.TimeUtils2;
import unnamed.VoiceAspect;

public class YbRewardDialogFragment extends BaseAdDialogFragment implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickPart;

    private ImageView closeIv;
    private ImageView allTakeImage;
    private TextView countDownText;
    private CountDownTimer countDownTimer;
    private int rewardAmount;
    private TextView ybDesText;
    /**
     * Shown and then decreased on each tick, and its value when the timer starts sets the timer's
     * total length.
     */
    private int remainingSeconds;
    /**
     * Keeps startCountDown from creating a second timer; cancelCountDown clears it.
     */
    private boolean timerRunning;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("YbRewardDialogFragment.java", YbRewardDialogFragment.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.dialog.YbRewardDialogFragment",
                        "android.view.View", "v", "", "void"), 96);
    }

    public static YbRewardDialogFragment newInstance() {
        Bundle args = new Bundle();
        YbRewardDialogFragment fragment = new YbRewardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yb_reward_layout;
    }


    public void showReward(FragmentManager manager, String tag, int rewardAmount, int remainingSeconds) {
        this.rewardAmount = rewardAmount;
        this.remainingSeconds = remainingSeconds;
        super.show(manager, tag);
    }


    private void startCountDown() {
        // A call while a timer is already running does nothing.
        if (timerRunning) return;
        cancelCountDown();
        timerRunning = true;
        // The total is remainingSeconds seconds with one tick per second; for 5 the first tick
        // shows 5 and each later tick one less. At zero seconds the timer finishes at once and
        // closes the dialog.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Ticks after the fragment becomes unavailable are ignored, and the count only
                // moves while countDownText exists.
                if (isUnavailable()) return;
                if (countDownText != null) {
                    countDownText.setText(TimeUtils2.formatDuration((long) remainingSeconds));
                    remainingSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (isUnavailable()) return;
                // Clears the timer before closing, so timerRunning is false again.
                cancelCountDown();

                closeDialog(true);

            }
        };
        countDownTimer.start();
    }

    private void cancelCountDown() {
        Logger.d(logTag, "cancelTimerOut");
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View view) {
        // the click goes through the aspect, which then runs handleClick
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
        new VoiceAspect().aroundJoinPoint(
                new YbRewardClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(YbRewardDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.closeIv) {
            // Closing reports nothing to the callback; only the claim image reports 1.
            fragment.closeDialog(true);
        } else if (id == R.id.allTakeIv) {
            //领取
            if (fragment.callback != null) {
                fragment.callback.onResult(1);
            }
            fragment.closeDialog(false);
        }
    }

    @Override
    protected void initViews(View view) {
        closeIv = view.findViewById(R.id.closeIv);
        allTakeImage = view.findViewById(R.id.allTakeIv);
        ybDesText = view.findViewById(R.id.ybDesTv);
        countDownText = view.findViewById(R.id.countDownTv);
        closeIv.setOnClickListener(this);
        allTakeImage.setOnClickListener(this);
        ybDesText.setText(Html.fromHtml(getString(R.string.home_yb_dialog_des, "" + rewardAmount), Html.FROM_HTML_MODE_COMPACT));
        startCountDown();
    }


    @Override
    protected void closeDialog(boolean byBackKey) {
        // Stopping the timer first keeps onFinish from closing the dialog again after a click has
        // already closed it.
        cancelCountDown();
        super.closeDialog(byBackKey);
    }
}
