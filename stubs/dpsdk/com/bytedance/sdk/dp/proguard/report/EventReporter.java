// Stand-in for the content SDK's event reporter (com.bytedance.sdk.dp.proguard.report.EventReporter), written from the app's callers, not the vendor's code.
package com.bytedance.sdk.dp.proguard.report;

import android.util.Log;

import java.util.Map;

/**
 * Content events. No network: a click goes to the log.
 */
public class EventReporter {
    public static void reportClick(String category, int position, String scene, Object feed, Map<String, Object> extra) {
        Log.d("DPEventReporter", "click " + category + " position=" + position + " scene=" + scene);
    }
}
