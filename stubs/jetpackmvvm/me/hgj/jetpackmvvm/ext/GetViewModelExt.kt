// Stand-in for JetpackMvvm (com.github.hegaojian:JetpackMvvm:1.2.7, JitPack), written from the app's callers.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * Returns the view-model class given as the first type argument of [obj]'s generic superclass,
 * e.g. `getVmClazz(this)` inside `BaseVmDbDialogFragment<VM, DB>` gives VM's Class. Walks up the
 * class hierarchy until a parameterized superclass whose first argument is a ViewModel class.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null && clazz != Any::class.java) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            val first = type.actualTypeArguments.firstOrNull()
            if (first is Class<*> && ViewModel::class.java.isAssignableFrom(first)) {
                return first as VM
            }
        }
        clazz = clazz.superclass
    }
    throw IllegalArgumentException("No ViewModel type argument found on ${obj.javaClass.name}")
}
