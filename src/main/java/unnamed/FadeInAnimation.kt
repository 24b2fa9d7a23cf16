/*
 * Builds a single 300 ms linear animation that takes a view's alpha from startAlpha (0 by default)
 * to fully opaque, returned in a one-element array.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimation(
    private val startAlpha: Float = 0f
) : AnimatorProvider {

    override fun createAnimators(target: View): Array<Animator> {
        val set = ObjectAnimator.ofFloat(
            target,
            "alpha",
            startAlpha,
            1f
        ).apply {
            this.duration = 300
            this.interpolator = LinearInterpolator()
        }
        return arrayOf(set)
    }
}
