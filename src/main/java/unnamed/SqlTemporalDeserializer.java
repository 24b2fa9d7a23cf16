/*
 * Converts a value already read by the JSON parser into a java.sql.Date, or into a
 * java.sql.Timestamp when timestampMode is set. castSqlDate routes to parseTimestamp in timestamp
 * mode. Both accept Date, BigDecimal, other Number and String values and throw JSONException for
 * anything else. Strings are tried in turn as an ISO-8601 date, then with the parser's DateFormat,
 * and finally as epoch milliseconds. INSTANCE and TIMESTAMP_INSTANCE are shared instances for the
 * two modes.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONScanner;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;

/**
 * sql的Date以及Timestamp的解析器
 */
public class SqlTemporalDeserializer extends ObjectDeserializerBase implements Deserializer {
    public static final SqlTemporalDeserializer INSTANCE = new SqlTemporalDeserializer();
    public static final SqlTemporalDeserializer TIMESTAMP_INSTANCE =
            new SqlTemporalDeserializer( true);

    /**
     * Fixed at construction: false yields java.sql.Date and true yields Timestamp.
     */
    private boolean timestampMode = false;

    public SqlTemporalDeserializer(){
    }

    public SqlTemporalDeserializer( boolean timestampMode){
        this.timestampMode = timestampMode;
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }

    @Override
    protected <T> T castSqlDate(DefaultJSONParser parser, Type type, Object fieldName, Object value) {
        // Checked before the null test, so in timestamp mode parseTimestamp alone handles null.
        if (timestampMode) {
            return parseTimestamp(parser, type, fieldName, value);
        }

        if (value == null) {
            return null;
        }

        // Date and BigDecimal are tested before Number, so BigDecimal goes through
        // TimeUtils.longValue rather than Number.longValue.
        if (value instanceof java.util.Date) {
            return (T) new java.sql.Date(((java.util.Date) value).getTime());
        }

        if (value instanceof BigDecimal) {
            return (T) new java.sql.Date(TimeUtils.longValue((BigDecimal) value));
        }

        if (value instanceof Number) {
            return (T) new java.sql.Date(((Number) value).longValue());
        }

        if (value instanceof String) {
            String strVal = (String) value;

            // An empty string means no value and gives null rather than an error.
            if (strVal.length() == 0) {
                return null;
            }

            JSONScanner scanner = new JSONScanner(strVal);
            try {
                if (scanner.scanISO8601DateIfMatch()) {
                    return (T) new java.sql.Date(scanner.getCalendar().getTimeInMillis());
                }
                // A ParseException from the parser's DateFormat is swallowed so the string can
                // still be read as a millisecond count. If that also fails, Long.parseLong throws
                // NumberFormatException.
                DateFormat dateFormat = parser.getDateFormat();

                try {
                    java.util.Date date = dateFormat.parse(strVal);
                    return (T) new java.sql.Date(date.getTime());
                } catch (ParseException e) {
                    // skip
                }

                return (T) new java.sql.Date(Long.parseLong(strVal));
            } finally {
                // The scanner is closed on every exit path, including returns and exceptions.
                scanner.close();
            }
        }

        throw new JSONException("parse error : " + value);
    }

    protected <T> T parseTimestamp(DefaultJSONParser parser, Type type, Object fieldName, Object value) {
        if (value == null) {
            return null;
        }

        if (value instanceof java.util.Date) {
            return (T) new Timestamp(((java.util.Date) value).getTime());
        }

        if (value instanceof BigDecimal) {
            return (T) new Timestamp(TimeUtils.longValue((BigDecimal) value));
        }

        if (value instanceof Number) {
            return (T) new Timestamp(((Number) value).longValue());
        }

        if (value instanceof String) {
            String strVal = (String) value;

            if (strVal.length() == 0) {
                return null;
            }

            JSONScanner scanner = new JSONScanner(strVal);
            try {
                // Matches text longer than nineteen characters laid out as yyyy-MM-dd HH:mm:ss
                // followed by '.' and a fraction.
                if (strVal.length() > "0000-00-00 00:00:00".length() &&
                        strVal.charAt(4) == '-' && strVal.charAt(7) == '-' &&
                        strVal.charAt(10) == ' ' && strVal.charAt(13) == ':' &&
                        strVal.charAt(16) == ':' && strVal.charAt(19) == '.') {
                    String dateFormat = parser.getDateFomartPattern();
                    // Timestamp.valueOf is used only when the parser holds the very same default
                    // pattern String object, a reference comparison, and that pattern's length
                    // differs from the input. This keeps the fractional seconds at full precision
                    // instead of passing them through DateFormat.
                    if (dateFormat.length() != strVal.length()
                            && dateFormat == com.alibaba.fastjson.JSON.DEFFAULT_DATE_FORMAT) {
                        return (T) Timestamp.valueOf(strVal);
                    }
                }

                if (scanner.scanISO8601DateIfMatch(false)) {
                    return (T) new Timestamp(scanner.getCalendar().getTimeInMillis());
                }
                DateFormat dateFormat = parser.getDateFormat();
                try {
                    java.util.Date date = dateFormat.parse(strVal);
                    return (T) new Timestamp(date.getTime());
                } catch (ParseException e) {
                    // skip
                }

                // Last fallback, as in castSqlDate, reads the string as a plain millisecond count.
                return (T) new Timestamp(Long.parseLong(strVal));
            } finally {
                scanner.close();
            }
        }

        throw new JSONException("parse error");
    }
}
