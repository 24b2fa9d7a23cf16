package com.brivalio.v.show.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Click calls of this module's bindings. Their handler variables (a page's click class, the page
 * itself) are typed Object, so a click calls the handler's public method by name: the one without
 * parameters, or the one that takes the clicked view. A null handler ignores the click.
 */
final class BindingHandlers {

    private BindingHandlers() {
    }

    static void call(Object handler, String method, View view) {
        if (handler == null) {
            return;
        }
        try {
            Method m;
            try {
                m = handler.getClass().getMethod(method);
            } catch (NoSuchMethodException e) {
                m = handler.getClass().getMethod(method, View.class);
            }
            // The handler class itself may be an inner class that is not public.
            m.setAccessible(true);
            if (m.getParameterTypes().length == 0) {
                m.invoke(handler);
            } else {
                m.invoke(handler, view);
            }
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(handler.getClass().getName() + " has no public " + method + "()", e);
        }
    }
}
