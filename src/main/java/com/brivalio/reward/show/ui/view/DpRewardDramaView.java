/*
 * Shows a draggable floating widget that fills a circular progress bar over a timed interval and
 * counts completed circles toward a target. It is added to the activity's window manager. initData
 * loads the seconds per circle, the target count, the completed count and an auto-claim flag, and
 * callers then drive the widget through setDpStatus, which starts or pauses a CountDownTimer,
 * advances the circle count or resets the UI. When a timer runs out it forces status 2, which adds
 * a circle. Reaching the target reveals the finish views and, if the flag allows, starts a
 * 5-second timer that calls callback.onPaused. Taps pass through an AspectJ around-advice, and
 * onClickBody then chooses between a toast and a claim.
 */
package com.brivalio.reward.show.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.widget.CustomCircleProgressBar;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.DelayedTask;
import unnamed.DeviceUtil;
import unnamed.HandlerUtils;
import unnamed.Logger;
import unnamed.StateListener;
import unnamed.ToastUtils;
import unnamed.ClickUtil;
import unnamed.VoiceAspect;

public class DpRewardDramaView implements View.OnClickListener {

    /**
     * Static join-point descriptor for onClick, built once in the static initializer and shared by
     * every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private Activity activity;
    /**
     * 倒计时任务
     */
    private CountDownTimer progressTimer;
    /**
     * Milliseconds left in the current circle. It is used as the length of the next timer, so a
     * paused circle resumes where it stopped instead of starting over.
     */
    private long remainingMillis;
    /**
     * Never exceeds totalCircles, because updateProgress clamps it.
     */
    private int finishedCircles;
    private int totalCircles;
    /**
     * Auto-claim timer, non-null only while it is running.
     */
    private CountDownTimer waitTimer;
    private View rootView;

    private View contentView;
    private TextView bonusText;
    /**
     * Kept so that a reset through setDpStatus can cancel the running scale animation.
     */
    private Animation scaleAnimation = null;
    private CustomCircleProgressBar progressBar;

    private ImageView redPacketImage;
    private ShapeTextView endProgressText;
    private TextView progressNumText;
    private TextView tipsText;

    private com.airbnb.lottie.LottieDrawable lottieView;

    private ImageView animationView;

    private OrientationEventListener orientationListener;
    /**
     * 点击回调监听
     */
    private StateListener callback;
    //状态 -1、4:重置 0:暂停 1:计时中 2、3:圈数加一
    private int status;

    /**
     * True while the auto-claim timer runs, which stops startAutoCloseTimer from stacking a second
     * one.
     */
    private boolean countingDown;

    /**
     * True while progressTimer runs. It guards startProgressTimer against starting a second timer.
     */
    private boolean progressRunning;
    /**
     * Seconds per circle, multiplied by 1000 wherever it becomes a timer length.
     */
    private int zqjTime;
    //文字位移动画
    private ObjectAnimator bounceAnimator;
    private ObjectAnimator progressAnimator;
    /**
     * When 0, reaching the target does not start the auto-claim timer.
     */
    private int enabledFlag;

    /**
     * With a null activity, initView returns early and no views are inflated or attached.
     */
    public DpRewardDramaView(Activity activity, StateListener callback) {
        this.activity = activity;
        this.callback = callback;
        initView();
    }

    /**
     * Each call loads a fresh animation instance and replaces the stored reference, so only the
     * latest one can be cancelled on reset.
     */
    private void playScaleAnimation() {
        scaleAnimation =
                AnimationUtils.loadAnimation(contentView.getContext(), R.anim.btn_scale_anim);
        contentView.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    static {
        initOnClickJoinPoint();
    }

    /**
     * Describes onClick(View) as a "method-execution" join point so that onClick can build a join
     * point for each click.
     */
    private static void initOnClickJoinPoint() {
        Factory factory = new Factory("DpRewardDramaView.java", DpRewardDramaView.class);
        onClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.view.DpRewardDramaView",
                        "android.view.View", "v", "", "void"), 700);
    }

    /**
     * 开始计时
     */
    private void startCircleProgress() {
        Logger.d("DpRewardDramaView","---startCircleProgress---");
        // When the time is used up and the target is already reached, jump straight to the claim
        // state instead of starting a zero-length timer.
        if (remainingMillis <= 0 && finishedCircles == totalCircles) {
            setDpStatus(2);
        } else {
            startProgressTimer();
        }
    }

    /**
     * 圈数加一
     */
    private void updateProgress() {
        // Pre-increment, then clamp. With 3 of 3 done, ++ gives 4 and min returns 3, so repeated
        // calls never pass the target.
        finishedCircles = Math.min(++finishedCircles, totalCircles);
        if(null != progressNumText){
            // A target of zero or less hides the counter, but its text is still updated.
            if(totalCircles <= 0){
                progressNumText.setVisibility(View.GONE);
            }
            progressNumText.setText(finishedCircles+"/"+totalCircles);
        }
        // On reaching the target, the ring fills to 100, the counter gives way to the end text,
        // and the tip shows for three seconds.
        if (finishedCircles == totalCircles) {
            setProgressPercent(100);
            if(null != progressNumText){
                progressNumText.setVisibility(View.GONE);
            }
            if(null != endProgressText){
                endProgressText.setVisibility(View.VISIBLE);
            }
            if(null != tipsText){
                tipsText.setVisibility(View.VISIBLE);
                //三秒后提示消失，播放缩放动画
                HandlerUtils.postDelayed(
                        new DelayedTask() {
                            @Override
                            public void run() {
                                playScaleAnimation();
                                if(!isActivityInvalid() && tipsText != null){
                                    tipsText.setVisibility(View.GONE);
                                }
                            }
                        },
                        3000);
            }
            // Returns early if the auto-claim timer is already counting or enabledFlag is 0.
            startAutoCloseTimer();
        } else {
            // Below the target, the listener is told to resume instead.
            if (callback != null) {
                callback.onResumed();
            }
        }
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        // The advice receives a closure holding this view, v and the join point rather than the
        // click being handled inline.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        VoiceAspect aspectOf = new VoiceAspect();
        Object obj = this;
        Object[] objArr = new Object[]{obj, v, joinPoint};
        aspectOf.aroundJoinPoint(new DpRewardClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so the instance is passed explicitly. Rapid repeat taps are dropped by
     * ClickUtil.canEnableClick.
     */
    static final void onClickBody(DpRewardDramaView dpRewardView, View v, JoinPoint joinPoint) {
        if (!ClickUtil.canEnableClick())
            return;
        // A claim needs both status 2 and the full count. In any other case a short toast that
        // includes totalCircles is shown.
        if (dpRewardView.status!=2||dpRewardView.finishedCircles!=dpRewardView.totalCircles)
            ToastUtils.showShort("\u8f6c\u6ee1" + dpRewardView.totalCircles + "\u5708\u5373\u53ef\u9886\u53d6\u5956\u52b1\u54e6\uff5e");
        else {
            if (dpRewardView.callback != null) {
                // The wait timer is cancelled before onPaused so that the auto-claim cannot fire
                // onPaused a second time. With no callback, nothing is cancelled.
                dpRewardView.cancelWaitTimer();
                dpRewardView.callback.onPaused();
            }
        }
    }

    /**
     * Only stores values and touches no views, so the counter text changes only when resetView or
     * updateProgress next runs.
     */
    public void initData(HomePageBean bean) {
        Logger.d("DpRewardDramaView","---initData---");
        zqjTime = bean.getZqj_time();
        totalCircles = bean.getZqj_num();
        finishedCircles = bean.getCircles_num();
        // Integer milliseconds, for example zqjTime 30 gives 30000.
        remainingMillis = zqjTime * 1000;
        enabledFlag = bean.getZj_kai_guan();
    }

    /**
     * 倒计时5秒自动触发领取，期间点击则取消倒计时
     */
    private void startAutoCloseTimer() {
        if (countingDown == true||enabledFlag==0) {
            return;
        }
        // Clears any earlier timer before a new one is created.
        cancelWaitTimer();
        countingDown = true;
        // 5000 ms in total at 1000 ms ticks. The ticks do nothing, so only onFinish matters.
        waitTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                // When the activity is finishing or destroyed, the claim is skipped.
                if (isActivityInvalid()) {
                    return;
                }
                //销毁定时器
                cancelWaitTimer();
                if (callback != null) {
                    callback.onPaused();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    private void cancelWaitTimer() {
        // The flag is cleared first so that startAutoCloseTimer can run again even when no timer
        // exists.
        countingDown = false;
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
    }

    /**
     * 销毁定时器
     */
    private void cancelProgressTimer() {
        // Clearing the flag lets startProgressTimer create a new timer.
        progressRunning = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * 初始化UI
     */
    private void initView() {
        if (activity == null) {
            return;
        }
        // Inflated with no parent because the view is added to the WindowManager directly rather
        // than to a view hierarchy.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_dp_reward_drama, null);
        contentView = rootView.findViewById(R.id.contentLay);
        redPacketImage = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressNumText = rootView.findViewById(R.id.progressNumTv);
        tipsText = rootView.findViewById(R.id.tipsTextTv);
        endProgressText = rootView.findViewById(R.id.endProgressTv);
        bonusText = rootView.findViewById(R.id.addGoldAnimXTv);
        // This two-argument Html.fromHtml overload requires API 24.
        tipsText.setText(Html.fromHtml(activity.getString(R.string.home_reward_tips), Html.FROM_HTML_MODE_COMPACT));
        // Starting at -1 means a first setDpStatus(-1) is ignored by the equal-status check, so it
        // neither zeroes the count nor resets the view.
        status = -1;
        setupProgressAnimator();
        // Attaches the widget at once, without the scale animation.
        showWindow(false);
    }

    /**
     * 暂停倒计时
     */
    private void pauseCircleProgress() {
        Logger.d("DpRewardDramaView","---pauseCircleProgress---");
        cancelProgressTimer();
        cancelWaitTimer();
    }

    private void setupProgressAnimator() {
        // The animator is created once, but each call adds another listener to it.
        if (bounceAnimator == null) {
            // Moves the bonus text 80 px down over 600 ms. The listener shows the text at the
            // start and makes it INVISIBLE at the end, which keeps its layout space.
            bounceAnimator = ObjectAnimator.ofFloat(bonusText, "translationY", 0f, 80f);
            bounceAnimator.setDuration(600);
            bounceAnimator.setInterpolator(new LinearInterpolator());
        }

        bounceAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isActivityInvalid()) {
                    return;
                }
                if(null != bonusText){
                    bonusText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityInvalid()) {
                    return;
                }
                if(null != bonusText){
                    bonusText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Shared with the touch listener, which rewrites x and y on every touch event.
     */
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    /**
     * The offsets are used only when above zero; otherwise showWindow picks a default position.
     */
    private int yOffset;
    private int xOffset;
    /**
     * The last and down positions together tell a drag apart from a tap when the finger lifts.
     */
    private float lastRawX = 0;
    private float lastRawY = 0;

    private float downRawX = 0;
    private float downRawY = 0;
    private int screenWidth;

    @SuppressLint("ClickableViewAccessibility")
    private void showWindow(boolean isPlayAnim) {
        // A non-null windowManager means the view is already attached, so repeated calls do
        // nothing until hideView or removeWindowView clears it.
        if (windowManager != null) {
            return;
        }
        if(rootView == null){
            return;
        }
        screenWidth = DeviceUtil.getScreenWidthPx(activity);
        layoutParams = new WindowManager.LayoutParams();

        if (activity instanceof Activity) {
            // The activity's own window manager hosts the widget. Every branch here uses
            // TYPE_BASE_APPLICATION.
            windowManager = activity.getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        } else {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.O) {
                //8.0
                layoutParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            } else if (sdkInt >= Build.VERSION_CODES.N) {
                //7.0
                layoutParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                //4.4
                layoutParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            }
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input to the activity underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // With TOP|RIGHT gravity, x counts from the right edge. On a 1080 px wide screen the
        // default x is 36 px from the right, and the default y is half the screen height from the
        // top.
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        int x = xOffset > 0 ? xOffset : screenWidth / 30;
        layoutParams.x = x;

        int y = yOffset > 0 ? yOffset : DeviceUtil.getScreenHeightPx(activity) / 2;
        layoutParams.y = y;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Measured with UNSPECIFIED specs so that the touch listener has a measured width and
        // height to centre the widget on the finger.
        rootView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A failed addView is only logged, and the listeners below are still installed.
        try {
            Log.e("DpRewardDramaView", "initView addView mRootLay mContext = " + activity);
            windowManager.addView(rootView, layoutParams);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("DpRewardDramaView", "initView addView Exception  e = " + e.getMessage());
        }
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final float rawX = event.getRawX();
                final float rawY = event.getRawY();
                // Because x counts from the right, the widget is centred under the finger. For
                // example, screenWidth 1080, rawX 900 and a measured width of 200 give x = 1080 -
                // 900 - 100 = 80. The y value is the centre shifted up 25 px.
                layoutParams.x = screenWidth - (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                layoutParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastRawX = rawX;
                        lastRawY = rawY;
                        downRawX = rawX;
                        downRawY = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        lastRawX = rawX;
                        lastRawY = rawY;
                        if (windowManager != null) {
                            // Only moves are applied to the window, so DOWN and UP just record
                            // positions.
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        // A finger that moved 20 px or more dragged the widget, so no tap follows.
                        if (Math.abs(lastRawX - downRawX) >= 20 || Math.abs(lastRawY - downRawY) >= 20) {
                            v.setPressed(false);
                            return true;
                        }
                        break;
                }
                // Returning false lets short taps reach the click listener on contentView.
                return false;
            }
        });
        contentView.setOnClickListener(this);
        // On re-attachment in status 2 or 3, the scale animation is replayed.
        if (isPlayAnim && (status == 2 || status == 3)){
            playScaleAnimation();
        }
    }

    private void removeWindowView() {
        // Also drops rootView, so showWindow can never attach the widget again after this.
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * 更新状态 -1、4:重置 0:暂停 1:计时中 2、3:圈数加一
     */
    public void setDpStatus(int newStatus) {
        // Equal statuses are ignored, so a repeated 3 does not add a second circle. The progress
        // timer sets status to -1 to get past this check.
        if(status == newStatus){
            return;
        }
        //重置状态时取消缩放动画
        if(newStatus == -1 || newStatus == 4){
            if (scaleAnimation != null){
                scaleAnimation.cancel();
                scaleAnimation = null;
                contentView.setAnimation(null);
            }
        }
        //状态2时忽略暂停与计时
        if (status == 2 && (newStatus == 0 || newStatus == 1)) {
            return;
        }
        Logger.d("DpRewardDramaView","---setDpStatus---status=="+newStatus);
        status = newStatus;
        switch (status) {
            case -1:
                //圈数清零并重置UI
                finishedCircles = 0;
                resetView();
                break;
            case 0:
                pauseCircleProgress();
                break;
            case 1:
                startCircleProgress();
                break;
            case 2:
                //领取
                updateProgress();
                break;
            case 3:
                updateProgress();
                break;
            case 4:
                resetView();
                break;
        }
    }

    /**
     * Re-attaches with the scale animation only if hideView has cleared windowManager. Otherwise
     * showWindow returns without using the new activity. Exceptions are swallowed.
     */
    public void updateActivity(FragmentActivity activity) {
        try {
            this.activity = activity;
            showWindow(true);
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    /**
     * percent is the ring's fill from 0 to 100.
     */
    private void setProgressPercent(int percent) {
        if (progressBar != null) {
            progressBar.setProgressNormal(percent);
        }
    }

    /**
     * Keeps rootView, unlike removeWindowView, so updateActivity can attach the same view again
     * later.
     */
    public void hideView() {
        try {
            Log.e("DpRewardDramaView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("DpRewardDramaView", "hideView Exception = " + e.getMessage());
        }
    }

    private boolean isActivityInvalid() {
        // Timer callbacks check this before touching the UI.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 重置UI
     */
    private void resetView() {
        Logger.d("DpRewardDramaView","---resetView---");
        setProgressPercent(0);
        // Restores a full circle of time. finishedCircles is untouched, and only status -1 zeroes
        // it before calling here.
        remainingMillis = zqjTime * 1000;
        if(null != progressNumText){
            // The counter is shown only when a positive target exists.
            progressNumText.setVisibility(totalCircles > 0 ? View.VISIBLE : View.GONE);
            progressNumText.setText(finishedCircles+"/"+totalCircles);
        }
        if(redPacketImage != null){
            redPacketImage.setVisibility(View.VISIBLE);
        }
        if(lottieView != null){
            lottieView.cancelAnimation();
        }
        if(null != animationView){
            animationView.setVisibility(View.GONE);
        }
        if(null != tipsText){
            tipsText.setVisibility(View.GONE);
        }
    }

    /**
     * Stops both timers and detaches the widget for good by dropping rootView. A failed removal is
     * only logged.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        pauseCircleProgress();
        try {
            removeWindowView();
            Logger.i("DpRewardDramaView",  "onDestroy removeView mRootLay ");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * 开始计时，定时更新环形进度
     */
    private void startProgressTimer() {
        // Prevents a second timer while one is running, for example on repeated starts.
        if (progressRunning) {
            return;
        }
        cancelProgressTimer();
        progressRunning = true;
        // Runs for the remaining time, not a full circle, and ticks every 100 ms.
        progressTimer = new CountDownTimer(remainingMillis, 100) {
            @Override
            public void onFinish() {
                if (isActivityInvalid()) {
                    return;
                }
                remainingMillis = 0;
                cancelProgressTimer();
                //先置为-1，确保能切换到状态2
                status = -1;
                setDpStatus(2);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityInvalid()) {
                    return;
                }
                remainingMillis = millisUntilFinished;
                // Measured against a full circle. For example, zqjTime 30 and 12000 ms left give
                // (30000 - 12000) / 30000 * 100 = 60.
                int percent = (int)
                        ((((float) zqjTime * 1000f - (float) millisUntilFinished)
                                / ((float) zqjTime * 1000)) * 100.0f);
                setProgressPercent(percent);
            }
        }.start();
    }
}
