package unnamed;

import java.util.regex.Pattern;

/** Checks of user input. */
public final class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
