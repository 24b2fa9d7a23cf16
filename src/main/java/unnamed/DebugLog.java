/*
 * Prints a throwable's stack trace while enabled, ignoring null throwables.
 */
package unnamed;

/**
 * 日志打印类
 */
public class DebugLog {

    private static boolean enabled = true;

    public static void print(Throwable e) {
        if (enabled && e != null) {
            e.printStackTrace();
        }
    }
}
