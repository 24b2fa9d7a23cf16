package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;

/**
 * Reports under CrashType.BLOCK. It is always reportable and never counted as a system crash or
 * ANR.
 */
public class BlockCrashReporter extends BaseCrashCollector {
    BlockCrashReporter(Context context, CrashConfig2 strategy, CrashConfig config) {
        super(CrashType.BLOCK, context, strategy, config);
    }

    @Override
    protected boolean isSystemCrash() {
        return false;
    }

    @Override
    protected boolean isReportable() {
        return true;
    }

    @Override
    public com.apm.insight.entity.CrashEntry fillCrashEntry(com.apm.insight.entity.CrashEntry entity) {
        // Base fields go in first, then the common fields, then the config fill with a null second
        // argument.
        super.fillCrashEntry(entity);
        addCommonFields(entity);
        com.apm.insight.l.EntryConfigFiller.fill(entity, null, crashConfig);
        return entity;
    }

    @Override
    protected boolean isAnr() {
        return false;
    }

}
