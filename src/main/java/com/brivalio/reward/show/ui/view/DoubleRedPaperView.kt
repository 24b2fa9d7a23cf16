/*
 * Shows a red-packet image and text beside a yuanbao image and text, inflated from one layout and
 * added to this frame. It also builds an endless rotation animation. startFlyAnimations sends
 * copies of both images toward two target views in rounds staggered by 100 ms, through
 * AnimationHelper. setGoldText fills the two amount labels.
 */
package com.brivalio.reward.show.ui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.brivalio.v.show.R

import unnamed.AnimationHelper

class DoubleRedPaperView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    var scaleAnimation: ScaleAnimation? = null
    var rotateAnimation: RotateAnimation? = null

    /**
     * Inflated with attachToRoot false, so init adds it explicitly. The initializers below run
     * before init and find their views in contentView before it is attached.
     */
    var contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.view_double_hongbao_jiaoli, this, false)

    var ivRedPaper: ImageView = contentView.findViewById(R.id.addImageIv)
    var tvRedPager: TextView = contentView.findViewById(R.id.addGoldTv)
    var ivYuanbao: ImageView =contentView.findViewById(R.id.addYbImageIv)
    var tvYuanbao: TextView =contentView.findViewById(R.id.addYbTv)

    init {
        addView(contentView)
        initRotateAnimation()

    }

    /**
     * Each cycle turns from 0 to 359 degrees about the view's centre (0.5 of its own width and
     * height) over 1000 ms. The speed stays constant, and the cycle repeats until cancelled.
     */
    private fun initRotateAnimation() {
        //旋转控件
        rotateAnimation = RotateAnimation(
            0f,
            359f, //  旋转角度
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation?.duration = 1000
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.repeatCount = Animation.INFINITE
    }
    /**
     * Round i is posted i * 100 ms after the call, so num = 3 gives rounds at 0, 100 and 200 ms.
     * Only the yuanbao flight of the last round carries animatorListener, so the caller hears only
     * about that final flight. With num 0 nothing is posted and the listener is never called.
     */
    fun startFlyAnimations(num: Int, endView: ImageView, endView2: ImageView, containerView: FrameLayout, animatorListener: Animator.AnimatorListener) {
        var rnd: Long = 0
        for (i in 0 until num) {
            val currentListener = if (i == num - 1) animatorListener else null
            postDelayed({
                AnimationHelper.startFlyAnimation(
                    ivRedPaper,
                    endView,
                    context,
                    containerView,
                    0.4f,
                    null
                )
                AnimationHelper.startFlyAnimation(
                    ivYuanbao,
                    endView2,
                    context,
                    containerView,
                    0.4f,
                    currentListener
                )
            }, rnd)
            rnd += 100
        }
    }
    /**
     * Each amount gets a "+" prefix, so 50 and 3 show "+50" and "+3". A negative amount would show
     * as "+-5".
     */
    fun setGoldText(gold: Int,yuanbao:Int) {
        tvRedPager.text = "+$gold"
        tvYuanbao.text = "+$yuanbao"
    }


}
