package unnamed;

import java.math.BigDecimal;

/**
 * Number conversions for the date deserializers.
 */
public class TimeUtils {
    /**
     * Whole part of the decimal (the fraction is dropped), e.g. as epoch milliseconds.
     */
    public static long longValue(BigDecimal decimal) {
        return decimal.longValue();
    }
}
