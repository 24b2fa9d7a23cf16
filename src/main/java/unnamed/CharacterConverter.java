package unnamed;

import java.lang.reflect.Type;

/**
 * A character is written as a one-letter string and read back as the first letter.
 */
public class CharacterConverter implements JsonConverter, JsonTypeConverter {
    @Override
    public boolean supports(Class<?> cls) {
        return cls == Character.class || cls == char.class;
    }

    @Override
    public Object convert(Object object) {
        return object.toString();
    }

    @Override
    public Object convert(Object json, Type type) {
        return json.toString().charAt(0);
    }
}
