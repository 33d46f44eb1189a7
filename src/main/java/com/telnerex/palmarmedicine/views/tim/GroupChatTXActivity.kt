/*
 * Hosts a consultation chat as a conversation fragment of type 3, with a toolbar, an order status
 * tip bar and a bottom area for end tips. initView attaches the conversation, and
 * requestChatStatus asks the view model to load chat state on every resume, on matching command
 * message events and whenever chatRequestFlags emits true. Each chatStateUpdates emission runs
 * initActivityUI, which stores the state in mChatStateInfoData and redraws the title, tip, footer
 * and menu from it. Until that first state arrives, showPop and the command event handler do
 * nothing.
 */
package com.telnerex.palmarmedicine.views.tim

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.CollectionUtils
import com.ixsavan.wemay.lib.wmim_kit.base.BaseConversationFragment
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment.GroupConversationFragment
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager
import com.renvitec.frame.annotation.ActivityConfig
import com.telnerex.common.binding.DialogCustomLayoutDefaultBinding
import com.telnerex.common.entities.WMEvents
import com.telnerex.common.utils.StringUtil
import com.telnerex.common.utils.UIUtils
import com.telnerex.common.view.AbstractChatActivity
import com.telnerex.common.view.QuickEvaluateHelper
import com.telnerex.common.widget.ChatTipView
import com.telnerex.common.widget.customdialog.BorderInterface
import com.telnerex.common.widget.customdialog.ClickListenerBean
import com.telnerex.common.widget.customdialog.CustomDialog
import com.telnerex.common.widget.customdialog.OnClickListener
import com.telnerex.common.wmim.WmImSDK
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.binding.ActivityGroupTxChatBinding
import com.telnerex.palmarmedicine.entities.PrivateChatStateInfo
import com.telnerex.palmarmedicine.views.tim.vm.GroupChatTXViewModel

/**
 * 私信会话
 */
@Route(path = "/im/group_chat_tx")
@ActivityConfig(statusBarMode = 1, registerEventBus = true)
class GroupChatTXActivity : AbstractChatActivity<GroupChatTXViewModel, ActivityGroupTxChatBinding>() {

    companion object {
        private const val PARAM_TARGET_ID = "targetId"
        private const val PARAM_TITLE = "chatTitle"

        @JvmStatic
        fun actionStart(context: Context, targetUserId: String?, chatTitle: String? = "") {
            // Starts nothing when getStarter returns null.
            getStarter(context, targetUserId, chatTitle)?.let { context.startActivity(it) }
        }

        /**
         * 聊天页面的Intent
         */
        @JvmStatic
        fun getStarter(context: Context?, targetUserId: String?, chatTitle: String? = ""): Intent? {
            // A null context or an empty or null targetUserId yields no Intent, so callers must
            // handle null.
            if (context == null || TextUtils.isEmpty(targetUserId)) {
                return null
            }
            return Intent(context, GroupChatTXActivity::class.java).apply {
                putExtra(PARAM_TARGET_ID, targetUserId)
                putExtra(PARAM_TITLE, StringUtil.emptyIfBlank(chatTitle))
                // XXX 非Activity进入,必须设置FLAG_ACTIVITY_NEW_TASK
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
        }

        /**
         * Unlike getStarter, this does not check the context and stores chatTitle without passing
         * it through StringUtil.
         */
        fun getStartIntent(context: Context?, targetId: String?, chatTitle: String?): Intent? {
            if (!TextUtils.isEmpty(targetId)) {
                return Intent(context, GroupChatTXActivity::class.java).apply {
                    putExtra(PARAM_TARGET_ID, targetId)
                    putExtra(PARAM_TITLE, chatTitle)
                    // XXX 非Activity进入,必须设置FLAG_ACTIVITY_NEW_TASK
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            }
            return null
        }
    }

    /**
     * Last chat state received from the view model, null until the first initActivityUI; later
     * steps use it to gate or fill their work.
     */
    private var mChatStateInfoData: PrivateChatStateInfo.DataBean? = null

    /**
     * Both extras are read once and cached by lazy, so an Intent delivered later through
     * onNewIntent does not change targetId or title.
     */
    private val targetId by lazy { intent.getStringExtra(PARAM_TARGET_ID) ?: "" }
    private val title: String? by lazy { intent.getStringExtra(PARAM_TITLE) }
    private var conversationType = 3

    private fun cancelConsultation() {
        viewModel?.cancelOrder(mChatStateInfoData)
    }

    private fun doEvaluate() {
        // Only "1" (already rated) and "0" (not rated) open a dialog; any other value, including a
        // missing extra, shows nothing.
        val comment = intent.getStringExtra("key_has_comment")
        if ("1" == comment) { // 已评价
            QuickEvaluateHelper.showHaveEvaluationDialog(this@GroupChatTXActivity, intent.getStringExtra("key_comment_id"))
        } else if ("0" == comment) { // 未评价
            QuickEvaluateHelper.showNoEvaluationDialog(this, intent.getStringExtra("key_comment_id"), "2", null)
        }
    }

    @SuppressLint("WrongConstant")
    private fun initActivityUI(showLoadingDialog: Boolean) {
        // Returns early when there is no view model or no state, keeping the previously shown
        // state.
        val data = viewModel?.chatStateInfo() ?: return
        mChatStateInfoData = data
        if (data.doctor != null) {
            // The doctor's user id is paired with targetId, which is passed on as the group id.
            updateUserInfo(data.doctor.doctorUserId, targetId)
            binding.navigation.setTitle(StringUtil.emptyIfNull(data.doctor.name))
        }
        setTopNotice(data.order)
        initFinishView(data)

        // The menu is cleared on every refresh, so the cancel menu exists only while orderStatus
        // is "0".
        binding.navigation.menu.clear()
        if ("0" == data.order?.orderStatus) {
            binding.navigation.inflateMenu(R.menu.menu_private_chat)
        }
    }

    private fun initFinishView(info: PrivateChatStateInfo.DataBean?) {
        if (info?.order == null) return
        // statusCode "1" shows the fragment footer and hides the bottom tips; any other code hides
        // the footer and shows end tips instead.
        if ("1" == info.order.statusCode) {
            conversationFragment.showFooter()
            binding.layoutBottom.visibility = View.GONE
        } else {
            conversationFragment.hideFooter()
            showPermittChatView(info)
        }
    }

    private fun initToolBar() {
        binding.navigation.title = title
        binding.navigation.setNavigationOnClickListener { onBackPressed() }
        binding.navigation.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu) {
                showPop()
            }
            true
        }
    }

    private fun setTopNotice(orderBean: PrivateChatStateInfo.DataBean.OrderBean?) {
        if (orderBean == null) {
            return
        }
        val or = ChatTipView.ChatTopTipInfo()
        or.leftString = StringUtil.emptyIfNull(orderBean.orderStatusDesc)
        // The tooltip is shown only for orderStatus "0"; other statuses clear it.
        if ("0" == orderBean.orderStatus) {
            or.showTipString = StringUtil.emptyIfNull(orderBean.orderStatusToolTip)
        } else {
            or.showTipString = ""
        }
        // When deadline is empty, rightString is left unset.
        if (!TextUtils.isEmpty(orderBean.deadline)) {
            val spannableString = SpannableString(orderBean.deadline)
            // Each index colours a single character. An index outside the deadline text makes
            // setSpan throw, and the catch skips it, so deadline "12:00" with indices [0, 9]
            // colours only the first character.
            if (orderBean.fontColorIndexList != null && !orderBean.fontColorIndexList.isEmpty()) {
                for (i in orderBean.fontColorIndexList) {
                    try {
                        val foregroundColorSpan = ForegroundColorSpan(-31208)
                        spannableString.setSpan(foregroundColorSpan, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
            or.rightString = spannableString
        }
        binding.tipView.setData(or)
    }

    /**
     * 显示结束提示
     */
    private fun showPermittChatView(info: PrivateChatStateInfo.DataBean) {
        // Hidden first, so an empty or null endTips list leaves the area hidden.
        binding.layoutBottom.visibility = View.GONE
        if (CollectionUtils.isEmpty(info.endTips)) {
            return
        }
        binding.layoutBottom.visibility = View.VISIBLE
        val tips = StringBuilder()
        // Tips are joined with newlines and no trailing one, so ["a", "b"] becomes "a\nb".
        for (i in info.endTips.indices) {
            tips.append(info.endTips[i])
            if (i < info.endTips.size - 1) tips.append("\n")
        }
        val text = tips.toString()
        binding.textViewTips.text = text
        binding.textViewTips.visibility = UIUtils.visibilityOf(text)
    }

    /**
     * 取消咨询
     */
    private fun showPop() {
        // No dialog is shown before chat state has loaded, since cancelling needs the stored order
        // data.
        mChatStateInfoData ?: return
        val dialogBinding = DialogCustomLayoutDefaultBinding.inflate(layoutInflater)
        dialogBinding.textViewTitle.visibility = View.VISIBLE
        dialogBinding.textViewTitle.text = "要取消本次咨询？"
        dialogBinding.textViewMessage.text = "医生工作忙碌，回复不及时请理解\n超过24小时未接诊会全额退还费用"
        dialogBinding.textViewConfirm.text = "继续等待"
        dialogBinding.textViewCancel.text = "取消咨询"
        // The confirm button ("keep waiting") is registered with a null listener; only the cancel
        // button runs cancelConsultation.
        CustomDialog.Builder(this)
            .setView(dialogBinding.root)
            .setBorder(BorderInterface.obtain(android.R.color.white, 0, UIUtils.dpToPx(4f)))
            .setCancelable(true)
            .setParams(UIUtils.dpToPx(270f), ViewGroup.LayoutParams.WRAP_CONTENT)
            .addClickListener(ClickListenerBean.obtain(R.id.textViewConfirm, true, null))
            .addClickListener(ClickListenerBean.obtain(R.id.textViewCancel, true, object : OnClickListener {
                override fun onClick(dialog: DialogInterface, view: View) {
                    cancelConsultation()
                }
            }))
            .build()
            .show()
    }

    private fun updateUserInfo(userId: String, groupId: String) {
        // 更新一次用户信息
        WmImSDK.getIMUserInfo(userId, groupId, GroupChatUserInfoCallBack(groupId))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When the activity is restored but the IM manager is not logged in, it relaunches the
        // app's launch Intent and finishes, skipping all setup.
        if (savedInstanceState != null && !WMIMManager.getInstance().isLoggedIn) {
            startActivity(packageManager.getLaunchIntentForPackage(applicationInfo.packageName))
            finish()
            return
        }
        initToolBar()
        doEvaluate()
        // The conversation is attached in the R.id.fragment container with
        // GroupChatInitViewCallBack, using this class's simple name.
        attachConversation(targetId, conversationType, GroupChatTXActivity::class.java.simpleName, R.id.fragment, GroupChatInitViewCallBack())
    }

    override fun registerVMObservers() {
        super.registerVMObservers()
        // it.second is passed on as the loading dialog flag.
        viewModel?.chatStateUpdates()?.observe(this) { initActivityUI(it.second) }
        // A true flag triggers another status request.
        viewModel?.chatRequestFlags()?.observe(this) { if (it) requestChatStatus() }
    }

    /**************************** 业务逻辑 ***********************************/
    fun onEventMainThread(event: WMEvents.CommandMessageEvent?) {
        // Events are ignored before the first state load or when targetId is empty.
        if (event == null || TextUtils.isEmpty(targetId) || mChatStateInfoData == null) {
            return
        }
        // Refreshes only when the event's sender or target is this chat's targetId.
        if (targetId != event.sendUserId && targetId != event.targetId) {
            return
        }
        requestChatStatus()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes doEvaluate read the new evaluation extras, but the cached targetId and
        // title keep their first values.
        setIntent(intent)
        initToolBar()
        doEvaluate()
    }

    override fun onResume() {
        super.onResume()
        // Chat state is reloaded on every resume, so returning to the screen refreshes the order
        // status.
        requestChatStatus()
    }

    override fun configChatFragment(): BaseConversationFragment = MyGroupChatFragment()

    /**
     * 请求接口
     */
    private fun requestChatStatus() {
        // Always passes true together with the cached targetId.
        viewModel?.loadChatState(true, targetId)
    }

    /**
     * The avatar click override only delegates to GroupConversationFragment.
     */
    class MyGroupChatFragment : GroupConversationFragment() {
        override fun onAvatarClicked(holder: MessageViewHolder?, message: RawMessage?) {

            super.onAvatarClicked(holder, message)
        }

    }

}
