/*
 * Base chat page. It puts a conversation fragment from the subclass into a container, gives that
 * fragment its conversation through a ConversationInfoProvider, and asks the view model to load
 * the conversation's details. Once the fragment's input is ready, chat plugins are requested. The
 * view model's plugin LiveData then fills the input's more panel, where the image tool opens a
 * single-pick gallery and sends the result. mFragment is lateinit, so initChatFragment must run
 * before any accessor reads it.
 */
package com.telnerex.common.view

import androidx.viewbinding.ViewBinding
import com.ixsavan.wemay.lib.wmim_kit.base.BaseConversationFragment
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.ConversationInfoProvider
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.ProxyRegistry
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo
import com.ixsavan.wemay.lib.wmim_kit.input.MoreItem
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.renvitec.picture_selector.PictureSelectorManager
import com.telnerex.common.entities.ChatPluginInfo
import com.renvitec.frame.activity.BaseLceActivity
import com.telnerex.common.viewmodel.AbstractChatViewModel
import com.telnerex.common.widget.DefaultInterface

/**
 * 会话页基类：在页面中放入 IM 会话 fragment（[configChatFragment] 给出），并配置会话（targetId、会话类型），
 * 由 [AbstractChatViewModel] 同步会话信息
 */
abstract class AbstractChatActivity<VM : AbstractChatViewModel, B : ViewBinding> : BaseLceActivity<VM, B>() {

    /** 当前的会话 fragment */
    protected lateinit var mFragment: BaseConversationFragment

    // 子类沿用的其他称呼
    protected val conversationFragment: BaseConversationFragment get() = mFragment
    protected fun getChatFragment(): BaseConversationFragment = mFragment
    protected val mViewDataBinding: B get() = mBinding
    protected val binding: B get() = mBinding
    /**
     * mViewModel may be null, so this accessor and vm() both return a nullable value.
     */
    protected val viewModel: VM? get() = mViewModel
    protected fun vm(): VM? = mViewModel

    /** 子类提供会话 fragment（单聊/群聊） */
    protected abstract fun configChatFragment(): BaseConversationFragment

    /**
     * 放入会话 fragment
     * @param conversationType 1 单聊，3 群聊
     * @param callback 会话 fragment 放入后回调（参数为该 fragment）
     */
    protected fun initChatFragment(
        targetId: String,
        conversationType: Int,
        tag: String,
        containerId: Int,
        callback: DefaultInterface.ResultCallBack?
    ) {
        val info = ConversationInfo()
        info.conversationId = targetId
        info.conversationType = conversationType
        // The title is set to targetId itself.
        info.setTitle(targetId)
        val fragment = configChatFragment()
        fragment.config(object : ConversationInfoProvider {
            override fun getConversationInfo(): ConversationInfo = info
        })
        // mFragment is assigned before the transaction, so the accessors already work while
        // commitNow runs and after it.
        mFragment = fragment
        // commitNow attaches the fragment synchronously, so it is in place before whenReady and
        // the callback below.
        supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commitNow()
        mViewModel?.run {
            setConversationType(conversationType)
            // 会话列表中该会话的标题、头像、标签；群聊的免打扰以服务端为准
            refreshConversationInfo(targetId)
            // Only conversation type 3, group chat, syncs the notice status.
            if (conversationType == 3) syncNoticeStatus(targetId)
            // 聊天工具：输入框就绪后取回，放入其“更多”面板
            getChatPluginInfoLiveData().observe(this@AbstractChatActivity) { showChatTools(it.first, it.second) }
            // Runs when the fragment's input is ready and passes the InputView as the last
            // argument.
            ProxyRegistry.INSTANCE.whenReady(fragment) { refreshPluginNew(targetId, "2", null, it) }
        }
        callback?.callBack(fragment)
    }

    /** 聊天工具作为“更多”面板的项；图片工具选图后发送 */
    private fun showChatTools(input: InputView, info: ChatPluginInfo?) {
        // Null info or null tools give an empty panel. Each tool becomes an item keyed by its
        // code, and only the tool with code "image" reacts to a click.
        input.setMentions(info?.tools.orEmpty().map { tool ->
            MoreItem.MoreItemBuilder().withKey(tool.code).withTitle(tool.name).withIconUrl(tool.icon)
                .withClickListener { if ("image" == tool.code) sendPickedImage() }
                .build()
        })
    }

    private fun sendPickedImage() {
        PictureSelectorManager.openGallerySingle(this, object : PictureSelectorManager.OnResultCallBack {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Each picked item is sent by its compressPath, so the compressed copy is what
                // gets sent.
                result.forEach { SendMessageUtils.sendImage(it.compressPath) }
            }
        })
    }

    /**
     * Same as initChatFragment, under another name.
     */
    protected fun attachConversation(targetId: String, conversationType: Int, tag: String, containerId: Int, callback: DefaultInterface.ResultCallBack?) =
        initChatFragment(targetId, conversationType, tag, containerId, callback)

    /**
     * Same as initChatFragment, with no callback.
     */
    protected fun addChatFragment(targetId: String, conversationType: Int, tag: String, containerId: Int) =
        initChatFragment(targetId, conversationType, tag, containerId, null)
}
