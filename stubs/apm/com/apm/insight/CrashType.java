// Stand-in for the APM Insight crash SDK (com.apm.insight), written from the app's callers, not the vendor's code.
package com.apm.insight;

/** Kinds of crash report the app's collectors register under. */
public enum CrashType {
    CUSTOM_JAVA,
    BLOCK
}
