/*
 * Adds and checks a week of paired withdrawal reminder events in the system calendar, asking for
 * calendar permission first when needed. A caller invokes requestCalendarPermission, which records
 * whether reminders should be scheduled or only checked. Without WRITE_CALENDAR it requests both
 * calendar permissions, and the grant comes back through onRequestPermissionsResult, which starts
 * a fresh helper in scheduling mode. With permission, calendar work runs on the IO scheduler
 * inside Observable.create and its Boolean is handled on the main thread. A false result opens the
 * settings screen, while a successful schedule or check posts a ReminderEvent on the default
 * EventBus.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.common.R
import com.garrilix.common.app.App
import com.garrilix.common.event.ReminderEvent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

/**
 * Each instance carries one mode flag; the companion holds the titles and the handlers that the
 * instance's Observables call back into.
 */
class CalendarReminderHelper {
    /**
     * Set by requestCalendarPermission before any calendar work; true makes toggleReminderEmitter
     * add events, false makes it only check them.
     */
    private var enableReminders = false

    companion object {
        /**
         * Read from App.instance when the companion is first initialised, so the application
         * instance must exist before any member here is used.
         */
        private val appName: String = App.instance.getString(R.string.app_name)
        /**
         * Both titles embed the app name and act as keys: events are deleted, added and looked up
         * by exact title.
         */
        private val firstReminderKey =
            "【" + appName + "】" + "\uD83E\uDDE7可以登录提现啦~最高5元，看你能提多少"
        private val secondReminderKey = "【" + appName + "】" + "⚠️紧急提醒，您有金额未提现，将在24时失效！"

        fun getFirstReminderKey(): String{
            return firstReminderKey
        }

        fun getSecondReminderKey():String{
            return secondReminderKey
        }

        /**
         * 处理日历权限请求结果
         */
        @SuppressLint("CheckResult")
        fun onRequestPermissionsResult(
            activity: Activity?, fragment: Fragment?, grantResults: IntArray
        ) {
            // Only the first result is inspected, which corresponds to WRITE_CALENDAR, the first
            // entry in the permission arrays requested below.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Observable.create { e: ObservableEmitter<Boolean> ->
                    if (!CalendarUtils.isCalendarUnavailable(activity)) {
                        // A new helper is used with enable true, so a fresh grant always goes to
                        // scheduling; activity must be non-null here, or the !! throws inside the
                        // Observable.
                        val calendarReminderHelper = CalendarReminderHelper()
                        calendarReminderHelper.requestCalendarPermission(
                            39321, activity!!, fragment, true
                        )
                        // This true means only that the availability check passed; it does not
                        // wait for the nested request's own result.
                        e.onNext(true)
                    } else {
                        e.onNext(false)
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    Consumer { b: Boolean -> handleSettingsResult(activity, b) })
            } else {
                // On denial or an empty result, false is stored under the reminder preference and
                // the user is sent to settings.
                PrefsStore.putBoolean("添加提醒", false)
                SettingsNavigator.openSettings(activity)
            }
        }

        /**
         * True only when both titles are found, since each isEventAbsent call must return false.
         */
        fun hasReminder(mContext: Context): Boolean {
            return !CalendarUtils.isEventAbsent(mContext.applicationContext, getFirstReminderKey()) && !CalendarUtils.isEventAbsent(
                mContext.applicationContext, getSecondReminderKey()
            )
        }

        /**
         * Uses the default time zone, zeroes seconds and milliseconds so results fall exactly on
         * the minute, and takes i1 as a zero-based month, so month 2, hour 9, minute 30 yields
         * 09:30:00.000 on a day of the third month.
         */
        fun computeTimeMillis(
            i: Int, i1: Int, i2: Int, i3: Int, i4: Int
        ): Long {
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = i
            cal[Calendar.MONTH] = i1
            cal[Calendar.DAY_OF_MONTH] = i2
            cal[Calendar.HOUR_OF_DAY] = i3
            cal[Calendar.MINUTE] = i4
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val timeInMillis = cal.timeInMillis
            return timeInMillis
        }

        /**
         * Subscriber for requestCalendarPermission; false, which toggleReminderEmitter emits when
         * the calendar is unavailable, opens settings, and true does nothing more.
         */
        private fun handleCalendarPermissionResult(
            activity: Activity,
            b: Boolean
        ) {
            if (!b) {
                SettingsNavigator.openSettings(activity)
            }
        }
        private fun handleSettingsResult(activity: Activity?, b: Boolean) {
            if (!b) {
                SettingsNavigator.openSettings(activity)
            }
        }

        /**
         * Receives the result of scheduleWithdrawReminders; success posts ReminderEvent(true), the
         * scheduling counterpart of the ReminderEvent(false) sent after a check.
         */
        private fun handleScheduleResult(context: Context, saveResult: Boolean) {
            if (saveResult == true) {
                EventBus.getDefault().post(ReminderEvent(true))
            } else {
                SettingsNavigator.openSettings(context)
            }
        }

        private fun toggleReminderEmitter(
            helper: CalendarReminderHelper,
            activity: Activity,
            e: ObservableEmitter<Boolean>
        ) {
            // In both modes, work runs only when isCalendarUnavailable returns false. Otherwise
            // false is emitted, which leads to the settings screen.
            if (helper.enableReminders) {
                if (!CalendarUtils.isCalendarUnavailable(activity)) {
                    helper.scheduleReminders(activity)
                    e.onNext(true)
                } else {
                    e.onNext(false)
                }
            } else {
                if (!CalendarUtils.isCalendarUnavailable(activity)) {
                    helper.checkReminderSet(activity)
                    e.onNext(true)
                } else {
                    e.onNext(false)
                }
            }
        }
        /**
         * Emits true only when isCalendarUnavailable returns false and isEventAbsent returns true
         * for the first title. This runs after that title's events are deleted.
         */
        private fun checkReminderExists(context: Context,e: ObservableEmitter<Boolean>) {
            //删除已有的第一次提醒事件
            CalendarUtils.deleteEventsByTitle(context, firstReminderKey)
            if (CalendarUtils.isCalendarUnavailable(context.applicationContext)) {
                e.onNext(false)
            } else {
                val exist = CalendarUtils.isEventAbsent(context.applicationContext, firstReminderKey)
                if (exist) {
                    e.onNext(true)
                } else {
                    e.onNext(false)
                }
            }
        }

        /**
         * Receives the check result; success posts ReminderEvent(false), failure opens settings.
         */
        private fun handleReminderSaveResult(context: Context,saveResult: Boolean) {
            saveResult.run {
                if (this) {
                    EventBus.getDefault().post(ReminderEvent(false))
                } else {
                    SettingsNavigator.openSettings(context)
                }
            }
        }

        /**
         * Runs on the IO scheduler through scheduleReminders and emits a single Boolean at the
         * end.
         */
        private fun scheduleWithdrawReminders(context: Context,e: ObservableEmitter<Boolean>) {
            var regex = false
            // Existing events under both titles are removed before the new ones are added.
            CalendarUtils.deleteEventsByTitle(context, firstReminderKey)
            CalendarUtils.deleteEventsByTitle(context, secondReminderKey)
            // The current day as a yyyyMMdd number is offset by 0 through 6, giving seven day
            // strings starting today.
            val currentDate:String = DateFormatter.formatDate(System.currentTimeMillis(), "yyyyMMdd")
            val strList = mutableListOf<String>()
            for (i in 0..6) {
                val s = currentDate.toInt() + i
                strList.add(s.toString())
            }
            val content = "您有金额未提现，将在24时失效！赶快点击链接进入App提现" + " https://promo.example/huodong/index.html?prefix=myapp&host=app.example"
            var i1 = 0
            val size = strList.size
            while (i1 < size) {
                val targetDate = strList[i1]
                val targetYear = targetDate.substring(0, 4).toInt()
                // Calendar months are zero-based, so month digits 03 become 2.
                val targetMonth = targetDate.substring(4, 6).toInt() - 1
                val targetDay = targetDate.substring(6, 8).toInt()
                // Each day gets the first title at 09:30 and the second at 20:30 with the same
                // content, so seven days produce 14 addEvent calls.
                val timeAm = computeTimeMillis(targetYear, targetMonth, targetDay, 9, 30)
                val timePm =
                    computeTimeMillis(targetYear, targetMonth, targetDay, 20, 30)
                CalendarUtils.addEvent(context, firstReminderKey, content, timeAm, 0)
                CalendarUtils.addEvent(context, secondReminderKey, content, timePm, 0)
                i1++
            }
            // Success means at least one of the two titles is found with this content.
            val saveResult =
                //第一次事件或者第二次事件都有存在，则成功保存到日历
                !(CalendarUtils.isEventAbsent(context.applicationContext, firstReminderKey, content) && CalendarUtils.isEventAbsent(
                    context.applicationContext, secondReminderKey, content
                )) || regex
            e.onNext(saveResult)
        }
    }

    /**
     * 添加系统日历提醒事件
     */
    @SuppressLint("CheckResult")
    private fun scheduleReminders(context: Context) {
        // Calendar writes run on the IO scheduler and the result is handled on the main thread;
        // the subscription is not kept, so the caller cannot dispose it.
        Observable.create { e: ObservableEmitter<Boolean> ->
            scheduleWithdrawReminders(context, e)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { saveResult: Boolean ->
                handleScheduleResult(context, saveResult) })
    }
    /**
     * 提醒事件任务检测
     */
    @SuppressLint("CheckResult")
    private fun checkReminderSet(context: Context?) {
        // A null context ends the check without emitting, so no event is posted and settings are
        // not opened.
        if (context == null) return
        Observable.create { e: ObservableEmitter<Boolean> ->
            checkReminderExists(context, e)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer { saveResult: Boolean ->
                    handleReminderSaveResult(context,saveResult
                    )
                })
    }
    /**
     * 请求日历权限
     */
    @SuppressLint("CheckResult")
    fun requestCalendarPermission(
        requestCode: Int, mContext: Activity, fragment: Fragment?, enable: Boolean
    ) {
        // Stored first so that toggleReminderEmitter reads the mode chosen by this call.
        enableReminders = enable
        // A RuntimeException from the permission check is printed and the call returns with
        // nothing requested or scheduled.
        val hasPermission = try {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        // Write and read permissions are requested with the caller's requestCode, through the
        // fragment when given, otherwise the activity; scheduling continues only once that result
        // reaches onRequestPermissionsResult.
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            if (fragment != null) {
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    ), requestCode
                )
            } else {
                ActivityCompat.requestPermissions(
                    mContext,
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    ),
                    requestCode
                )
            }
        } else {
            // With permission already granted, the mode flag set above decides the work inside
            // toggleReminderEmitter.
            Observable.create { e: ObservableEmitter<Boolean> ->
                toggleReminderEmitter(this, mContext, e)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { b: Boolean ->
                        handleCalendarPermissionResult(
                            mContext,
                            b
                        )
                    })
        }
    }
}
