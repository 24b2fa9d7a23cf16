/*
 * Shows a centered sign-in balance popup whose look and buttons depend on type. Type 1 runs a
 * countdown that invokes clickBtnListener(1) when it ends. Type 2 requests calendar permission and
 * closes on a ReminderEvent. Type 3 hands its button press to clickBtnListener. The companion
 * show() dismisses the popup it showed before, then sizes, attaches and shows a new one. The
 * timer, ClickHandler and the EventBus handlers share the countdown through remainingTime,
 * jumpCancelled and timer.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garrilix.common.app.App
import com.garrilix.common.event.ReminderEvent
import com.garrilix.common.event.WebPageCloseEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogUserSignInBalanceBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigManager
import unnamed.CalendarReminderHelper
import unnamed.ClickUtil
import unnamed.DensityUtils
import unnamed.DeviceUtil
import unnamed.EventCounter
import unnamed.XPopupHelper

/**
 * Callbacks receive a type code: clickBtnListener gets 1 from the countdown or the dialog's type
 * from the main button, and closeListener gets the type from onConfirm or 2 after a calendar
 * result.
 */
@SuppressLint("ViewConstructor")
class UserSignInBalanceDialog(private val activity: Activity,
                              private val fragment: Fragment?,
                              private val type: Int?,
                              private val amount: String?,
                              private val showAd: Boolean?,
                              private val ruleUrl: String?,
                              extra: String?,
                              private val clickBtnListener: (Int) -> Unit,
                              private val closeListener: (Int) -> Unit) :
    CenterPopupView(activity) {
    private var binding: DialogUserSignInBalanceBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * Milliseconds, refreshed on each tick so a resumed countdown continues from where the timer
     * was cancelled; 0 means there is nothing to resume.
     */
    private var remainingTime: Long = 0 // 存储剩余时间
    /**
     * Never reset to false in this instance, so once set, onFinish skips the jump and any later
     * tick finishes at once.
     */
    private var jumpCancelled: Boolean = false // 标记是否取消了自动跳转
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_sign_in_balance
    }

    override fun onCreate() {
        super.onCreate()
        // Guarded because onShow registers too, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            showAd = this@UserSignInBalanceDialog.showAd
            type = this@UserSignInBalanceDialog.type
            // Type 2 gets the remind-me label, 3 the come-back-tomorrow label, and anything else,
            // including 1 and null, gets continue-withdrawing.
            tvConfirm.text = when (type) {
                2 -> "提醒我"
                3 -> "明日再来"
                else -> "继续提现"
            }
            // Variants without a countdown use the tomorrow background at a 466:73 ratio, hide the
            // rule link, the countdown and the first close icon, and show the second close icon.
            if (type != 1) {
                ivCloseOne.gone()
                ivBg.setBackgroundResource(R.mipmap.icon_my_tomorrow_sign_balance)
                val layoutParams = ivBg.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "466:73"
                ivBg.layoutParams = layoutParams
                tvGoRule.gone()
                tvCountDownNum.gone()
                ivCloseTwo.visible()
            }
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            btnSign.animation = animation
            clickHandler = ClickHandler()
        }
        showAmount()
    }

    override fun onShow() {
        super.onShow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // auto_jump_time is read as seconds, so 5 gives 5000 ms; a missing config gives 0, and
        // startCountDown then does nothing. It restarts on every show.
        if (type == 1) {
            remainingTime = (AppConfigManager.appConfig?.auto_jump_time ?: 0) * 1000L // 倒计时时间
            startCountDown(remainingTime)
        }
        // Type 2 logs no show event, and a type other than 1 or 3 logs an empty event name.
        if (type != 2) {
            EventCounter.getInstance().onEvent(App.instance,
                if (type == 1) "continue_show" else if (type == 3)
                    "tomorrow_show" else "")
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only the ¥ sign at index 0 gets the 39dp size; the digits keep the layout's text size.
     */
    private fun showAmount() {
        val spannableString = SpannableString("¥$amount")
        val absoluteSizeSpan = AbsoluteSizeSpan(39, true)
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.tvAmount?.text = spannableString
    }

    @SuppressLint("SetTextI18n")
    private fun startCountDown(remainingTime: Long) {
        // Skips a zero or negative time, for example after a confirm reset remainingTime or when
        // no auto_jump_time is configured.
        if (remainingTime <= 0) return
        binding?.tvCountDownNum?.let {
            // Shows whole seconds by integer division, so 4999 ms shows as 4s.
            it.text = "${remainingTime / 1000}s自动跳转"
            it.visible()
        }
        // Cancelling any earlier timer keeps only one countdown ticking when it is resumed from
        // the web page event.
        cancelTimer()
        timer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDismiss()) return
                // A cancelled jump is routed through onFinish, which dismisses and clears the
                // timer without calling clickBtnListener.
                if (jumpCancelled == true) {
                    onFinish()
                    return
                }
                this@UserSignInBalanceDialog.remainingTime = millisUntilFinished // 更新剩余时间
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}s自动跳转"
            }

            // Runs at the natural end and is also called directly from onTick and onSignClick; the
            // jumpCancelled check decides whether the type-1 jump fires.
            override fun onFinish() {
                if (isDismiss()) return
                binding?.tvCountDownNum?.gone()
                dismiss()
                cancelTimer() // 清除定时器
                this@UserSignInBalanceDialog.remainingTime = 0 // 重置剩余时间
                if (jumpCancelled == false) clickBtnListener(1) // 执行跳转
            }
        }.apply { start() }
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseWebPageEvent(event: WebPageCloseEvent?) {
        if (event == null) return
        if (activity.isDestroyed) return
        // openRulePage cancels the timer but leaves remainingTime at its last tick value, so a
        // close event with this page name restarts the countdown from there.
        if (TextUtils.equals(event.pageName, "DT-WebViewActivity")) {
            if (remainingTime > 0) startCountDown(remainingTime)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: ReminderEvent?) {
        if (event == null) return
        ToastHelper.showToast(if (event.isSuccess) "已成功添加至日历" else "添加失败！")
        closeListener.invoke(2)
        dismiss()
    }


    /**
     * Set on the binding in onCreate so the layout can reach these handlers.
     */
    inner class ClickHandler {
        fun onConfirm() {
            // For type 1, the countdown is stopped and marked cancelled before closing, so no
            // auto-jump fires after the dialog goes away.
            if (type == 1) {
                jumpCancelled = true // 取消自动跳转
                remainingTime = 0 // 重置剩余时间
                cancelTimer()
            }
            closeListener.invoke(type!!)
            dismiss()
        }

        fun onSignClick() {
            if (!ClickUtil.canEnableClick()) return
            if (type == 2) {
                val mCalendarReminderHelper = CalendarReminderHelper()
                mCalendarReminderHelper.requestCalendarPermission(
                    39321, activity, fragment, true
                )
            } else if (type == 3) {
                dismiss()
                clickBtnListener.invoke(type!!)
            } else {
                EventCounter.getInstance().onEvent(App.instance, "continue_click")
                jumpCancelled = true
                timer?.onFinish() //关闭掉计时器  更新剩余时间
                clickBtnListener.invoke(type!!)
            }
        }

        fun openRulePage() {
            if (!TextUtils.isEmpty(ruleUrl)) {
                // Stops ticking while the rule page is open but keeps remainingTime so
                // onCloseWebPageEvent can resume.
                cancelTimer()
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = bundleOf("Url" to ruleUrl, "Title" to "签到提现规则", "isShowClose" to true)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }
    }

    companion object {
        /**
         * Holds the popup most recently created by show(), so a new call can close the one still
         * showing.
         */
        private var currentDialog: BasePopupView? = null

        fun show(
                activity: Activity?,
                fragment: Fragment?,
                type: Int?,
                amount: String?,
                showAd: Boolean?,
                ruleUrl: String?,
                extra: String?,
                clickBtnListener: (Int) -> Unit,
                closeListener: (Int) -> Unit,
        ): BasePopupView? {
            // Returns null without showing anything when the activity is missing or destroyed.
            if (activity == null || activity.isDestroyed) return null
            currentDialog?.takeIf { it.isShow() }?.dismiss()
            val builder: XPopup.Builder = XPopupHelper.createPopupBuilder(activity).apply {
                val screenWidth = DeviceUtil.getScreenWidthPx(activity)
                // The width leaves a 50dp margin: at density 3 on a 1080 px screen, 1080 − 150 =
                // 930 px. The height is the full screen height.
                popupWidth(screenWidth - DensityUtils.dp2px(50))
                popupHeight(DeviceUtil.getScreenHeightPx(activity))
            }
            currentDialog = UserSignInBalanceDialog(activity,
                fragment,
                type,
                amount,
                showAd,
                ruleUrl,
                extra,
                clickBtnListener = { clickBtnListener.invoke(it) },
                closeListener = { closeListener.invoke(it) })
            builder.asCustom(currentDialog)
            currentDialog?.show()
            return currentDialog
        }
    }
}
