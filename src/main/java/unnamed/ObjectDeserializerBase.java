package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

/**
 * Parses the raw value and hands it to castSqlDate, which turns it into the wanted date type.
 */
public abstract class ObjectDeserializerBase implements Deserializer {
    @Override
    public <T> T deserialize(DefaultJSONParser parser, Type type, Object fieldName) {
        return castSqlDate(parser, type, fieldName, parser.parse());
    }

    protected abstract <T> T castSqlDate(DefaultJSONParser parser, Type type, Object fieldName, Object value);
}
