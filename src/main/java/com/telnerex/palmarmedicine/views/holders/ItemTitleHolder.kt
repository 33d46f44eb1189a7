/*
 * Binds ItemAction entries as title rows in a RecyclerView list built on the multitype
 * ItemViewBinder. Each row shows the title on the left, and on the right either an eye toggle, a
 * link button or nothing, depending on the item. The toggle state sits in the binder-wide
 * isDesensitization field. It is read from and written to the KEY_IS_TUOMING preference through
 * the optional ThirdFragment's context, and each flip is reported back through updateTuomin. Link
 * buttons open the "/web/main" ARouter route with the item link as base_url.
 */
package com.telnerex.palmarmedicine.views.holders

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telnerex.common.entities.ItemAction
import com.telnerex.common.utils.AccountUtil
import com.telnerex.common.utils.SharedPrefsUtils
import com.telnerex.common.utils.UIUtils
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.views.fragments.ThirdFragment
import me.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.imageResource

class ItemTitleHolder : ItemViewBinder<ItemAction, ItemTitleHolder.TextTextHolder> {

    /**
     * 是否脱敏显示
     */
    var isDesensitization: Boolean = false

    /**
     * Null when the no-argument constructor is used; the ?. calls below are then skipped.
     */
    var fragment: ThirdFragment? = null

    constructor()

    constructor(fragment: ThirdFragment) : this() {
        this.fragment = fragment
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TextTextHolder {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        return TextTextHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_text_arrow_h, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TextTextHolder, item: ItemAction) {
        holder.textLeft.text = item.title
        // Only positive values override the layout; zero or negative keep its defaults, while a
        // line height of 40 sets the view height to dp2px(40f).
        if (item.defaultTitleFontSize > 0) holder.textLeft.textSize = item.defaultTitleFontSize.toFloat()
        if (item.defaultTitleLineHeight > 0) holder.textLeft.layoutParams.height = UIUtils.dp2px(item.defaultTitleLineHeight.toFloat())

        if (item.hasTuoMin) {
            // Recycled rows may still carry a label or listener from a link item, so they are
            // cleared here and again in the last branch.
            holder.textRight.text = ""
            holder.textRight.visibility = View.GONE
            holder.textRight.setOnClickListener(null)
            holder.imageTuomin.visibility = View.VISIBLE
            // Re-read on every bind, so each toggle row starts from the stored preference rather
            // than from another row's click.
            isDesensitization = SharedPrefsUtils.getPref(fragment?.context, "KEY_IS_TUOMING", false) as Boolean
            if (isDesensitization) {
                holder.imageTuomin.imageResource = R.mipmap.home_icon_image_close_the_eye
            } else {
                holder.imageTuomin.imageResource = R.mipmap.home_icon_image_open_the_eye
            }
            holder.imageTuomin.setOnClickListener(fun(it: View) {
                // One field is shared by all rows of this binder; the flip is persisted before the
                // icon swaps and the fragment is told.
                isDesensitization = !isDesensitization
                SharedPrefsUtils.putPref(fragment?.context, "KEY_IS_TUOMING", isDesensitization)
                if (isDesensitization) {
                    holder.imageTuomin.imageResource = R.mipmap.home_icon_image_close_the_eye
                } else {
                    holder.imageTuomin.imageResource = R.mipmap.home_icon_image_open_the_eye
                }
                fragment?.updateTuomin(item)
            })
        } else if (!TextUtils.isEmpty(item.link)) {
            // Falls back to a fixed label when buttonName is null.
            holder.textRight.text = item.buttonName ?: "更多"
            holder.textRight.visibility = View.VISIBLE
            holder.textRight.setOnClickListener(fun(it: View) {
                AccountUtil.runOnLogin {
                    // Only items whose funId equals "210" get the fragment tab id appended to the
                    // link as activedType.
                    val actualClick = {
                        var link: String? = item.link
                        if ("210" == item.funId) {
                            link += "?activedType=${fragment?.tab?.id!!}"
                        }
                        ARouter.getInstance().build("/web/main").withString("base_url", link).navigation()
                    }
                    actualClick()
                }
            })
        } else {
            holder.textRight.text = ""
            holder.textRight.visibility = View.GONE
            holder.textRight.setOnClickListener(null)
        }
    }

    override fun getItemId(item: ItemAction): Long {
        // Ids come from the item type, so two items of the same type share an id.
        return item.type.toLong()
    }

    class TextTextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textLeft: TextView = itemView.findViewById<TextView>(R.id.text_left)
        var textRight: TextView = itemView.findViewById<TextView>(R.id.text_right)
        var viewSplit: View = itemView.findViewById<View>(R.id.view_split)
        var imageTuomin: ImageView = itemView.findViewById<ImageView>(R.id.image_tuomin)

        /**
         * Everything optional starts hidden, and the bind branches show only what an item needs.
         */
        init {
            textRight.visibility = View.GONE
            viewSplit.visibility = View.GONE
            imageTuomin.visibility = View.GONE
        }
    }
}
