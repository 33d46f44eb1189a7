package com.renvitec.ui.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 持有 ViewBinding 的 ViewHolder */
class VBViewHolder<Binding : ViewBinding>(val viewBinding: Binding) : BaseViewHolder(viewBinding.root)
