/*
 * Converts any Map into an insertion-ordered map with string keys, passing each value back through
 * JsonConverters for its own conversion.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps: keys become strings, values are converted on their own (JsonConverters).
 */
public class MapConverter implements JsonConverter {
    @Override
    public boolean supports(Class<?> cls) {
        return Map.class.isAssignableFrom(cls);
    }

    @Override
    public Object convert(Object object) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
            // A null key becomes "null"; keys that print alike collide, and the later entry's
            // value wins.
            map.put(String.valueOf(entry.getKey()), JsonConverters.convert(entry.getValue()));
        }
        return map;
    }
}
