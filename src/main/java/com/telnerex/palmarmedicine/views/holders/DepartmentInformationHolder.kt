/*
 * Binds a department row: the item title is shown as the department name, and the introduction,
 * address and recommended doctor come from the item's DepartmentInformationInfo. Address and
 * doctor are hidden when empty. Taps on the introduction and on the doctor name are forwarded to
 * closure objects built during each bind.
 */
package com.telnerex.palmarmedicine.views.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telnerex.common.entities.DepartmentInformationInfo
import com.telnerex.common.entities.ItemAction
import com.telnerex.palmarmedicine.R
import me.drakeet.multitype.ItemViewBinder
import java.util.concurrent.atomic.AtomicReference

/**
 * 科室介绍（类型 212）：科室名、简介、地址与推荐医生；点简介看科室介绍、点医生看其擅长（底部弹窗）
 */
class DepartmentInformationHolder(val fragment: Fragment) :
    ItemViewBinder<ItemAction, DepartmentInformationHolder.ViewHolder>() {

    /**
     * Caches the four text views once per inflated row, so each bind only sets text, visibility
     * and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        val tvAddress: TextView = itemView.findViewById(R.id.tv_address)
        val tvName2: TextView = itemView.findViewById(R.id.tv_name2)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_department_info, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ItemAction) {
        holder.tvName.text = item.title
        // When data is missing or of another type, a fresh DepartmentInformationInfo is used, so
        // the bind always has an object to read from.
        val data = item.data as? DepartmentInformationInfo ?: DepartmentInformationInfo()
        holder.tvContent.text = data.introduction
        holder.tvAddress.text = data.address
        // Address and doctor rows collapse with GONE when their text is null or empty, so no blank
        // line is left.
        holder.tvAddress.visibility = if (data.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tvName2.text = data.doctorName
        holder.tvName2.visibility = if (data.doctorName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // This closure receives the item title followed by "简介", wrapped in an AtomicReference,
        // together with the data.
        val introduction = DepartmentInformationHolderOnBindViewHolderClosure2x1(this, AtomicReference("${item.title}简介"), data)
        holder.tvContent.setOnClickListener { introduction(it) }
        val goodAt = DepartmentInformationHolderOnBindViewHolderClosure3x1(this, data)
        // Listeners are set again on every bind, so a recycled row always acts on its current
        // item's data.
        holder.tvName2.setOnClickListener { goodAt(it) }
    }
}
