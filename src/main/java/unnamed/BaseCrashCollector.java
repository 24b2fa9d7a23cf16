package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.CrashEntry;
import com.apm.insight.entity.Header;

/**
 * Fills crash reports of one crash type. By default a report is reportable, not a system crash
 * and not an ANR.
 */
public abstract class BaseCrashCollector {
    protected final CrashType crashType;
    protected final Context context;
    protected final CrashConfig2 strategy;
    protected final CrashConfig crashConfig;

    protected BaseCrashCollector(CrashType crashType, Context context, CrashConfig2 strategy, CrashConfig crashConfig) {
        this.crashType = crashType;
        this.context = context;
        this.strategy = strategy;
        this.crashConfig = crashConfig;
    }

    protected boolean isSystemCrash() {
        return false;
    }

    protected boolean isReportable() {
        return true;
    }

    protected boolean isAnr() {
        return false;
    }

    /** Fills the report's own fields; the base class adds none. */
    public CrashEntry fillCrashEntry(CrashEntry crashEntry) {
        return crashEntry;
    }

    /** Attaches a header with the device fields. */
    protected void addCommonFields(CrashEntry crashEntry) {
        Header header = Header.create(context);
        Header.addDeviceInfo(header);
        crashEntry.setHeader(header);
    }
}
