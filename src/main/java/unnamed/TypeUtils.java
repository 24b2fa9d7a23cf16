/*
 * Reflection helpers: one tests whether a class is a primitive, String or a boxed wrapper (Void
 * included), and the other reduces a Type to its raw Class.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {
    /**
     * Wrappers match by exact class; e.g. int.class and Integer.class give true, while
     * Number.class and int[].class give false.
     */
    public static boolean isPrimitiveOrWrapper(Class<?> type) {
        if (type.isPrimitive()) {
            return true;
        } else if (type.equals(String.class)) {
            return true;
        } else if (type.equals(Integer.class)) {
            return true;
        } else if (type.equals(Long.class)) {
            return true;
        } else if (type.equals(Double.class)) {
            return true;
        } else if (type.equals(Float.class)) {
            return true;
        } else if (type.equals(Boolean.class)) {
            return true;
        } else if (type.equals(Short.class)) {
            return true;
        } else if (type.equals(Character.class)) {
            return true;
        } else if (type.equals(Byte.class)) {
            return true;
        } else if (type.equals(Void.class)) {
            return true;
        }
        return false;
    }

    /**
     * Unwraps ParameterizedType layers until a Class appears, e.g. List<String> gives List.class;
     * wildcards, type variables, generic arrays and null throw IllegalArgumentException.
     */
    public static Class<?> toRawClass(Type type) {
        while (true) {
            if (type instanceof Class) {
                return (Class<?>) type;
            }
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
                continue;
            }
            throw new IllegalArgumentException("TODO");
        }
    }
}
