/*
 * Shows an exit-retention confirmation. The overridden show builds a separate XPopup confirm popup
 * from the title and a custom layout, rather than displaying this view itself. Confirming
 * dismisses the dialog and then runs the callback.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

/**
 * 退出挽留对话框
 */
@SuppressLint("ViewConstructor")
class ExitToRetainDialog(
    context: FragmentActivity,
    private val title: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    /**
     * 确认按钮点击响应
     */
    private fun onConfirm() {
        this.dismiss()
        confirmCallback.invoke()
    }

    /**
     * 使用 XPopup.Builder 构建并显示自定义确认弹窗
     */
    override fun show(): BasePopupView {
        // Passes empty content and button texts, no cancel listener, and false for isHideCancel,
        // so the cancel button stays visible.
        return XPopup.Builder(context)
            .asConfirm(
                title,
                "",
                "",
                "",
                ::onConfirm,
                null,
                false,
                R.layout.dialog_exit_to_retain
            ).show()
    }
}
