/*
 * Answers, through reflection, whether an object's class itself declares a no-argument
 * onRenderFail or onRenderSuccess method. Each answer is cached in a shared map keyed by the
 * class, method and parameter type names, so repeat queries skip reflection.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

public class a {

  // Cache of "class#method_paramTypes" -> whether the class declares that method
  private static final Map<String, Boolean> declaredMethods = new HashMap<String, Boolean>();

  /**
   * getDeclaredMethod sees only methods declared on c itself, so a method inherited from a
   * superclass gives false. For example, class com.x.Foo with onRenderSuccess and no parameters
   * gives the key "com.x.Foo#onRenderSuccess".
   */
  private static boolean declaresMethod(Class c, String methodName, Class... parameterTypes) {
    String k;
    if (c == null) {
      k = "";
    } else {
      StringBuilder key = new StringBuilder();
      key.append(c.getName()).append("#").append(methodName);
      for (Class parameterType : parameterTypes) {
        key.append("_").append(parameterType.getName());
      }
      k = key.toString();
    }
    Boolean exist = declaredMethods.get(k);
    if (exist == null) {
      try {
        c.getDeclaredMethod(methodName, parameterTypes);
        declaredMethods.put(k, true);
        return true;
      } catch (NoSuchMethodException e) {
        declaredMethods.put(k, false);
        return false;
      }
    } else {
      return Boolean.TRUE.equals(exist);
    }
  }

  /**
   * Whether the object's class declares onRenderFail().
   */
  public static boolean a(Object o) {
    if (o == null) {
      return false;
    }
    return declaresMethod(o.getClass(), "onRenderFail");
  }

  /**
   * Whether the object's class declares onRenderSuccess().
   */
  public static boolean b(Object o) {
    if (o == null) {
      return false;
    }
    return declaresMethod(o.getClass(), "onRenderSuccess");
  }
}
