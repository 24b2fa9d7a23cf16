/*
 * Shows a full-screen payout popup: it displays an amount with a flipping-number view, a green or
 * blue palette chosen by type, and an optional bottom ad. The companion's show sizes the popup to
 * the screen and wraps the caller's callback so it always receives the shared selectedType. A
 * button tap records 0 or 1 and fires the callback, then dismiss triggers onDismiss, which records
 * 2 and fires it again. A caller therefore sees two callbacks after a tap, ending with 2.
 */
package com.brivalio.v.show.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.hjq.shape.layout.ShapeConstraintLayout
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.widget.NumberFlipView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.DialogMakePaymentBinding
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigManager
import unnamed.DeviceUtil
import unnamed.XPopupHelper

/**
 * 打款流程提示弹窗
 *
 */
@SuppressLint("ViewConstructor")
class MakePaymentDialog(
    context: Context,
    private val amount: String,  // 金额
    private val type: Int = 0,
    private val desc: String = "",
    private val moduleType: String,
    private val showAd: Boolean,  // 是否展示广告
    private val mode: Int? = 1,
    private val flag: Boolean? = false,
    private val buttonText: String? = "",
    private val hideClose: Boolean? = false, // 是否隐藏关闭按钮
    private val callback: (Int) -> Unit
) :
    FullScreenPopupView(context) {

    private var binding: DialogMakePaymentBinding? = null
    private var title = "你已获得打款"

    companion object {
        /**
         * Shared by every instance because it lives in the companion. Each event writes it just
         * before invoking the callback, so the wrapper in show reads the current event's value.
         */
        private var selectedType: Int = -1
        fun show(
            activity: Activity,
            amount: String,  // 金额
            type: Int = 0,
            desc: String = "",
            moduleType: String,
            showAd: Boolean,
            mode: Int? = 1,
            flag: Boolean? = false,
            buttonText: String? = "",
            hideClose: Boolean? = false, // 是否隐藏关闭按钮
            callback: (Int) -> Unit

        ) {
            //做一些页面的可能性预判或者对象判空，开发者考虑好就好
            if (activity.isDestroyed) {
                // Building a popup on a destroyed activity would attach views to a dead window, so
                // the call silently does nothing.
                return
            }
            val builder = XPopupHelper.createPopupBuilder(activity)
            builder.popupWidth(DeviceUtil.getScreenWidthPx(activity))// 宽度
            builder.popupHeight(DeviceUtil.getScreenHeightPx(activity))// 高度
            val view = MakePaymentDialog(
                activity,
                amount,
                type,
                desc,
                moduleType,
                showAd,
                mode,
                flag,
                buttonText,
                hideClose
            ) {
                // The Int passed by the instance is ignored here. The outer callback gets
                // selectedType instead, which the instance has set to the same value just before
                // calling.
                callback.invoke(selectedType)
            }
            builder.asCustom(view)
            view.show()
        }
    }

    /**
     * 1:微信
     * 其他:支付宝
     */
    private fun setType(type: Int) {
        // Type 1 applies the green palette and icon. Every other value, including 0, falls to the
        // blue branch.
        if (type == 1) {
            val subContentLay = findViewById<ShapeConstraintLayout>(R.id.subContentLay)
            val shapeDrawableBuilder = subContentLay.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#38C622"))
            shapeDrawableBuilder.setEndColor(Color.parseColor("#128400"))
            shapeDrawableBuilder.intoBackground()

            val openIv = findViewById<TextView>(R.id.openIv)
            openIv.setBackgroundResource(R.drawable.bg_38c622_radius_23)

            val layTitleTv = findViewById<TextView>(R.id.layTitleTv)
            layTitleTv.setTextColor(Color.parseColor("#38C622"))

            val layTitleIv = findViewById<ImageView>(R.id.layTitleIv)
            layTitleIv.setImageResource(R.mipmap.icon_wx_big)

            val layAmountTv = findViewById<NumberFlipView>(R.id.layAmountTv)
            layAmountTv.setCharDefaultBackground(R.drawable.bg_ff17aa33_radius_6)
        } else {
            val subContentLay = findViewById<ShapeConstraintLayout>(R.id.subContentLay)
            val shapeDrawableBuilder = subContentLay.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#1576FB"))
            shapeDrawableBuilder.setEndColor(Color.parseColor("#0055A5"))
            shapeDrawableBuilder.intoBackground()

            val openIv = findViewById<TextView>(R.id.openIv)
            openIv.setBackgroundResource(R.drawable.bg_1576fb_radius_23)

            val layTitleTv = findViewById<TextView>(R.id.layTitleTv)
            layTitleTv.setTextColor(Color.parseColor("#1A8EFB"))

            val layTitleIv = findViewById<ImageView>(R.id.layTitleIv)
            layTitleIv.setImageResource(R.mipmap.icon_zhifubao)

            val layAmountTv = findViewById<NumberFlipView>(R.id.layAmountTv)
            layAmountTv.setCharDefaultBackground(R.drawable.bg_ff55adff_radius_6)
        }
    }

    /**
     * 加载广告
     */
    private fun loadAd(bindView: View) {
        // Returns quietly when the layout has no ad container.
        val adContainerFly = bindView.findViewById<FrameLayout>(R.id.adContainerFly) ?: return
        if (App.instance.isAdDisabled()) {
            // INVISIBLE rather than GONE keeps the container's space, so the layout does not shift
            // when ads are disabled.
            adContainerFly.visibility = View.INVISIBLE
            return
        }
        // The presenter needs an Activity. With any other context, no ad is loaded and the
        // container stays empty.
        if (context is Activity) {
            val presenter = BottomAdPresenter.create(context as Activity)
            presenter.loadAd(true, moduleType, "")
            presenter.showBanner(context as Activity, adContainerFly)
        }
    }


    /**
     * 回调值 0:关闭 1:点击按钮 2:弹窗消失
     */
    private fun onCancelClick(view: View) {
        selectedType = 0
        callback.invoke(0)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        selectedType = 1
        callback.invoke(1)
        dismiss()
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_make_payment

    @SuppressLint("CutPasteId")
    override fun onCreate() {
        super.onCreate()
        // Binding must run after super.onCreate so that popupImplView is already inflated from
        // getImplLayoutId.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setFlag(flag)
        setType(type)
        val mIvTitle = findViewById<ImageView>(R.id.titleView)
        val mTvTitle = findViewById<TextView>(R.id.layTitleTv)
        val mTvOpen = findViewById<TextView>(R.id.openIv)
        val content = findViewById<TextView>(R.id.descTv)
        val mRlClose = findViewById<View>(R.id.closeIv)
        mTvTitle.text = title

        // Mode -1 uses the caller's buttonText. Modes 2 and 3 replace the label and hide the
        // description. Any other mode, including the default 1 or null, keeps the layout's own
        // text.
        if (mode == -1) {
            mTvOpen.text = buttonText
        } else if (mode == 2) {
            mIvTitle.setImageResource(R.drawable.ic_all_withdraw_title)
            mTvOpen.text = "继续赚钱"
            content.gone()
        } else if (mode == 3) {
            mTvOpen.text = "再领一个"
            content.gone()
        }
        // A null hideClose counts as false, so the close button shows.
        if (hideClose == true) {
            mRlClose.visibility = View.GONE
        } else {
            mRlClose.visibility = View.VISIBLE
        }

        val view = findViewById<NumberFlipView>(R.id.layAmountTv)
        // A non-numeric amount becomes 0, which ends the loop below immediately.
        val floatAmount = amount.toFloatOrNull() ?: 0f
        var interval = 0.05f
        // Raises the step by 1 until the amount divides into fewer than 30 steps. For 0.5,
        // 0.5/0.05 = 10, so the step stays 0.05. For 100 it goes 0.05, 1.05, 2.05, 3.05 and stops
        // at 4.05, since 100/4.05 ≈ 24.7.
        while (true){
            if (floatAmount / interval < 30){
                break
            } else interval += 1
        }

        // This local shadows the flag property. Whole amounts of at least 100 drop decimals: 200
        // gives "%.0f", while 99 or 150.5 give "%.2f".
        val flag = if (floatAmount >= 100 && floatAmount - floatAmount.toInt() == 0f){
            "%.0f"
        } else {
            "%.2f"
        }

        if (amount.split(".").size >= 2) {
            view.setText(0f, floatAmount, 1000, interval, flag)
        } else {
            view.setText(0f, floatAmount, 1000, interval, flag)

        }
        mRlClose.setOnClickListener { onCancelClick(it) }
        mTvOpen.setOnClickListener { onConfirmClick(it) }
        // This only decides whether desc's text is set. The visibility chosen here is overwritten
        // just below.
        if (TextUtils.isEmpty(desc)) {
            content.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
            content.text = desc
        }
        // The final visibility depends only on the amount. For example, desc "x" with amount 0.5
        // is hidden, and amount 5 shows the description even in modes 2 and 3.
        content.visibility = if ((amount.toFloatOrNull() ?: 0f) >= 1f) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // An ad is requested only when the caller asks for one and the remote config switch is on.
        if (showAd && AppConfigManager.appConfig.isDialog_bottom_ad_switch) {
            loadAd(rootView)
        }
    }

    /**
     * Runs on every dismissal, including the one after a button tap, so 2 is always the last value
     * the caller receives.
     */
    override fun onDismiss() {
        super.onDismiss()
        selectedType = 2
        callback.invoke(2)
    }
}
