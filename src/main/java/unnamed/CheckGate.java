/*
 * isAllowed delegates to one static Checker whose default rejects every context, and setChecker
 * can replace it only once.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class CheckGate {
    private static boolean initialized;
    private static Checker checker = new DefaultChecker();

    static boolean isAllowed(Context c) {
        return checker.check(c);
    }

    /**
     * The first call locks further changes even when c is null, and a null c keeps the default
     * checker.
     */
    public static void setChecker(Checker c) {
        if (initialized) {
            return;
        }
        if (c != null) {
            checker = c;
        }
        initialized = true;
    }

    /**
     * Null or empty input returns null rather than an empty array.
     */
    public static byte[] toUtf8Bytes(String s) {
        byte[] r;
        try {
            r = (s != null && s.length() > 0) ? s.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            r = s.getBytes();
        }
        return r;
    }

    public interface Checker {
        boolean check(Context c);
    }

    public static class DefaultChecker implements Checker {
        @Override
        public boolean check(Context c) {
            return false;
        }
    }
}
