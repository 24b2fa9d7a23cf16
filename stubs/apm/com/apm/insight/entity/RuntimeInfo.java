// Stand-in for the APM Insight crash SDK (com.apm.insight.entity), written from the app's callers, not the vendor's code.
package com.apm.insight.entity;

import android.os.Process;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Snapshot of the running process, sent along with the common parameters by the app's periodic
 * report. (Scrambled name in the callers: com.apm.insight.entity.u77d, see the mapping table.)
 */
public final class RuntimeInfo {

    private RuntimeInfo() {
    }

    /** Time, process id, thread count and memory figures, taken now. (Scrambled: ࡁ.) */
    public static Map<String, Object> snapshot() {
        Map<String, Object> m = new LinkedHashMap<>();
        Runtime rt = Runtime.getRuntime();
        m.put("timestamp", System.currentTimeMillis());
        m.put("pid", Process.myPid());
        m.put("thread_count", Thread.activeCount());
        m.put("memory_max", rt.maxMemory());
        m.put("memory_total", rt.totalMemory());
        m.put("memory_free", rt.freeMemory());
        return m;
    }
}
