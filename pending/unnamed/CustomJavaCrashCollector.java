package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

/**
 * Java 自定义上报
 */
@Deprecated
class CustomJavaCrashCollector extends BaseCrashCollector {
    /**
     * Registers this collector under the CUSTOM_JAVA crash type.
     */
    CustomJavaCrashCollector(Context context, CrashConfig2 crashConfig, CrashConfig crashConfig2) {
        super(CrashType.CUSTOM_JAVA, context, crashConfig, crashConfig2);
    }

    @Override
    public com.apm.insight.entity.u95a fillCrashEntry(com.apm.insight.entity.u95a crashEntry) {
        // The base fields are filled first. The header built below is then attached, and the same
        // entry is returned.
        super.fillCrashEntry(crashEntry);
        Header header = Header.ग़(context);
        Header.ዴ(header);
        Header.Ꮻ(header);
        header.ᎃ();
        header.Ꮷ();
        header.ࡩ();
        crashEntry.ዴ(header);
        return crashEntry;
    }
}
