/*
 * Shows a centered popup that loads looping red-packet progress from DramaRedViewModel, displays
 * it, and lets the user watch a reward video to claim a reward. onCreate registers with EventBus,
 * binds the layout, attaches the click and retry handlers, starts observing, then requests data. A
 * RewardEvent for position 1088 starts a claim request. Its result either triggers a follow-up
 * request with the returned red_id, or hands gold and yb to the caller and dismisses. The
 * companion show() keeps a single instance in currentPopup, and onDismiss calls closeListener.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.App
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.drama.DramaCircleRedBean
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.RetryableView
import com.garrilix.common.network.Status
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogDramaCircleRedBinding
import com.brivalio.v.show.viewmodel.DramaRedViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DeviceUtil
import unnamed.EventCounter
import unnamed.RewardAdManager
import unnamed.XPopupHelper

/**
 * 短剧循环红包弹窗，展示进度并支持看广告领取。
 */
@SuppressLint("ViewConstructor")
class DramaCircleRedDialog(
    mActivity: Activity,
    private val takeSuccessListener: (String, String) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity), RetryableView {

    /** 当前 Activity。*/
    private val activity: Activity = mActivity
    /** 循环红包数据。*/
    private var bean: DramaCircleRedBean? = null

    /** 关联的 DataBinding。*/
    private var binding: DialogDramaCircleRedBinding? = null

    /**
     * Created directly on first access rather than through a ViewModelProvider, so it lives as
     * long as this popup object.
     */
    private val vm: DramaRedViewModel by lazy { DramaRedViewModel() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drama_circle_red
    }

    override fun onCreate() {
        super.onCreate()
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // could happen if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val view: View = getPopupImplView()
        // Binds to the view the popup has already inflated from getImplLayoutId, instead of
        // inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.setRetryView(this)
        // 设置点击处理：看视频与关闭
        binding?.setClickHandler(RewardClickHandler())

        binding?.layoutStatus?.root?.setBackgroundColor(android.graphics.Color.GRAY)
        val animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        binding?.btnWatch?.setAnimation(animation)

        // The layout uses this flag to hide ad-related parts when ads are disabled app-wide.
        binding?.setShowAd(!App.instance.isAdDisabled())
        // 观察数据并请求红包信息
        observeViewModel()
        // Runs after observeViewModel so the response reaches handleStatus.
        vm.requestDramaCircleRed()
    }

    /**
     * 弹窗按钮点击事件处理
     */
    inner class RewardClickHandler {
        fun onWatchVideo() {
            EventCounter.getInstance().onEvent(App.instance, "shuajuzqhb_click")
            val params = RewardVideoParam()
            // onDpRewardEvent matches this position value to tell this dialog's reward callbacks
            // apart from other ones.
            params.position = 1088
            params.type = 16000
            RewardAdManager.showRewardVideoAd(activity, params)
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // 曝光统计
        EventCounter.getInstance().onEventStart(null, "zqhbpopup_view")
        EventCounter.getInstance().onEvent(App.instance, "zqhongbao_show")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismissal, including right after a successful claim, so the caller sees
        // takeSuccessListener first and then closeListener.
        closeListener.invoke()
        // The identity check matters because show() may have already stored a newer popup before
        // this one's dismissal completes, and that reference must not be cleared.
        if (currentPopup === this) {
            currentPopup = null
        }
        // 关闭统计
        EventCounter.getInstance().onEventEnd(null, "zqhbpopup_view")
    }

    /**
     * 观察红包数据与领取结果
     */
    private fun observeViewModel() {
        // 观察循环红包数据
        vm.circleRedResult.observe(this) { handleStatus(it) }
        // 广告领取结果
        vm.redResult.observe(this) {
            // The LiveData may deliver after the host activity is gone, so updates are skipped
            // then.
            if (activity.isDestroyed) {
                return@observe
            }
            if (it == null) return@observe
            val gold = it.gold ?: "0.0"
            val yb = it.yb ?: "0.0"
            val redId = it.red_id ?: ""
            // When set, a second claim is sent with the returned ecpm and red_id, and its answer
            // comes back through this same observer.
            if (it.getRedId) {
                // 需要获取 RedId 的
                vm.requestDramaRed("1", it.adEcpm ?: "", redId, "")
                return@observe
            }

            takeSuccessListener.invoke(gold, yb)

            dismiss()

            // Clearing the value stops a later redelivery from repeating the claim, and the null
            // check above skips the cleared value.
            vm.redResult.value = null
        }
    }

    /**
     * 根据接口状态更新视图
     */
    private fun handleStatus(result: ResultState<*>?) {
        if (activity.isDestroyed) {
            return
        }
        if (result == null) {
            return
        }
        // 更新加载状态
        binding?.setResource(result)
        // Only SUCCESS updates the content. Other states are shown through the binding's resource
        // alone.
        when (result.status) {
            Status.SUCCESS -> {
                bean = result.data as DramaCircleRedBean?

                refreshContent()
            }
            else -> {
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshContent() {
        binding?.apply {
            this.tvTapTextOne.text = bean?.sp_tap_text_one
            this.tvTapTextTwo.text = bean?.sp_tap_text_two
        }
        // 最高
        val str = "${bean?.zui_gao}元".let {
            val spannable = SpannableString(it)
            // The span covers only the last character, the 元 suffix. For example, zui_gao "8.8"
            // gives "8.8元" with length 4, so indices 3–4 are drawn at 24dp.
            val start = spannable.length
            spannable.setSpan(
                android.text.style.AbsoluteSizeSpan(24, true),
                start - 1,
                start,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        }
        binding?.apply {
            this.tvMaxAmount.text = str
            this.tvDesc.text = Html.fromHtml(bean?.str, Html.FROM_HTML_MODE_COMPACT)
            this.progressBar.max = bean?.end ?: 0
            // start is a string. It is parsed as a float and truncated, so "12.7" gives progress
            // 12, while the label below shows "12.7/20".
            this.progressBar.progress = (bean?.start ?: "0").toFloat().toInt()
            this.tvProgress.text = "${bean?.start ?: "0"}/${bean?.end ?: 0}"
        }
    }

    /**
     * 观看广告完成后向后台申请奖励。
     *
     * @param event DP广告回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDpRewardEvent(event: RewardEvent?) {
        if (activity.isDestroyed) {
            return
        }
        // Events for any other position or null events are ignored.
        if (event != null && event.position == 1088) {
            val adEcpm = event.adEcpm
            // Unlike the follow-up call in the observer, this sends a fixed "0.9" and red id "0",
            // with the event's adEcpm as the last argument.
            vm.requestDramaRed("1", "0.9", "0", adEcpm)
        }
    }

    /**
     * Called from the status layout's retry action to reload the red-packet data.
     */
    override fun retry() {
        vm.requestDramaCircleRed()
    }

    companion object {

        private var currentPopup: BasePopupView? = null

        /** 显示弹窗。*/
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            takeSuccessListener: (String, String) -> Unit,
            closeListener: () -> Unit
        ) {
            // 已有弹窗且正在展示时先关闭
            if (currentPopup != null && currentPopup!!.isShow()) {
                currentPopup?.dismiss()
            }
            val popupBuilder = XPopupHelper.createPopupBuilder(mActivity)
            popupBuilder.popupWidth(DeviceUtil.getScreenWidthPx(mActivity))
            // The listeners are wrapped in new lambdas that forward to the caller's callbacks.
            val splashPopup = DramaCircleRedDialog(
                mActivity,
                takeSuccessListener =  { gold, yb -> takeSuccessListener.invoke(gold, yb) },
                closeListener = { closeListener.invoke() }
            )
            popupBuilder.asCustom(splashPopup)
            splashPopup.show()
            // Stored so the next show() can dismiss this instance and onDismiss can tell whether
            // it is still the current one.
            currentPopup = splashPopup
        }
    }
}
