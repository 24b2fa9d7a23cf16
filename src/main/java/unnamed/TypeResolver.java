/*
 * Adds type resolution from a value and a name.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeResolver extends TypeAdapterBase {
    Type resolveType(Object value, String name);
}
