/*
 * Fills the combined outlines of sibling path contents with one paint whose color, alpha, blur,
 * color filter and drop shadow are driven by animations. The constructor and addValueCallback wire
 * each animation to call onValueChanged, which invalidates the owning drawable, and register it
 * with the layer through Ꮻ. setContents must run before draw or getBounds, since both read
 * pathContents. Both also rebuild the shared path field from it, transformed by the parent matrix.
 * Callbacks matched in addValueCallback either feed an existing animation or create and register a
 * callback-backed one.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.u12f1;
import com.airbnb.lottie.model.content.u12ac;
import com.airbnb.lottie.model.layer.u95a;
import com.airbnb.lottie.model.u51c;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill implementation that supports dynamic properties (color, opacity, etc)
 */
public class FillContent implements DrawableContent, AnimatableValue2.UpdateListener, KeyPathElement {


  /**
   * Reused by draw and getBounds, which reset and refill it on every call; its fill type is set
   * once in the constructor.
   */
  private final Path path = new Path();
  private final Paint fillPaint = new ContentPaint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Filled by setContents with the PathContent entries that follow this fill; it is appended to
   * and never cleared.
   */
  private final List<PathContent> pathContents = new ArrayList<>();
  private final u95a layer;
  private final String name;
  private final boolean hidden;
  private final u12f1 lottieDrawable;
  private final AnimatableValue2<Integer, Integer> colorAnimation;
  private final AnimatableValue2<Integer, Integer> opacityAnimation;
  @Nullable private AnimatableValue2<Float, Float> blurAnimation;
  @Nullable private AnimatableValue2<ColorFilter, ColorFilter> colorFilterAnimation;
  @Nullable private DropShadowAnimation dropShadowAnimation;

  public FillContent(u12f1 lottieDrawable, u95a layer, u12ac
                                                      shapeFill) {
    this.layer = layer;
    name = shapeFill.Ԝ();
    hidden = shapeFill.ዱ();
    this.lottieDrawable = lottieDrawable;

    if (layer.ፒ() != null) {
      blurAnimation = layer.ፒ().ग़().ग़();
      blurAnimation.addUpdateListener(this);
      layer.Ꮻ(blurAnimation);
    }

    if (layer.ᑘ() != null) {
      dropShadowAnimation = new DropShadowAnimation(this, layer, layer.ᑘ());
    }
    // Without both a color and an opacity source, both animations stay null and the path keeps its
    // default fill type.
    if (shapeFill.ݽ() == null || shapeFill.ᔂ() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(shapeFill.ዴ());

    colorAnimation = shapeFill.ݽ().ग़();
    colorAnimation.addUpdateListener(this);
    layer.Ꮻ(colorAnimation);

    opacityAnimation = shapeFill.ᔂ().ग़();
    opacityAnimation.addUpdateListener(this);
    layer.Ꮻ(opacityAnimation);
  }

  @Override public String getName() {
    return name;
  }

  @Override
  public void resolveKeyPath(
      u51c keyPath, int depth, List<u51c> accumulator, u51c currentPartialKeyPath) {
    LottieUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  /**
   * Only contents after this fill are gathered, in their order; contentsBefore is ignored and
   * other content kinds are skipped.
   */
  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        pathContents.add((PathContent) content);
      }
    }
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  /**
   * Radius applied on the previous draw, starting at 0, so an unchanged nonzero radius reuses the
   * mask filter already on the paint.
   */
  float previousBlurRadius;
  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    com.airbnb.lottie.u12f4.ग़("FillContent#draw");
    fillPaint.setColor(((ColorAnimation) colorAnimation).getIntValue());

    // Scales opacity (0 to 100) by parentAlpha (0 to 255): parentAlpha 255 with opacity 50 gives
    // 255/255*50/100*255 = 127.5, which is truncated to 127 and then clamped to 0..255.
    int alpha =
        (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
    fillPaint.setAlpha(LottieUtils.clampInt(alpha, 0, 255));
    if (colorFilterAnimation != null) {
      fillPaint.setColorFilter(colorFilterAnimation.getValue());
    }
    if(blurAnimation != null){
      float blurRadius = blurAnimation.getValue();
      // A zero radius clears the filter and also sets previousBlurRadius to 0, so any later
      // nonzero radius builds a new filter.
      if(blurRadius == 0){
        fillPaint.setMaskFilter(null);
      } else if(blurRadius != previousBlurRadius){
        // Only set the mask filter if the radius has changed.
        BlurMaskFilter blurFilter = layer.ᆇ(blurRadius);
        fillPaint.setMaskFilter(blurFilter);
      }
      previousBlurRadius = blurRadius;
    }
    if(dropShadowAnimation != null){
      dropShadowAnimation.applyTo(fillPaint);
    }

    // Each sibling path is transformed by parentMatrix into one path, so a single drawPath fills
    // them all under one fill type.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, fillPaint);
    com.airbnb.lottie.u12f4.ݽ("FillContent#draw");
  }

  /**
   * Properties are matched by identity against u841 constants; drop-shadow properties are ignored
   * when no drop shadow exists, and unmatched properties do nothing.
   */
  @Override public <T> void addValueCallback(
      T property, @Nullable KeyframeEvaluator<T> callback) {
    if (property == com.airbnb.lottie.u841.ग़) {
      colorAnimation.setValueCallback((KeyframeEvaluator<Integer>) callback);
    } else if (property == com.airbnb.lottie.u841.Ԝ) {
      opacityAnimation.setValueCallback((KeyframeEvaluator<Integer>) callback);
    } else if (property == com.airbnb.lottie.u841.Ԉ) {
      // The old color filter animation is removed from the layer through ጊ before being replaced,
      // and a null callback leaves no filter animation.
      if (colorFilterAnimation != null) {
        layer.ጊ(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new CallbackAnimation(callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.Ꮻ(colorFilterAnimation);
      }
    } else if (property == com.airbnb.lottie.u841.ኬ){
      if (blurAnimation != null) {
        blurAnimation.setValueCallback((KeyframeEvaluator<Float>)callback);
      } else {
        blurAnimation = new CallbackAnimation<Float, Float>((KeyframeEvaluator<Float>)callback);
        blurAnimation.addUpdateListener(this);
        layer.Ꮻ(blurAnimation);
      }
    }
    else if (property == com.airbnb.lottie.u841.ᔂ
          && dropShadowAnimation != null) {
        dropShadowAnimation.setColorCallback((KeyframeEvaluator) callback);

    } else if (property == com.airbnb.lottie.u841.ቕ && dropShadowAnimation != null){
        dropShadowAnimation.setOpacityCallback((KeyframeEvaluator) callback);
      } else if (property == com.airbnb.lottie.u841.Ӻ && dropShadowAnimation != null){
        dropShadowAnimation.setDirectionCallback((KeyframeEvaluator) callback);
      } else if (property == com.airbnb.lottie.u841.Ւ && dropShadowAnimation != null){
        dropShadowAnimation.setDistanceCallback((KeyframeEvaluator) callback);
    } else if(property == com.airbnb.lottie.u841.త && dropShadowAnimation != null){
      dropShadowAnimation.setRadiusCallback((KeyframeEvaluator) callback);
    }

  }

  /**
   * Builds the same combined path as draw, ignores applyParents, and pads the result by one on
   * each side: bounds 10,10,20,20 become 9,9,21,21.
   */
  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }

    path.computeBounds(outBounds, false);
    // Pad the bounds by one on every side.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }
}
