package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * SDKs whose version (static VERSION_NAME of packageName.className) is reported under key. None
 * is listed in this build.
 */
public class SdkRegistry {
    public static final List<SdkInfo> sdks = Collections.emptyList();

    public static class SdkInfo {
        public final String packageName;
        public final String className;
        public final String key;

        public SdkInfo(String packageName, String className, String key) {
            this.packageName = packageName;
            this.className = className;
            this.key = key;
        }
    }
}
