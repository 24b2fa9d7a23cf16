/*
 * Custom Java crash collector: after the base class fills an entry, it attaches a newly created
 * header carrying device, process, locale, memory and SDK details.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

/**
 * Java 自定义上报
 */
@Deprecated
class CustomJavaCrashCollector extends BaseCrashCollector {
    CustomJavaCrashCollector(Context context, CrashConfig2 crashConfig, CrashConfig crashConfig2) {
        super(CrashType.CUSTOM_JAVA, context, crashConfig, crashConfig2);
    }

    @Override
    public com.apm.insight.entity.CrashEntry fillCrashEntry(com.apm.insight.entity.CrashEntry crashEntry) {
        super.fillCrashEntry(crashEntry);
        Header header = Header.create(context);
        Header.addDeviceInfo(header);
        Header.addProcessInfo(header);
        header.addLocaleInfo();
        header.addMemoryInfo();
        header.addSdkInfo();
        // The header is set after the base fill, so this header is what the entry carries on
        // return.
        crashEntry.setHeader(header);
        return crashEntry;
    }
}
