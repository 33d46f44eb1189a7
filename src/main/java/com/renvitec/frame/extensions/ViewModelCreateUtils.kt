/*
 * Finds the ViewModel or ViewBinding class given as a type argument of a generic superclass of an
 * Activity or Fragment, then builds it. The ViewModel comes from ViewModelProvider, and the
 * binding from a reflective call to its static inflate(LayoutInflater). Both methods share one
 * lazy walk up the superclass chain and return null on any exception.
 */
package com.renvitec.frame.extensions

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 创建 [AndroidViewModel]、[ViewBinding]等相关对象
 */

object ViewModelCreateUtils {

    /**
     * 沿父类链依次取出泛型父类的实际类型参数
     */
    private fun sequenceFilterMap(root: Any): Sequence<Type> = sequence {
        // Starts from the runtime class, so type arguments fixed by a concrete subclass are found.
        var thisClass: Class<*>? = root.javaClass
        while (thisClass != null) {
            yield(thisClass.genericSuperclass!!)
            thisClass = thisClass.superclass
        }
    }.filter {
        // Only parameterized superclasses carry type arguments; these are flattened nearest class
        // first.
        it is ParameterizedType
    }.flatMap {
        (it as ParameterizedType).actualTypeArguments.asSequence()
    }

    /**
     * 创建一个[AndroidViewModel]对象
     * @param root Activity/Fragment
     * @param VM 泛型，继承自[AndroidViewModel]类型
     */
    fun <VM : AndroidViewModel> createViewModel(root: Any): VM? {
        return try {
            // Picks the first matching Class, e.g. for <MyBinding, MyVM> it skips MyBinding; no
            // match throws.
            val type = sequenceFilterMap(root).first {
                it is Class<*> && AndroidViewModel::class.java.isAssignableFrom(it)
            } as Class<VM>
            // Any root other than an Activity or Fragment gets no provider.
            when (root) {
                is FragmentActivity -> ViewModelProvider(root).get(type)
                is Fragment -> ViewModelProvider(root).get(type)
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 创建一个[ViewBinding]对象
     * @param root Activity/Fragment
     * @param Binding 泛型，继承自[ViewBinding]类型
     */
    fun <Binding : ViewBinding> createActivityBinding(root: Any, layoutInflater: LayoutInflater): Binding? {
        return try {
            sequenceFilterMap(root).filterIsInstance<Class<*>>().first {
                ViewBinding::class.java.isAssignableFrom(it)
            }.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as Binding
        } catch (e: Exception) {
            null
        }
    }

}
