/*
 * Converts JSON text or already parsed values to a requested Type by trying a fixed chain of
 * converters in order. parseJson chooses a container from the trimmed text's outer brackets and
 * hands the result to convert.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a;
import org.json.alipay.b;

@SuppressWarnings("unchecked")
public final class JsonConverters2 {

    /**
     * Order matters, because the first converter that supports the raw class and returns non-null
     * wins; ReflectJsonConverter comes last.
     */
    public static List<JsonTypeConverter> converters = new ArrayList<>();

    static {
        converters.add(new StringConverter());
        converters.add(new NumberConverter());
        converters.add(new DateSerializer());
        converters.add(new CharacterConverter());
        converters.add(new BooleanConverter());
        converters.add(new CollectionConverter());
        converters.add(new ArrayConverter());
        converters.add(new ReflectJsonConverter());
    }

    /**
     * 将json字符串转换成指定类型的对象
     */
    public static final Object parseJson(String jsonString, Type type) {
        if (jsonString == null || jsonString.length() == 0) {
            return null;
        }
        String jsonString2 = jsonString.trim();
        Object obj = null;
        if (jsonString2.startsWith("[") && jsonString2.endsWith("]")) {
            obj = new a(jsonString2);
        } else if (jsonString2.startsWith("{") && jsonString2.endsWith("}")) {
            obj = new b(jsonString2);
        } else {
            // Text without matching outer brackets, such as a bare number, is converted as the
            // trimmed string itself.
            return convert(jsonString2, type);
        }
        return convert(obj, type);
    }

    /**
     * 将json对象转换成指定类型的对象
     */
    public static final <T> T convert(Object input, Type type) {
        for (JsonTypeConverter converter : converters) {
            if (converter.supports(TypeUtils.toRawClass(type))) {
                T out = (T) converter.convert(input, type);
                if (out != null) {
                    return out;
                }
            }
        }
        // Null when no converter supports the type or every supporting converter returns null.
        return null;
    }

}
