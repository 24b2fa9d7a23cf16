/*
 * Resolves a drawable resource through AppCompatResources, always using App.instance as the
 * context rather than the receiver.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.App

fun Context.loadDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return AppCompatResources.getDrawable(App.instance, drawableRes)
}
