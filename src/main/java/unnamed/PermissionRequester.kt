package unnamed

import androidx.fragment.app.Fragment

/**
 * The calendar-reminder switch of a page: turning it on asks for the calendar permission (the
 * answer comes to the page's onRequestPermissionsResult with requestCode) and adds the reminders,
 * turning it off removes them; CalendarReminderHelper does the work.
 */
class PermissionRequester {
    fun request(requestCode: Int, fragment: Fragment, enable: Boolean) {
        val activity = fragment.activity ?: return
        CalendarReminderHelper().requestCalendarPermission(requestCode, activity, fragment, enable)
    }
}
