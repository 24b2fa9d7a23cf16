/*
 * Binds a phone number to the account with an SMS code. initView restores the launch position,
 * wires data binding, sets up a countdown on the send-code button and adds exit handlers.
 * ClickProxy checks the input and calls the view model: first getVerificationCode, then
 * bindPhoneInfo. createObserver reacts to the results. A successful send starts the countdown, and
 * each bindPhoneState emission shows a toast, reports the bind and finishes the activity.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.text.TextUtils

import androidx.activity.OnBackPressedCallback

import com.hjq.bar.TitleBar
import com.garrilix.common.app.appViewModel
import com.garrilix.common.event.PhoneBindEvent
import com.garrilix.common.event.CloseEvent
import com.garrilix.mvvm.base.BaseDbFragment
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentSmsVerificationBinding
import com.brivalio.v.show.viewmodel.SMSVerificationViewModel

import com.hjq.bar.OnTitleBarListener
import org.greenrobot.eventbus.EventBus

import unnamed.CountDownHelper
import unnamed.PageTracker
import unnamed.RegexUtils
import unnamed.ToastUtils

/**
 * 短信验证页面
 */
class SMSVerificationFragment : BaseDbFragment<SMSVerificationViewModel, FragmentSmsVerificationBinding>() {

    // 倒计时
    private var countDownHelper: CountDownHelper? = null

    // 手机号
    private var phoneNumber: String = ""

    // 从哪个位置启动该页面，传过来的参数
    private var launchSmsPosition: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Arguments win. The saved state is read only when the arguments give an empty position.
        // onSaveInstanceState writes the value back, so it survives recreation.
        launchSmsPosition = arguments?.getString("launch_sms_position", "") ?: ""
        if (TextUtils.isEmpty(launchSmsPosition) && savedInstanceState != null) {
            launchSmsPosition = savedInstanceState.getString("launch_sms_position", "")
        }
        mDatabind.click = ClickProxy()
        mDatabind.vm = mViewModel

        // 倒计时
        countDownHelper = CountDownHelper(mDatabind.tvSendCode, 60)
        // The title-bar callback and the back-press callback do the same two steps, so both ways
        // out behave alike: finish the host activity, then post CloseEvent(true) on EventBus.
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
                EventBus.getDefault().post(CloseEvent(true))
            }
        })
        // Registered with this fragment as lifecycle owner, so the callback works only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
                EventBus.getDefault().post(CloseEvent(true))
            }
        })
    }

    override fun createObserver() {
        // 短信绑定状态的监听
        mViewModel.bindPhoneState.observe(viewLifecycleOwner) {
            if (isInvalid()) return@observe
            ToastUtils.showShortFormat("绑定手机号成功")
            // With a launch position, the result is posted on EventBus as a PhoneBindEvent carrying
            // that position. Without one, it goes through appViewModel.bindPhoneSuccess instead.
            if (!TextUtils.isEmpty(launchSmsPosition)) {
                EventBus.getDefault().post(PhoneBindEvent(true, launchSmsPosition))
            } else {
                appViewModel.bindPhoneSuccess.value = true
            }
            // Runs after either reporting path, so the page closes once the bind is reported.
            activity?.finish()
        }
        // 验证码发送状态监听
        mViewModel.verificationCodeState.observe(this) {
            if (isInvalid()) return@observe
            // 成功后，开始倒计时
            if (it) {
                countDownHelper?.start()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_sms_verification
    }

    /**
     * 数据绑定Click事件代理类
     */
    inner class ClickProxy {

        /**
         * phoneNumber is set only in onSendCode, and only for a number that passed the check.
         * Submitting therefore uses the number the code was requested for, even if the phone field
         * was edited afterwards. Submitting before any code request gets the "incomplete" toast.
         */
        fun onSubmit() {
            if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(mDatabind.etCode.text.toString())) {
                // 提交
                mViewModel.bindPhoneInfo(phoneNumber, mDatabind.etCode.text.toString())
            } else {
                ToastUtils.showShortFormat("请填写完整信息")
            }
        }

        fun onSendCode() {
            // On a failed check phoneNumber keeps its earlier value, which may still be empty.
            if (RegexUtils.isMobile(mDatabind.etPhone.text.toString())) {
                phoneNumber = mDatabind.etPhone.text.toString()
                mViewModel.getVerificationCode(phoneNumber)
            } else {
                ToastUtils.showShortFormat("请输入正确的手机号")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored before super, so it lands in the bundle that initView reads back on recreation.
        outState.putString("launch_sms_position", launchSmsPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        PageTracker.onPageResume(activity)
    }

    override fun onPause() {
        // The tracker end is called before super.onPause, mirroring onResume, which starts
        // tracking after super.onResume.
        PageTracker.onPageEnd(activity)
        super.onPause()
    }

    override fun onDestroyView() {
        // The countdown holds tvSendCode from the binding, so it is cancelled before the view goes
        // away.
        countDownHelper?.cancel()
        super.onDestroyView()
    }
}
