/*
 * Creates ViewBinding instances by reflection from the generic type arguments declared on a
 * caller's class hierarchy. Both factories search the same lazy sequence for the first ViewBinding
 * subclass and call its static inflate overload, returning null if none is found or the call
 * fails.
 */
package com.renvitec.ui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ViewBindingCreateUtils {

    //返回root的类的泛型,typeArguments遍历元素时都将进行延迟初始化
    private fun sequenceFilterMap(root: Any): Sequence<Any> {
        return sequence<Type> {
            // Walks from the runtime class up through its superclasses; because the sequence is
            // lazy, the walk stops as soon as first finds a match.
            var thisClass: Class<*>? = root.javaClass
            while (thisClass != null) {
                yield(thisClass.genericSuperclass!!)
                thisClass = thisClass.superclass
            }
        }
            .filter { it is ParameterizedType }
            .flatMap { (it as ParameterizedType).actualTypeArguments.asSequence() }
    }

    /**
     * Calls the found class's static inflate(LayoutInflater) with a null receiver.
     */
    fun <Binding : ViewBinding> createActivityBinding(root: Any, layoutInflater: LayoutInflater): Binding? {
        return try {
            sequenceFilterMap(root).first {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            }.run {
                (this as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as Binding
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Calls inflate(LayoutInflater, ViewGroup, false) with an inflater from the parent's context,
     * so layout params come from parent while attaching is left to the caller.
     */
    fun <Binding : ViewBinding> createAdapterItemBinding(root: Any, parent: ViewGroup): Binding? {
        return try {
            sequenceFilterMap(root).first {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            }.run {
                (this as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, LayoutInflater.from(parent.context), parent, false) as Binding
            }
        } catch (e: Exception) {
            null
        }
    }
}
