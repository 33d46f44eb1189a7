/*
 * Holds an optional callback that fills in a generic dialog's view binding; onBindView stores it
 * and returns the dialog for chaining, and initView hands it the binding.
 */
package com.renvitec.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 通用弹窗：调用方先 setViewBinding，再通过 onBindView 填充视图
 */
class NewCommonDialog<Binding : ViewBinding>(activity: AppCompatActivity) : NewBaseDialog<Binding>(activity) {

    private var onBindView: ((ViewBinding) -> Unit)? = null

    fun onBindView(onBindView: (ViewBinding) -> Unit): NewCommonDialog<Binding> {
        this.onBindView = onBindView
        return this
    }

    override fun initView(binding: Binding) {
        onBindView?.invoke(binding)
    }
}
