/*
 * Runs the daily task page: it loads the task list and yuanbao counters, and drives a two-stage
 * red packet claim plus a yuanbao claim, both through reward videos. A claimable task is requested
 * first with red id "0". While player is empty the result opens the reward dialog, which stores
 * the returned red id in player. A reward video's RewardEvent then re-requests with that id and
 * the ad ecpm, and that second result, with player set, shows the reward tips. The yuanbao button
 * works the same way through yuanbaoClaimPending and ends in the withdrawal dialog. Each shown
 * reward schedules an interstitial and a task list reload.
 */
package com.brivalio.v.show.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.common.app.App;
import com.garrilix.common.app.AppKTKt;
import com.garrilix.common.bean.HomeCircleRedBean;
import com.garrilix.common.bean.NewTaskListBean;
import com.garrilix.common.event.RewardEvent;
import com.garrilix.common.event.RewardType;
import com.garrilix.common.widget.YuanbaoRecycerView;
import com.garrilix.mvvm.base.BaseDbFragment;
import com.brivalio.v.show.R;
import com.brivalio.v.show.databinding.FragmentOneworldBinding;
import com.brivalio.v.show.ui.dialog.DpRewardDialogFragment;
import com.brivalio.v.show.ui.dialog.TixianRewardDialogFragment;
import com.brivalio.v.show.viewmodel.OneDayWorldViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.AdCompat;
import unnamed.DateUtils;
import unnamed.DelayedTask;
import unnamed.EventCounter;
import unnamed.HandlerUtils;
import unnamed.PrefsStore;
import unnamed.RewardAdCallback;
import unnamed.ToastUtils;

public class OneDayWorldFragment extends BaseDbFragment<OneDayWorldViewModel, FragmentOneworldBinding> implements YuanbaoRecycerView.OnClickItemWorld {

    //当前正在领取奖励的任务
    NewTaskListBean.Ren_wu ac;
    /**
     * Set true 1.5 seconds after each task list is applied.
     */
    boolean yiStart = false;
    private Activity activity;
    /**
     * An empty value makes the next HomeCircleRed result a first-stage claim that opens the
     * dialog. A red id makes it the video-boosted second stage.
     */
    private volatile String player; // 用于存储当前的pendingRedId
    /**
     * Created on the first claim and reused afterwards. isShowing keeps a second result from
     * showing it twice.
     */
    private DpRewardDialogFragment dpRewardDialogFragment;

    /**
     * Withdrawal dialog for yuanbao results, created lazily on the first one and reused.
     */
    TixianRewardDialogFragment dr;

    @Override
    public void initData() {
        super.initData();
        if (isInvalid()) {
            return;
        }
        if (mViewModel != null) {
            // Runs for each task list the view model posts; a null list or a destroyed binding is
            // ignored.
            mViewModel.getTaskList().observe(getViewLifecycleOwner(), d -> {
                if (isInvalid() || d == null) return;
                if (d != null) {
                    if (getMDatabind() == null) return; // 防止 Databinding 为 null
                    if (d.getRen_wu() == null) return; // 防止列表为null
                    getMDatabind().taskRecyclerView.setSleepDateLists((ArrayList) d.getRen_wu());
                    HandlerUtils.postDelayed(new DelayedTask() {
                        @Override
                        public void run() {
                            if (isInvalid()) return;
                            yiStart = true;
                        }
                    }, 1500);
                    int num = 0;
                    // Counts claimable tasks (status 1) for the app-wide red point: statuses 1, 0,
                    // 1, 2 give a count of 2.
                    for (NewTaskListBean.Ren_wu taskList : d.getRen_wu()) {
                        if (taskList != null) {
                            if (taskList.getStatus() == 1) {
                                num += 1;
                            }
                        }
                    }
                    AppKTKt.getAppViewModel().getTaskRedPointNum().setValue(num);
                    Log.e("object", d.toString());
                    if (d.getYb() != null) {
                        getMDatabind().tvMsgMax.setText("" + d.getYb().getMsg_max());
                        getMDatabind().tvMsgMin.setText("" + d.getYb().getMsg_min());
                        getMDatabind().tvYbNum.setText("" + d.getYb().getYb_num());
                        // onYuanbaoClick only starts a claim while this is true; a count of 0
                        // turns the button into the "all claimed" toast.
                        yuanbaoAvailable = d.getYb().getYb_num() > 0;
                        getMDatabind().ybProgressBar.setMax(d.getYb().getYb_len_num());
                        // The bar shows how many yuanbao are used up: yb_len_num 10 and yb_num 3
                        // give a progress of 7 of 10.
                        getMDatabind().ybProgressBar.setProgress(d.getYb().getYb_len_num() - d.getYb().getYb_num());
                    }
                }
            });
        }
    }

    /**
     * Fades the title bar in over the first 120 px of scroll. scrollY 60 gives alpha 60/120 = 0.5,
     * and anything past 120 stays fully opaque.
     */
    private void updateTitleAlpha(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //scrollY滑动距离
        if (scrollY <= 120) {
            float scrollX1 = scrollY / 120f;
            Log.e("scroll", "scrollX" + scrollX1);
            getMDatabind().titleBar.setAlpha(scrollX1);
        } else {
            getMDatabind().titleBar.setAlpha(1f);
        }
    }

    /**
     * Refreshed from every task list and false until the first one arrives.
     */
    boolean yuanbaoAvailable = false;
    // Set by this page's 领元宝: only the page whose video it was claims, as ac marks the task claim.
    private boolean yuanbaoClaimPending;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();
        //绑定ViewModel
        getMDatabind().setVm(mViewModel);
        getMDatabind().setClick(this);
        getMDatabind().taskRecyclerView.setOnClickItemListener(this);
        // Starts empty so the first claim result opens the reward dialog.
        player = ""; // 初始化 pendingRedId
        getMDatabind().scrollView.setOnScrollChangeListener(this::updateTitleAlpha);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_oneworld;
    }

    @Override
    public void onClickItemPlay(NewTaskListBean.Ren_wu ren_wu) {
        // Status 0 sends the user to a main tab by task type (type 1 to tab 0, 2 to tab 2, 3 to
        // tab 1), and other types do nothing. Status 1 starts a claim, and any other status only
        // shows a toast.
        if (ren_wu.getStatus() == 0) {
            int type = ren_wu.getType();
            if (type == 1) {//去完成 去浏览
                AppKTKt.getAppViewModel().getMainTabIndex().setValue(0);
            } else if (type == 2) {//去完成 去逛逛变现动画
                AppKTKt.getAppViewModel().getMainTabIndex().setValue(2);
            } else if (type == 3) {//去完成 去做任务
                AppKTKt.getAppViewModel().getMainTabIndex().setValue(1);
            }
        } else if (ren_wu.getStatus() == 1) {
            EventCounter.getInstance().onEvent(App.context, "taskpage_taskreward_click");
            // Keeps the task for the boosted request made after the video, and clears player so
            // the result is treated as the first stage. The two "0" arguments are the first-stage
            // red id and ecpm.
            ac = ren_wu;
            player = ""; // 重置 pendingRedId 准备新的获取
            mViewModel.requestTaskRed(ren_wu.getTid() + "", "0", "0");
        } else {
            ToastUtils.showShort("已领取");
        }
    }

    // 在onCreate方法中注册EventBus
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered for the fragment's whole life and unregistered in onDestroy, so events can
        // arrive while the view is gone.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onDpRewardEvent(RewardEvent event) {
        // Handles only events of type 16000, the type given to AdCompat in showRewardVideoAd. The
        // task branch needs ac and player from the dialog stage. The yuanbao branch claims only if
        // this page started the video, and clears the flag so one video claims once.
        if (event != null && event.getType() == 16000) {
            if (event.getPosition() == RewardType.TASK_RED_PACKET) {//去完成任务按钮触发回调
                if (ac != null && player != null) {
                    mViewModel.requestTaskRed(ac.getTid() + "", player, event.getAdEcpm());
                }

            } else if (event.getPosition() == RewardType.YUANBAO && yuanbaoClaimPending) {//元宝按钮触发回调
                yuanbaoClaimPending = false;
                mViewModel.requestCircleYuanBao(event.getAdEcpm());
            }
        }
    }

    @Override
    public void createObserver() {
        super.createObserver();
        if (mViewModel == null) return; // Null check for ViewModel
        if (isInvalid()) return;
        // Handles both stages of a red packet claim. Each result also posts a refresh event
        // app-wide.
        mViewModel.getHomeCircleRed().observe(getViewLifecycleOwner(), objects -> {
            if (isInvalid() || objects == null) return;
            if (objects != null && mViewModel != null) {
                AppKTKt.getAppViewModel().getRefreshEvent().postValue(true);

                synchronized (this) {
                    // With player empty this is a first-stage result and opens the dialog. With a
                    // red id it is the boosted result, so player is reset for the next claim and
                    // both the gold and yuanbao tips are shown.
                    if (TextUtils.isEmpty(player)) {//视频广告回调
                        showDpRewardDialog(objects);
                    } else {//插屏广告回调
                        player = "";
                        mViewModel.getRedTip().setValue("+" + objects.getGold());
                        mViewModel.getCircleTip().setValue("+" + objects.getYb());
                        updateRewardViews(2);
                    }
                }
            }
        });

        // Result of the small reward chosen with dialog action 2. An empty gold value clears the
        // tip instead of showing a bare "+".
        mViewModel.getTaskRedXiao().observe(getViewLifecycleOwner(), objects -> {
            Log.e("TaskRedXiaoe", "-------- objects = " + objects + " isFragmentDestroy = " + isInvalid() + " mViewModel =  " + mViewModel);
            if (isInvalid() || objects == null) return;
            if (objects != null&& mViewModel != null) {
                Log.e("TaskRedXiaoe", "Gold = " + objects.getGold());
                if (!TextUtils.isEmpty(objects.getGold())) {
                    mViewModel.getRedTip().setValue("+" + objects.getGold());
                } else {
                    mViewModel.getRedTip().setValue("");
                }
                updateRewardViews(0);
            }
        });

        // Yuanbao claim result: sets the yuanbao tip and opens the withdrawal dialog.
        mViewModel.getCircleYuanBao().observe(getViewLifecycleOwner(), objects -> {
            if (isInvalid()) return;
            if (mViewModel != null && objects != null) {
                mViewModel.getCircleTip().setValue("+" + objects.getYb());
                showTixianDialog(objects);
            }
        });
    }

    /**
     * Shows the mask and tip with the gold row (0), the yuanbao row (1) or both (any other value).
     * It then queues an interstitial at 0.9 s and, at 2 s, hides the tip and reloads the task
     * list, which refreshes the red point and counters.
     */
    private synchronized void updateRewardViews(int updateType) {
        getMDatabind().rewardMask.setVisibility(View.VISIBLE);
        getMDatabind().rewardTipLayout.setVisibility(View.VISIBLE);
        if(updateType == 0) {//获取浏览红点金额
            getMDatabind().goldTipLayout.setVisibility(View.VISIBLE);
            getMDatabind().yuanbaoTipLayout.setVisibility(View.GONE);
        } else if (updateType == 1) {//领取元宝金额
            getMDatabind().goldTipLayout.setVisibility(View.GONE);
            getMDatabind().yuanbaoTipLayout.setVisibility(View.VISIBLE);
        } else {//插屏广告
            getMDatabind().goldTipLayout.setVisibility(View.VISIBLE);
            getMDatabind().yuanbaoTipLayout.setVisibility(View.VISIBLE);
        }
        //延迟0.9秒展示插屏广告
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                AdManager.getInstance().showAd();
            }
        }, 900L);
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isInvalid()) return;
                getMDatabind().rewardTipLayout.setVisibility(View.GONE);
            }
        }, 2000);
        //2秒后隐藏奖励提示并刷新任务列表
        HandlerUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (isInvalid()) return;
                getMDatabind().rewardTipLayout.setVisibility(View.GONE);
                mViewModel.requestTaskList();
            }
        }, 2000);
    }

    /**
     * Storing the red id here is what makes the following HomeCircleRed result the second stage.
     */
    private void showDpRewardDialog(HomeCircleRedBean data) {
        if (isInvalid() || data == null) return;
        player = data.getRed_id(); // 设置此次任务的 pendingRedId
        if (dpRewardDialogFragment == null) {
            dpRewardDialogFragment = DpRewardDialogFragment.newInstance();
            dpRewardDialogFragment.setCallback(action -> {
                // 此回调在点击弹窗按钮时触发
                handleRewardDialogAction(action);
            });
        }
        // Not shown again while already showing. The interstitial that follows the reward is
        // preloaded first.
        if (!dpRewardDialogFragment.isShowing()) {
            AdManager.getInstance().preload(); // 先预加载广告
            dpRewardDialogFragment.showWithBean(getChildFragmentManager(), "每日任务红包任务界面",data);
        }
    }
    /**
     * 处理弹窗按钮点击事件
     *
     * @param action 动作类型: 0, 1, 2
     */
    private void handleRewardDialogAction(int action) {
        if (action == 0) {
            player = "";
        } else if (action == 1) {
            // 显示提示
            showRewardTips(0);
            showRewardVideoAd(RewardType.TASK_RED_PACKET);

        } else if (action == 2) {
            player = "";
            if (ac != null) {
                mViewModel.requestTaskRedXiaoe(ac.getTid() + "");
            }
        }
    }
    /**
     * 展示激励视频广告
     *
     * @param adEnum 奖励类型，见 RewardType
     */
    private void showRewardVideoAd(int adEnum) {
        if (isInvalid()) return;

        // The AdCompat carries type 16000 and the reward position that onDpRewardEvent filters on.
        // A failed video clears the yuanbao flag so a later yuanbao event does not claim.
        BestInterFullRewardAdPresenter presenter = BestInterFullRewardAdPresenter.getInstance(activity);
        AdCompat requestBill = new AdCompat(activity, 16000);
        requestBill.setParams(adEnum, "", "");
        requestBill.setListener(new AdCallback() {
            @Override
            public void onError(String msg) {
                yuanbaoClaimPending = false;
            }
        });
        presenter.showRewardVideo(activity, requestBill.getAdSlotId(), new RewardAdCallback(requestBill));
    }






    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-view timing that onResume starts, so each visit is timed from resume to
        // pause.
        EventCounter.getInstance().onEventEnd(null, "moneypage_view");
    }

    @Override
    public void onResume() {
        super.onResume();
        EventCounter.getInstance().onEvent(App.context, "taskpage_show");
        EventCounter.getInstance().onEventStart(null, "moneypage_view");
        if (mViewModel != null) {
            // Reloads the task list on every resume, so counts stay current after claims made
            // elsewhere.
            mViewModel.requestTaskList();
        }

        PrefsStore prefs = PrefsStore.INSTANCE;
        // Clears the "去刷视频赚收益" flag each time this page is shown.
        PrefsStore.putBoolean("去刷视频赚收益", false);

        // Inside the window checked by isWithinDays(14), the interstitial shows only while
        // KEY_ENTER_TASK is empty, so once. Outside it, the interstitial shows on every resume and
        // the stored date is rewritten.
        if (DateUtils.isWithinDays(14)) {
            if (TextUtils.isEmpty(PrefsStore.getString("KEY_ENTER_TASK", ""))) {
                // 显示插屏广告
                showInterstitialAd(1010);

                // 保存当前日期
                PrefsStore.putString("KEY_ENTER_TASK", DateUtils.getCurrentDateString());
            }
        } else {
            // 显示插屏广告
            showInterstitialAd(1010);

            // 保存当前日期
            PrefsStore.putString("KEY_ENTER_TASK", DateUtils.getCurrentDateString());
        }


    }

    /**
     * Passes the api code straight through with no extra argument; onResume is the only caller and
     * uses 1010.
     */
    private void showInterstitialAd(int apiCode) {
        InterFullSinglePresenter presenter = InterFullSinglePresenter.getInstance(activity);
        presenter.show(apiCode, null, activity);

    }

    /**
     * The pending flag set here is what lets onDpRewardEvent claim the yuanbao when the video's
     * event arrives.
     */
    public void onYuanbaoClick() {
        if (yuanbaoAvailable) {
            EventCounter.getInstance().onEvent(App.context, "taskpage_yuanbao_click");
            yuanbaoClaimPending = true;
            showRewardVideoAd(RewardType.YUANBAO);
        } else {
            ToastUtils.postLong("元宝已领完，明天再来吧～");
        }
    }

    /**
     * Shows a toast with a custom view. Type 0 shows the HTML reward text and type 1 the plain
     * video hint; any other type leaves the layout's own text.
     */
    private void showRewardTips(int type) {
        if (isInvalid()) return;
        View tips = View.inflate(activity, R.layout.dialog_reward_tips, null);
        TextView tipsTextTv = tips.findViewById(R.id.tipsTextTv);
        if (type == 0) {
            // The flags overload of fromHtml needs API 24. Older versions set the resource string
            // without HTML parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tipsTextTv.setText(Html.fromHtml(getString(R.string.home_reward_tips_des), Html.FROM_HTML_MODE_COMPACT));
            } else {
                tipsTextTv.setText(getString(R.string.home_reward_tips_des));
            }
        } else if (type == 1) {
            tipsTextTv.setText("看视频得元宝\n立即提现");
        }
        ToastUtils.showViewToast(activity, tips);

    }

    /**
     * Action 1 from the dialog queues an interstitial after 300 ms, and other actions do nothing
     * here.
     */
    private void showTixianDialog(HomeCircleRedBean d) {
        if (null == dr) {
            dr = new TixianRewardDialogFragment();
            dr.setCallback(action -> {
                if (1 == action) {
                    //延迟300毫秒展示插屏广告
                    HandlerUtils.postDelayed(new DelayedTask() {
									@Override
									public void run() {
										AdManager.getInstance().showAd();
									}
								}, 300L);
				                }
            });
        }
        dr.showReward(getChildFragmentManager(), "提现界面领元宝弹窗", d);
    }

}
