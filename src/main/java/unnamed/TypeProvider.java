/*
 * Deserializer that also exposes a set of reflected Type values through getTypes.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Set;

public interface TypeProvider extends Deserializer {
    Set<Type> getTypes();
}
