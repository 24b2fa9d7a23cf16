/*
 * Finds the Activity a view belongs to by unwrapping its context's base contexts; a chain that
 * ends without one gives null.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * The activity that a view belongs to.
 */
object ActivityUtils {
    @JvmStatic
    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
