/*
 * Builds a short, underscore-only label for the current process and caches it in a static field,
 * so later calls ignore their context.
 */
package com.bytedance.framwork.core.settings;

import android.content.Context;

import com.bytedance.framwork.core.sysinfo.ProcessNameProvider;

public class ProcessNameHelper {

    private static String processName;

    public static String getProcessName(Context context) {
        if (processName == null) {
            String currentProcessName = ProcessNameProvider.getProcessName(context);
            String packageName = context.getPackageName();

            // 用"p"代替包名，并把":"、"."替换成"_"
            processName = currentProcessName
                    .replace(packageName, "p")
                    .replace(":", "_");
            // With package com.a.b and process com.a.b:push the steps give p:push, then p_push.
            processName = processName.replace(".", "_");
        }

        return processName;
    }

}
