/*
 * Provides a class loader for defining classes from raw bytecode that link against the JSON
 * library classes already in use. Names listed in the static table resolve straight to the Class
 * objects this code was compiled against, bypassing the parent. Since a class resolves its
 * references through its defining loader, classes defined here share one copy of those types with
 * their callers. All other names use standard parent-first delegation. Defined classes receive
 * this loader class's own protection domain. isExternalClass tells whether a class comes from a
 * loader outside this loader's parent chain.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.JSONPathException;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.HashMap;
import java.util.Map;

public class DynamicClassLoader extends ClassLoader {

    /**
     * Name-to-class table filled once in the static block and only read afterwards. It is static,
     * so every instance answers these names identically.
     */
    private static Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
    /**
     * Protection domain of DynamicClassLoader itself; every class defined through
     * defineClassFromBytes receives it, and with it the same code source and permissions.
     */
    private static ProtectionDomain protectionDomain;

    static {
        //预先登记的类，按类名直接返回
        classes.put(com.alibaba.fastjson.JSON.class.getName(), com.alibaba.fastjson.JSON.class);
        // Keys are binary names from getName(), the exact form loadClass receives. A lookup for
        // the JSONObject name therefore returns this very Class object even where the parent would
        // find another copy.
        classes.put(JSONObject.class.getName(), JSONObject.class);
        classes.put(JSONArray.class.getName(), JSONArray.class);
        classes.put(JSONPath.class.getName(), JSONPath.class);

        classes.put(com.alibaba.fastjson.JSONAware.class.getName(), com.alibaba.fastjson.JSONAware.class);

        classes.put(JSONException.class.getName(), JSONException.class);
        classes.put(JSONPathException.class.getName(), JSONPathException.class);
        classes.put(com.alibaba.fastjson.JSONReader.class.getName(), com.alibaba.fastjson.JSONReader.class);
        classes.put(com.alibaba.fastjson.JSONStreamAware.class.getName(), com.alibaba.fastjson.JSONStreamAware.class);
        classes.put(com.alibaba.fastjson.JSONWriter.class.getName(), com.alibaba.fastjson.JSONWriter.class);
        classes.put(com.alibaba.fastjson.TypeReference.class.getName(), com.alibaba.fastjson.TypeReference.class);
        classes.put(com.alibaba.fastjson.util.FieldInfo.class.getName(), com.alibaba.fastjson.util.FieldInfo.class);
        classes.put(TimeUtils.class.getName(), TimeUtils.class);
        classes.put(com.alibaba.fastjson.util.IOUtils.class.getName(), com.alibaba.fastjson.util.IOUtils.class);
        classes.put(com.alibaba.fastjson.util.IdentityHashMap.class.getName(), com.alibaba.fastjson.util.IdentityHashMap.class);
        classes.put(com.alibaba.fastjson.util.ParameterizedTypeImpl.class.getName(), com.alibaba.fastjson.util.ParameterizedTypeImpl.class);
        classes.put(com.alibaba.fastjson.util.JavaBeanInfo.class.getName(), com.alibaba.fastjson.util.JavaBeanInfo.class);

        // Serializer, filter and config types are registered too, so classes defined here that
        // implement or call them match the copies the caller uses; an object of a different copy
        // would fail a cast.
        classes.put(com.alibaba.fastjson.serializer.ObjectSerializer.class.getName(), com.alibaba.fastjson.serializer.ObjectSerializer.class);
        classes.put(com.alibaba.fastjson.serializer.JavaBeanSerializer.class.getName(), com.alibaba.fastjson.serializer.JavaBeanSerializer.class);
        classes.put(com.alibaba.fastjson.serializer.SerializeFilterable.class.getName(), com.alibaba.fastjson.serializer.SerializeFilterable.class);
        classes.put(com.alibaba.fastjson.serializer.SerializeBeanInfo.class.getName(), com.alibaba.fastjson.serializer.SerializeBeanInfo.class);
        classes.put(com.alibaba.fastjson.serializer.JSONSerializer.class.getName(), com.alibaba.fastjson.serializer.JSONSerializer.class);
        classes.put(com.alibaba.fastjson.serializer.SerializeWriter.class.getName(), com.alibaba.fastjson.serializer.SerializeWriter.class);
        classes.put(com.alibaba.fastjson.serializer.SerializeFilter.class.getName(), com.alibaba.fastjson.serializer.SerializeFilter.class);
        classes.put(com.alibaba.fastjson.serializer.Labels.class.getName(), com.alibaba.fastjson.serializer.Labels.class);
        classes.put(com.alibaba.fastjson.serializer.LabelFilter.class.getName(), com.alibaba.fastjson.serializer.LabelFilter.class);
        classes.put(com.alibaba.fastjson.serializer.ContextValueFilter.class.getName(), com.alibaba.fastjson.serializer.ContextValueFilter.class);
        classes.put(com.alibaba.fastjson.serializer.AfterFilter.class.getName(), com.alibaba.fastjson.serializer.AfterFilter.class);
        classes.put(com.alibaba.fastjson.serializer.BeforeFilter.class.getName(), com.alibaba.fastjson.serializer.BeforeFilter.class);
        classes.put(com.alibaba.fastjson.serializer.NameFilter.class.getName(),com.alibaba.fastjson.serializer.NameFilter.class);
        classes.put(com.alibaba.fastjson.serializer.PropertyFilter.class.getName(), com.alibaba.fastjson.serializer.PropertyFilter.class);
        classes.put(com.alibaba.fastjson.serializer.PropertyPreFilter.class.getName(), com.alibaba.fastjson.serializer.PropertyPreFilter.class);
        classes.put(com.alibaba.fastjson.serializer.ValueFilter.class.getName(), com.alibaba.fastjson.serializer.ValueFilter.class);
        classes.put(SerializerFeature.class.getName(), SerializerFeature.class);
        classes.put(com.alibaba.fastjson.serializer.ContextObjectSerializer.class.getName(), com.alibaba.fastjson.serializer.ContextObjectSerializer.class);
        classes.put(com.alibaba.fastjson.serializer.SerialContext.class.getName(), com.alibaba.fastjson.serializer.SerialContext.class);
        classes.put(com.alibaba.fastjson.serializer.SerializeConfig.class.getName(), com.alibaba.fastjson.serializer.SerializeConfig.class);
        classes.put(com.alibaba.fastjson.parser.deserializer.JavaBeanDeserializer.class.getName(), com.alibaba.fastjson.parser.deserializer.JavaBeanDeserializer.class);

        classes.put(com.alibaba.fastjson.parser.ParserConfig.class.getName(), com.alibaba.fastjson.parser.ParserConfig.class);
        classes.put(com.alibaba.fastjson.parser.DefaultJSONParser.class.getName(), com.alibaba.fastjson.parser.DefaultJSONParser.class);
        classes.put(com.alibaba.fastjson.parser.JSONLexer.class.getName(), com.alibaba.fastjson.parser.JSONLexer.class);
        classes.put(com.alibaba.fastjson.parser.JSONLexerBase.class.getName(), com.alibaba.fastjson.parser.JSONLexerBase.class);
        classes.put(com.alibaba.fastjson.parser.ParseContext.class.getName(), com.alibaba.fastjson.parser.ParseContext.class);
        classes.put(com.alibaba.fastjson.parser.JSONToken.class.getName(), com.alibaba.fastjson.parser.JSONToken.class);
        classes.put(com.alibaba.fastjson.parser.SymbolTable.class.getName(), com.alibaba.fastjson.parser.SymbolTable.class);
        classes.put(Feature.class.getName(), Feature.class);
        classes.put(com.alibaba.fastjson.parser.JSONScanner.class.getName(), com.alibaba.fastjson.parser.JSONScanner.class);
        classes.put(com.alibaba.fastjson.parser.JSONReaderScanner.class.getName(), com.alibaba.fastjson.parser.JSONReaderScanner.class);

        // Types from this package are looked up the same way as the library's own.
        classes.put(TypeProvider.class.getName(), TypeProvider.class);
        classes.put(Deserializer.class.getName(), Deserializer.class);
        classes.put(com.alibaba.fastjson.parser.deserializer.ExtraProcessor.class.getName(), com.alibaba.fastjson.parser.deserializer.ExtraProcessor.class);
        classes.put(com.alibaba.fastjson.parser.deserializer.ExtraProcessable.class.getName(), com.alibaba.fastjson.parser.deserializer.ExtraProcessable.class);
        classes.put(TypeResolver.class.getName(), TypeResolver.class);

        classes.put(com.alibaba.fastjson.serializer.BeanContext.class.getName(), com.alibaba.fastjson.serializer.BeanContext.class);
        classes.put(com.alibaba.fastjson.parser.deserializer.FieldDeserializer.class.getName(), com.alibaba.fastjson.parser.deserializer.FieldDeserializer.class);
        classes.put(com.alibaba.fastjson.parser.deserializer.DefaultFieldDeserializer.class.getName(),com.alibaba.fastjson.parser.deserializer.DefaultFieldDeserializer.class);

        // doPrivileged makes the lookup depend on this class's own permissions, so under a
        // security manager a less privileged caller on the stack cannot make getProtectionDomain
        // fail.
        protectionDomain = AccessController.doPrivileged(new PrivilegedAction<ProtectionDomain>() {
            public ProtectionDomain run() {
                return DynamicClassLoader.class.getProtectionDomain();
            }
        });
    }

    /**
     * Uses findParentLoader, so the parent is always a loader that can see
     * com.alibaba.fastjson.JSON.
     */
    public DynamicClassLoader(){
        super(findParentLoader());
    }

    /**
     * Prefers the thread's context loader, but only if it can load com.alibaba.fastjson.JSON.
     * Otherwise it falls back to the loader that loaded that class.
     */
    static ClassLoader findParentLoader(){
        // A null context loader is skipped rather than probed.
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        if(parent != null){
            try{
                // Only success matters here: the loaded Class is discarded, and a
                // ClassNotFoundException just passes over the context loader.
                parent.loadClass(com.alibaba.fastjson.JSON.class.getName());
                return parent;
            }catch(ClassNotFoundException classNotFoundEx){
                // skip
            }
        }
        return com.alibaba.fastjson.JSON.class.getClassLoader();
    }

    /**
     * Uses the given parent as is, without the probe in findParentLoader; table lookups still come
     * first.
     */
    public DynamicClassLoader(ClassLoader parent){
        super(parent);
    }

    /**
     * Overrides the delegation entry point itself, so a table hit returns before any
     * already-loaded check or parent call, and resolve is not applied to it.
     */
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> clazz = classes.get(name);

        if (clazz != null) {
            return clazz;
        }

        try {
            // Standard delegation: already-loaded check, then parent, then findClass; a class
            // found nowhere ends in ClassNotFoundException.
            return super.loadClass(name, resolve);
        } catch (ClassNotFoundException e) {
            throw e;
        }
    }

    /**
     * Defines the bytes code[off, off + len) as class name. The name must match the bytecode and
     * must not already be defined by this loader, or defineClass throws.
     */
    public Class<?> defineClassFromBytes(String name, byte[] code, int off, int len) throws ClassFormatError {
        return defineClass(name, code, off, len, protectionDomain);
    }

    public boolean isExternalClass(Class<?> clazz){
        // A null loader means the bootstrap loader, whose classes count as internal.
        ClassLoader loader = clazz.getClassLoader();
        if(loader == null){
            return false;
        }

        ClassLoader classLoader = this;

        // Walks from this loader up through each parent. For example, a class loaded by this
        // loader's parent is met on the second step and is internal, while a class defined by a
        // separate DynamicClassLoader is never met and is external.
        while (classLoader != null) {
            if (classLoader == loader) {
                return false;
            }
            classLoader = classLoader.getParent();
        }

        return true;
    }
}
