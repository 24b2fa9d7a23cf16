/*
 * Turns arbitrary objects into JSON-ready values and strings. convert walks the converters list,
 * filled once in the static block, and toJsonString converts first, then renders a primitive or
 * wrapper through b.c, a collection through a and a map through b.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a;
import org.json.alipay.b;

public final class JsonConverters {
    /**
     * Public and mutable, so callers can add converters; anything appended is tried after the
     * seven built-ins.
     */
    public static List<JsonConverter> converters = new ArrayList<JsonConverter>();

    static {
        converters.add(new StringConverter());
        converters.add(new NumberConverter());
        converters.add(new DateSerializer());
        converters.add(new CharacterConverter());
        converters.add(new CollectionConverter());
        converters.add(new MapConverter());
        converters.add(new ReflectJsonConverter());
    }

    /**
     * Returns the first non-null result of a converter that supports the object's class.
     */
    public static Object convert(Object object) {
        if (null == object) {
            return null;
        }
        // A supporting converter that returns null does not end the search; the next one is tried,
        // and if none yields a value the call throws.
        for (JsonConverter converter : converters) {
            if (converter.supports(object.getClass())) {
                Object value = converter.convert(object);
                if (null != value) {
                    return value;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }

    public static String toJsonString(Object object) {
        if (null == object) {
            return null;
        }
        object = convert(object);
        // Dispatch uses the class of the converted value, not of the original input.
        if (TypeUtils.isPrimitiveOrWrapper(object.getClass())) {
            return b.c(object.toString());
        } else if (Collection.class.isAssignableFrom(object.getClass())) {
            return new a((List<?>) object).toString();
        } else if (Map.class.isAssignableFrom(object.getClass())) {
            return new b((Map<?, ?>) object).toString();
        }
        throw new IllegalArgumentException("Unsupported Class : " + object.getClass());
    }
}
