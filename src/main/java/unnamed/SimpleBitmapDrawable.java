/*
 * Drawable that scales one Bitmap to fill its bounds and reports the bitmap's size as its
 * intrinsic and minimum size. Alpha, color filter and filtering go to one Paint created with
 * bitmap filtering on. A null or recycled bitmap draws nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SimpleBitmapDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	private Bitmap bitmap;

	private int intrinsicWidth;

	private int intrinsicHeight;

	/**
	 * Kept beside the Paint so getAlpha returns the last value set; starts fully opaque.
	 */
	private int alpha = 255;

	public SimpleBitmapDrawable(Bitmap bitmap) {
		setBitmap(bitmap);
	}

	@Override
	public void draw(Canvas canvas) {
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		// A null source rect draws the whole bitmap, stretched to the bounds without keeping its
		// aspect ratio.
		canvas.drawBitmap(bitmap, null, getBounds(), paint);
	}

	@Override
	public int getOpacity() {
		// Always reported translucent, whatever the bitmap content or alpha.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public void setFilterBitmap(boolean filterBitmap) {
		paint.setFilterBitmap(filterBitmap);
	}

	@Override
	public int getIntrinsicWidth() {
		return intrinsicWidth;
	}

	@Override
	public int getIntrinsicHeight() {
		return intrinsicHeight;
	}

	@Override
	public int getMinimumWidth() {
		return intrinsicWidth;
	}

	@Override
	public int getMinimumHeight() {
		return intrinsicHeight;
	}

	@Override
	public int getAlpha() {
		return alpha;
	}

	/**
	 * Updates the cached sizes at once, and a null bitmap gives zero sizes; invalidateSelf is not
	 * called, so a redraw must be requested separately.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap != null) {
			this.intrinsicWidth = bitmap.getWidth();
			this.intrinsicHeight = this.bitmap.getHeight();
		} else {
			this.intrinsicHeight = this.intrinsicWidth = 0;
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
