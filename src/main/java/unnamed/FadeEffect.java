/*
 * Fades a view by animating alpha to 1 or 0 over the inherited duration with a hardware layer;
 * fade-out is skipped while locked and passes its animator to configure first.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class FadeEffect extends BaseEffect {
   public FadeEffect(View view, int duration) {
      super(view, duration);
   }

   @Override
   public void fadeIn() {
      this.view.animate().alpha(1.0F).setDuration(this.duration).withLayer().start();
   }

   @Override
   public void fadeOut() {
      if (!this.locked) {
         ViewPropertyAnimator animator = this.view.animate().alpha(0.0F).setDuration(this.duration).withLayer();
         this.configure(animator);
         animator.start();
      }

   }

   @Override
   public void reset() {
      this.view.setAlpha(0.0F);
   }
}
