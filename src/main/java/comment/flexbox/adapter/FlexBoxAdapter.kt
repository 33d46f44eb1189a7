/*
 * Builds clickable text tags inside a FlexboxLayout from a list of CommentTypeData and keeps at
 * most one of them selected. The caller sets options through the setup methods and then calls
 * bind. bind clears the layout, asks TagViewHelper for one view per item, and tracks the width
 * left on each row so it can stop once the row limit is passed. bind then wires click handlers
 * that pass the item and its position to the listener and, when isPerform2SelectUi is set, call
 * updateSelect to reset the selected flags and restyle every child. Setup changes only take effect
 * on the next bind.
 */
package comment.flexbox.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.flexbox.FlexboxLayout
import com.renvitec.ui.utils.Dp2pxUtils
import com.telnerex.common.utils.UIUtils
import com.telnerex.me.R
import com.telnerex.palmarmedicine.views.adapters.TagViewHelper

/**
 * FlexboxLayout的帮助类
 */
class FlexBoxAdapter {

    var ctx: Context? = null
    var flexBoxLayout: FlexboxLayout? = null
    var mDatas: MutableList<CommentTypeData>? = ArrayList()

    /**  是否开启美化评价的功能 */
    var isOpenBeauty: Boolean = false
    /**
     * Dp subtracted from parentWidth in bind to get the usable row width.
     */
    var parentUseDp = 20
    /**
     * Pixel width. When it is 0, bind fills it with the screen width, and that value is kept for
     * later binds.
     */
    var parentWidth = 0
    /**
     * Passed to TagViewHelper.calcItemWidth to get the base item width w.
     */
    var defaultSpanCount: Int = 3
    /**  需要限制行数？ */
    var isLimitLines: Boolean = true
    /**  限制显示的总行数 */
    var showMaxRows: Int = -1
    /**  ItemMargin :水平边距 */
    var boxHorizontalMarginDp: Int = 5
    /**  ItemMargin :下边距 */
    var BOX_BOTTOM_MARGIN_DP = 10
    /**  ItemPadding :左边界 */
    var boxLeftPaddingDp: Float = 8f
    /**  ItemPadding :上边界 */
    var boxTopPaddingDp: Float = 6f
    /**  ItemPadding :右边界 */
    var boxRightPaddingDp: Float = 8f
    /**  ItemPadding :下边界 */
    var boxBottomPaddingDp: Float = 6f
    /**  正常状态-item文字颜色 */
    @ColorRes
    var normalTxtColor: Int = R.color.color_wm_com_body
    /**  正常状态-item背景 */
    @DrawableRes
    var normalFillDrawableRes: Int = com.telnerex.jinhua.R.drawable.bg_box_fill_f7f9fc_r_7x
    /**  选中状态-item文字颜色 */
    @ColorRes
    var selectTxtColor: Int = R.color.white
    /**  选中状态-item背景颜色 */
    @DrawableRes
    var selectFillDrawableRes: Int = com.telnerex.jinhua.R.drawable.bg_box_fill_f7f9fc_r_7x
    /**  itemText Sizes */
    var labelTxtSizeSp: Float = 14f
    /**  与主文案长度比较的阈值 */
    var useMinMainTxtCount = Int.MIN_VALUE
    /**  执行ui选中操作 */
    var isPerform2SelectUi : Boolean = true

    /**
     * Called for every tag click, before any selection restyle.
     */
    var listener : OnItemClickListener?= null

    /**
     * Only stores the references; no views are created until bind.
     */
    constructor(ctx: Context?, boxView: FlexboxLayout?, datas: MutableList<CommentTypeData>?) {
        this.ctx = ctx
        this.flexBoxLayout = boxView
        this.mDatas = datas
    }

    /**  可用JAVA调用的接口 */
    interface OnItemClickListener {
         fun onClick(tv :TextView?, item :CommentTypeData?,position: Int)
    }

    /**
     * Each handler captures its child index i. That index matches the mDatas index because bind
     * only removes the last view it created, just before it stops.
     */
    private fun setClickEvent() {
        val childCount = flexBoxLayout?.childCount
        if (childCount == 0) {
            return
        }
        for (i in 0 until childCount!!) {
            val v :View ?= flexBoxLayout?.getChildAt(i)
            v?.setOnClickListener {
                // The view's tag holds the CommentTypeData that bind assigned to it.
                listener?.onClick(it as TextView, it.tag as CommentTypeData, i)
                if (isPerform2SelectUi) {
                    updateSelect(i)
                }
            }
        }
    }

    fun bind(squeeze :Boolean = false) {
        // Old tags are cleared first, so an empty list leaves the layout blank.
        flexBoxLayout?.removeAllViews()
        if (mDatas.isNullOrEmpty()) {
            return
        }
        if(parentWidth == 0){
            parentWidth = Dp2pxUtils.getScreenWidth(ctx)
        }

        //去掉了padding之后的实际宽度
        val realWidth = parentWidth - Dp2pxUtils.toPx(ctx, parentUseDp.toFloat())
        //剩余的宽度
        var remainWidth = realWidth

        // Number of items to try. The loop may stop earlier because of the row limit.
        val mSize = if (mDatas != null) mDatas?.size!! else 0
        // w is the base item width. Below it is compared with remainWidth both directly and after
        // conversion through Dp2pxUtils.toPx.
        val w: Int = TagViewHelper.calcItemWidth(ctx,parentWidth,parentUseDp,boxHorizontalMarginDp,defaultSpanCount)
        var rowCount = 1
        var wrapLines: Boolean = false
        head@ for (i in 0 until mSize) {
            // Stops before starting an item once the last allowed row has less than w left.
            if(isLimitLines && rowCount == showMaxRows
                && remainWidth < w){
                //开启了"行数限制"，最后一行剩余空间已放不下一个item
                Log.i("honghu_log", "第二行剩余空间已不足了")
                break@head //跳出整个遍历
            }
            // With showMaxRows 0 and the limit on, rowCount 1 already meets this check, so no tag
            // is drawn.
            if(isLimitLines && rowCount >= showMaxRows+1){
                break@head //永远只能有n个
            }
            if (mDatas?.get(i)?.mainText != null) {
                // wrapLines is only true when mainText is no longer than useMinMainTxtCount, so
                // the default Int.MIN_VALUE never enables it. A null mainText keeps the previous
                // item's value.
                mDatas?.get(i)?.mainText?.let { wrapLines = it.length <= useMinMainTxtCount }
            }

            val subText = mDatas?.get(i)?.subText
            // Main and sub text are joined with one space. A blank subText leaves only mainText.
            var tagText = mDatas?.get(i)?.mainText ?: ""
            if (!subText.isNullOrBlank()) {
                tagText = "$tagText $subText"
            }
            val highlighted: Boolean = mDatas?.get(i)?.highlighted!!

            // The highlighted state only shows when isPerform2SelectUi is true.
            val view = TagViewHelper.createTagView(i == 0,
                mSize - 1== i,
                squeeze,flexBoxLayout, tagText,
                normalTxtColor,
                selectTxtColor,
                normalFillDrawableRes,
                selectFillDrawableRes,
                w,
                boxLeftPaddingDp, boxTopPaddingDp, boxRightPaddingDp, boxBottomPaddingDp, boxHorizontalMarginDp, BOX_BOTTOM_MARGIN_DP,
                wrapLines,
                isPerform2SelectUi && highlighted,
                labelTxtSizeSp
            ).apply {
                tag = mDatas?.get(i)
                // In beauty mode the sub text is recoloured, using the theme colour when
                // highlighted and the footer colour otherwise.
                if (isOpenBeauty && !subText.isNullOrBlank()) {
                    val color = if (highlighted) R.color.color_wm_com_theme else R.color.color_wm_com_footer
                    TagViewHelper.setCommentTextWithColor(this, mDatas?.get(i)?.mainText ?: "", subText, color)
                }
            }

            //普通格式文本
            val viewSaveWidth = TagViewHelper.measureTagWidth(
                view,
                w,
                tagText,
                wrapLines,
                boxHorizontalMarginDp,
                boxLeftPaddingDp.toInt()
            )
            //换行
            if(remainWidth < Dp2pxUtils.toPx(ctx,w.toFloat()) || //优先根据Item的长度进行换行-因为有时候即使剩余宽度大于了这个宽度，但实际还挨不着这个宽度就需要换了
                remainWidth < viewSaveWidth){
                // Example with realWidth 1000 and tags measuring 400 each: the first two leave 600
                // and then 200. The third gives 200 < 400, so rowCount becomes 2 and remainWidth
                // is reset to 1000 before subtracting 400.
                rowCount++ //计数
                remainWidth = realWidth //剩余控制重置
            }
            // The subtraction happens after the possible row break, so a new row starts with this
            // item's width already counted.
            remainWidth -= viewSaveWidth.toInt() //每次都会减去其"占用的总宽度"

            //遍历的条件开启+行数>=的设置项 -1次不绘制
            if(isLimitLines && rowCount >= showMaxRows+1){
                Log.i("honghu_log", "rowCount==" + rowCount)
                // The view that opened a row beyond showMaxRows is removed. The next iteration
                // then breaks at the row check above, because rowCount never decreases.
                flexBoxLayout?.removeView(view)
                Log.i("honghu_log", "删除多余的元素成功")
            }
        }
        // Listeners are attached only to the children that remain after trimming.
        setClickEvent()
    }

    /**  更新选中项及各item的选中/正常样式 */
    private fun updateSelect(position: Int) {
        // Negative positions are ignored.
        if (position < 0) {
            return
        }
        if (position > mDatas?.size!!) {
            return
        }
        // The flags are cleared first so that only one item stays selected.
        mDatas?.forEach { it.selected = false }
        mDatas?.get(position)?.selected = true
        val childCount = flexBoxLayout?.childCount
        if (childCount == null || childCount == 0) {
            return
        }
        for (i in 0 until childCount) {
            val item = mDatas?.get(i)
            val subText = item?.subText
            // Every child is handled as a TextView, and its style is reset to either the selected
            // or the normal resources.
            val tv = flexBoxLayout?.getChildAt(i) as TextView
            if (position == i) {
                tv.setBackgroundResource(selectFillDrawableRes)
                tv.setTextColor(UIUtils.getColor(selectTxtColor))
                if (isOpenBeauty && !subText.isNullOrBlank()) {
                    TagViewHelper.setCommentTextWithColor(tv, item?.mainText, subText, R.color.color_wm_com_theme)
                }
            } else {
                tv.setBackgroundResource(normalFillDrawableRes)
                tv.setTextColor(UIUtils.getColor(normalTxtColor))
                if (isOpenBeauty && !subText.isNullOrBlank()) {
                    TagViewHelper.setCommentTextWithColor(tv, item?.mainText, subText, R.color.color_wm_com_footer)
                }
            }
        }
    }

    /**  root上设置item的点击事件 */
    fun setOnItemClickListener(listener: OnItemClickListener?, change2SelectUi: Boolean) {
        this.listener = listener
        this.isPerform2SelectUi = change2SelectUi
    }

    /**  ItemView的颜色集合 */
    fun setupColorRes(@ColorRes normalTxtColor: Int, @ColorRes selectTxtColor: Int,
                      @DrawableRes normalFillDrawRes: Int, @DrawableRes selectFillDrawRes: Int) {
        this.normalTxtColor = normalTxtColor
        this.selectTxtColor = selectTxtColor
        this.normalFillDrawableRes = normalFillDrawRes
        this.selectFillDrawableRes = selectFillDrawRes
    }


    /**
     * Sets layout options for the next bind. A null labelTxtSize falls back to 14sp.
     */
    fun setupConfig(
        showMaxRows: Int,
        defaultSpanCount: Int,
        openBeauty: Boolean,
        parentUsedSpaceDp: Int,
        labelTxtSize: Float?
    ) {
        this.showMaxRows = showMaxRows
        this.defaultSpanCount = defaultSpanCount

        this.isOpenBeauty = openBeauty
        this.parentUseDp = parentUsedSpaceDp
        this.labelTxtSizeSp = labelTxtSize ?: 14f

        // Any showMaxRows of -1 or below turns the row limit off.
        isLimitLines = showMaxRows > -1
    }

    /**
     * Shorthand that uses the horizontal padding for both left and right, and the vertical padding
     * for both top and bottom.
     */
    fun setupMarginPadding(
        boxHorizontalMarginDp: Int,
        boxVerticalMarginDp: Int,
        boxHorizontalPaddingDp: Float,
        boxVerticalPaddingDp: Float
    ) {
        setupMarginPadding(
            boxHorizontalMarginDp,
            boxVerticalMarginDp,
            boxHorizontalPaddingDp,
            boxVerticalPaddingDp,
            boxHorizontalPaddingDp,
            boxVerticalPaddingDp
        )
    }

    fun setupMarginPadding(
        boxHorizontalMarginDp: Int,
        boxVerticalMarginDp: Int,
        boxLeftPaddingDp: Float,
        boxTopPaddingDp: Float,
        boxRightPaddingDp: Float,
        boxBottomPaddingDp: Float
    ) {
        // The vertical margin is stored in BOX_BOTTOM_MARGIN_DP, which bind passes as the bottom
        // margin.
        this.boxHorizontalMarginDp = boxHorizontalMarginDp
        this.BOX_BOTTOM_MARGIN_DP = boxVerticalMarginDp
        this.boxLeftPaddingDp = boxLeftPaddingDp
        this.boxTopPaddingDp = boxTopPaddingDp
        this.boxRightPaddingDp = boxRightPaddingDp
        this.boxBottomPaddingDp = boxBottomPaddingDp
    }
}
