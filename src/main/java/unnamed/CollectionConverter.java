/*
 * Writing turns any collection into an ArrayList of converted elements in iteration order; reading
 * fills a new collection from each element of an a value, using the first type argument as the
 * element type.
 */
package unnamed;

import org.json.alipay.a;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collections: each element is converted on its own (JsonConverters / JsonConverters2). From JSON
 * only an array is accepted; a Set type gives a HashSet, anything else an ArrayList.
 */
public class CollectionConverter implements JsonConverter, JsonTypeConverter {
    @Override
    public boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Object convert(Object object) {
        List<Object> list = new ArrayList<>();
        for (Object element : (Collection<?>) object) {
            list.add(JsonConverters.convert(element));
        }
        return list;
    }

    @Override
    public Object convert(Object json, Type type) {
        if (!(json instanceof a)) {
            return null;
        }
        a array = (a) json;
        // A raw type such as List has no type argument, so its elements are converted as Object.
        Type elementType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        // Any Set type gets a HashSet, so duplicate elements collapse and order is lost; other
        // types get an ArrayList.
        Collection<Object> result = Set.class.isAssignableFrom(TypeUtils.toRawClass(type))
                ? new HashSet<>() : new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(JsonConverters2.convert(array.get(i), elementType));
        }
        return result;
    }
}
