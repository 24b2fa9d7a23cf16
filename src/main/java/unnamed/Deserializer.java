package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

/**
 * Reads one value of the given type from the parser; the fast-match token is the token the value
 * starts with.
 */
public interface Deserializer {
    <T> T deserialize(DefaultJSONParser parser, Type type, Object fieldName);

    int getFastMatchToken();
}
