/*
 * Serves both directions for numbers: outward the value is returned unchanged, inward the JSON
 * value is parsed into a BigDecimal and narrowed to the class the target type names.
 */
package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Numbers and numeric primitives; from JSON a number or numeric text is narrowed to the wanted
 * class.
 */
public class NumberConverter implements JsonConverter, JsonTypeConverter {
    @Override
    public boolean supports(Class<?> cls) {
        // Primitive classes other than boolean, char and void are the numeric ones, so int.class
        // passes while boolean.class does not.
        return Number.class.isAssignableFrom(cls)
                || (cls.isPrimitive() && cls != boolean.class && cls != char.class && cls != void.class);
    }

    @Override
    public Object convert(Object object) {
        return object;
    }

    @Override
    public Object convert(Object json, Type type) {
        // Going through text keeps a number's exact decimal form; text is trimmed first, so " 12 "
        // parses to 12, while non-numeric text throws NumberFormatException.
        BigDecimal n = json instanceof Number ? new BigDecimal(json.toString()) : new BigDecimal(json.toString().trim());
        Class<?> cls = TypeUtils.toRawClass(type);
        if (cls == int.class || cls == Integer.class) {
            // Narrowing drops the fraction and keeps the low-order bits on overflow: 12.9 gives
            // 12, and 4294967297 gives 1 as an int.
            return n.intValue();
        } else if (cls == long.class || cls == Long.class) {
            return n.longValue();
        } else if (cls == short.class || cls == Short.class) {
            return n.shortValue();
        } else if (cls == byte.class || cls == Byte.class) {
            return n.byteValue();
        } else if (cls == float.class || cls == Float.class) {
            return n.floatValue();
        } else if (cls == double.class || cls == Double.class) {
            return n.doubleValue();
        }
        // Any other class, such as BigDecimal or Number itself, gets the BigDecimal as is.
        return n;
    }
}
