/*
 * Opens routes through RouterProvider. navigateClearTop also sets the clear-top and new-task
 * intent flags.
 */
package unnamed

import android.content.Intent

object RouterNavigator {
    fun navigateClearTop(router:String){
        RouterProvider.instance().build(router)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
fun navigate(router:String){
    RouterProvider.instance().build(router).navigation()
    }
}
