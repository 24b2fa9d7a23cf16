package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Reward "fly" animations: a copy of a view's picture flies from that view to a target view
 * (a coin to the balance) inside a container that lies over both.
 */
object AnimationHelper {

    /**
     * A copy of view's picture (or of view itself when it shows none) flies from view to the
     * centre of endView within seconds, shrinking to half, then leaves containerView. The
     * listener (may be null) hears the flight's start and end.
     */
    @JvmStatic
    @JvmOverloads
    fun startFlyAnimation(
        view: View,
        endView: View,
        context: Context,
        containerView: ViewGroup,
        seconds: Float,
        listener: Animator.AnimatorListener? = null
    ) {
        val flyer = ImageView(context)
        val picture = (view as? ImageView)?.drawable
        if (picture != null) {
            flyer.setImageDrawable(picture)
        } else if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            flyer.setImageBitmap(bitmap)
        }
        val width = if (view.width > 0) view.width else ViewGroup.LayoutParams.WRAP_CONTENT
        val height = if (view.height > 0) view.height else ViewGroup.LayoutParams.WRAP_CONTENT
        containerView.addView(flyer, FrameLayout.LayoutParams(width, height))

        val container = IntArray(2)
        val start = IntArray(2)
        val end = IntArray(2)
        containerView.getLocationInWindow(container)
        view.getLocationInWindow(start)
        endView.getLocationInWindow(end)
        val startX = (start[0] - container[0]).toFloat()
        val startY = (start[1] - container[1]).toFloat()
        val endX = (end[0] - container[0]).toFloat() + (endView.width - view.width) / 2f
        val endY = (end[1] - container[1]).toFloat() + (endView.height - view.height) / 2f

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(flyer, View.TRANSLATION_X, startX, endX),
            ObjectAnimator.ofFloat(flyer, View.TRANSLATION_Y, startY, endY),
            ObjectAnimator.ofFloat(flyer, View.SCALE_X, 1f, 0.5f),
            ObjectAnimator.ofFloat(flyer, View.SCALE_Y, 1f, 0.5f)
        )
        animatorSet.duration = (seconds * 1000).toLong()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                containerView.removeView(flyer)
            }
        })
        if (listener != null) {
            animatorSet.addListener(listener)
        }
        animatorSet.start()
    }
}
