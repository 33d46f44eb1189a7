/*
 * Binds pre-consultation items of two layouts. Type 1 is editable and type 10 is display-only, as
 * registered in init. setShowError redraws every row, and any type-1 row with blank input then
 * gets a "please fill" suffix on its title. Typed text is written straight back into the item, so
 * the data list always holds the current input.
 */
package com.telnerex.common.view.adapter

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvitec.ui.edittext.CounterEditText
import com.telnerex.common.R
import com.telnerex.common.entities.tim.PreIllInfoData

/**
 * 预诊信息列表：待填写项（1）可输入，已保存项（10）只展示；showError 时标出未填写的项
 */
class PreIllinfoAdapter(data: MutableList<PreIllInfoData>?) :
    BaseMultiItemQuickAdapter<PreIllInfoData, BaseViewHolder>(data) {
    private var showError = false

    init {
        addItemType(1, R.layout.item_tim_pre_ill_wait_fill)
        addItemType(10, R.layout.item_tim_pre_ill_save_succ)
    }

    fun setShowError(show: Boolean) {
        showError = show
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PreIllInfoData) {
        // Blank counts as missing. For example, "  " marks the row, while a type-10 row is never
        // marked.
        val missing = showError && item.itemType == 1 && item.inputValue.isNullOrBlank()
        holder.setText(R.id.tvName, if (missing) "${item.title}（请填写）" else item.title)
        if (item.itemType == 1) {
            val input = holder.getView<CounterEditText>(R.id.textView)
            (input.tag as? TextWatcher)?.let { input.getMainEditText().removeTextChangedListener(it) }
            // The text is set before the new watcher is attached, so loading the saved value does
            // not fire a write-back.
            input.setText(item.inputValue)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    item.inputValue = s?.toString()
                }
            }
            input.tag = watcher
            input.addTextWatcher(watcher)
        } else {
            // A null value shows as empty text.
            holder.setText(R.id.tvValue, item.inputValue ?: "")
        }
    }
}
