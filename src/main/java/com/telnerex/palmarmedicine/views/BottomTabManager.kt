/*
 * Builds the pairs of fragment and bottom bar item that make up the bottom navigation, either from
 * a list of MenusBean entries (setBottomTab) or from a fixed set of four default tabs
 * (setDefaultTab). Callers own the mutable lists; each setter clears the lists it fills and then
 * refills them. setBottomTab also fills mCornerList with (index, flag) pairs for items that use
 * numeric badges, while image badges are applied straight to the built item. Each pair holds the
 * fragment first and the bar item second.
 */
package com.telnerex.palmarmedicine.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvitec.ui.bottomnavigation.BottomBarItem
import com.renvitec.ui.utils.getColor
import com.renvitec.ui.utils.getCustomArgbColor
import com.telnerex.common.base.BaseApplication
import com.telnerex.common.entities.MenusBean
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.views.fragments.NoticeListFragment
import com.telnerex.palmarmedicine.views.fragments.ThirdFragment

object BottomTabManager {
    /**
     * Default tab ids; each is used both as the navigationBar of the fragment's MenusBean and as
     * the page type of its bar item.
     */
    const val TAB_HOME = 1
    const val TAB_MEDICAL_CARE = 2
    const val TAB_FIND = 3
    const val TAB_MINE = 4
    /**
     * The value 2 is the same pageVO.type that createFragment maps to NoticeListFragment.
     */
    const val NOTICE_PAGE_TYPE = 2

    /**
     * Always returns a ThirdFragment whose argument is a new MenusBean carrying only the tab id as
     * navigationBar, with tabId fixed at -1.
     */
    private fun createTabFragment(tabId: Int): Fragment {
        val fragment: Fragment = ThirdFragment()
        val bundle = Bundle()
        val menusBean = MenusBean()
        menusBean.navigationBar = tabId
        menusBean.tabId = -1
        bundle.putSerializable(ThirdFragment.param_menu, menusBean)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A pageVO of type 2 gives a NoticeListFragment; a null pageVO or any other type gives a
     * ThirdFragment. Both fragment kinds receive the whole MenusBean under the
     * ThirdFragment.param_menu key.
     */
    private fun createFragment(mItem: MenusBean): Fragment {
        val fragment: Fragment = if (mItem.pageVO != null && 2 == mItem.pageVO.type
        ) {
            NoticeListFragment()
        } else {
            ThirdFragment()
        }
        val bundle = Bundle()
        bundle.putSerializable(ThirdFragment.param_menu, mItem)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * For numeric badges, only codes 100001 and 100002 are recorded, with true for 100001 and
     * false for 100002; any other code adds nothing. For example, an item at index 3 with code
     * 100002 adds Pair(3, false).
     */
    private fun setCorner(
            mItem: MenusBean,
            mItemView: BottomBarItem,
            index: Int,
            mCornerList: MutableList<Pair<Int, Boolean>>
    ) {
        if (mItem.isNumber) {
            if (mItem.numberScriptCode == 100001 || mItem.numberScriptCode == 100002) {
                mCornerList.add(
                        Pair(
                                index,
                                mItem.numberScriptCode == 100001
                        )
                )
            }
        } else {
            // For items without numeric badges, subscriptImageUrl is applied to the built item, on
            // top of the builder's cornerImageUrl.
            mItemView.setCornerImageUrl(mItem.subscriptImageUrl)
        }
    }

    /**
     * icons[0] is the selected drawable and icons[1] the normal one, so the array needs at least
     * two entries or it throws ArrayIndexOutOfBoundsException. title is a string resource id.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun createBottomItem(
            context: Context,
            parentView: ViewGroup,
            pageType: Int,
            title: Int,
            icons: Array<Int>
    ): BottomBarItem {

        return BottomBarItem.Builder(context, parentView)
                .selectedIcon(context.getDrawable(icons[0]))
                .normalIcon(context.getDrawable(icons[1]))
                .marginTop(1)
                .titleTextSize(11)
                .setPageType(pageType)
                .titleNormalColor(getColor(R.color.color_wm_com_body_light))
                .titleSelectedColor(getColor(R.color.color_wm_com_theme))
                .create(context.getString(title))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun createBottomItemByUrl(
            context: Context,
            parentView: ViewGroup,
            mItem: MenusBean,
            index: Int, mCornerList: MutableList<Pair<Int, Boolean>>
    ): BottomBarItem {
        // Title colours fall back to resource colours when the strings are empty. The normal
        // colour comes from the shared BaseApplication.tabMenu.defaultFontColor, and the selected
        // colour comes from each item's checkFontColor, parsed by getCustomArgbColor.
        val mItemView = BottomBarItem.Builder(context, parentView)
                .selectedIconUrl(mItem.checkIconUrl)
                .normalIconUrl(mItem.iconUrl)
                .marginTop(1)
                .titleNormalColor(if (TextUtils.isEmpty(BaseApplication.tabMenu.defaultFontColor)) getColor(R.color.color_wm_com_body_light) else
                    getCustomArgbColor(
                            BaseApplication.tabMenu.defaultFontColor
                    )
                )
                .titleSelectedColor(if (TextUtils.isEmpty(mItem.checkFontColor)) getColor(R.color.color_wm_com_theme) else
                    getCustomArgbColor(
                            mItem.checkFontColor
                    )
                )
                .cornerImageUrl(mItem.subscriptImageUrl)
                .unReadRedNum(mItem.numberScriptCode)
                .create(mItem.name)
        //绑定角标
        setCorner(mItem, mItemView, index, mCornerList)
        // setCorner has already run at this point, so any badge entry for this index is in
        // mCornerList before the item reaches the caller.
        return mItemView
    }


    /**
     * Clears both lists, then adds one pair per entry in bottomList order, so list positions match
     * menu positions. An empty bottomList leaves both lists empty.
     */
    fun setBottomTab(
            mContext: Context,
            parentView: ViewGroup,
            bottomList: List<MenusBean>,
            mPageDataList: MutableList<Pair<Fragment, BottomBarItem>>,
            mCornerList: MutableList<Pair<Int, Boolean>>
    ) {
        mPageDataList.clear()
        mCornerList.clear()
        for (mItem in bottomList) {
            // The index comes from indexOf, which returns the first equal element. If MenusBean
            // equality treats two entries as equal, the later one gets the earlier one's index in
            // mCornerList.
            mPageDataList.add(
                    Pair(
                            createFragment(mItem),
                            createBottomItemByUrl(
                                    mContext,
                                    parentView,
                                    mItem,
                                    bottomList.indexOf(mItem), mCornerList
                            )
                    )
            )
        }
    }

    /**
     * Clears only mPageDataList; mCornerList is not touched here. Adds home, medical care, find
     * and mine in that fixed order.
     */
    fun setDefaultTab(
            mContext: Context,
            parentView: ViewGroup,
            mPageDataList: MutableList<Pair<Fragment, BottomBarItem>>
    ) {
        mPageDataList.clear()
        // Each icons array lists the selected drawable first, matching createBottomItem.
        mPageDataList.add(
                Pair(
                        createTabFragment(
                                TAB_HOME
                        ),
                        createBottomItem(
                                mContext,
                                parentView,
                                TAB_HOME,
                                R.string.string_home,
                                arrayOf(R.mipmap.ic_home_selected, R.mipmap.ic_home_normal)
                        )
                )
        )
        mPageDataList.add(
                Pair(
                        createTabFragment(
                                TAB_MEDICAL_CARE
                        ),
                        createBottomItem(
                                mContext,
                                parentView,
                                TAB_MEDICAL_CARE,
                                R.string.string_medical_care,
                                arrayOf(R.mipmap.ic_medical_selected, R.mipmap.ic_medical_normal)
                        )
                )
        )
        mPageDataList.add(
                Pair(
                        createTabFragment(
                                TAB_FIND
                        ),
                        createBottomItem(
                                mContext,
                                parentView,
                                TAB_FIND,
                                R.string.string_find,
                                arrayOf(R.mipmap.ic_find_selected, R.mipmap.ic_find_normal)
                        )
                )
        )
        mPageDataList.add(
                Pair(
                        createTabFragment(
                                TAB_MINE
                        ),
                        createBottomItem(
                                mContext,
                                parentView,
                                TAB_MINE,
                                R.string.string_mine,
                                arrayOf(R.mipmap.ic_me_selected, R.mipmap.ic_me_normal)
                        )
                )
        )
    }
}
