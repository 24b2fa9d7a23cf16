/*
 * Content that can report its bounds into a rectangle the caller supplies and draw itself on a
 * Canvas with a parent matrix and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableContent extends Content {
  void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);

  void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
