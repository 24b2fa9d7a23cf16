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

/**
 * Resolves pre-registered names from a static map first and delegates everything else to the
 * parent loader. Classes defined through it get this class's protection domain.
 */
public class DynamicClassLoader extends ClassLoader {

    /**
     * Static and shared by all instances. It is filled once in the static block, and registered
     * names always resolve to these exact Class objects, whatever the parent can see.
     */
    private static Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
    private static ProtectionDomain protectionDomain;

    static {
        //预先登记的类，按类名直接返回
        classes.put(com.alibaba.fastjson.u95a.class.getName(), com.alibaba.fastjson.u95a.class);
        classes.put(JSONObject.class.getName(), JSONObject.class);
        classes.put(JSONArray.class.getName(), JSONArray.class);
        classes.put(JSONPath.class.getName(), JSONPath.class);

        classes.put(com.alibaba.fastjson.u77d.class.getName(), com.alibaba.fastjson.u77d.class);

        classes.put(JSONException.class.getName(), JSONException.class);
        classes.put(JSONPathException.class.getName(), JSONPathException.class);
        classes.put(com.alibaba.fastjson.u51c.class.getName(), com.alibaba.fastjson.u51c.class);
        classes.put(com.alibaba.fastjson.u1502.class.getName(), com.alibaba.fastjson.u1502.class);
        classes.put(com.alibaba.fastjson.u12f1.class.getName(), com.alibaba.fastjson.u12f1.class);
        classes.put(com.alibaba.fastjson.u11a2.class.getName(), com.alibaba.fastjson.u11a2.class);
        classes.put(u1480.class.getName(), u1480.class);
        classes.put(TimeUtils.class.getName(), TimeUtils.class);
        classes.put(u11e6.class.getName(), u11e6.class);
        classes.put(ub0a.class.getName(), ub0a.class);
        classes.put(u11c6.class.getName(), u11c6.class);
        classes.put(u11f0.class.getName(), u11f0.class);

        classes.put(com.alibaba.fastjson.serializer.u10b0.class.getName(), com.alibaba.fastjson.serializer.u10b0.class);
        classes.put(com.alibaba.fastjson.serializer.uc24.class.getName(), com.alibaba.fastjson.serializer.uc24.class);
        classes.put(com.alibaba.fastjson.serializer.uf44.class.getName(), com.alibaba.fastjson.serializer.uf44.class);
        classes.put(com.alibaba.fastjson.serializer.u108e.class.getName(), com.alibaba.fastjson.serializer.u108e.class);
        classes.put(com.alibaba.fastjson.serializer.u552.class.getName(), com.alibaba.fastjson.serializer.u552.class);
        classes.put(com.alibaba.fastjson.serializer.uaa5.class.getName(), com.alibaba.fastjson.serializer.uaa5.class);
        classes.put(com.alibaba.fastjson.serializer.u11bd.class.getName(), com.alibaba.fastjson.serializer.u11bd.class);
        classes.put(com.alibaba.fastjson.serializer.u132b.class.getName(), com.alibaba.fastjson.serializer.u132b.class);
        classes.put(com.alibaba.fastjson.serializer.u9a4.class.getName(), com.alibaba.fastjson.serializer.u9a4.class);
        classes.put(com.alibaba.fastjson.serializer.u1352.class.getName(), com.alibaba.fastjson.serializer.u1352.class);
        classes.put(com.alibaba.fastjson.serializer.u12f4.class.getName(), com.alibaba.fastjson.serializer.u12f4.class);
        classes.put(com.alibaba.fastjson.serializer.u841.class.getName(), com.alibaba.fastjson.serializer.u841.class);
        classes.put(com.alibaba.fastjson.serializer.u1421.class.getName(),com.alibaba.fastjson.serializer.u1421.class);
        classes.put(com.alibaba.fastjson.serializer.u6b6.class.getName(), com.alibaba.fastjson.serializer.u6b6.class);
        classes.put(com.alibaba.fastjson.serializer.ue88.class.getName(), com.alibaba.fastjson.serializer.ue88.class);
        classes.put(com.alibaba.fastjson.serializer.u797.class.getName(), com.alibaba.fastjson.serializer.u797.class);
        classes.put(SerializerFeature.class.getName(), SerializerFeature.class);
        classes.put(com.alibaba.fastjson.serializer.u1281.class.getName(), com.alibaba.fastjson.serializer.u1281.class);
        classes.put(com.alibaba.fastjson.serializer.uc99.class.getName(), com.alibaba.fastjson.serializer.uc99.class);
        classes.put(com.alibaba.fastjson.serializer.u11b0.class.getName(), com.alibaba.fastjson.serializer.u11b0.class);
        classes.put(u1244.class.getName(), u1244.class);

        classes.put(com.alibaba.fastjson.parser.u767.class.getName(), com.alibaba.fastjson.parser.u767.class);
        classes.put(com.alibaba.fastjson.parser.u95a.class.getName(), com.alibaba.fastjson.parser.u95a.class);
        classes.put(com.alibaba.fastjson.parser.u77d.class.getName(), com.alibaba.fastjson.parser.u77d.class);
        classes.put(com.alibaba.fastjson.parser.u12f4.class.getName(), com.alibaba.fastjson.parser.u12f4.class);
        classes.put(com.alibaba.fastjson.parser.u11a2.class.getName(), com.alibaba.fastjson.parser.u11a2.class);
        classes.put(com.alibaba.fastjson.parser.u12f1.class.getName(), com.alibaba.fastjson.parser.u12f1.class);
        classes.put(com.alibaba.fastjson.parser.u13eb.class.getName(), com.alibaba.fastjson.parser.u13eb.class);
        classes.put(Feature.class.getName(), Feature.class);
        classes.put(com.alibaba.fastjson.parser.u1502.class.getName(), com.alibaba.fastjson.parser.u1502.class);
        classes.put(com.alibaba.fastjson.parser.u51c.class.getName(), com.alibaba.fastjson.parser.u51c.class);

        classes.put(TypeProvider.class.getName(), TypeProvider.class);
        classes.put(Deserializer.class.getName(), Deserializer.class);
        classes.put(u120c.class.getName(), u120c.class);
        classes.put(u14f7.class.getName(), u14f7.class);
        classes.put(TypeResolver.class.getName(), TypeResolver.class);

        classes.put(com.alibaba.fastjson.serializer.u12ac.class.getName(), com.alibaba.fastjson.serializer.u12ac.class);
        classes.put(uca2.class.getName(), uca2.class);
        classes.put(u10e9.class.getName(),u10e9.class);

        // Read inside doPrivileged so the lookup works even when a security manager restricts
        // callers without that permission.
        protectionDomain = AccessController.doPrivileged(new PrivilegedAction<ProtectionDomain>() {
            public ProtectionDomain run() {
                return DynamicClassLoader.class.getProtectionDomain();
            }
        });
    }

    /**
     * Uses findParentLoader, so the parent is always a loader that can see
     * com.alibaba.fastjson.u95a.
     */
    public DynamicClassLoader(){
        super(findParentLoader());
    }

    /**
     * Prefers the thread's context loader, but only if it can load com.alibaba.fastjson.u95a.
     * Otherwise it falls back to the loader that loaded that class.
     */
    static ClassLoader findParentLoader(){
        ClassLoader parent = Thread.currentThread().getContextClassLoader();
        if(parent != null){
            try{
                parent.loadClass(com.alibaba.fastjson.u95a.class.getName());
                return parent;
            }catch(ClassNotFoundException classNotFoundEx){
                // skip
            }
        }
        return com.alibaba.fastjson.u95a.class.getClassLoader();
    }

    public DynamicClassLoader(ClassLoader parent){
        super(parent);
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // The registered map is checked before any parent delegation, so a registered name is
        // never loaded from elsewhere.
        Class<?> clazz = classes.get(name);

        if (clazz != null) {
            return clazz;
        }

        try {
            return super.loadClass(name, resolve);
        } catch (ClassNotFoundException e) {
            throw e;
        }
    }

    /**
     * The class is defined with the shared protection domain from the static block. The name must
     * match the class inside the bytes, or defineClass throws.
     */
    public Class<?> defineClassFromBytes(String name, byte[] code, int off, int len) throws ClassFormatError {
        return defineClass(name, code, off, len, protectionDomain);
    }

    /**
     * False for bootstrap classes, which have a null loader, and for classes loaded by this loader
     * or any of its ancestors. True only for classes from an unrelated loader.
     */
    public boolean isExternalClass(Class<?> clazz){
        ClassLoader loader = clazz.getClassLoader();
        if(loader == null){
            return false;
        }

        ClassLoader classLoader = this;

        while (classLoader != null) {
            if (classLoader == loader) {
                return false;
            }
            classLoader = classLoader.getParent();
        }

        return true;
    }
}
