package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.Time;
import java.util.Calendar;

public class SqlTimeDeserializer implements Deserializer {
    public static final SqlTimeDeserializer INSTANCE = new SqlTimeDeserializer();

    @Override
    public <T> T deserialize(com.alibaba.fastjson.parser.u95a parser, Type clazz, Object fieldName) {
        com.alibaba.fastjson.parser.u77d lexer = parser.Ꮻ;

        // Token-level form: tokens 4, 2 and 13 must follow in order around one long, else "syntax
        // error".
        if (lexer.Ӻ() == 16) {
            lexer.ᇸ(4);
            if (lexer.Ӻ() != 4) {
                throw new JSONException("syntax error");
            }
            lexer.ᎃ(2);
            if (lexer.Ӻ() != 2) {
                throw new JSONException("syntax error");
            }
            // Taken as epoch milliseconds, as with every numeric path below.
            long longVal = lexer.ዴ();
            lexer.ᇸ(13);
            if (lexer.Ӻ() != 13) {
                throw new JSONException("syntax error");
            }
            lexer.ᇸ(16);
            return (T) new Time(longVal);
        }

        Object val = parser.ፒ();

        if (val == null) {
            return null;
        }

        if (val instanceof Time) {
            return (T) val;
        }

        // Must stay ahead of the Number branch, because BigDecimal is a Number and would otherwise
        // skip TimeUtils.longValue.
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

            // An empty string maps to null, the same as a null value.
            if (strVal.length() == 0) {
                return null;
            }

            long longVal;
            com.alibaba.fastjson.parser.u1502 dateParser = new com.alibaba.fastjson.parser.u1502(strVal);
            // Text the date parser accepts takes priority over the digits-only check.
            if (dateParser.ᖄ()) {
                Calendar calendar = dateParser.ຈ();
                longVal = calendar.getTimeInMillis();
            } else {
                // Only unsigned digits count, so "3600000" becomes 01:00:00 UTC while "-5" falls
                // through to Time.valueOf.
                boolean isInt = true;
                for (int i = 0; i < strVal.length(); ++i) {
                    char ch = strVal.charAt(i);
                    if (ch < '0' || ch > '9') {
                        isInt = false;
                        break;
                    }
                }

                if (isInt) {
                    // More than 19 digits overflows and throws NumberFormatException.
                    longVal = Long.parseLong(strVal);
                } else {
                    dateParser.close();
                    // Time.valueOf accepts only hh:mm:ss and throws IllegalArgumentException for
                    // anything else.
                    return (T) Time.valueOf(strVal);
                }
            }

            dateParser.close();
            return (T) new Time(longVal);
        }

        // Booleans, objects and arrays are rejected.
        throw new JSONException("parse error");
    }

    @Override
    public int getFastMatchToken() {
        return 2;
    }
}
