package unnamed;

/**
 * Turns a Java value of a supported class into its JSON form: a primitive or wrapper, a
 * Collection or a Map (JsonConverters).
 */
public interface JsonConverter {
    boolean supports(Class<?> cls);

    Object convert(Object object);
}
