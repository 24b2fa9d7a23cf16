// Stand-in for the APM Insight crash SDK (com.apm.insight.entity), written from the app's callers, not the vendor's code.
package com.apm.insight.entity;

/**
 * One crash report being filled by the app's collectors.
 * (Scrambled name in the callers: com.apm.insight.entity.u95a, see the mapping table.)
 */
public class CrashEntry {

    private Header header;

    /** Attaches the report header, replacing any earlier one. (Scrambled: ዴ.) */
    public void setHeader(Header header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return "CrashEntry{header=" + header + "}";
    }
}
