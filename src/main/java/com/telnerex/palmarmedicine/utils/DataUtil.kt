/*
 * Turns a page's list of server menus into a flat list of ItemAction rows, and fills single
 * ItemAction nodes with doctor, hospital, project and user data. formatData looks up a parse
 * strategy for each menu's category, falling back to the one registered under -1. It brackets each
 * module's rows with spacer rows of type 104. The page header strategy's callback writes into the
 * same map that formatData received, through mDataMap, so it only has an effect after formatData
 * has stored that map. Parsing stops early as soon as a strategy reports isWeb.
 */
package com.telnerex.palmarmedicine.utils

import android.util.Pair
import com.blankj.utilcode.util.CollectionUtils
import com.growingio.android.sdk.utils.CollectionsUtil
import com.telnerex.common.entities.DoctorServer
import com.telnerex.common.entities.FunctionsBean
import com.telnerex.common.entities.HospitalComponent
import com.telnerex.common.entities.ItemAction
import com.telnerex.common.entities.ProjectData
import com.telnerex.common.entities.Remind
import com.telnerex.common.entities.ServerMenu
import com.telnerex.common.entities.UserData
import com.telnerex.palmarmedicine.entities.ItemActionBuilder
import com.telnerex.palmarmedicine.entities.ItemHospitalAction
import com.telnerex.palmarmedicine.utils.parse.AnnouncementParseStrategy
import com.telnerex.palmarmedicine.utils.parse.BannerParseStrategy
import com.telnerex.palmarmedicine.utils.parse.BlankParseStrategy
import com.telnerex.palmarmedicine.utils.parse.DepartmentInformationParseStrategy
import com.telnerex.palmarmedicine.utils.parse.DepartmentParseStrategy
import com.telnerex.palmarmedicine.utils.parse.DoctorParseStrategy
import com.telnerex.palmarmedicine.utils.parse.IBaseComponentParseStrategy
import com.telnerex.palmarmedicine.utils.parse.HospitalItemParseStrategy
import com.telnerex.palmarmedicine.utils.parse.ImageModuleParseStrategy
import com.telnerex.palmarmedicine.utils.parse.InformationParseStrategy
import com.telnerex.palmarmedicine.utils.parse.MagicCubeParseStrategy
import com.telnerex.palmarmedicine.utils.parse.MyAttentionParseStrategy
import com.telnerex.palmarmedicine.utils.parse.MyDoctorParseStrategy
import com.telnerex.palmarmedicine.utils.parse.OtherParseStrategy
import com.telnerex.palmarmedicine.utils.parse.PageHeaderParseStrategy
import com.telnerex.palmarmedicine.utils.parse.ProjectNotificationParseStrategy
import com.telnerex.palmarmedicine.utils.parse.RichTextStrategy
import com.telnerex.palmarmedicine.utils.parse.RollingAdParseStrategy
import com.telnerex.palmarmedicine.utils.parse.SectionContentParseStrategy
import com.telnerex.palmarmedicine.utils.parse.SpecialistServiceParseStrategy
import com.telnerex.palmarmedicine.utils.parse.TitleParseStrategy
import com.telnerex.palmarmedicine.utils.parse.TitledMenuParseStrategy
import com.telnerex.palmarmedicine.utils.parse.UserInfoParseStrategy
import com.telnerex.palmarmedicine.utils.parse.VipCenterParseStrategy
import com.telnerex.palmarmedicine.utils.parse.WebParseStrategy

/**
 * Each instance builds its own strategy registry in init, so instances share no state apart from
 * the map handed to formatData.
 */
class DataUtil {

    companion object {
        /**
         * These are keys into the map passed to formatData: listData must hold the mutable row
         * list, and topData is filled by the page header callback.
         */
        const val TYPE_TOP_DATA = "topData" //首页头部数据key
        const val TYPE_LIST_DATA = "listData" //首页列表数据key
    }

    //页面模块解析策略容器
    private val mParseHashMap = HashMap<Int, IBaseComponentParseStrategy>()
    /**
     * This is null until the first formatData call, and it is replaced on every call after that.
     */
    private var mDataMap: MutableMap<String, Any?>? = null


    /**
     * Registration order matters because register keeps the first strategy that claims a category
     * code. An earlier strategy therefore wins over any later one that claims the same code.
     */
    init {
        register(MyDoctorParseStrategy())
        register(TitledMenuParseStrategy())
        register(RollingAdParseStrategy())
        register(VipCenterParseStrategy())
        register(ProjectNotificationParseStrategy())
        register(TitleParseStrategy())
        register(BlankParseStrategy())
        register(DepartmentInformationParseStrategy())
        register(UserInfoParseStrategy())
        register(HospitalItemParseStrategy())
        register(InformationParseStrategy())
        register(DoctorParseStrategy())
        register(BannerParseStrategy())
        register(AnnouncementParseStrategy())
        register(MagicCubeParseStrategy())
        register(MyAttentionParseStrategy())
        register(SpecialistServiceParseStrategy())
        register(SectionContentParseStrategy())
        register(RichTextStrategy())
        register(WebParseStrategy())
        register(DepartmentParseStrategy())
        register(ImageModuleParseStrategy())
        // The header strategy hands its result to this callback, which stores it under
        // TYPE_TOP_DATA. If it runs before formatData has set mDataMap, the value is dropped.
        register(PageHeaderParseStrategy {
            mDataMap?.let { dataMap ->
                dataMap[TYPE_TOP_DATA] = it
            }
        })
        register(OtherParseStrategy())
    }

    /**
     * 格式化页面数据
     */
    fun formatData(dataMap: MutableMap<String, Any?>, menuList: List<ServerMenu>): Boolean {
        mDataMap = dataMap
        // The cast throws if listData is absent or is not a MutableList. Rows are appended to this
        // list in place, so the caller sees them in its own map.
        val list = dataMap[TYPE_LIST_DATA] as MutableList<ItemAction>
        var isWeb2 = false
        menuList.forEach {
            // An unknown category falls back to the strategy under -1. If none is registered
            // there, the menu is skipped: both spacing helpers return early and parse is never
            // called.
            var parseStrategy = mParseHashMap[it.category]
            if (parseStrategy == null)
                parseStrategy = mParseHashMap[-1]

            // Order per menu is: top spacer, module rows, web check, bottom spacer. For menus [A,
            // web, B], the list gets A's rows plus spacers, then web's top spacer and rows, and
            // true is returned. B is never parsed and web gets no bottom spacer.
            addTopSpacing(parseStrategy, list, it)
            parseStrategy?.parse(list, it)
            isWeb2 = parseStrategy?.isWeb() == true
            if (isWeb2)//策略要求中断解析
                return true
            addBottomSpacing(parseStrategy, list, it)
        }
        return false
    }

    /**
     * 添加模块顶部间距
     */
    private fun addTopSpacing(
        strategy: IBaseComponentParseStrategy?,
        list: MutableList<ItemAction>,
        menu: ServerMenu
    ) {
        if (strategy == null)
            return
        // A top spacer is added when the menu has functions, or the strategy accepts empty
        // functions, or the category is 106. Category 106 qualifies even with no functions. A zero
        // or negative topMargin adds nothing.
        if (CollectionUtils.isNotEmpty(menu.functions) || strategy.isFunctionsEnableEmpty(menu) || menu.category == 106) {
            if (menu.topMargin > 0)
                list.add(
                    ItemAction(104, menu.topMargin)
                )
        }
    }

    /**
     * 添加模块底部间距
     */
    private fun addBottomSpacing(
        strategy: IBaseComponentParseStrategy?,
        list: MutableList<ItemAction>,
        menu: ServerMenu
    ) {
        if (strategy == null)
            return
        // Unlike the top spacer, there is no exemption for category 106 here. A 106 menu with no
        // functions can therefore get a top spacer but never a bottom one.
        if (CollectionUtils.isNotEmpty(menu.functions) || strategy.isFunctionsEnableEmpty(menu)) {
            if (menu.bottomMargin > 0)
                list.add(
                    ItemAction(104, menu.bottomMargin)
                )
            // blankHeight is used only when both margins are unset. Example: top 0, bottom 0,
            // blank 12 gives one spacer of 12. Top 8, bottom 0, blank 12 gives only the top spacer
            // of 8.
            if (menu.topMargin <= 0 && menu.bottomMargin <= 0 && menu.blankHeight > 0) {
                list.add(
                    ItemAction(104, menu.blankHeight)
                )
            }
        }
    }

    /**
     * 注册模块解析策略
     */
    fun register(parseStrategy: IBaseComponentParseStrategy) {
        // A strategy may claim several codes. Codes that are already taken are ignored without any
        // error.
        parseStrategy.type.forEach {
            if (!mParseHashMap.containsKey(it))
                mParseHashMap[it] = parseStrategy
        }
    }


    /**
     * A null UserData leaves the parent's existing data unchanged.
     */
    fun formatProjectUserData(
        parent: ItemAction,
        data: UserData?
    ) {
        //设置 用户信息
        data?.run {
            parent.data = this
        }
    }

    /**
     * Any non-null value is stored as the card data. Null leaves the previous value in place.
     */
    fun formatCustomCardData(
        parent: ItemAction,
        data: Any?
    ) {
        //设置 卡片数据
        data?.run {
            parent.data = this
        }
    }

    /**
     * 格式化医生列表，插入到 index 位置
     */
    fun formatDoctorServer(list: MutableList<ItemAction>, index: Int, doctorServers: List<DoctorServer>?) {
        // The rows are collected first and then inserted as one block, so they keep server order
        // at index. index must lie in 0..list.size, or the insert throws.
        val itemActionList = ArrayList<ItemAction>()
        if (!doctorServers.isNullOrEmpty()) {
            for (server in doctorServers) {
                val builder = ItemActionBuilder.anItemAction()
                builder.type(206)
                    .title(server.doctorName)
                    .subTitle(server.doctorTitle)
                    .link(server.mainJumpUrl)
                    .iconPath(server.avatar)
                // The consult link is attached only when advisoryStatus is exactly "1".
                if ("1" == server.advisoryStatus) {
                    builder.iconLink(server.advisoryJumpUrl)
                }
                // Example: orgName "A" with sections ["X","Y"] builds "A  X/Y/", and cutting the
                // last character gives "A  X/Y". With no sections, "A  " becomes "A ".
                var info = "${server.orgName}  "
                val sectionNames: List<String>? = server.sectionNames
                if (sectionNames != null && sectionNames.size > 0) {
                    for (sectionName in sectionNames) {
                        info = info + sectionName + "/"
                    }
                }
                // 去掉末尾一个字符
                builder.data(info.substring(0, info.length - 1))
                itemActionList.add(builder.build())
            }
            list.addAll(index, itemActionList)
        } else {
            // A null or empty doctor list inserts a single type-98 placeholder row instead.
            val noChild = ItemActionBuilder.anItemAction()
                .type(98)
                .title("暂无医生")
                .build()
            list.add(index, noChild)
        }
    }

    /**
     * 格式化医院组件信息
     */
    fun formatHospitalData(component: HospitalComponent?, parent: ItemAction, height: Int) {

        // A null component leaves the parent untouched, including its existing children.
        if (component == null) {
            return
        }

        val functionsBeans: List<FunctionsBean>? = component.functions

        // funId is set before the children are built, because each child copies parent.funId.
        parent.height = height
        parent.funId = component.orgId

        //设置节点内容
        if (null != component.organization) {
            // Without an organization, the title, icon, link and data keep their previous values.
            // data becomes a Pair of level name and category name.
            component.organization.apply {
                parent.title = name
                parent.iconPath = logo
                parent.link = component.linkUrl
                parent.data = Pair(orgLevelName, categoryName)
            }
        }

        // 拿到父节点的 children列表
        val children = parent.children as MutableList<ItemAction>
        // 清空 children
        children.clear()

        // When functions is null or empty, the parent ends with an empty children list.
        if (functionsBeans?.isNotEmpty() == true) {
            for (functionsBean in functionsBeans) {

                // 构建子节点
                val child = ItemActionBuilder.anItemAction()
                    .title(functionsBean.name)
                    .funId(parent.funId)
                    .subTitle(functionsBean.shortDescription)
                    .link(functionsBean.funcUrl)
                    .iconPath(functionsBean.iconUrl)
                    .build()
                // 将子节点加入到父节点的 children 中
                children.add(child)
            }

            parent.children = children
        }

    }

    /**
     * 格式化用户项目信息
     */
    fun formatProjectData(parent: ItemAction, data: ProjectData?) {

        // Null data leaves the parent and its previous children unchanged.
        if (data == null) {
            return
        }

        // 构建子节点
        val itemActionList = ArrayList<ItemAction>()
        // 构建子节点 空状态
        if (CollectionsUtil.isEmpty(data.reminds) && CollectionsUtil.isEmpty(data.appoints) && CollectionsUtil.isEmpty(data.videoConsultations)) {
            val noChild = ItemActionBuilder.anItemAction()
                .type(98)
                .title("暂无事项提醒")
                .build()
            itemActionList.add(noChild)
        }

        // 构建子节点 预约挂号
        data.appoints?.forEach {
            val child = ItemActionBuilder.anItemAction().type(204001).build()
            child.data = it
            itemActionList.add(child)
        }

        // 构建子节点 视频问诊
        data.videoConsultations?.forEach {
            val child = ItemActionBuilder.anItemAction().type(204002).build()
            child.data = it
            itemActionList.add(child)
        }

        // 构建子节点 事项提醒
        if (!CollectionsUtil.isEmpty(data.reminds)) {
            val reminds: List<Remind> = data.reminds
            for (remind in reminds) {
                val child = ItemActionBuilder.anItemAction()
                    .type(204000)
                    .iconLink(parent.link) //图标所占位置加了点击 ，点击图标跳指定页面
                    .build()
                child.data = remind
                itemActionList.add(child)
            }
        }
        // 将子节点加入到父节点的 children 中
        parent.children = itemActionList
    }

    /**
     * 格式化 科室/医院 列表信息
     * @param orgId 当前选中的机构 id
     */
    fun formatHospitalList(
        components: List<HospitalComponent>?,
        actions: MutableList<ItemHospitalAction>?,
        orgId: String?
    ) {
        // Null or empty components leave actions unchanged. Components without an organization are
        // skipped, and a null actions list receives nothing.
        if (!components.isNullOrEmpty()) {
            components.forEach {
                if (it.organization != null) {
                    val action1 = ItemHospitalAction(
                        it.orgId,
                        0,
                        it.organization.name,
                        it.organization.orgLevelName,
                        it.organization.logo,
                        it.linkUrl,
                        ArrayList(),
                        it.organization.categoryName,
                        101,
                        it.organization.componentStyle
                    )

                    // This uses null-safe equality, so a null orgId marks any entry whose orgId is
                    // also null as checked.
                    if (it.orgId == orgId) {
                        action1.isCheck = true
                        action1.checkId = it.orgId
                    }
                    actions?.add(action1)
                }
            }
        }

    }
}
