/*
 * Turns a JSON value into a result by parsing it as the first parameter type of a given static
 * method and passing it to that method.
 */
package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class EnumDeserializer implements Deserializer {

    private final Method method;
    private final Class  enumType;

    public EnumDeserializer(Method method){
        super();
        this.method = method;
        this.enumType = method.getParameterTypes()[0];
    }

    @Override
    public <T> T deserialize(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parseObject(enumType);

        try {
            // The null receiver requires a static method, and reflection failures or exceptions
            // thrown inside it are rethrown as JSONException.
            return (T) method.invoke(null, value);
        } catch (IllegalAccessException e) {
            throw new JSONException("parse enum error", e);
        } catch (InvocationTargetException e) {
            throw new JSONException("parse enum error", e);
        }
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }
}
