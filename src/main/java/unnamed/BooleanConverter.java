/*
 * Any value is read through its text, so only a case-insensitive "true" gives true; anything else,
 * even "1", gives false.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Reads true/false (or their text) from JSON.
 */
public class BooleanConverter implements JsonTypeConverter {
    @Override
    public boolean supports(Class<?> cls) {
        return cls == Boolean.class || cls == boolean.class;
    }

    @Override
    public Object convert(Object json, Type type) {
        return Boolean.valueOf(json.toString());
    }
}
