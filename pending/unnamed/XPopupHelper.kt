package unnamed

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

object XPopupHelper {
    /**
     * Holds the popup from the latest showMessage; dismiss only affects that one.
     */
    private var currentPopup: BasePopupView? = null

    /**
     * 创建带有默认配置的弹窗构建器
     */
    @JvmStatic
    fun createPopupBuilder(context: Context): XPopup.Builder {
        return XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .ኬ(false)
            .ݧ(false)
            .צ(true)
            .ᎃ(false)
            .ࡩ(false)
            .ၸ(Color.parseColor("#dd000000"))
            .Ꮻ(false)
    }

    /**
     * 关闭当前显示的弹窗
     */
    @JvmStatic
    fun dismiss() {
        currentPopup?.Ꮷ()
    }

    /**
     * 显示带有消息的弹窗
     */
    @JvmStatic
    fun showMessage(context: Context, msg: String) {
        // When its ဘ() returns true, the previous popup gets the same Ꮷ() call as dismiss before
        // its reference is replaced.
        currentPopup?.let {
            if (it.ဘ()) {
                currentPopup?.Ꮷ()
            }
        }
        currentPopup = XPopup.Builder(context)
            .ኬ(false)
            .ݧ(false)
            .צ(true)
            .ᎃ(false)
            .ࡩ(false)
            .ࡁ(false)
            .Ꮻ(false)
            .ᔂ(msg).apply { Ӻ() }
    }
}
