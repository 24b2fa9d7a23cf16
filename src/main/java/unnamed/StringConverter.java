package unnamed;

import java.lang.reflect.Type;

/**
 * Strings pass through unchanged; from JSON any value is taken as its text.
 */
public class StringConverter implements JsonConverter, JsonTypeConverter {
    @Override
    public boolean supports(Class<?> cls) {
        return String.class.isAssignableFrom(cls);
    }

    @Override
    public Object convert(Object object) {
        return object;
    }

    @Override
    public Object convert(Object json, Type type) {
        return json.toString();
    }
}
