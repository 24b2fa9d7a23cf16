/*
 * Supplies fastjson serializers and deserializers chosen per class for the given configuration
 * objects.
 */
package unnamed;

public interface CodecProvider {
    com.alibaba.fastjson.serializer.ObjectSerializer getSerializer(com.alibaba.fastjson.serializer.SerializeConfig config, Class cls);

    Deserializer getDeserializer(com.alibaba.fastjson.parser.ParserConfig config, Class cls);
}
