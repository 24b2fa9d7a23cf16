package unnamed;

import com.alibaba.fastjson.JSONException;

import java.lang.reflect.Type;

/**
 * fastjson deserializer that makes a fresh instance of the given DataModel class and has the
 * parser fill it.
 */
public class InstanceDeserializer implements Deserializer {

    public final Class<DataModel> clazz;

    public InstanceDeserializer(Class<DataModel> clazz) {
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T deserialize(com.alibaba.fastjson.parser.DefaultJSONParser parser, Type type, Object fieldName) {
        DataModel instance;
        try {
            // Needs an accessible no-argument constructor; any failure to create the instance
            // becomes a JSONException.
            instance = clazz.newInstance();
        } catch (Exception e) {
            throw new JSONException("craete instance error");
        }
        return (T) parser.parse(instance, fieldName);
    }

    @Override
    public int getFastMatchToken() {
        return 12;
    }
}
