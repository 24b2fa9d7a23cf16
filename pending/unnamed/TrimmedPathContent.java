/*
 * Produces an Android Path from an animated path value and caches it until the animation or a
 * registered modifier reports a change. The constructor registers the animation with the layer and
 * subscribes to it. processContents collects SIMULTANEOUSLY-type modifiers from earlier contents
 * into a chain. getPath rebuilds the path, applying that chain, only after invalidate has cleared
 * the flag.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class TrimmedPathContent implements PathContent,
		AnimatableValue2.UpdateListener {
	private final com.airbnb.lottie.u12f1 lottieDrawable;

	private final Path path = new Path();

	private final AnimatableValue2<?, Path> animation;

	private final boolean hidden;

	/**
	 * True while path holds the current result; invalidate clears it so the next getPath rebuilds,
	 * and a hidden shape caches an empty path.
	 */
	private boolean dirty;

	private PathChain trimModifier = new PathChain();

	public TrimmedPathContent(com.airbnb.lottie.u12f1 lottieDrawable, com.airbnb.lottie.model.layer.u95a layer,
			com.airbnb.lottie.model.content.u1383 trimPath) {
		trimPath.ݽ();
		hidden = trimPath.Ԝ();
		this.lottieDrawable = lottieDrawable;
		this.animation = trimPath.ዴ().ग़();
		layer.Ꮻ(animation);
		animation.addUpdateListener(this);
	}

	@Override
	public void onValueChanged() {
		invalidate();
	}

	private void invalidate() {
		dirty = false;
		lottieDrawable.invalidateSelf();
	}

	@Override
	public Path getPath() {
		if (dirty) {
			return path;
		}

		path.reset();

		if (hidden) {
			dirty = true;
			return path;
		}

		path.set(animation.getValue());
		path.setFillType(Path.FillType.EVEN_ODD);
		// The fill type is set before the trims are applied, so the trimmed result keeps even-odd
		// filling.
		trimModifier.applyTo(path);
		dirty = true;

		return path;
	}

	@Override
	public void processContents(List<Content> contentsBefore,
			List<Content> contentsAfter) {
		for (int i = 0; i < contentsBefore.size(); i++) {
			Content content = contentsBefore.get(i);
			if (content instanceof PathModifier) {
				PathModifier pathModifier = (PathModifier) content;
				// Only modifiers of this type join the chain; this object is also registered as
				// their listener, so changes to them invalidate the cache.
				if (pathModifier.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
					trimModifier.addModifier(pathModifier);
					pathModifier.addListener(this);
				}
			}
		}
	}
}
