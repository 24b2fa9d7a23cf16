package unnamed;

import android.animation.Animator;
import android.view.View;

@kotlin.u767
public interface AnimatorProvider {

    /**
     * Returns the animators to run on the given view.
     */
    Animator[] createAnimators(View view);

}
