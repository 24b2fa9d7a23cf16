/*
 * Builds XPopup dialogs with shared options: they take no focus, ignore back presses and outside
 * touches, let no touches through and are destroyed on dismiss. createPopupBuilder returns such a
 * builder for the caller to finish. showMessage shows a loading popup and keeps it as the one
 * popup that dismiss closes.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

object XPopupHelper {
    /**
     * Only popups from showMessage are tracked here, and the reference stays set after the popup
     * is dismissed.
     */
    private var currentPopup: BasePopupView? = null

    /**
     * 创建带有默认配置的弹窗构建器
     */
    @JvmStatic
    fun createPopupBuilder(context: Context): XPopup.Builder {
        return XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isRequestFocus(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .isClickThrough(false)
            .isTouchThrough(false)
            .shadowBgColor(Color.parseColor("#dd000000"))
            .dismissOnTouchOutside(false)
    }

    /**
     * 关闭当前显示的弹窗
     */
    @JvmStatic
    fun dismiss() {
        currentPopup?.dismiss()
    }

    /**
     * 显示带有消息的弹窗
     */
    @JvmStatic
    fun showMessage(context: Context, msg: String) {
        // When it is still showing, the previous popup is dismissed as by dismiss before its
        // reference is replaced.
        currentPopup?.let {
            if (it.isShow) {
                currentPopup?.dismiss()
            }
        }
        // Unlike builders from createPopupBuilder, this loading popup has no shadow background.
        currentPopup = XPopup.Builder(context)
            .isRequestFocus(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .isClickThrough(false)
            .isTouchThrough(false)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asLoading(msg).apply { show() }
    }
}
