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
    public com.apm.insight.entity.u95a fillEntity(com.apm.insight.entity.u95a entity) {
        // Base fields go in first, then the common fields, then the ग़ call with a null second
        // argument.
        super.fillEntity(entity);
        addCommonFields(entity);
        com.apm.insight.l.ub37.ग़(entity, null, crashConfig);
        return entity;
    }

    @Override
    protected boolean isAnr() {
        return false;
    }

}
