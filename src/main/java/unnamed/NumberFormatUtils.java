/*
 * Formats doubles as text with at most two or three fraction digits, dropping trailing zeros.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 浮点数格式化
 */
@SuppressWarnings({"SameParameterValue", "WeakerAccess"})
public class NumberFormatUtils {
    private static final Locale sLocaleCN = Locale.CHINA;
    
    public static String formatTwoDecimals(double y) {
        // For example, 2.0 gives "2" and 1.50 gives "1.5"; the decimal separator follows the
        // default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(y);
    }

    public static String formatThreeDecimals(double y) {
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        return decimalFormat.format(y);
    }
}
