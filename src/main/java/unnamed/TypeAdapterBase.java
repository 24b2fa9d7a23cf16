package unnamed;

/**
 * Common super-interface of the parse-time type hooks.
 */
public interface TypeAdapterBase {
}
