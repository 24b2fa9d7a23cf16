/*
 * Routes the three-argument deserialize call to deserializeWithField, which subclasses implement,
 * passing no original field name and a field ordinal of zero.
 */
package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public abstract class AbstractJsonDeserializer implements Deserializer {

    @Override
    public <T> T deserialize(DefaultJSONParser parser, Type type, Object fieldName) {
        return this.deserializeWithField(parser, type, fieldName, null, 0);
    }

    public abstract <T> T deserializeWithField(DefaultJSONParser parser, Type type, Object fieldName
            , String fieldNameOrigin, int fieldOrdinal);
}
