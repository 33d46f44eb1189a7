/*
 * Drop-down list popup, full width and wrapping its height, shown beneath an anchor view. The
 * RecyclerView is the animated content, sliding with top_in and top_out while the background
 * fades, and setMaxHeight can cap its height. The inner ListAdapter marks rows matching
 * selectedTag and hides the divider on the last row. Tapping a row closes the popup and then
 * passes the click to the caller's listener.
 */
package com.renvitec.ui.popupwindow.custom

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.renvitec.ui.R
import com.renvitec.ui.adapter.BaseBindingAdapter
import com.renvitec.ui.adapter.VBViewHolder
import com.renvitec.ui.databinding.CustomListUpDownPopupWindowBinding
import com.renvitec.ui.databinding.ItemCustomLisUpDownItemBinding
import com.renvitec.ui.popupwindow.BaseCustomPopupWindow
import com.renvitec.ui.utils.getColor
import com.renvitec.ui.utils.getThemeBlueColor
import com.renvitec.ui.utils.initRecyclerView
import com.renvitec.ui.widget.MaxHeightRecyclerView


/**
 * 在锚点下方自上而下展开的列表选择弹窗，点击条目后关闭
 */
class CustomListUpDownPopupWindow<T : ICustomListUpDownEntity>(
    context: Activity,
    listData: List<T>,
    private val selectedTag: Any? = null,
    private val onItemClickListener: OnItemClickListener? = null,
) : BaseCustomPopupWindow<CustomListUpDownPopupWindowBinding>(
    context,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    override fun contentAnimStartIn(): Int {
        return R.anim.top_in
    }

    override fun contentAnimEndOut(): Int {
        return R.anim.top_out
    }

    override fun backgroundView(): View {
        return mB.viewBg
    }

    init {
        val adapter = ListAdapter()
        adapter.setList(listData)
        // Dismissal starts before the caller's listener runs, so the listener sees the popup
        // already closing.
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            dismiss()
            onItemClickListener?.onItemClick(itemAdapter, view, position)
        }
        adapter.initRecyclerView(mB.recyclerView)
    }

    override fun initData() {
    }

    /**
     * Returns this so it can be chained before show, e.g. setMaxHeight(600).show(anchor).
     */
    fun setMaxHeight(maxHeight: Int): CustomListUpDownPopupWindow<T> {
        mB.recyclerView.setMaxHeight(maxHeight)
        return this
    }

    fun show(anchor: View, yOffset: Int = 0): CustomListUpDownPopupWindow<*> {
        // The popup is placed at the anchor's bottom, shifted by yOffset.
        showPopupAtViewBottom(anchor, true, yOffset)
        return this
    }

    override fun contentView(): MaxHeightRecyclerView {
        return mB.recyclerView
    }

    inner class ListAdapter : BaseBindingAdapter<ItemCustomLisUpDownItemBinding, ICustomListUpDownEntity>() {
        override fun convert(holder: VBViewHolder<ItemCustomLisUpDownItemBinding>, item: ICustomListUpDownEntity) {
            holder.viewBinding.tvName.text = item.showText
            holder.viewBinding.imgSelected.visibility = View.VISIBLE
            // Every row is checked against the same selectedTag; a match shows the check image
            // with theme blue text, and any other row hides the image and uses color_333333.
            if (item.isCurrentSelected(selectedTag)) {
                holder.viewBinding.imgSelected.visibility = View.VISIBLE
                holder.viewBinding.tvName.setTextColor(getThemeBlueColor())
            } else {
                holder.viewBinding.imgSelected.visibility = View.GONE
                holder.viewBinding.tvName.setTextColor(getColor(R.color.color_333333))
            }
            // Only the last row drops its divider, e.g. with three items position 2 hides line
            // while positions 0 and 1 keep it.
            if (holder.adapterPosition == data.size - 1) {
                holder.viewBinding.line.visibility = View.GONE
            } else {
                holder.viewBinding.line.visibility = View.VISIBLE
            }
        }
    }
}
