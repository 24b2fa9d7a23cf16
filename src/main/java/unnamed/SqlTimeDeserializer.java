/*
 * Turns the next JSON value into a java.sql.Time for fastjson, accepting a fixed token sequence
 * that carries one long value, plus numbers, Time instances and strings. Numbers and digit strings
 * are read as epoch milliseconds, and null or an empty string gives null.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Time;
import java.util.Calendar;

public class SqlTimeDeserializer implements Deserializer {
    public static final SqlTimeDeserializer INSTANCE = new SqlTimeDeserializer();

    @Override
    public <T> T deserialize(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type clazz, Object fieldName) {
        com.alibaba.fastjson.parser.JSONLexer lexer = parser.lexer;

        // Fast path: token 16 must be followed by token 4, then token 2, whose long value is kept,
        // then token 13; any other token is a syntax error. The lexer is left advanced past the
        // sequence.
        if (lexer.token() == 16) {
            lexer.nextToken(4);
            if (lexer.token() != 4) {
                throw new JSONException("syntax error");
            }
            lexer.nextTokenWithColon(2);
            if (lexer.token() != 2) {
                throw new JSONException("syntax error");
            }
            long longVal = lexer.longValue();
            lexer.nextToken(13);
            if (lexer.token() != 13) {
                throw new JSONException("syntax error");
            }
            lexer.nextToken(16);
            return (T) new Time(longVal);
        }

        Object val = parser.parse();

        if (val == null) {
            return null;
        }

        if (val instanceof Time) {
            return (T) val;
        }

        // Checked before Number because BigDecimal is also a Number and would otherwise take the
        // plain longValue path.
        if (val instanceof BigDecimal) {
            BigDecimal decimal = (BigDecimal) val;
            long longVal = TimeUtils.longValue(decimal);

            return (T) new Time(longVal);
        }

        if (val instanceof Number) {
            long longVal = ((Number) val).longValue();

            return (T) new Time(longVal);
        }

        if (val instanceof String) {
            String strVal = (String) val;

            if (strVal.length() == 0) {
                return null;
            }

            long longVal;
            com.alibaba.fastjson.parser.JSONScanner dateParser = new com.alibaba.fastjson.parser.JSONScanner(strVal);
            // ISO 8601 text that the scanner matches is converted through its Calendar to
            // milliseconds.
            if (dateParser.scanISO8601DateIfMatch()) {
                Calendar calendar = dateParser.getCalendar();
                longVal = calendar.getTimeInMillis();
            } else {
                boolean isInt = true;
                // Only strings made entirely of ASCII digits count as integers, so "1500" gives
                // new Time(1500), while a sign sends "-5" on to Time.valueOf.
                for (int i = 0; i < strVal.length(); ++i) {
                    char ch = strVal.charAt(i);
                    if (ch < '0' || ch > '9') {
                        isInt = false;
                        break;
                    }
                }

                if (isInt) {
                    longVal = Long.parseLong(strVal);
                } else {
                    dateParser.close();
                    // Time.valueOf accepts hh:mm:ss text and throws IllegalArgumentException for
                    // anything else.
                    return (T) Time.valueOf(strVal);
                }
            }

            dateParser.close();
            return (T) new Time(longVal);
        }

        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
