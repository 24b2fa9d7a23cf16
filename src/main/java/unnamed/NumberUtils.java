/*
 * Parses strings to ints, falling back to a default on null, empty or unparsable input. It also
 * formats gold amounts as a decimal ratio against a configured divisor.
 */
package unnamed;

import java.text.DecimalFormat;

public class NumberUtils {
    public static int parseInt(String str) {
        return parseIntOrDefault(str, 0);
    }

    public static String formatGoldRatio(int gold) {
        int divisor = parseIntOrDefault(AppConfigManager.appConfig.getWithdraw_gold(), 10000);
        // For example, gold 12345 with divisor 10000 gives 1.2345, printed with at most two
        // decimals as 1.23; a divisor of zero or less falls back to 10000.
        return new DecimalFormat("#.##").format(gold / (float) ((divisor > 0 ? divisor : 10000)));
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        boolean isHex = false;
        if (str == null || str.length() == 0) {
            return defaultValue;
        }
        // A 0x prefix switches to base-16 parsing through long, then truncates to int, so
        // 0xFFFFFFFF yields -1.
        if (str.startsWith("0x")) {
            isHex = true;
            str = str.substring(2);
        }
        int result = defaultValue;
        try {
            if (!isHex) {
                return Integer.parseInt(str);
            }
            return (int) Long.parseLong(str, 16);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }
}
