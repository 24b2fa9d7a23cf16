/*
 * Shows a full-screen coupon result popup with an optional see-video button, and keeps at most one
 * such popup tracked at a time. The companion show() dismisses any tracked popup still showing,
 * plays the red envelope sound, sizes the new popup to the screen and records it. onCreate binds
 * the layout and fills its texts from the dto, using fixed defaults wherever the dto fields are
 * null. Taps reach the ClickHandler set on the binding, and onDismiss clears the tracked
 * reference.
 */
package com.brivalio.v.show.plays.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.App
import com.garrilix.common.bean.redenvelope.GlobBean
import com.garrilix.common.manager.CommonManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogRedCouponResultBinding
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ClickUtil
import unnamed.DeviceUtil
import unnamed.EventCounter
import unnamed.XPopupHelper

@SuppressLint("ViewConstructor")
class RedCouponResultDialog(
    private val activity: Activity,
    private val hideButton: Boolean?,
    private val dto: GlobBean.ListDTO?,
    private val seeVideoListener: () -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_red_coupon_result

    private var binding: DialogRedCouponResultBinding? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<DialogRedCouponResultBinding>(getPopupImplView())
        this.binding = binding
        // Nothing to set up when the layout has no binding
        if (binding == null) return

        binding.clickHandler = ClickHandler()

        // The video flag is set either by the button text matching that fixed label or by the
        // dto's own flag, and it is false when dto is null.
        val isSeeVideo = dto?.ad_buttom_text == "再领一个" || dto?.isSeeVideo == true
        binding.seeVideo = isSeeVideo

        val moneyText = dto?.money_text ?: ""
        // A null money text renders as empty.
        binding.tvMoneyText.text = Html.fromHtml(moneyText)

        val duanhuanTitle = dto?.duanhuan_title ?: "已有110000红包可兑换11元"
        binding.tvDuanhuanTitle.text = Html.fromHtml(duanhuanTitle, Html.FROM_HTML_MODE_COMPACT)

        // Only an explicit true hides the button; null or false shows it and fills its labels.
        if (hideButton == true) {
            binding.clCouponBtn.gone()
        } else {
            binding.clCouponBtn.visible()
            binding.tvAdButton.text = dto?.ad_buttom_text ?: "看视频最高得4000红包券"
            binding.tvBaodi.text = dto?.baodi_text ?: "保底100"
        }

        // The scale animation is attached even when the button container is gone.
        val shake = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
        binding.clCouponBtn.animation = shake
    }

    override fun onShow() {
        super.onShow()
        // The event name reported on show depends on whether the button is hidden.
        EventCounter.getInstance()
            .onEvent(App.pageId, if (hideButton == true) "doublereward_click" else "hongbaoquan_show")
    }

    override fun onDismiss() {
        super.onDismiss()
        // An older popup dismissed by show() may finish after a newer one is tracked, so the
        // reference is cleared only when it still points here.
        if (currentPopup === this) currentPopup = null
    }

    inner class ClickHandler {

        fun onCloseClick() {
            // The popup is dismissed before the caller's close listener runs.
            dismiss()
            closeListener()
        }

        fun onSeeVideoClick() {
            // Taps are ignored while ClickUtil.canEnableClick returns false, and this path never
            // dismisses the popup.
            if (!ClickUtil.canEnableClick()) {
                return
            }

            EventCounter.getInstance().onEvent(App.pageId, "doublereward_click")
            seeVideoListener()
        }
    }

    companion object {

        private var currentPopup: BasePopupView? = null

        @JvmStatic
        fun show(
            activity: Activity?,
            hideButton: Boolean?,
            dto: GlobBean.ListDTO?,
            seeVideoListener: () -> Unit,
            closeListener: () -> Unit
        ) {
            // With no usable activity nothing is shown and neither listener is ever called.
            if (activity == null || activity.isDestroyed) return

            if (currentPopup != null && currentPopup!!.isShow) {
                currentPopup!!.dismiss()
            }

            CommonManager.INSTANCE.playRedEnvelope()

            val builder = XPopupHelper.createPopupBuilder(activity).apply {
                popupWidth(DeviceUtil.getScreenWidthPx(activity))
                popupHeight(DeviceUtil.getScreenHeightPx(activity))
            }
            val popup =
                RedCouponResultDialog(activity, hideButton, dto, { seeVideoListener() }, { closeListener() })
            builder.asCustom(popup)
            popup.show()
            // The popup is tracked only after show() is called, so the next call can replace it.
            currentPopup = popup
        }
    }
}
