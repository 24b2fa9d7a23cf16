// Stand-in for the APM Insight crash SDK (com.apm.insight.l), written from the app's callers, not the vendor's code.
package com.apm.insight.l;

import com.apm.insight.entity.CrashEntry;

/**
 * Adds extra and configuration fields to a crash report.
 * (Scrambled name in the callers: com.apm.insight.l.ub37, see the mapping table.)
 */
public final class EntryConfigFiller {

    private EntryConfigFiller() {
    }

    /**
     * Called with the report, optional extra data (the app passes null) and the collector's
     * configuration (an app-side type, hence Object). The stand-in's report keeps no such fields,
     * so this only tolerates any of the arguments being null. (Scrambled: ग़.)
     */
    public static void fill(CrashEntry entry, Object extra, Object config) {
        if (entry == null) {
            return;
        }
        // Nothing to copy: the stand-in report holds only its header.
    }
}
