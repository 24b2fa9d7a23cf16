/*
 * Shows a centered new-user red packet popup and reports the result through
 * appViewModel.newUserState: 2 while showing, 0 or 1 when the packet is taken, and 3 when the ad
 * option is chosen. onCreate binds the layout and fills the views. beforeShow then starts an
 * optional auto-take CountDownTimer and a coroutine countdown that reveals the close icon. The
 * take button, the ad button or the timer's end each write a state and dismiss. The shared
 * adWatched flag stops a later timer finish from replacing state 3 with 0 or 1.
 */
package com.garrilix.splash.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.App
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.splash.R
import com.garrilix.splash.databinding.DialogNewUserRedPacketBinding
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventCounter

/**
 * 新人红包弹窗类
 */
@SuppressLint("ViewConstructor")
class NewUserRedPacketDialog(
    private val activity: Activity,
    private val userData : AppConfigBean.UserDataBean,
): CenterPopupView(activity) {

    private var binding : DialogNewUserRedPacketBinding? = null

    /**
     * This is non-null only while an auto-take countdown is pending, and onTakeClick uses that to
     * choose between taking the packet directly and forcing the timer's finish.
     */
    private var countDownTimer : CountDownTimer? = null

    /**
     * 点击 onWatchAdClick 后为 true，自动领取倒计时结束时不再设置领奖状态
     */
    private var adWatched = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_red_packet
    }

    override fun onCreate() {
        super.onCreate()
        //绑定视图
        binding = DataBindingUtil.bind(popupImplView)
        //绑定控件点击事件，领取按钮动画
        binding?.run {
            clickHandler = ClickHandler()
            takeIv.animation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        }
        //待领取金额文字
        if(userData.money_text.isEmpty()){
            // Without money text the popup closes before any views are bound.
            dismiss()
            return
        }

        //绑定控件数据
        bindViews()
    }

    override fun onShow() {
        super.onShow()
        // Marks the popup as showing; the take, ad and timer paths later replace this 2 with 0, 1
        // or 3.
        appViewModel.newUserState.value = 2
        EventCounter.getInstance().onEventStart(null,"NUpopup_view")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Ends the timed event started in onShow, and cancels the timer so it cannot set state or
        // call dismiss after the popup is gone.
        EventCounter.getInstance().onEventEnd(null,"NUpopup_view")
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 弹窗按钮点击事件
     */
    inner class ClickHandler {

        fun onTakeClick(){
            //行为事件埋点：新人红包弹窗点击领取
            EventCounter.getInstance().onEvent(App.pageId, "xrhb_click")
            if(countDownTimer == null){
                //没有自动领取倒计时，直接领取
                //红包状态，0看广告领奖，1普通领奖
                appViewModel.newUserState.value = if(userData.isNuser_ad_switch) 0 else 1
                dismiss()
            }else{
                //自动领奖
                countDownTimer?.onFinish()
            }

        }

        fun onWatchAdClick(){
            adWatched = true
            appViewModel.newUserState.value = 3
            dismiss()
        }
    }

    /**
     * 绑定控件数据
     */
    private fun bindViews() {

        //领取金额文字
        binding?.moneyTv?.text = Html.fromHtml(userData.money_text)
        //倒计时文字
        binding?.downTimeTv?.text = userData.delay_show_newer_close_duration.toString()
        // Only a positive duration hides the close icon; startCloseCountDown reveals it again when
        // the count reaches 0.
        if(userData.delay_show_newer_close_duration > 0){
            //倒计时隐藏关闭按钮，显示停留时间文本
            binding?.downTimeTv?.visible()
            binding?.closeIv?.invisible()
        }else{
            //无停留时间，立即显示关闭图标
            binding?.downTimeTv?.invisible()
            binding?.closeIv?.visible()
        }

        //领取按钮图标，有无激励广告图标不同
        binding?.takeIv?.setImageResource(if(userData.isNuser_ad_switch) R.mipmap.newer_red_ad_take else R.mipmap.newer_red_no_ad_take)
    }

    /**
     * 启动自动领取与关闭按钮倒计时
     */
    override fun beforeShow() {
        super.beforeShow()
        startAutoTakeTimer()
        startCloseCountDown()
    }

    /**
     * 关闭按钮停留时间倒计时
     */
    private fun startCloseCountDown() {
        // For a duration of 3, the label shows 3, 2, 1 and 0 one second apart, the close icon
        // appears at 0, and the next decrement to -1 ends the loop.
        var closeDuration = userData.delay_show_newer_close_duration
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                // View changes are made on the main thread, while the delays run in the IO
                // context.
                withContext(Dispatchers.Main) {
                    binding?.downTimeTv?.text = "$closeDuration"
                    if(closeDuration == 0){
                        binding?.closeIv?.visible()
                        binding?.downTimeTv?.invisible()
                    }
                }
                // 延迟一秒钟
                delay(1000)
                // 更新倒计时
                closeDuration--
                if (closeDuration < 0) {
                    break
                }
            }
        }
    }

    /**
     * 自动领取倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun startAutoTakeTimer() {

        val autoTakeDuration = userData.newer_auto_take_duration

        if(autoTakeDuration <= 0){
            //<=0 永远不自动领取
            return
        }

        //显示自动领取文本
        binding?.autoTakeTv?.run {
            text = "${autoTakeDuration}S后自动领取"
            visible()
        }

        // Clears any earlier timer so that a repeated beforeShow does not leave two countdowns
        // running.
        cancelTimer()

        //执行倒计时
        countDownTimer = object : CountDownTimer(autoTakeDuration * 1000L, 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (isDismiss) return
                // Once the ad was chosen, the next tick ends the countdown without counting
                // further.
                if(adWatched){
                    onFinish()
                    return
                }
                binding?.autoTakeTv?.text = "${millisUntilFinished / 1000}S后自动领取"
            }

            override fun onFinish() {
                if(isDismiss) return
                binding?.autoTakeTv?.gone()
                cancelTimer()
                // Skipping this after an ad click keeps the value 3 that onWatchAdClick set.
                if (!adWatched) {
                    //红包状态，0看广告领奖，1普通领奖
                    appViewModel.newUserState.value = if(userData.isNuser_ad_switch) 0 else 1
                }
                dismiss()
            }
        }.apply { start() }

    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
