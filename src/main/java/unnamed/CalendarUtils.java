/*
 * Adds, looks up and deletes events in the Android calendar provider by querying its calendars,
 * events and reminders tables through the ContentResolver. addEvent first gets a calendar id from
 * getOrCreateCalendarId, which reads the first calendar row and, if there is none, inserts a
 * calendar as a sync adapter and reads again. It then inserts the event and one alert reminder.
 * The lookup and delete methods query every event not marked deleted and match title or
 * description in Java rather than in the selection. createCalendar uses the static account and
 * calendar strings both as column values and as sync-adapter query parameters.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.UiThread;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtils {
    /**
     * Used as ACCOUNT_NAME, as OWNER_ACCOUNT and as the matching query parameter of the calendar
     * that createCalendar inserts.
     */
    private static String accountName ="account@mail.example"; // 用户账号

    /**
     * Reminders table of the calendar provider, parsed into a Uri on each reminder insert in
     * addEvent.
     */
    private static String remindersUri = "content://com.android.calendar/reminders";
    private static String calendarsUri = "content://com.android.calendar/calendars";

    /**
     * Sent in createCalendar both as a column value and as a query parameter, so both places carry
     * the same account type.
     */
    private static String accountType ="com.android.example"; // 用户账号类型
    private static String accountDisplayName = "example";
    private static String calendarName = "example";
    /**
     * Events table URI, set once in the static block and used by every event query, insert and
     * delete below.
     */
    private static final Uri eventsUri;

    static {
        eventsUri = CalendarContract.Events.CONTENT_URI;
    }

    /**
     * 获取日历id，返回-1表示没有找到有效日历
     */
    private static int findCalendarId(Context context) {
        // 检索日历ID的查询配置，返回给定URI指定的表中的所有行。 如果URI不是目录，则返回Uri指定的行。
        // 参数：uri要查询的URI（可以为null），如果查询所有，字段要返回的每个行的列名称列表。
        // 传递null将返回每行的所有列的默认数据库。 也可以为null。selection 行的filter声明,从selection本身格式，选择参数，selection没有选择的行，
        // 指定参数后SELECTION将替换为从selectionArgs，其中的值显示在SELECTION的顺序。
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null,
                null, null);
        // The finally block closes the cursor on every return path, including the early -1
        // returns.
        try {
            if (userCursor == null) { // 查询返回空值
                return -1;
            }
            int count = userCursor.getCount();
            // No account filter is applied, so the id returned is whichever calendar the provider
            // lists first, not necessarily the one createCalendar made.
            if (count > 0) { // 存在现有账户，取第一个账户的id返回
                userCursor.moveToFirst();
                return userCursor.getInt(userCursor
                        .getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * 查询未删除的日历事件，查询结果为空时返回true
     */
    public static boolean isCalendarUnavailable(Context context) {
        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        // Excludes rows flagged as deleted; each event query below builds the same selection
        // string.
        String selection = " (" + CalendarContract.Events.DELETED + " != 1)";
        // 参数2：要查询的列名,null全部
        cur = cr.query(eventsUri, null, selection, null, null);
        if (cur != null) {
            cur.close();
        }
        // Only a null cursor yields true; a cursor with zero rows still counts as available, and
        // it is closed before returning.
        return cur == null;
    }

    /**
     * 添加日历事件
     *
     * @param title       事件标题
     * @param description 事件内容
     * @param dtstart     开始时间（时间戳）
     * @param interval    提前提醒的时间 单位为天
     */
    @UiThread
    public static void addEvent(final Context context, final String title,
                                final String description, long dtstart, int interval) {
        if (context == null) {
            return;
        }
        // A negative id means no calendar could be found or created, and nothing is inserted.
        int calId = getOrCreateCalendarId(context);//该账户不存在时则创建，并返回账户id
        if (calId < 0) { // 获取账户id失败直接返回，添加日历失败
            return;
        }

        Calendar beginTime = Calendar.getInstance();
        beginTime.setTimeInMillis(dtstart);
        // Reading the millis back from the Calendar gives dtstart unchanged, and end comes from
        // the same instant, so DTSTART equals DTEND and the event has zero length.
        long start = beginTime.getTime().getTime();
        beginTime.setTimeInMillis(start);
        long end = beginTime.getTime().getTime();
        long mStartMillis = start;
        long mEndMillis = end;

        // 获取要出入的ContentValues对象
        ContentValues event = new ContentValues();
        // 设置标题
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        // 插入账户的id
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        // 设置事件的起始时间
        event.put(CalendarContract.Events.DTSTART, mStartMillis);
        // 设置事件的结束时间
        event.put(CalendarContract.Events.DTEND, mEndMillis);
        // 设置有闹钟提醒
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // 设置事件的时区
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent = null;
        // If the provider insert throws, for example a SecurityException when calendar permission
        // is missing, the method ends silently with no event added.
        try {
            newEvent = context.getContentResolver().insert(eventsUri, event); // 这是对于这个数据库文件的内容来说这是新行
        } catch (Exception e) {
            return;
        }

        if (newEvent == null) {
            return;
        }
        // 添加闹钟提醒
        ContentValues reminders = new ContentValues();
        // The new row id is the last path segment of the returned Uri, and it ties the reminder to
        // this event.
        long eventId = ContentUris.parseId(newEvent);
        reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // Days become minutes in int arithmetic: interval 1 gives 1440 and interval 3 gives 4320,
        // while 0 sets the alert at the start time.
        reminders.put(CalendarContract.Reminders.MINUTES, interval * 24 * 60); // 提前interval天提醒
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri1 = Uri.parse(remindersUri);

        // This insert is outside the try, so a failure here reaches the caller even though the
        // event row already exists.
        Uri newReminder = context.getContentResolver().insert(uri1, reminders);

        if (newReminder == null) {
        }
    }

    // 增加账户
    private static long createCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        final ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1); // 是否可见
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF0000FF); // 日历颜色
        // Owner access level is what lets this app write events into the calendar it creates.
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1); // 可以同步
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID()); // 时区
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0); // 不处理日历事件

        Uri calendarUri = Uri.parse(calendarsUri);
        // The provider accepts calendar inserts only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER and an account name and type that match the values put above.
        calendarUri = calendarUri
                .buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName) // 设置对应的Account
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType).build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // A null result from insert becomes -1, the value that getOrCreateCalendarId checks for.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 根据title和description判断指定的日历事件是否不存在，找到时返回false
     */
    public static boolean isEventAbsent(final Context context, final String title, final String desc) {
        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        String selection = " (" + CalendarContract.Events.DELETED + " != 1)";

        // Walks every non-deleted event in the cursor, so the cost grows with the size of the
        // whole calendar, not with the number of matches.
        try {
            cur = cr.query(eventsUri, null, selection, null, null);
            if (cur == null) {
                return true;
            }

            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    final String t = cur.getString(cur
                            .getColumnIndex(CalendarContract.Events.TITLE));
                    final String d = cur.getString(cur
                            .getColumnIndex(CalendarContract.Events.DESCRIPTION));
                    // Title and description must both be non-empty and exactly equal; a null or
                    // empty argument never matches, so the method then reports the event absent.
                    if (!TextUtils.isEmpty(title) && title.equals(t)
                            && !TextUtils.isEmpty(desc) && desc.equals(d)) {
                        return false;
                    }
                    cur.moveToNext();
                }
            }
        } catch (SecurityException e) {
            // A missing calendar permission counts as absent rather than as an error; other
            // exceptions reach the caller.
            return true;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return true;
    }

    /**
     * 根据title判断指定的日历事件是否不存在
     */
    @UiThread
    public static boolean isEventAbsent(Context context, final String taskid) {
        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        String selection = " (" + CalendarContract.Events.DELETED + " != 1)";
        try {
            cur = cr.query(eventsUri, null, selection, null, null);

            if (cur == null) {
                return true;
            }
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    String t = cur.getString(cur.getColumnIndex(CalendarContract.Events.TITLE));
                    // Matches on title alone; a null or empty taskid never matches, so the result
                    // is true.
                    if (!TextUtils.isEmpty(taskid) && taskid.equals(t)) {
                        return false;
                    }
                    cur.moveToNext();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, not only a permission error, is logged and reported as absent.
            return true;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * 获取账户信息
     */
    private static int getOrCreateCalendarId(Context context) {
        int calId = findCalendarId(context);
        if (calId >= 0) { // 存在现有账户，取第一个账户的id返回
            return calId;
        } else { // 不存在账户，创建一个账户，并返回账户id
            long id = createCalendar(context);
            if (id < 0) {
                return -1;
            } else {
                // After a successful insert the table is queried again instead of using the
                // returned id, so the result follows the same first-row rule as findCalendarId.
                return findCalendarId(context);
            }
        }
    }

    /**
     * 根据title删除指定的日历事件
     */
    @UiThread
    public static void deleteEventsByTitle(Context context, final String title) {
        if (context == null) {
            return;
        }

        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        String selection = " (" + CalendarContract.Events.DELETED + " != 1)";

        // This query is outside the try, so an exception here reaches the caller; only a null
        // cursor returns quietly.
        cur = cr.query(eventsUri, null, selection, null, null);

        if (cur == null) {
            return;
        }
        try {
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    final String t = cur.getString(cur.getColumnIndex(CalendarContract.Events.TITLE));

                    // Each event whose title exactly equals the argument is deleted by its id, one
                    // at a time; a null or empty title deletes nothing.
                    if (!TextUtils.isEmpty(title) && title.equals(t)) {
                        int id = cur.getInt(cur.getColumnIndex(CalendarContract.Events._ID));
                        Uri deleteUri = ContentUris.withAppendedId(eventsUri, id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A count of -1 ends the method and leaves later matches undeleted, while
                        // the finally block still closes the cursor.
                        if (rows == -1) {
                            return;
                        }
                    }
                    cur.moveToNext();
                }
            }
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }
}
