package unnamed;

import com.alibaba.fastjson.parser.deserializer.PropertyProcessable;

/**
 * An object the parser fills property by property (InstanceDeserializer creates it).
 */
public interface DataModel extends PropertyProcessable {
}
