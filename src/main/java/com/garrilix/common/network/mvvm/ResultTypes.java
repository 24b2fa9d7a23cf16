/*
 * Converts a reply payload into the type its callback expects by finding that type through
 * reflection and re-reading the payload with Gson. targetType first looks for a parameterized
 * ResultCallback among the generic interfaces of the callback's class chain, and otherwise reads
 * the first non-null Function1 field that the callback declares. firstArgument pulls the first
 * type argument out of either.
 */
package com.garrilix.common.network.mvvm;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import kotlin.jvm.functions.Function1;

/**
 * Turns a reply's JSON payload into the bean that its callback takes: the type argument of the
 * callback's ResultCallback, or of the success function an adapter callback holds.
 */
final class ResultTypes {
    private static final Gson GSON = new Gson();

    private ResultTypes() {
    }

    static Object convert(Object payload, Object callback) {
        Type type = payload == null || callback == null ? null : targetType(callback);
        if (type == null || type == Object.class) {
            return payload;
        }
        // The payload is written to a JSON tree and read back as the target type, so a map-shaped
        // payload becomes the bean; a payload the type cannot hold makes Gson throw.
        return GSON.fromJson(GSON.toJsonTree(payload), type);
    }

    private static Type targetType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                Type arg = firstArgument(t, RequestManager2.ResultCallback.class);
                if (arg != null) return arg;
            }
        }
        for (Field field : callback.getClass().getDeclaredFields()) {
            if (!Function1.class.isAssignableFrom(field.getType())) continue;
            try {
                field.setAccessible(true);
                Object function = field.get(callback);
                if (function == null) continue;
                for (Type t : function.getClass().getGenericInterfaces()) {
                    Type arg = firstArgument(t, Function1.class);
                    if (arg != null) return arg;
                }
            } catch (IllegalAccessException ignored) {
            }
            // Only the first non-null Function1 field decides: if its class declares no usable
            // type argument, the search stops with null and convert hands the payload back
            // unchanged.
            return null;
        }
        return null;
    }

    private static Type firstArgument(Type type, Class<?> raw) {
        if (!(type instanceof ParameterizedType)) return null;
        ParameterizedType p = (ParameterizedType) type;
        if (!(p.getRawType() instanceof Class) || !raw.isAssignableFrom((Class<?>) p.getRawType())) return null;
        Type arg = p.getActualTypeArguments()[0];
        if (arg instanceof WildcardType) {
            WildcardType w = (WildcardType) arg;
            // ? super X yields X, ? extends X yields X, and a bare ? yields Object, which convert
            // treats as no conversion.
            arg = w.getLowerBounds().length > 0 ? w.getLowerBounds()[0] : w.getUpperBounds()[0];
        }
        // A type variable, as in a class Handler<T> implementing ResultCallback<T>, has no
        // concrete type at runtime, so null is returned and the payload passes through.
        return arg instanceof TypeVariable ? null : arg;
    }
}
