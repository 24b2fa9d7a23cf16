/*
 * Converts between objects and field maps by reflection, walking each class and its superclasses
 * up to Object. The one-argument convert turns a bean's non-static fields into a TreeMap keyed by
 * field name, passing each value through JsonConverters. The two-argument convert fills a new
 * instance of a Class from an org.json.alipay.b object through JsonConverters2. Any failure is
 * rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import org.json.alipay.b;

public final class ReflectJsonConverter implements JsonTypeConverter, JsonConverter {

    @Override
    public Object convert(Object targetBean) {
        Object defValue = null;
        try {
            // TreeMap sorts keys by field name; since superclasses are visited after the subclass,
            // a same-named superclass field overwrites the subclass entry.
            Map<String, Object> resultMap = new TreeMap<String, Object>();
            for (Class tempClass = targetBean.getClass(); ; tempClass = tempClass.getSuperclass()) {
                Field[] fields = tempClass.getDeclaredFields();

                if(! tempClass.equals(Object.class)){
                    if ((fields != null) && (fields.length > 0)) {
                        for (Field field : fields) {
                            Object fieldValue = defValue;
                            // Static fields and this$0, the outer-instance field of inner classes,
                            // are skipped; null field values and null conversions never reach the
                            // map.
                            if ((field != null) && (targetBean != null) && (! "this$0".equals(field.getName()))
                                    && (! Modifier.isStatic(field.getModifiers()))) {
                                boolean isAccess = field.isAccessible();
                                field.setAccessible(true);
                                Object attField = field.get(targetBean);
                                if (attField != null) {
                                    field.setAccessible(isAccess);
                                    fieldValue = JsonConverters.convert(attField);
                                }
                            }
                            if (fieldValue != null) {
                                resultMap.put(field.getName(), fieldValue);
                            }
                        }
                    }
                    continue;
                }
                return resultMap;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object convert(Object jsonMap, Type type) {
        try {
            // Only an exact b instance is converted; any other input class, including subclasses,
            // yields null. type must be a Class with an accessible no-argument constructor.
            if (jsonMap.getClass().equals(org.json.alipay.b.class)) {
                b map = (b) jsonMap;
                Class cl = (Class) type;
                Object dataBean = cl.newInstance();
                while (true) {
                    if (!cl.equals(Object.class)) {
                        Field[] fs = cl.getDeclaredFields();
                        if ((fs != null) && (fs.length > 0)) {
                            for (Field field : fs) {
                                String fieldName = field.getName();
                                Type type2 = field.getGenericType();

                                // Only fields for which map.b(fieldName) is true are set, from
                                // map.a(fieldName) converted to the field's generic type; other
                                // fields keep the values the constructor gave them.
                                if (map.b(fieldName)) {
                                    field.setAccessible(true);
                                    Object value = JsonConverters2.convert(map.a(fieldName), type2);
                                    field.set(dataBean, value);
                                }
                            }
                        }
                        cl = cl.getSuperclass();
                        continue;
                    }
                    return dataBean;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean supports(Class<?> cl) {
        return true;
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }

}
