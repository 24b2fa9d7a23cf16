/*
 * Hands an image source to Glide, which loads it for the given context and places the result into
 * the view.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads images into views through Glide.
 */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, @DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView) {
        // A null context makes the call do nothing, so the view keeps whatever it already shows.
        context ?: return
        Glide.with(context).load(url).into(imageView)
    }
}
