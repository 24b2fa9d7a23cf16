package unnamed;

/**
 * Supplies the serializer or deserializer for a class under the given configuration.
 */
public interface CodecProvider {
    com.alibaba.fastjson.serializer.u10b0 getSerializer(com.alibaba.fastjson.serializer.u11b0 config, Class cls);

    Deserializer getDeserializer(com.alibaba.fastjson.parser.u767 config, Class cls);
}
