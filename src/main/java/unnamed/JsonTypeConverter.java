package unnamed;

import java.lang.reflect.Type;

/**
 * Turns a JSON value (org.json.alipay.a, org.json.alipay.b or a primitive) into a value of the
 * given type (JsonConverters2).
 */
public interface JsonTypeConverter {
    boolean supports(Class<?> cls);

    Object convert(Object json, Type type);
}
