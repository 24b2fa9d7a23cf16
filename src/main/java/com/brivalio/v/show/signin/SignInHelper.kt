package com.brivalio.v.show.signin

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.brivalio.v.show.ui.dialog.UserSignInBalanceDialog
import com.garrilix.common.bean.NewerSevenSignInBean
import com.garrilix.common.bean.NewerSignInWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import unnamed.CalendarReminderHelper

/**
 * The new user's seven-day sign-in popups, shown by the home feed and the short-drama tab. Today not
 * signed: the day's amount with 继续提现 (UserSignInBalanceDialog type 1), which signs today in and
 * pays the amount out. Signed: 提醒我 (type 2, adds the calendar reminders) while no reminder is set,
 * else 明日再来 (type 3), both with tomorrow's amount. The page's listener hears 1 once today is
 * signed (it hides its sign-in entry) and 3 when the popups are done (it goes on with its dialogs).
 */
class SignInHelper private constructor() {

    /**
     * Adds to the page the small fragment that asks for the calendar permission of the reminder
     * popup and hands the answer (request 39321) to CalendarReminderHelper; call it while the page
     * sets up its view.
     */
    fun registerPermissionLauncher(fragment: Fragment) {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag(PERMISSION_TAG) == null) {
            manager.beginTransaction().add(PermissionFragment(), PERMISSION_TAG).commitNowAllowingStateLoss()
        }
    }

    fun showSignInDialog(
        activity: Activity,
        fragment: Fragment,
        bean: NewerSevenSignInBean,
        showAd: Boolean,
        listener: (Int) -> Unit
    ) {
        if (bean.isIs_sign) {
            showSigned(activity, fragment, bean, showAd, listener)
            return
        }
        var signing = false
        UserSignInBalanceDialog.show(activity, permissionFragment(fragment), 1, bean.money, showAd, bean.rule_url, null,
            clickBtnListener = {
                // the button and the end of the auto-jump countdown both ask; one sign-in is made
                if (!signing) {
                    signing = true
                    signIn(activity, fragment, bean, showAd, listener)
                }
            },
            closeListener = { listener(3) })
    }

    private fun signIn(
        activity: Activity,
        fragment: Fragment,
        bean: NewerSevenSignInBean,
        showAd: Boolean,
        listener: (Int) -> Unit
    ) {
        val viewModel = SignInViewModel()
        val result = viewModel.withdrawResultLiveData
        result.observe(fragment.viewLifecycleOwner, object : Observer<NewerSignInWithdrawResultBean?> {
            override fun onChanged(value: NewerSignInWithdrawResultBean?) {
                result.removeObserver(this)
                if (value == null) {
                    ToastHelper.showToast("签到失败，请稍后再试")
                    listener(3)
                    return
                }
                ToastHelper.showToast("签到成功，${value.money}元已提现")
                listener(1)
                if (value.isIs_finish) {
                    listener(3)
                } else {
                    showSigned(activity, fragment, bean, showAd, listener)
                }
            }
        })
        viewModel.requestNewerSignInWithdrawResult(bean.money, TYPE_SIGN_IN, bean.withdraw_id, "0", bean.pay_type)
    }

    private fun showSigned(
        activity: Activity,
        fragment: Fragment,
        bean: NewerSevenSignInBean,
        showAd: Boolean,
        listener: (Int) -> Unit
    ) {
        val type = if (CalendarReminderHelper.hasReminder(activity)) 3 else 2
        UserSignInBalanceDialog.show(activity, permissionFragment(fragment), type, bean.next_money, showAd, bean.rule_url, null,
            clickBtnListener = { listener(3) },
            closeListener = { listener(3) })
    }

    private fun permissionFragment(fragment: Fragment): Fragment =
        fragment.childFragmentManager.findFragmentByTag(PERMISSION_TAG) ?: fragment

    /** Receives the calendar permission answer of the reminder popup. */
    class PermissionFragment : Fragment() {
        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode == REMINDER_PERMISSION) {
                CalendarReminderHelper.onRequestPermissionsResult(activity, this, grantResults)
            }
        }
    }

    companion object {
        private const val PERMISSION_TAG = "sign_in_permission"
        private const val REMINDER_PERMISSION = 39321

        /** The withdrawal type of a sign-in day's pay-out. */
        private const val TYPE_SIGN_IN = "sign_in"

        private val helper by lazy { SignInHelper() }

        @JvmStatic
        fun getInstance(): SignInHelper = helper
    }
}
