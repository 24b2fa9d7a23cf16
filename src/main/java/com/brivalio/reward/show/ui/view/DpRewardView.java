/*
 * Shows a draggable floating reward widget in the activity's window that counts timed circles on a
 * progress ring and lets the user claim a reward once every circle is done. A host calls initData,
 * then attachActivity, and drives the widget with setDpStatus: status 1 runs a CountDownTimer that
 * fills the ring, and its finish advances the circle count. After the last circle, a looping
 * Lottie animation plays and an optional five-second timer calls the listener's onPaused. Clicks
 * pass through an AspectJ join point to onClickBody, which either claims the reward or shows a
 * hint toast. When a drag ends, a worker thread slides the window to the nearer screen edge.
 */
package com.brivalio.reward.show.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.widget.CustomCircleProgressBar;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickUtil;
import unnamed.DelayedTask;
import unnamed.DeviceUtil;
import unnamed.HandlerUtils;
import unnamed.Logger;
import unnamed.StateListener;
import unnamed.ToastUtils;
import unnamed.VoiceAspect;

/**
 * 首页悬浮的转圈奖励视图
 */
public class DpRewardView implements View.OnClickListener {
    private Activity activity;
    private StateListener callback;
    /**
     * State set through setDpStatus: -1 resets, 0 pauses the timers, 1 starts or resumes, 2 or 3
     * finish a circle, 4 resets the view. initViews sets it to -1.
     */
    private int dpStatus;
    private int circlesDone;    //完成圈数
    private int zqjTime;    //一圈时长
    private int zqjNum;  //总圈数

    private View rootView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View contentView;
    private ImageView redPacketImage;   //红包图片
    private ImageView animationView;    //奖励动画
    private LottieDrawable lottieView;
    private CustomCircleProgressBar progressBar;
    private TextView progressNumText;
    private TextView tipsText;  //提示语
    private ImageView endProgressImage; //结束展示完成图片
    private TextView addGoldText;   //金币数量
    private String goldText;

    /**
     * Screen width in pixels, read in initWindow. Half of it picks the snap direction, and the
     * full width caps a snap to the right.
     */
    private int screenWidth;
    private float lastTouchX, lastTouchY;
    private float downTouchX, downTouchY;
    /**
     * Window position last written by the snap thread. initWindow reuses it when the window is
     * added again.
     */
    private int savedX;
    private int windowY;
    /**
     * Volatile because the snap loop reads it on a worker thread, while removeRootView and
     * hideView clear it on the caller's thread to stop the loop.
     */
    private volatile boolean snapping;
    private int snapStep;
    private Runnable snapRunnable;

    private int animationType; //0开始动画，1结束动画

    private ObjectAnimator goldAnimator;

    private OrientationEventListener orientationListener;

    /**
     * Milliseconds left in the current circle. A pause keeps it, so the next timer resumes from
     * it. resetView and initData refill it to zqjTime*1000.
     */
    private long remainingMillis;
    private CountDownTimer progressTimer;
    /**
     * Keeps a second progress timer from starting; only cancelProgressTimer clears it.
     */
    private boolean progressTimerActive;
    private CountDownTimer autoFinishTimer;
    /**
     * The same guard for the auto-finish timer, cleared by cancelAutoFinishTimer.
     */
    private boolean rewardTimerActive;

    private ObjectAnimator pendingAnimator;

    // 为0时不启动自动结束计时
    private int rewardSwitch;

    /**
     * Stops the circle countdown and clears its flag, so that startProgressTimer can start a new
     * one.
     */
    private void cancelProgressTimer() {
        progressTimerActive = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /**
     * Slides the window toward the nearer edge in 80 px steps. For screenWidth 1080 and centerX
     * 700, 700 is not below 540, so x grows by 80 per step until it reaches 1080.
     */
    private void snapToEdge(int centerX) {
        boolean toLeft = centerX < screenWidth / 2;

        snapStep = toLeft ? -80 : 80;
        snapping = true;

        // The runnable is built once and reused. Each call starts a new thread that runs it, and
        // the loop reads snapStep and snapping afresh on every pass.
        if (snapRunnable == null) {
            snapRunnable = new Runnable() {
                @Override
                public void run() {
                    while (snapping) {
                        layoutParams.x = layoutParams.x + snapStep;

                        // Clamping to 0 or screenWidth ends the loop on the step that crosses an
                        // edge.
                        if (layoutParams.x <= 0) {
                            layoutParams.x = 0;
                            snapping = false;
                        } else if (layoutParams.x >= screenWidth) {
                            layoutParams.x = screenWidth;
                            snapping = false;
                        }

                        // Copied to a local because another thread can set rootView to null. Once
                        // the window is gone, the loop stops.
                        View root = rootView;
                        if (root != null && windowManager != null) {
                            // The window changes are posted to the view's thread.
                            root.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again on the view thread because the window may have
                                    // been removed after the post. updateViewLayout needs an
                                    // attached view, so a detached root is added first.
                                    if (rootView == null || windowManager == null) return;
                                    if (!isRootAttached()) {
                                        windowManager.addView(rootView, layoutParams);
                                    }
                                    windowManager.updateViewLayout(rootView, layoutParams);
                                }
                            });

                            // Remembered so that initWindow restores the snapped position if the
                            // window is added again.
                            savedX = layoutParams.x;
                            windowY = layoutParams.y;
                            try {
                                // Paces the slide at about 10 ms per step; crossing 1080 px takes
                                // 14 steps.
                                Thread.sleep(10L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                    }
                }
            };
        }
        new Thread(snapRunnable).start();
    }


    public DpRewardView(Activity activity, StateListener callback) {
        this.activity = activity;
        this.callback = callback;
        initViews();
    }

    /**
     * Starts a one-shot five-second countdown after the last circle. It does nothing when
     * rewardSwitch is 0 or a countdown is already running, and its finish calls onPaused just as a
     * claiming click does.
     */
    private void startAutoFinishTimer() {
        if (rewardTimerActive || rewardSwitch == 0) return;
        cancelAutoFinishTimer();
        rewardTimerActive = true;
        autoFinishTimer = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Every timer and animation callback returns early once the activity is finishing
                // or destroyed, so none of them touches the views of a dead activity.
                if (isActivityGone()) return;
                cancelAutoFinishTimer();
                if (callback != null) {
                    callback.onPaused();
                }
            }
        };
        autoFinishTimer.start();
    }


    /**
     * Shows "+goldText" and slides it down. It is skipped when no gold text was given.
     */
    private void playGoldAnimation() {
        if (addGoldText != null && !TextUtils.isEmpty(goldText) && goldAnimator != null) {
            addGoldText.setText("+" + goldText);
            goldAnimator.start();
        }
    }

    /**
     * Counts down the current circle from remainingMillis in 100 ms ticks. A call while a
     * countdown is running is ignored.
     */
    private void startProgressTimer() {
        if (progressTimerActive) {
            return;
        }
        cancelProgressTimer();
        progressTimerActive = true;

        progressTimer = new CountDownTimer(remainingMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityGone()) return;
                remainingMillis = millisUntilFinished;
                // Progress is measured against a full circle, not against the time left at start,
                // so a resumed timer continues where the ring stopped. With zqjTime 10 and 7500 ms
                // left, (10000-7500)/10000 = 0.25, which gives 25.
                float elapsed = (zqjTime * 1000.0f - millisUntilFinished) / (zqjTime * 1000.0f);
                int progress = (int) (elapsed * 100.0f);
                setProgress(progress);
            }

            @Override
            public void onFinish() {
                if (isActivityGone()) return;
                remainingMillis = 0L;
                cancelProgressTimer();
                // Setting -1 directly (no reset runs) lets the next setDpStatus(2) pass both its
                // equality check and its lock on status 2, so every finished countdown advances
                // exactly one circle.
                dpStatus = -1;
                setDpStatus(2);
            }
        };
        progressTimer.start();
    }


    private void attachLottieListener() {
        if (lottieView == null) return;
        // Earlier listeners are dropped before a new one is added, so repeated playLottie calls
        // never stack callbacks.
        lottieView.removeAllAnimatorListeners();
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (isActivityGone()) return;
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.GONE);
                }
                // The red packet hides behind either animation, but only the start animation (type
                // 0) also plays the gold text.
                if (animationType == 0) {
                    playGoldAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isActivityGone()) return;
                // Only the one-shot start animation restores the red packet when it ends. The end
                // animation repeats and stays on screen.
                if (animationType != 0) return;
                if (animationView != null && lottieView != null) {
                    lottieView.pauseAnimation();
                    animationView.setVisibility(View.GONE);
                }
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Public so a host can stop the auto-finish countdown. It also runs before each claim and on
     * destroy.
     */
    public void cancelAutoFinishTimer() {
        rewardTimerActive = false;
        if (autoFinishTimer != null) {
            autoFinishTimer.cancel();
            autoFinishTimer = null;
        }
    }

    /**
     * Slides the gold text 80 px down over 600 ms at constant speed. The listener shows the text
     * while it runs and hides it again at the end. initViews calls this once per instance; each
     * call adds another listener.
     */
    private void setupGoldAnimator() {
        if (goldAnimator == null) {
            goldAnimator = ObjectAnimator.ofFloat(addGoldText, "translationY", new float[]{0.0f, 80.0f});
            goldAnimator.setDuration(600L);
            goldAnimator.setInterpolator(new LinearInterpolator());
        }
        goldAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (isActivityGone()) return;
                if (addGoldText != null) {
                    addGoldText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isActivityGone()) return;
                if (addGoldText != null) {
                    addGoldText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }


    /**
     * Counts one more circle, never beyond zqjNum. With 3 circles and 2 done, the count becomes 3,
     * the ring fills, and the counter gives way to the completion image. The tip then shows for
     * three seconds, the looping end animation starts, and the auto-finish timer may run. Below
     * the total, the listener's onResumed is called instead.
     */
    private void advanceCircle() {
        circlesDone = Math.min(circlesDone + 1, zqjNum);
        if (progressNumText != null) {
            progressNumText.setText(circlesDone + "/" + zqjNum);
        }
        if (circlesDone == zqjNum) {
            setProgress(100);
            if (progressNumText != null) {
                progressNumText.setVisibility(View.GONE);
            }
            if (endProgressImage != null) {
                endProgressImage.setVisibility(View.VISIBLE);
            }
            if (tipsText != null) {
                tipsText.setVisibility(View.VISIBLE);
                HandlerUtils.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        if (isActivityGone()) return;
                        if (tipsText != null) {
                            tipsText.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 3000L);
            }
            playLottie(1);
            startAutoFinishTimer();
        } else if (callback != null) {
            callback.onResumed();
        }
    }

    /**
     * Static description of the onClick execution, built once by the static block. onClick needs
     * it to make each join point.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {

        JoinPoint method = Factory.makeJP(clickPoint, this, this, view);

        // The click is not handled here. This view, the clicked View and the join point go into a
        // closure that is handed to VoiceAspect's around advice; onClickBody holds the click
        // logic.
        VoiceAspect aspect = new VoiceAspect();
        Object[] bodyState = new Object[]{this, view, method};
        aspect.aroundJoinPoint(new OnClickClosure(bodyState)
                .linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DpRewardCircleView.java", DpRewardView.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.brivalio.v.show.ui.view.DpRewardCircleView",
                "android.view.View", "v", "", "void"), 669);
    }

    /**
     * 点击事件的实际处理逻辑，由切面闭包回调
     */
    static final void onClickBody(DpRewardView dpRewardView, View view, JoinPoint joinPoint) {
        //防止重复点击
        if (!ClickUtil.canEnableClick()) {
            return;
        }
        // A claim needs status 2 and every circle done; anything else only shows the hint. The
        // auto-finish timer is cancelled before onPaused so that it cannot call the listener a
        // second time.
        if (dpRewardView.dpStatus != 2 || dpRewardView.circlesDone != dpRewardView.zqjNum) {
            ToastUtils.showShort("转满3圈即可领取高额奖励哦～");
        } else if (dpRewardView.callback != null) {
            dpRewardView.cancelAutoFinishTimer();
            dpRewardView.callback.onPaused();
        }
    }


    /**
     * Empties the ring and refills remainingMillis to a full circle, but leaves circlesDone
     * unchanged. Status -1 zeroes the count first, while status 4 keeps it: with 2 of 3 circles
     * done, status 4 shows "2/3" again.
     */
    private void resetView() {
        Logger.d("DpRewardView", "---resetView---");
        setProgress(0);
        remainingMillis = zqjTime * 1000;
        if (progressNumText != null) {
            progressNumText.setVisibility(View.VISIBLE);
            progressNumText.setText(circlesDone + "/" + zqjNum);
        }
        if (redPacketImage != null) {
            redPacketImage.setVisibility(View.VISIBLE);
        }
        if (lottieView != null) {
            lottieView.pauseAnimation();
        }
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
        }
        if (endProgressImage != null) {
            endProgressImage.setVisibility(View.INVISIBLE);
        }
        if (tipsText != null) {
            tipsText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pausing keeps remainingMillis, so the next startCircleProgress resumes mid-circle.
     */
    private void pauseCircleProgress() {
        Logger.d("DpRewardView", "---pauseCircleProgress---");
        cancelProgressTimer();
        cancelAutoFinishTimer();
    }

    private void startCircleProgress() {
        Logger.d("DpRewardView", "---startCircleProgress---");
        // With no time left and every circle done there is nothing to count, so the finished
        // status is set instead of a timer. In every other case the countdown starts or resumes.
        if (remainingMillis <= 0L && circlesDone == zqjNum) {
            setDpStatus(2);
        } else {
            startProgressTimer();
        }
    }

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void playLottie(int animType) {
        // Set before loading, because the Lottie listener reads it when the animation starts and
        // ends.
        animationType = animType;
        if (animationView != null && activity != null) {
            animationView.setVisibility(View.VISIBLE);
            if (lottieView == null) {
                lottieView = new LottieDrawable();
            }
            // Any running playback is cancelled and the old composition cleared. The asset then
            // loads asynchronously, and its listener sets the composition and plays it.
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
            lottieView.clearComposition();

            if (animType == 0) {
                LottieCompositionFactory
                        .fromAsset(activity, "dp_reward.json")
                        .addListener(v -> onStartAnimationLoaded(v));
            } else if (animType == 1) {
                LottieCompositionFactory
                        .fromAsset(activity, "dp_reward_end.json")
                        .addListener(v -> onEndAnimationLoaded(v));
            }

            animationView.setImageDrawable(lottieView);
            attachLottieListener();
        }
    }

    private void removeRootView() {
        // Clearing snapping stops a running slide. The window is then removed at once and both
        // references dropped, so a later initWindow does nothing.
        snapping = false;

        if (this.windowManager != null && this.rootView != null) {
            this.windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    /**
     * Inflates the layout without a parent, binds the child views, sets the status to -1 directly
     * without a reset, and adds the window. It does nothing without an activity.
     */
    private void initViews() {
        if (activity == null) return;
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_dp_reward_circle, null);

        contentView = rootView.findViewById(R.id.contentLay);
        redPacketImage = (ImageView) rootView.findViewById(R.id.red_packet_img);
        animationView = (ImageView) rootView.findViewById(R.id.animation_view);
        progressBar = (CustomCircleProgressBar) rootView.findViewById(R.id.progressbar);
        progressNumText = (TextView) rootView.findViewById(R.id.progressNumTv);
        tipsText = (TextView) rootView.findViewById(R.id.tipsTextTv);
        endProgressImage = (ImageView) rootView.findViewById(R.id.endProgressIv);
        addGoldText = (TextView) rootView.findViewById(R.id.addGoldAnimXTv);

        tipsText.setText(Html.fromHtml(activity.getString(R.string.home_reward_tips), 63));
        dpStatus = -1;

        setupGoldAnimator();
        initWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWindow() {
        // A set windowManager means the window was already added. hideView clears only the
        // manager, so attachActivity can re-add the same root; after removeRootView the root is
        // null and this returns at once.
        if (this.windowManager != null || rootView == null) return;

        screenWidth = DeviceUtil.getScreenWidthPx(activity);
        layoutParams = new WindowManager.LayoutParams();
        if (activity instanceof Activity) {
            windowManager = activity.getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            }
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // 0 counts as unset, so a window snapped to the left edge comes back at screenWidth/30,
        // which is 36 px on a 1080 px screen. y defaults to half the screen height.
        int startX = savedX;
        layoutParams.x = startX > 0 ? startX : screenWidth / 30;
        int startY = windowY;
        layoutParams.y = startY > 0 ? startY : DeviceUtil.getScreenHeightPx(activity) / 2;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Measuring before any layout pass gives the sizes the touch handler uses to centre the
        // window under the finger.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A failed addView is logged rather than thrown, so construction still completes.
        try {
            Log.e("DpRewardView", "initView addView mRootLay mContext = " + activity);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
        }

        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x, y;
                x = event.getRawX();
                y = event.getRawY();
                // Centres the window on the finger, 25 px higher. These values are applied only
                // once a move passes the 20 px threshold.
                layoutParams.x = (int) event.getRawX() - (rootView.getMeasuredWidth() / 2);
                layoutParams.y = (int) event.getRawY() - (rootView.getMeasuredHeight() / 2) - 25;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        downTouchX = x;
                        downTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastTouchX = x;
                        lastTouchY = y;
                        // A move within 20 px of the down point on both axes is treated as a tap
                        // and does not drag the window.
                        if (Math.abs(lastTouchX - downTouchX) > 20 || Math.abs(lastTouchY - downTouchY) > 20) {
                            if (rootView != null) {
                                if (!isRootAttached()) {
                                    windowManager.addView(rootView, layoutParams);
                                }
                                windowManager.updateViewLayout(rootView, layoutParams);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 移动超过阈值才算拖动，松手后吸附到屏幕边缘
                        if (!(Math.abs(lastTouchX - downTouchX) < 20 &&
                                Math.abs(lastTouchY - downTouchY) < 20)) {
                            // Returning true consumes the up event, so a drag does not also fire a
                            // click. A tap returns false and reaches onClick.
                            v.setPressed(false);
                            snapToEdge((int) x);
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        contentView.setOnClickListener(this);
    }

    private void onStartAnimationLoaded(LottieComposition v) {
        // The start animation plays once (repeat count 0), so its end listener can restore the red
        // packet.
        lottieView.setComposition(v);
        lottieView.setRepeatCount(0);
        lottieView.playAnimation();
    }

    private void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgressNormal(progress);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isRootAttached() {
        if (rootView == null) return false;
        return rootView.isAttachedToWindow();
    }

    private void onEndAnimationLoaded(LottieComposition v) {
        // A repeat count of -1 loops the end animation until resetView pauses it.
        lottieView.setComposition(v);
        lottieView.setRepeatCount(-1);
        lottieView.playAnimation();
    }

    /**
     * Reads the circle length in seconds, the total circles, the circles already done and the
     * auto-finish switch. zqjTime 15 gives the first countdown 15000 ms. data must not be null.
     */
    public void initData(HomePageBean data) {//转圈时长/圈数字段
        Logger.d("DpRewardView", "---initData---");
        zqjTime = data.getZqj_time();
        zqjNum = data.getZqj_num();
        circlesDone = data.getCircles_num();
        // A full circle of time for the first countdown too (resetView gives it to later ones).
        remainingMillis = zqjTime * 1000;
        rewardSwitch = data.getZj_kai_guan();
    }

    /**
     * Switches to a new host activity and adds the window if it is not already shown. Failures are
     * only printed.
     */
    public void attachActivity(FragmentActivity homeFragment) {
        try {
            activity = homeFragment;
            initWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the amount for the gold text and plays the start animation, whose start shows
     * "+amount".
     */
    public void showGoldText(String addGoldText) {
        goldText = addGoldText;
        playLottie(0);
    }

    public int getDpStatus() {
        return dpStatus;
    }

    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
            pendingAnimator = null;
        }
        // The timers are cancelled before the window is removed, so no tick or finish reaches the
        // callback or the views afterwards. A removal failure is printed, not thrown.
        cancelProgressTimer();
        cancelAutoFinishTimer();
        try {
            removeRootView();
            Logger.i("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDpStatus(int status) {
        // Repeating the current status does nothing.
        if (this.dpStatus == status) {
            return;
        }
        // Once the status is 2, requests for 0 and 1 are ignored, so a finished circle can be
        // neither paused nor restarted until -1, 3 or 4 arrives.
        if (this.dpStatus != 2 || (status != 0 && status != 1)) {
            Logger.d("DpRewardView", "---setDpStatus---status==" + status);
            dpStatus = status;
            switch (status) {
                case -1:
                    circlesDone = 0;
                    resetView();
                    break;
                case 0:
                    pauseCircleProgress();
                    break;
                case 1:
                    startCircleProgress();
                    break;
                // 2 falls through to 3, so both advance one circle.
                case 2:;
                case 3:
                    advanceCircle();
                    break;
                case 4:
                    resetView();
                    break;
            }
        }
    }


    /**
     * Stops any slide and removes the window but keeps rootView, so attachActivity can show the
     * same view again. The timers and counts are left running and unchanged.
     */
    public void hideView() {
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            snapping = false;

            if (this.windowManager != null && this.rootView != null) {
                this.windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }


}
