/*
 * Renders one list row that shows a horizontal strip of specialist service cards, or a text line
 * when there is nothing to show. The binder chooses one of two card adapters from the row's
 * dataSource, fills a nested RecyclerView with it, and records the choice in isMy. When the "my
 * services" branch is bound, the binder subscribes itself to the EventBus so that a TuoMinChufa
 * event can redraw those cards. The name masking in that adapter reads a shared preference. Each
 * card adapter sets the card width from the number of items and fills text, images and up to three
 * or four tags.
 */
package com.telnerex.palmarmedicine.views.holders

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import comment.flexbox.adapter.CommentTypeData
import comment.flexbox.adapter.FlexBoxAdapter
import com.renvitec.ui.adapter.BaseBindingAdapter
import com.renvitec.ui.adapter.VBViewHolder
import com.renvitec.ui.textview.BorderTextView
import com.renvitec.ui.utils.dp
import com.renvitec.ui.utils.initRecyclerView
import com.renvitec.ui.utils.onAvoidFastClick
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.telnerex.common.entities.ItemAction
import com.telnerex.common.entities.NewSpecialServiceInfo
import com.telnerex.common.entities.SpecialServiceInfo
import com.telnerex.common.entities.WMEvents
import com.telnerex.common.utils.ListUtils
import com.telnerex.common.utils.SharedPrefsUtils
import com.telnerex.common.utils.UIUtils
import com.telnerex.common.utils.toPrice
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.base.ItemActionCallback
import com.telnerex.palmarmedicine.binding.ItemSpecialistServiceBinding
import com.telnerex.palmarmedicine.binding.SpecialistServiceMyBinding
import com.telnerex.palmarmedicine.binding.ItemSpecialistServiceNewBinding
import com.telnerex.palmarmedicine.utils.NameMaskUtils
import com.telnerex.palmarmedicine.utils.truncate
import com.telnerex.palmarmedicine.views.adapters.SpacingItemDecoration
import io.rong.eventbus.EventBus
import me.drakeet.multitype.ItemViewBinder

/**
 * One binder instance serves every row of this type, so the two adapter fields and isMy always
 * describe the row that was bound most recently. dataGet is told each time a new item lands in a
 * view.
 */
class ItemSpecialistServiceHolder(val dataGet: ItemActionCallback) : ItemViewBinder<ItemAction, ItemSpecialistServiceHolder.SpecialistServiceHolder>() {
    private lateinit var specialistServiceMyAdapter: SpecialistServiceMyAdapter
    private lateinit var specialistServiceNewAdapter:SpecialistServiceNewAdapter
    /**
     * Set to true only after specialistServiceMyAdapter has been assigned, so the event handler
     * reaches the lateinit field only once it is initialized.
     */
    var isMy: Boolean = false
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SpecialistServiceHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_specialist_service_recyclerview, parent, false)
        return SpecialistServiceHolder(itemView)
    }

    /**
     * Receives the TuoMinChufa event after the binder has registered in onBindViewHolder. It
     * redraws the "my" cards so that generateStars reads the preference again and masks or shows
     * the titles.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun onEventMainThread(event: WMEvents.TuoMinChufa) {
        Log.d("hzcp", "isMy:$isMy")
        if (isMy) specialistServiceMyAdapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SpecialistServiceHolder, item: ItemAction) {
        // A null or non-list data value counts as empty, which leads to the placeholder text
        // branch.
        if ((item.data as? List<*> ?: arrayListOf<Any>()).isNotEmpty()) {
            holder.recyclerView.visibility = View.VISIBLE
            holder.recyclerView.isFocusable = false
            holder.text.visibility = View.GONE
            // A recycled row view may still carry a decoration from an earlier bind, so all
            // decorations are cleared before one is added and the spacing does not add up.
            while (holder.recyclerView.itemDecorationCount > 0) holder.recyclerView.removeItemDecorationAt(0)
            // dataSource 4 means the row holds NewSpecialServiceInfo items for the "my" adapter;
            // any other value means SpecialServiceInfo items for the new-service adapter.
            if (item.dataSource == 4) {
                holder.recyclerView.addItemDecoration(SpacingItemDecoration(UIUtils.dpToPx(10f), -1))
                // A new adapter is built on every bind and replaces the field, so the event
                // handler always refreshes the adapter of the latest bind.
                specialistServiceMyAdapter = SpecialistServiceMyAdapter()
                specialistServiceMyAdapter.initRecyclerView(holder.recyclerView, layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false))
                specialistServiceMyAdapter.setList(item.data as? List<NewSpecialServiceInfo> ?: arrayListOf())
                //保持只订阅一次
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
                isMy = true
            } else {
                holder.recyclerView.addItemDecoration(SpacingItemDecoration(UIUtils.dpToPx(0f), UIUtils.dpToPx(11f)))
                specialistServiceNewAdapter = SpecialistServiceNewAdapter()
                specialistServiceNewAdapter.initRecyclerView(holder.recyclerView, layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false))
                specialistServiceNewAdapter.setList(item.data as? List<SpecialServiceInfo> ?: arrayListOf())
                isMy = false
            }
        } else {
            // The empty text also depends on dataSource 4, matching the adapter choice above.
            if (item.dataSource == 4) {
                holder.text.text = "暂无进行中的服务"
            } else {
                holder.text.text = "暂无可购买的专科服务"
            }
            holder.recyclerView.visibility = View.GONE
            holder.text.visibility = View.VISIBLE
        }
        // The comparison uses equals, so dataGet is called once for each distinct item placed in
        // this view. Rebinding an equal item, for example on scroll, does not call it again.
        if (holder.itemView.tag != item) {
            dataGet.onItemAction(item)
            holder.itemView.tag = item
        }
    }

    /**
     * Stable ids come from the item's type, so two rows with the same type get the same id.
     */
    override fun getItemId(item: ItemAction): Long = item.type.toLong()
    /**
     * Looks up the nested list and the placeholder text once per row view.
     */
    inner class SpecialistServiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        var text: TextView = itemView.findViewById(R.id.text_right)
    }

    /**
     * Card adapter for SpecialServiceInfo with a title, a description, a price, a sales count and
     * tag chips.
     */
    class SpecialistServiceAdapter : BaseBindingAdapter<ItemSpecialistServiceBinding, SpecialServiceInfo>() {
        override fun convert(holder: VBViewHolder<ItemSpecialistServiceBinding>, item: SpecialServiceInfo) {
            holder.itemView.onAvoidFastClick(l = ItemSpecialistServiceHolderSpecialistServiceAdapterConvertClosure(item))
            //多于1个item时宽度固定为288dp，否则铺满
            if (data.size > 1) {
                holder.itemView.layoutParams.width = dp(288)
            } else {
                // -1 is MATCH_PARENT, so a lone card fills the row.
                holder.itemView.layoutParams.width = -1
            }
            holder.viewBinding.tvTitle.text = item.slaName
            holder.viewBinding.tvSubTitle.text = item.descs
            // The price appears only when both the minimum and the maximum are non-null. Equal
            // values show one price; different values show "min~max".
            item.minPrice?.let { minPrice ->
                item.maxPrice?.let { maxPrice ->
                    if (minPrice == maxPrice)
                        holder.viewBinding.tvDollar.text = "¥ ${maxPrice.toPrice()}"
                    else
                        holder.viewBinding.tvDollar.text = "¥ ${minPrice.toPrice()}~${maxPrice.toPrice()}"
                }
            }
            // A null count or a count of 0 or less clears the text, so a recycled view keeps no
            // stale count.
            item.vestSales?.let {
                if (it.toInt() > 0) {
                    holder.viewBinding.tvServiceCount.text = "累计服务 ${item.vestSales}人"
                } else {
                    holder.viewBinding.tvServiceCount.text = ""
                }
            } ?: kotlin.run {
                holder.viewBinding.tvServiceCount.text = ""
            }

            // Only indexes 0 to 2 become chips, so five tags give three chips. The chips are
            // appended to llProject.
            item.tags?.forEachIndexed { index, s ->
                if (index >= 3) return@forEachIndexed
                val view = BorderTextView(holder.itemView.context)
                    .apply {
                        maxEms = 5
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            dp(18)
                        ).apply {
                            rightMargin = dp(4)
                        }
                        text = s
                    }
                BorderTextView.initCustomBlueStyle(view, 10f)
                holder.viewBinding.llProject.addView(view)
            }
        }
    }

    /**
     * Card adapter for the user's own services (NewSpecialServiceInfo). It masks names and shows
     * up to four term tags.
     */
    class SpecialistServiceMyAdapter : BaseBindingAdapter<SpecialistServiceMyBinding, NewSpecialServiceInfo>() {
        /**
         * Returns "****" only when KEY_IS_TUOMING is true and origin is non-empty. Otherwise
         * origin comes back unchanged, including null or empty values.
         */
        fun generateStars(origin: String?, context: Context): String? =
            if (SharedPrefsUtils.getPref(context, "KEY_IS_TUOMING", false) as Boolean && !TextUtils.isEmpty(origin)) "****" else origin

        override fun convert(holder: VBViewHolder<SpecialistServiceMyBinding>, item: NewSpecialServiceInfo) {
            Log.d("hzcp", "refresh my")
            // The holder is marked non-recyclable, so each card view is used only for the item it
            // was created for.
            holder.setIsRecyclable(false)
            holder.itemView.onAvoidFastClick(l = ItemSpecialistServiceHolderSpecialistServiceMyAdapterConvertClosure(item))

            //多于1个item时宽度固定为288dp，否则铺满
            if (data.size > 1) {
                holder.itemView.layoutParams.width = dp(288)
            } else {
                holder.itemView.layoutParams.width = -1
            }
            //标题
            holder.viewBinding.tvTitle.text = generateStars(item.interestName,context).truncate(12)
            // With no patient name the card shows a prompt in a fixed blue. Otherwise the name is
            // masked by NameMaskUtils with limit 10 and drawn in the theme's minor text color.
            if (TextUtils.isEmpty(item.interestCustomerName)) {
                holder.viewBinding.tvName.text = "+请选择就诊人"
                holder.viewBinding.tvName.setTextColor(Color.parseColor("#FF1492FF"))
            } else {
                holder.viewBinding.tvName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.home_main_header_heath_manager_minor_text_color))
                holder.viewBinding.tvName.text = NameMaskUtils.maskName(item.interestCustomerName, 10)
            }
            //机构信息
            holder.viewBinding.tvHospital.text = item.serviceOrgName.truncate(12)
            //标签
            if (ListUtils.isEmpty(item.userInterestTermTags)) {
                holder.viewBinding.tvServiceName0.visibility = View.GONE
                holder.viewBinding.tvServiceName1.visibility = View.GONE
                holder.viewBinding.tvServiceName2.visibility = View.GONE
                holder.viewBinding.tvServiceName3.visibility = View.GONE
            } else {
                // Fills the four fixed tag views in order and hides any slots left over. With two
                // tags, slots 0 and 1 show them and slots 2 and 3 are hidden. With six tags, only
                // the first four are shown.
                val ids = intArrayOf(R.id.tv_service_name_0, R.id.tv_service_name_1, R.id.tv_service_name_2, R.id.tv_service_name_3)
                val tags = item.userInterestTermTags
                var showIndex = 0
                var i = 0
                while (i < tags.size && i < 4) {
                    val tv: TextView = holder.itemView.findViewById(ids[showIndex])
                    tv.text = tags[i]
                    tv.visibility = View.VISIBLE
                    ++showIndex
                    ++i
                }
                while (showIndex < 4) {
                    val tv: TextView = holder.itemView.findViewById(ids[showIndex])
                    tv.visibility = View.GONE
                    ++showIndex
                }
            }

        }
    }

    /**
     * Card adapter for purchasable services with background and main images, a sales badge colored
     * per item, and FlexboxLayout tag chips.
     */
    class SpecialistServiceNewAdapter : BaseBindingAdapter<ItemSpecialistServiceNewBinding, SpecialServiceInfo>() {
        @SuppressLint("StringFormatMatches")
        override fun convert(holder: VBViewHolder<ItemSpecialistServiceNewBinding>, item: SpecialServiceInfo) {
            Log.d("hzcp", "refresh not my")
            holder.setIsRecyclable(false)
            holder.itemView.onAvoidFastClick(l = ItemSpecialistServiceHolderSpecialistServiceNewAdapterConvertClosure(item))
            //多于1个item时使用计算出的宽度，否则铺满
            val itemWidth = getItemWidth(data?.size ?:0)
            if (data.size > 1) {
                holder.itemView.layoutParams.width = itemWidth
            } else {
                holder.itemView.layoutParams.width = -1
            }
            //图片、背景图
            if (TextUtils.isEmpty(item.styleBackgroundUrl)) {
                holder.viewBinding.imageViewBg.visibility = View.GONE
            } else {
                GlideEngine.loadCornerImage(holder.viewBinding.imageViewBg, Uri.parse(item.styleBackgroundUrl), UIUtils.dpToPx(8f) * 1.0f)
            }
            if (TextUtils.isEmpty(item.cardMainPic)) {
                holder.viewBinding.imageView.visibility = View.GONE
            } else {
                GlideEngine.loadImage(holder.viewBinding.imageView, Uri.parse(item.cardMainPic))
            }
            holder.viewBinding.tvTitle.text = item.slaName.truncate(12)
            //服务介绍
            holder.viewBinding.tvIntro.text = item.descs.truncate(16)
            //累计服务次数
            item.vestSales?.let {
                if (it.toInt() > 0) {
                    // The count is formatted into a string resource. The badge background is
                    // assumed to be a GradientDrawable and is tinted with the item's cornerColor,
                    // which Color.parseColor must be able to parse.
                    val text = context.getString(R.string.wmp_fastmedical_new_vip_service_number_caption, item.vestSales)
                    holder.viewBinding.tvServiceTimes.text = text
                    holder.viewBinding.tvServiceTimes.background.apply {
                        (this as GradientDrawable).setColor(Color.parseColor(item.cornerColor))
                    }
                } else holder.viewBinding.tvServiceTimes.visibility = View.GONE
            } ?: run {
                holder.viewBinding.tvServiceTimes.visibility = View.GONE
            }
            //服务标签，最多取前3个
            var list: List<CommentTypeData>? = item.tags?.map { CommentTypeData("", it, "") }
            // subList keeps the first three, so five tags become three chips.
            list = if ((list?.size ?: 0) > 3) list?.subList(0, 3) else list
            // The chip area is the card width minus 16dp on each side.
            initFlexBox(holder.viewBinding.flexBoxLayout, list,itemWidth-UIUtils.dpToPx(16f)*2)
        }

        /**
         * Screen width minus 16dp for a single card, or minus 56dp when there are more. For
         * example, a 1080px screen at density 3 gives 1032px for one card and 912px for several.
         */
        private fun getItemWidth(size:Int):Int{
            //单个item时宽度=屏宽-16dp，多个时=屏宽-56dp
            return UIUtils.screenWidth(context) - UIUtils.dpToPx(if (size <= 1) 16f else 56f)
        }

        private fun initFlexBox(flexBoxLayout: FlexboxLayout?, commentInfos: List<CommentTypeData>?, parentWidth:Int) {
            // A null list becomes an empty ArrayList. A non-null list is cast to MutableList, not
            // copied.
            fun <T> parse(list: List<T>?): MutableList<T> = (list ?: arrayListOf()) as MutableList<T>

            // A new FlexBoxAdapter is configured for the given layout on every convert. The
            // settings below are passed as they stand, and bind(true) then fills the layout.
            val flexBoxAdapter = FlexBoxAdapter(context, flexBoxLayout, parse(commentInfos))
            flexBoxAdapter.isPerform2SelectUi = false
            flexBoxAdapter.parentWidth = parentWidth
            flexBoxAdapter.showMaxRows = 0
            flexBoxAdapter.setupMarginPadding(-1, 0,8f, 2f,8f, 7f)
            flexBoxAdapter.setupConfig(1, Int.MAX_VALUE, false, 0, 11f)
            flexBoxAdapter.setupColorRes(
                R.color.live_title_color,
                R.color.live_title_color,
                R.drawable.wmp_fastmedical_vip_card_shadow_tag,
                R.drawable.wmp_fastmedical_vip_card_shadow_tag
            )
            flexBoxAdapter.bind(true)
        }
    }
}
