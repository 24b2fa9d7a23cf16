/*
 * Converts Dates to epoch milliseconds and back. supports accepts any Date subclass, but the
 * reverse conversion always builds a plain java.util.Date and needs a Long.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateSerializer implements JsonTypeConverter, JsonConverter {
    @Override
    public final Object convert(Object javaDate) {
        return ((Date) javaDate).getTime();
    }

    @Override
    public final Object convert(Object jsonElement, Type type) {
        return new Date((Long) jsonElement);
    }

    @Override
    public final boolean supports(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }
}
