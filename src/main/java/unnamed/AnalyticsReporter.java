/*
 * Funnels analytics calls through one object: reportEvent, trackScreen, flush and trackEvent each
 * forward to a helper it owns, and the helpers call back into this instance, which passes those
 * calls on to the listener given at construction. The session id is read from UidManager once,
 * when the object is built, and reused for every reportEvent.
 */
package unnamed;

import android.app.Activity;

/**
 * Owns a reporter and two trackers, each given this instance, and relays their onItem and
 * onStringItem calls to the listener.
 */
public class AnalyticsReporter implements IndexedCallback<Object> {

    /**
     * 统计时间数据上报
     */
    private final EventReporter reporter;
    private EventTracker eventTracker;
    private ScreenTracker screenTracker;
    private final String sessionId;
    private IndexedCallback listener;


    public AnalyticsReporter(Activity activity, IndexedCallback listener){
        this.listener = listener;
        reporter = new EventReporter(this);
        eventTracker = new EventTracker(this);
        screenTracker = new ScreenTracker(this);
        // Captured once, so a uid that changes later never shows up in this instance's reports.
        sessionId = UidManager.getInstance().getUid();
    }


    /**
     * 上报
     */
    public void reportEvent(String type, String el1, String el2, String el3, String el4){
        if(reporter != null){
            reporter.report(sessionId,type,el1,el2,el3,el4);
        }
    }

    @Override
    public void onItem(Object item, int type) {
        // With a null listener, callbacks coming from the helpers are silently dropped.
        if (listener != null){
            listener.onItem(item,type);
        }
    }

    @Override
    public void onStringItem(String action, int value) {
        if(listener != null){
            listener.onStringItem(action,value);
        }
    }


    /**
     * 屏幕
     */
    public void trackScreen(String name, String parameters) {

        if (screenTracker != null) {
            screenTracker.track(name, parameters);
        }
    }

    /**
     * 手动flush发送数据
     */
    public void flush() {
        // Only the screen tracker is flushed here; the event tracker and the reporter are not
        // touched.
        if (screenTracker != null) {
            screenTracker.flush();
        }
    }

    /**
     * 事件
     */
    public void trackEvent(String action, String parameters) {
        if (eventTracker != null) {
            eventTracker.track(action, parameters);
        }
    }
}
