/*
 * Lets a crash handler skip chosen throwables and receive full details of the rest.
 */
package unnamed;

import java.io.File;

public interface CrashCallback {

    boolean shouldIgnore(Throwable th);

    void handleCrash(long currentTime, Thread thread, Throwable e, String devParts, File dir, String content, boolean debug);

}
