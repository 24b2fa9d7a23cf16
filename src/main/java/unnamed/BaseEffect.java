package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * An effect played on a popup's view over duration ms. The hooks are empty here: a blurred
 * background fills onAttach/onDetach/applyBlur, a fade fills fadeIn/fadeOut/reset. locked is true
 * while an animator passed to configure() runs.
 */
public abstract class BaseEffect {
    protected final View view;
    protected final int duration;
    protected boolean locked = false;

    public BaseEffect(View view, int duration) {
        this.view = view;
        this.duration = duration;
    }

    /** Marks the effect locked while the animator runs. */
    protected void configure(ViewPropertyAnimator animator) {
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                locked = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                locked = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                locked = false;
            }
        });
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void applyBlur() {
    }

    public void fadeIn() {
    }

    public void fadeOut() {
    }

    public void reset() {
    }
}
