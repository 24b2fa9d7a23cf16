/*
 * Shows the daily check-in screen, bound to ClockInViewModel: a four-column grid of day cells,
 * progress texts, a calendar-reminder switch and one action button. The list is fetched on every
 * resume, on pull-to-refresh, after a reward is claimed, and one second after a matching
 * RewardEvent arrives over EventBus. Each list result fills the adapter and copies nowId and
 * ruleUrl into fields. nowStatus sets the button's label and background, and it decides what the
 * button and today's cell do when tapped: start a reward video, claim the reward for nowId, or set
 * appViewModel.coinStatus. The reminder switch saves its state in PrefsStore and issues permission
 * request 39321, whose result onRequestPermissionsResult handles.
 */
package com.brivalio.v.show.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.model.videoshow.ClockInModel
import com.garrilix.common.model.videoshow.ClockInRewardModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.ClockInAdapter
import com.brivalio.v.show.databinding.FragmentClockInBinding
import com.brivalio.v.show.ui.dialog.ClockInRewardDialog
import com.brivalio.v.show.ui.dialog.ClockInTipsDialog
import com.brivalio.v.show.viewmodel.ClockInViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCompat
import unnamed.DateUtils
import unnamed.CalendarUtils
import unnamed.DelayedTask
import unnamed.HandlerUtils
import unnamed.PermissionRequester
import unnamed.PrefsStore
import unnamed.RewardAdCallback
import unnamed.SettingsNavigator
import unnamed.ToastUtils

/**
 * 连续打卡界面
 */
class ClockInFragment : BaseDbFragment<ClockInViewModel, FragmentClockInBinding>() {

    /**
     * Time in ms of the last accepted tap on the reminder toggle, compared with clickInterval in
     * ProxyClick.onToggleClick.
     */
    private var lastClickTime: Long = 0
    private val clockInAdapter: ClockInAdapter by lazy { ClockInAdapter() }
    /**
     * Id of today's entry, copied from result.isNowId; it stays -1 until a list arrives, and both
     * claim paths send no reward request while it is -1.
     */
    private var nowId = -1
    /**
     * Rule page address from the last list result; onRuleClick opens no dialog while it is empty.
     */
    private var ruleUrl = ""
    /**
     * Minimum gap in ms between accepted toggle taps, the same length as the delay before the
     * switch becomes clickable again.
     */
    private var clickInterval = 4000L

    // 插屏广告展示
    private fun showInterAd(scenes: Int) {
        InterFullSinglePresenter.getInstance(mActivity).show(scenes, null, mActivity)
    }

    // 更新UI状态
    private fun updateButtonState(status: Int?) {
        // Only 0, 1 and 2 are handled, so null or any other status leaves the text and background
        // unchanged; 0 and 2 share a background and differ only in text.
        mDatabind.btnClockIn.let { button ->
            when (status) {
                // 去打卡
                0 -> {
                    mViewModel.dialogText.value = "去打卡"
                    button.setBackgroundResource(R.drawable.shape_go_clock_in)
                }
                // 领取奖励
                1 -> {
                    mViewModel.dialogText.value = "领取奖励"
                    button.setBackgroundResource(R.drawable.shape_get_clock_in)
                }
                // 赚收益
                2 -> {
                    mViewModel.dialogText.value = "赚收益"
                    button.setBackgroundResource(R.drawable.shape_go_clock_in)
                }
            }
        }
    }

    // RecyclerView 子项点击事件
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only Daka entries, which onClockInLoaded supplies
        // from result.dakaList.
        val item = clockInAdapter.data[position] as ClockInModel.Result.Daka
        // Today's cell follows the shared nowStatus, so tapping it in state 1 claims the same
        // reward as the main button; other cells use their own status, and status 1 or any
        // unlisted value does nothing for them.
        if (item.isNow) {
            when (mViewModel.nowStatus.value) {
                // 任务未完成，继续加油哦
                0 -> ToastUtils.showShortFormat("任务未完成，继续加油哦")
                // 领取奖励
                1 -> {
                    if (nowId != -1) {
                        // 请求奖励
                        mViewModel.requestRewardData(nowId.toString())
                    }
                }
                // 奖励已领取
                2 -> ToastUtils.showShortFormat("奖励已领取")
            }
        } else {
            when ((clockInAdapter.data[position] as ClockInModel.Result.Daka).status) {
                // 打卡天数不足，继续加油哦
                0 -> ToastUtils.showShortFormat("打卡天数不足，继续加油哦")
                // 奖励已领取
                2 -> ToastUtils.showShortFormat("奖励已领取")
                // 奖励已过期，请及时领取
                3 -> ToastUtils.showShortFormat("奖励已过期，请及时领取")
            }
        }
    }

    // 开启系统日历提醒
    private fun checkPermission(emitter: ObservableEmitter<Boolean>) {
        // Runs on the io scheduler from onRequestPermissionsResult and emits false when the
        // calendar is unavailable; otherwise it issues request 39321 with true and emits true.
        if (CalendarUtils.isCalendarUnavailable(activity)) {
            emitter.onNext(false)
        } else {
            PermissionRequester().request(39321, this, true)
            emitter.onNext(true)
        }
    }

    // 结果未使用
    private fun onPermissionChecked(result: Boolean) {
    }

    // 监听 Switch 开关变化
    private fun onReminderToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Saved before the request, under the key initView reads with default false, so the switch
        // comes back in this state next time.
        PrefsStore.putBoolean("添加提醒", isChecked)
        // isChecked is passed on as the third argument, so one request code serves both turning
        // the reminder on and turning it off.
        PermissionRequester().request(39321, this, isChecked)
    }

    /**
     * 底部广告
     */
    private fun loadRewardAd() {
        // When ads are disabled app-wide, no banner is loaded or shown.
        if (App.instance.isAdDisabled()) {
            return
        }
        // Casting context to Activity needs the fragment attached; initData is the only caller
        // here.
        val presenter = BottomAdPresenter.create(context as Activity)
        presenter.loadAd(false, "去打卡", "")
        presenter.showBanner(context as Activity, mDatabind.adContainer)
    }

    // 网格子项所占列数
    private fun getSpanSize2(layoutManager: GridLayoutManager, oldSpanSize: Int, position: Int): Int {
        // Columns a cell takes in the 4-column grid. The last cell gets 2, so if the others keep
        // span 1, seven entries lay out as a row of 4, then two single cells beside the
        // double-width last one.
        return (clockInAdapter.data[position] as ClockInModel.Result.Daka).spanSize
    }

    // RecyclerView 刷新
    private fun onRefresh(layout: RefreshLayout) {
        mViewModel.requestClockInList()
    }

    // 打卡数据回调
    private fun onClockInLoaded(result: ClockInModel.Result) {
        // Results can arrive after the view is gone, so nothing is touched unless isInvalid is
        // false.
        if (!isInvalid()) {
            mDatabind.refreshLayout.finishRefresh()
            // A list with fewer than two entries leaves the adapter as it was, but the texts below
            // still update.
            if (result.dakaList.size >= 2) {
                clockInAdapter.run {
                    setNewData(result.dakaList)
                    // The last entry is given item type 1 and a 2-column span after setNewData;
                    // notifyDataSetChanged redraws with them and the lookup reads spanSize per
                    // position.
                    data[data.size - 1].itemType = 1
                    data[data.size - 1].spanSize = 2
                    notifyDataSetChanged()
                    setGridSpanSizeLookup { gridLayoutManager, oldSpanSize, position ->
                        getSpanSize2(gridLayoutManager, oldSpanSize, position)
                    }
                }
            }
            mViewModel.rewardTip.value = "已经连续打卡 ${result.lXDaka} 天"
            mViewModel.bonusText.value = "今日已有 ${result.successNum} 人打卡成功"
            mViewModel.titleText.value = "${result.jindu.start}/${result.jindu.end}"
            // Integer percent for the progress: start 3 and end 7 give 300 / 7 = 42. An end of 0
            // throws ArithmeticException.
            val count = (result.jindu.start * 100) / result.jindu.end
            mViewModel.countValue.value = count
            // Kept for both claim paths, which send it as a string.
            nowId = result.isNowId
            ruleUrl = result.guiZeUrl
        }
    }

    // 奖励回调
    private fun showRewardDialog(result: ClockInRewardModel.Result) {
        if (!isInvalid()) {
            // The list is fetched again so the cells show the claimed reward.
            mViewModel.requestClockInList()
            // The dialog shows the gold amount and cannot be closed by an outside touch or back
            // press.
            activity?.let { t ->
                XPopup.Builder(t)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .shadowBgColor(Color.parseColor("#dd000000"))
                    .hasShadowBg(true)
                    .asCustom(ClockInRewardDialog(t, "${result.gold}"))
                    .show()
            }
            // Setting 2 moves the button to its third state through the nowStatus observer.
            mViewModel.nowStatus.value = 2
        }
    }

    // 初始化 RecyclerView 适配器
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // The four columns here are the total that getSpanSize2 divides.
        mDatabind.rvClockIn.setupRecyclerView(GridLayoutManager(context, 4), clockInAdapter, false)
        clockInAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed.
        mViewModel.clockInResult.observe(viewLifecycleOwner) { result ->
            onClockInLoaded(result)
        }
        mViewModel.rewardResult.observe(viewLifecycleOwner) { result ->
            showRewardDialog(result)
        }
        mViewModel.nowStatus.observe(viewLifecycleOwner) { status ->
            updateButtonState(status)
        }
    }

    override fun initData() {
        // Only the banner loads here; the list request is made in onResume.
        loadRewardAd()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.viewModel = mViewModel
        // The isRegistered guard stops a second initView on the same instance from registering
        // twice; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.swRemind.apply {
            // The saved value is set before the listener is attached, so restoring it does not
            // call onReminderToggled.
            isChecked = PrefsStore.getBoolean("添加提醒", false)
            setOnCheckedChangeListener { buttonView, isChecked ->
                onReminderToggled(buttonView, isChecked)
            }
        }
        mDatabind.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        initRecyclerView()
    }

    // 布局
    override fun layoutId(): Int = R.layout.fragment_clock_in

    // 注销 EventBus
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // 接收奖励事件回调，收到视频奖励后刷新打卡信息
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent) {
        // Only type 19000 with position 1048 triggers a refresh; this is the pair onButtonClick
        // gives AdCompat in state 0.
        if (!isInvalid() && mViewModel != null &&
            event.type == 19000 && event.position == 1048
        ) {
            // The refresh waits 1000 ms, and isInvalid is checked again inside because the view
            // may be gone by then.
            HandlerUtils.postDelayed(object : DelayedTask() {
                override fun run() {
                    if (!isInvalid()) {
                        mViewModel?.requestClockInList()
                    }
                }
            }, 1000)
        }
    }

    // 权限回调
    @SuppressLint("CheckResult")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 39321, the one issued by onReminderToggled and checkPermission, is
        // handled.
        when (requestCode) {
            39321 -> {
                if (isInvalid()) return
                // 0 is PackageManager.PERMISSION_GRANTED and only the first result is read; on a
                // grant the calendar check runs on io and its result comes back on the main
                // thread.
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    Observable.create<Boolean> { emitter ->
                        checkPermission(emitter)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { result ->
                            onPermissionChecked(result)
                        }
                } else {
                    // A denial or an empty result array opens the app settings.
                    SettingsNavigator.openSettings(activity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume fetches the list, so the screen is refreshed whenever it comes back to the
        // front.
        mViewModel.requestClockInList()
        // The scene 1011 interstitial shows when no entry date is stored or
        // DateUtils.isWithinDays(15) is false. Today's date is then stored, which suppresses it
        // on later resumes until that check fails.
        if (!DateUtils.isWithinDays(15) || TextUtils.isEmpty(PrefsStore.getString("KEY_ENTER_DK", ""))) {
            showInterAd(1011)
            // Today's date is saved after the ad is requested, whether or not it shows.
            PrefsStore.putString("KEY_ENTER_DK", DateUtils.getCurrentDate())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 事件代理类
    inner class ProxyClick {
        fun onToggleClick() {
            val now = System.currentTimeMillis()
            // A tap more than 4000 ms after the last accepted one disables the switch, shows a
            // toast and turns clicks back on after 4 s on the main thread; quicker taps just make
            // the switch clickable.
            if (now - lastClickTime > clickInterval) {
                mDatabind.swRemind.isClickable = false
                ToastUtils.showShortFormat("正在修改日历提醒，请稍后")
                lastClickTime = now
                if (!mDatabind.swRemind.isClickable) {
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(4000L) // 挂起函数，等待4秒
                        // 挂起函数执行完成后，更新UI
                        mDatabind.swRemind.isClickable = true
                    }
                }
            } else {
                mDatabind.swRemind.isClickable = true
            }
        }

        fun onButtonClick() {
            // State 0 starts a reward video tagged 19000/1048; the RewardEvent with that pair
            // makes onDpRewardEvent fetch the list again.
            when (mViewModel.nowStatus.value) {
                // 去打卡
                0 -> {
                    val presenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
                    val adRequest = AdCompat(requireActivity(), 19000)
                    adRequest.setParams(1048, "", "")
                    adRequest.listener = null
                    presenter.showRewardVideo(requireActivity(), adRequest.adSlotId, RewardAdCallback(adRequest))
                }
                // 领取奖励
                1 -> {
                    if (nowId != -1) {
                        // 请求奖励
                        mViewModel.requestRewardData(nowId.toString())
                    }
                }
                // 赚收益
                2 -> {
                    // Sets the app-wide coinStatus to 0 for whatever observes appViewModel.
                    appViewModel.coinStatus.value = 0
                }
            }
        }

        fun onRuleClick() {
            // No dialog opens without an activity, while the view is invalid, or before a list
            // result has supplied ruleUrl.
            activity?.let { t ->
                if (isInvalid()) return
                if (TextUtils.isEmpty(ruleUrl)) return
                XPopup.Builder(t)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(true)
                    .asCustom(ClockInTipsDialog(t, ruleUrl))
                    .show()
            }
        }
    }
}
