/*
 * A BaseQuickAdapter whose item views come from a ViewBinding built for each new holder rather
 * than from a layout id, so 0 is passed as the layout. Subclasses fix the Binding type. If the
 * binding can't be built, an IllegalStateException names the adapter class.
 */
package com.renvitec.ui.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvitec.ui.utils.ViewBindingCreateUtils

/**
 * 条目布局由泛型 Binding 的 inflate(LayoutInflater, ViewGroup, boolean) 创建的 BaseQuickAdapter
 */
abstract class BaseBindingAdapter<Binding : ViewBinding, T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VBViewHolder<Binding>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<Binding> {
        val binding = ViewBindingCreateUtils.createAdapterItemBinding<Binding>(this, parent)
            ?: throw IllegalStateException("cannot create the item ViewBinding of ${javaClass.name}")
        return VBViewHolder(binding)
    }
}
