/*
 * Static log forwarder: log passes each call to the installed sink unchanged, or drops it when
 * none is set.
 */
package unnamed;

/**
 * Forwards log calls to the installed sink, if any.
 */
public class Logger3 {
    private static LogSink sink;

    public interface LogSink {
        void log(String tag, Throwable throwable, String message, Object... args);
    }

    public static void setSink(LogSink logSink) {
        sink = logSink;
    }

    public static void log(String tag, Throwable throwable, String message, Object... args) {
        // Reads the field once, so the null check and the call see the same sink.
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.log(tag, throwable, message, args);
        }
    }
}
