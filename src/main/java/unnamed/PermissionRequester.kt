package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The calendar-reminder switch of a page: turning it on asks for the calendar permission and adds
 * the reminders, turning it off removes them; CalendarReminderHelper does the work. A page with its
 * own onRequestPermissionsResult gets the answer there (with requestCode); for a page without one
 * the answer comes here and goes on to CalendarReminderHelper.
 */
class PermissionRequester {
    fun request(requestCode: Int, fragment: Fragment, enable: Boolean) {
        val activity = fragment.activity ?: return
        val helper = CalendarReminderHelper()
        if (answersItself(fragment) ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
        ) {
            helper.requestCalendarPermission(requestCode, activity, fragment, enable)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "calendar_permission_$requestCode", ActivityResultContracts.RequestMultiplePermissions()
        ) { granted ->
            launcher?.unregister()
            if (granted[Manifest.permission.WRITE_CALENDAR] == true) {
                helper.requestCalendarPermission(requestCode, activity, fragment, enable)
            } else {
                CalendarReminderHelper.onRequestPermissionsResult(activity, fragment, intArrayOf(PackageManager.PERMISSION_DENIED))
            }
        }
        launcher.launch(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR))
    }

    private fun answersItself(fragment: Fragment): Boolean = fragment.javaClass.getMethod(
        "onRequestPermissionsResult", Int::class.javaPrimitiveType, Array<String>::class.java, IntArray::class.java
    ).declaringClass != Fragment::class.java
}
