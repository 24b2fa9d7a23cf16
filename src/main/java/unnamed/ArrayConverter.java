/*
 * convert sizes a new array by the length of an a value and fills it slot by slot through
 * JsonConverters2.convert with the component type; any other input gives null.
 */
package unnamed;

import org.json.alipay.a;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/**
 * Reads a JSON array into a Java array of the wanted component type.
 */
public class ArrayConverter implements JsonTypeConverter {
    @Override
    public boolean supports(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public Object convert(Object json, Type type) {
        if (!(json instanceof a)) {
            return null;
        }
        a array = (a) json;
        // A generic array type such as List<String>[] keeps its element's type arguments, while a
        // plain array class gives its raw component type.
        Type componentType = type instanceof GenericArrayType
                ? ((GenericArrayType) type).getGenericComponentType() : ((Class<?>) type).getComponentType();
        Object result = Array.newInstance(TypeUtils.toRawClass(componentType), array.length());
        for (int i = 0; i < array.length(); i++) {
            Array.set(result, i, JsonConverters2.convert(array.get(i), componentType));
        }
        return result;
    }
}
