/*
 * A red-packet badge whose background spins and whose packet pulses as soon as the view is built.
 * It can also launch copies of the packet image toward a target view. startAnimations runs from
 * init, so no call is needed to begin animating. flyRedPapers schedules flights on this view's
 * message queue, and each flight hands the packet image to AnimationHelper, while setGoldText
 * fills the amount label.
 */
package com.brivalio.reward.show.ui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnticipateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brivalio.v.show.R
import kotlin.jvm.internal.Ref
import unnamed.AnimationHelper

class SingleRedPaperView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var contentView: View =
        LayoutInflater.from(context).inflate(R.layout.view_single_hongbao_jiaoli, this, false)
    var ivRedPaper: ImageView = contentView.findViewById(R.id.ivRedPaper)
    var ivRedPaperBg: ImageView = contentView.findViewById(R.id.iv_red_paper_bg)
    var tvYuan: TextView = contentView.findViewById(R.id.tvYuan)

    var rotateAnimation: RotateAnimation? = null
    var scaleAnimation: ScaleAnimation? = null

    init {
        addView(contentView)
        startAnimations()

    }

    private fun startAnimations() {
        // 创建旋转动画
        rotateAnimation = RotateAnimation(
            0f, 359f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }

        // 创建缩放动画
        scaleAnimation = ScaleAnimation(
            1f, 1f,
            1f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            interpolator = AnticipateInterpolator()
            repeatMode = Animation.REVERSE
        }

        ivRedPaperBg.startAnimation(rotateAnimation)
        ivRedPaper.startAnimation(scaleAnimation)

    }

    /**
     * Every flight animates the same ivRedPaper of the passed view, and the 0.4f is forwarded to
     * AnimationHelper unchanged.
     */
    private fun flyRedPaper(
        redPaperView: SingleRedPaperView,
        endView: ImageView,
        containerView: FrameLayout,
        animatorListener: Animator.AnimatorListener?
    ) {
        AnimationHelper.startFlyAnimation(
            redPaperView.ivRedPaper,
            endView,
            redPaperView.context,
            containerView,
            0.4f, animatorListener
        )
    }

    // 给外部调用的飞红包方法
    fun flyRedPapers(
        count: Int,
        endView: ImageView,
        containerView: FrameLayout,
        animatorListener: Animator.AnimatorListener
    ) {
        var delay = 0L
        // Flights start 100 ms apart, so a count of 3 posts at 0, 100 and 200 ms. A count of 0 or
        // less posts nothing, and the listener is never called.
        for (i in 0 until count) {
            // only the last flight reports back to the caller's listener
            val paperViewRef = Ref.ObjectRef<Animator.AnimatorListener?>().apply {
                // A fresh holder is made on each pass, so each delayed lambda reads its own
                // listener value.
                element = if (i == count - 1) animatorListener else null
            }
            val redPaperView = this
            redPaperView.postDelayed({
                flyRedPaper(
                    redPaperView,
                    endView,
                    containerView,
                    paperViewRef.element
                )
            }, delay)
            delay += 100
        }
    }

    fun setGoldText(amount: Double, gold: String) {
        // Amounts below 0.01 show the gold string instead. For example, 0.005 gives "+" followed
        // by gold, and 0.5 gives "+0.5元".
        tvYuan.text = "+" + if (amount < 0.01) gold else "${amount}元"
    }

}
