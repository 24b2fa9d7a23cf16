/*
 * Finds the binding class given as a generic type argument and inflates it by reflection. It walks
 * from the owner's class up through its superclasses and checks each parameterized superclass for
 * a type argument that is a ViewDataBinding subclass. It then calls that class's static inflate
 * with attachToParent false.
 */
package com.garrilix.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the DB type argument of a base class, through the binding's own
 * static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBindingWithGeneric(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): DB {
    var clazz: Class<*>? = owner.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            // Type variables are not Class objects and are skipped. The first concrete binding
            // argument wins, such as the DB of BaseDbActivity<VM, DB>.
            val binding = type.actualTypeArguments.firstOrNull { it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it) }
            if (binding != null) {
                // Throws NoSuchMethodException if the class has no inflate with this exact
                // signature.
                val inflate = (binding as Class<*>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                return inflate.invoke(null, inflater, parent, false) as DB
            }
        }
        clazz = clazz.superclass
    }
    // Reached only when no class in the chain names a concrete binding type.
    throw IllegalArgumentException("No binding type argument on ${owner.javaClass.name}")
}
