/*
 * Turns activity lifecycle callbacks into page events sent through AppLog. On resume a PageEvent
 * is opened with duration -1 and the previous page as its referrer. On pause a copy carrying the
 * elapsed time is sent and the open session is cleared. Static state links the callbacks: a set of
 * hash codes marks first visits, a start/stop counter resets the last page once it drops to zero,
 * and an optional override session takes precedence in getCurrentSession.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final HashSet<Integer> resumedActivities;
    public static int activeCount;
    public static long lastTime;
    public static String lastPage;
    public static PageEvent currentSession;
    public static PageEvent sessionOverride;

    static {
        new HashMap<>();
        resumedActivities = new HashSet<>(8);
    }

    public ActivityLifecycleTracker() {
    }

    /**
     * Names the event "activity:major" when major is non-empty, so "MainActivity" and "tab" give
     * "MainActivity:tab"; otherwise the activity name is used alone. A null referrer is stored as
     * an empty string.
     */
    public static PageEvent createSession(String activityName, String major, long time, String ref) {
        PageEvent session = new PageEvent();
        if (!TextUtils.isEmpty(major)) {
            session.name = activityName + ":" + major;
        } else {
            session.name = activityName;
        }

        session.setTime(time);
        session.duration = -1L;
        session.referrer = ref == null ? "" : ref;
        AppLog.receive(session);
        return session;
    }

    /**
     * Returns sessionOverride when it is set, otherwise the open session, which is null between a
     * pause and the next resume.
     */
    public static PageEvent getCurrentSession() {
        PageEvent ret = currentSession;
        PageEvent session = sessionOverride;
        if (session != null) {
            ret = session;
        } else if (currentSession == null) {
            ret = null;
        }

        return ret;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        resumedActivities.add(activity.hashCode());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++activeCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long time = System.currentTimeMillis();
        String activityName;

        String key = activity.getClass().getName();

            activityName = key;



        currentSession = createSession(activityName, "", time, lastPage);
        // backFlag is 0 on the first resume after onActivityCreated, because the hash code was
        // still in the set, and 1 on any later resume, such as returning from another screen.
        currentSession.backFlag = resumedActivities.remove(activity.hashCode()) ? 0 : 1;
        if (!activity.isChild()) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                window.getDecorView().hashCode();
            }
        }

    }



    @Override
    public void onActivityPaused(Activity activity) {
        if (currentSession != null) {
            lastPage = currentSession.name;
            long time = System.currentTimeMillis();
            lastTime = time;
            BaseEvent session = currentSession;
            PageEvent v = (PageEvent) session.clone();
            v.setTime(time);
            long duration = time - session.time;
            // A zero or negative elapsed time, for example when the clock moved backwards, is
            // reported as 1000 ms instead.
            v.duration = duration <= 0L ? 1000L : duration;
            AppLog.receive(v);
            currentSession = null;
            if (activity != null) {
                activity.isChild();
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The counter is decremented only while a last page is recorded; once it reaches zero or
        // below, the referrer and the last pause time are reset.
        if (lastPage != null) {
            --activeCount;
            if (activeCount <= 0) {
                lastPage = null;
                lastTime = 0L;
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        resumedActivities.remove(activity.hashCode());
    }


    /**
     * Opens a session for a named page without an Activity object, using the same referrer and
     * first-visit rules as onActivityResumed.
     */
    public void onPageResumed(String pageName, int activityHashCode) {
        long time = System.currentTimeMillis();
        currentSession = createSession(pageName, "", time, lastPage);
        currentSession.backFlag = resumedActivities.remove(activityHashCode) ? 0 : 1;
    }
}
