/*
 * Hosts a one-to-one IM chat with the peer given by the targetId extra, putting order-state UI
 * around a chat fragment. On create it sets up the toolbar, the evaluation dialog and the
 * fragment. Each onResume, matching command event or true refresh signal calls loadChatStatus, and
 * each getChatStateResult emission rebuilds the title, top tip, bottom buttons and menu from the
 * view model's chat state. mChatStateInfoData keeps the latest state and gates the event handler
 * and the cancel dialog. Bottom buttons and the cancel dialog pass user actions back to the view
 * model through postChatStart and cancelOrder.
 */
package com.telnerex.palmarmedicine.views.tim

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsavan.wemay.lib.wmim_kit.base.BaseConversationFragment
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment.PrivateConversationFragment
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2
import com.renvitec.frame.annotation.ActivityConfig
import com.telnerex.common.binding.DialogCustomLayoutDefaultBinding
import com.telnerex.common.entities.WMEvents
import com.telnerex.common.utils.StringUtil
import com.telnerex.common.utils.UIUtils
import com.telnerex.common.view.AbstractChatActivity
import com.telnerex.common.view.QuickEvaluateHelper
import com.telnerex.common.widget.ChatTipView
import com.telnerex.common.widget.DefaultInterface
import com.telnerex.common.widget.OnSingleClickListener
import com.telnerex.common.widget.customdialog.BorderInterface
import com.telnerex.common.widget.customdialog.ClickListenerBean
import com.telnerex.common.widget.customdialog.CustomDialog
import com.telnerex.common.widget.customdialog.OnClickListener
import com.telnerex.common.wmim.WmImSDK
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.binding.ActivityPrivateTxChatBinding
import com.telnerex.palmarmedicine.entities.PrivateChatStateInfo
import com.telnerex.palmarmedicine.views.tim.vm.PrivateChatTXViewModel

@ActivityConfig(statusBarMode = 1, registerEventBus = true)
@Route(path = "/im/private_chat_tx")
class PrivateChatTXActivity :
    AbstractChatActivity<PrivateChatTXViewModel, ActivityPrivateTxChatBinding>() {

    /**
     * Extra keys shared by the starter methods below and the lazy targetId and title readers.
     */
    companion object {
        private const val PARAM_TARGET_ID = "targetId"
        private const val PARAM_TITLE = "chatTitle"

        /**
         * Starts the chat only when getStarter builds an intent, so a null context or an empty id
         * does nothing.
         */
        @JvmStatic
        fun actionStart(context: Context, targetUserId: String?, chatTitle: String? = "") {
            val it = getStarter(context, targetUserId, chatTitle)
            if (it != null) {
                context.startActivity(it)
            }
        }

        /**
         * Returns null for a null context or an empty id such as "". A non-Activity context, for
         * example an application context, gets FLAG_ACTIVITY_NEW_TASK, because Android needs a new
         * task to start an activity from outside one.
         */
        @JvmStatic
        fun getStarter(context: Context?, targetUserId: String?, chatTitle: String? = ""): Intent? {
            if (context == null || TextUtils.isEmpty(targetUserId)) {
                return null
            }
            val intent = Intent(context, PrivateChatTXActivity::class.java)
            intent.putExtra(PARAM_TARGET_ID, targetUserId)
            intent.putExtra(PARAM_TITLE, StringUtil.emptyIfBlank(chatTitle))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        /**
         * Unlike getStarter, this passes chatTitle through unchanged and does not return early on
         * a null context.
         */
        fun getStartIntent(
            context: Context?,
            targetId: String?,
            chatTitle: String?,
        ): Intent? {
            if (TextUtils.isEmpty(targetId)) {
                return null
            }
            val intent = Intent(context, PrivateChatTXActivity::class.java)
            intent.putExtra(PARAM_TARGET_ID, targetId)
            intent.putExtra(PARAM_TITLE, chatTitle)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    /**
     * Latest chat state from the view model. It stays null until the first getChatStateResult
     * emission that carries data, and until then showPop and the command-event handler do nothing.
     */
    private var mChatStateInfoData: PrivateChatStateInfo.DataBean? = null
    /**
     * Read once on first access and cached for the life of the activity, so a later setIntent in
     * onNewIntent does not change it. A missing extra becomes an empty string.
     */
    private val targetId by lazy {
        intent.getStringExtra(PARAM_TARGET_ID) ?: ""
    }
    private val title by lazy { intent.getStringExtra(PARAM_TITLE) }

    private var conversationType = 1

    /**
     * Attached only to the bottom buttons built in showPermittChatView, whose tag is always a
     * ButtonsBean. The cast relies on that, and the click forwards the button along with the
     * current state.
     */
    private val singleClickListener: OnSingleClickListener = object : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            val info = view.tag as PrivateChatStateInfo.DataBean.ButtonsBean
            mViewModel?.run {
                postChatStart(info, mChatStateInfoData)
            }
        }
    }

    /**
     * A "1" or "0" key_has_comment extra picks one of the two evaluation dialogs. An absent or
     * other value shows none.
     */
    private fun doEvaluate() {
        val flag = intent.getStringExtra("key_has_comment")
        if ("1" == flag) {
            QuickEvaluateHelper.showHaveEvaluationDialog(
                this,
                intent.getStringExtra("key_comment_id")
            )
        } else if ("0" == flag) {
            QuickEvaluateHelper.showNoEvaluationDialog(
                this,
                intent.getStringExtra("key_comment_id"),
                "2",
                null
            )
        }
    }

    private fun initToolBar() {
        mViewDataBinding.navigation.setTitle(title)
        mViewDataBinding.navigation.setNavigationOnClickListener { onBackPressed() }
        mViewDataBinding.navigation.setOnMenuItemClickListener {
            // Only R.id.menu opens the cancel dialog, but the listener returns true for every
            // item.
            if (it.itemId == R.id.menu) {
                showPop()
            }
            true
        }
    }

    /**
     * A non-null savedInstanceState means the activity is being recreated. If the IM session is no
     * longer logged in, it relaunches the app's launcher intent and finishes before the chat
     * fragment is created.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            if (!WMIMManager.getInstance().isLoggedIn) {//被回收-im未初始化
                val launchIntent =
                    packageManager.getLaunchIntentForPackage(applicationInfo.packageName)//首页，进入app的入口
                startActivity(launchIntent)
                finish()
                return
            }
        }
        initToolBar()
        doEvaluate()
        // conversationType and R.id.fragment choose the conversation kind and the container the
        // chat fragment from configChatFragment goes into.
        initChatFragment(
            targetId,
            conversationType,
            PrivateChatTXActivity::class.java.simpleName,
            R.id.fragment, {}
        )
    }

    @SuppressLint("WrongConstant")
    private fun initActivityUI(showLoadingDialog: Boolean) {
        mViewModel?.run {
            val data = getChatStateData()
            if (null != data) {
                mChatStateInfoData = data
                if (null != data.doctor) {
                    updateUserInfo()
                    mViewDataBinding.navigation.setTitle(StringUtil.emptyIfNull(data.doctor.name))
                }
                val order = data.order
                if (null != order) setTopNotice(order)
                initFinishView(data)
                // The menu is cleared first so each refresh starts without it. It comes back only
                // while orderStatus is "0", which is the only way showPop can be reached.
                mViewDataBinding.navigation.menu.clear()
                if ("0" == data.order?.orderStatus) {
                    mViewDataBinding.navigation.inflateMenu(R.menu.menu_private_chat)
                }
            }
        }

    }

    /**
     * A null order leaves the footer and bottom layout as they were. statusCode "1" shows the
     * fragment footer, and any other code goes to showPermittChatView.
     */
    private fun initFinishView(info: PrivateChatStateInfo.DataBean?) {
        if (null != info?.order) {
            if ("1" == info.order.statusCode) {
                mFragment.showFooter()
                mViewDataBinding.layoutBottom.visibility = View.GONE
            } else {
                showPermittChatView(info)
            }
        }
    }

    /**
     * The footer and bottom layout are hidden first, so every statusCode except "3" ends with both
     * hidden.
     */
    private fun showPermittChatView(info: PrivateChatStateInfo.DataBean) {
        mFragment.hideFooter()
        mViewDataBinding.layoutBottom.visibility = View.GONE

        val statusCode = info.order.statusCode
        if ("3" != statusCode) {
            return
        }
        mViewDataBinding.layoutBottom.visibility = View.VISIBLE
        // Old buttons are removed first so repeated refreshes do not stack duplicates.
        mViewDataBinding.finishLayout.removeAllViews()
        val buttons = info.buttons
        if (buttons.isNotEmpty()) {
            // Width 0 with weight 1 splits finishLayout equally. Two buttons each get half the
            // width at a fixed height of 47dp.
            val params = LinearLayoutCompat.LayoutParams(
                0,
                UIUtils.dp2px(47F),
                1F
            )
            params.gravity = Gravity.CENTER
            for (button in buttons) {
                // Only buttons whose type is "2" are rendered, and all other entries are skipped.
                if ("2" == button.type) {
                    val view = TextView(this)
                    view.isClickable = true
                    view.isEnabled = true
                    view.gravity = Gravity.CENTER
                    view.setTextSize(18F)
                    if ("2" == button.type) {
                        view.background = ContextCompat.getDrawable(this, R.drawable.bg_18a2ff_radius28)
                        view.setTextColor(ContextCompat.getColor(this, android.R.color.white))
                    }
                    view.text = StringUtil.emptyIfNull(button.content)
                    view.tag = button
                    view.setOnClickListener(singleClickListener)
                    mViewDataBinding.finishLayout.addView(view, params)
                }
            }
        }
    }

    private fun setTopNotice(orderBean: PrivateChatStateInfo.DataBean.OrderBean) {
        val info = ChatTipView.ChatTopTipInfo()
        val leftString = StringUtil.emptyIfNull(orderBean.orderStatusDesc)

        info.leftString = leftString
        // The tooltip is set only when orderStatus is "0". Otherwise it is cleared to an empty
        // string, so an old tip does not stay after a refresh.
        if ("0" == orderBean.orderStatus) {
            val stringTip = StringUtil.emptyIfNull(orderBean.orderStatusToolTip)
            info.showTipString = stringTip
        } else {
            info.showTipString = ""
        }
        // rightString is set only for a non-empty deadline. With no deadline, the new
        // ChatTopTipInfo keeps whatever default it starts with.
        if (!TextUtils.isEmpty(orderBean.deadline)) {
            val right = SpannableString(orderBean.deadline)
            if (null != orderBean.fontColorIndexList) {
                if (orderBean.fontColorIndexList.isNotEmpty()) {
                    // Each index colors one character, the range [index, index+1). With deadline
                    // "12:30" and indexes [0, 3], the "1" and the "3" are colored. An index that
                    // setSpan rejects, such as 9 here, is caught, and the remaining indexes still
                    // apply.
                    for (index in orderBean.fontColorIndexList) {
                        try {
                            val span: ForegroundColorSpan =
                                ForegroundColorSpan(0xFFFF8618.toInt())
                            right.setSpan(span, index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            info.rightString = right
        }
        mViewDataBinding.tipView.setData(info)
    }

    override fun registerVMObservers() {
        super.registerVMObservers()
        mViewModel?.run {
            // The second value of the pair is passed as initActivityUI's showLoadingDialog.
            this.getChatStateResult()?.observe(this@PrivateChatTXActivity, Observer { pair -> initActivityUI(pair.second) })
        }
        mViewModel?.run {
            // Only a true value triggers a reload, so false or null emissions are ignored.
            this.getRefreshChatState()?.observe(this@PrivateChatTXActivity, Observer {
                if (it == true) {
                    requestChatStatus()
                }
            })
        }
    }

    /**
     * Loads the state for targetId with true as the first argument. The result reaches the UI
     * through the getChatStateResult observer.
     */
    private fun requestChatStatus() {
        mViewModel?.run {
            mViewModel?.loadChatStatus(true, targetId)
        }
    }


    /**
     * 命令消息，更新聊天状态
     */
    fun onEventMainThread(event: WMEvents.CommandMessageEvent?) {
        // Events are ignored until a chat state has loaded. After that, an event whose sender or
        // target is the peer triggers a reload.
        if (!TextUtils.isEmpty(this.targetId) && this.mChatStateInfoData != null) {
            if (this.targetId == event?.sendUserId || this.targetId == event?.targetId) {
                this.requestChatStatus()
            }
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes doEvaluate read the new evaluation extras. The toolbar title still comes
        // from the cached lazy title.
        setIntent(intent)
        initToolBar()
        doEvaluate()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the chat state each time the screen comes to the front, including right after
        // creation.
        requestChatStatus()
    }

    private fun showPop() {
        // Without a loaded state there is no order to cancel, so no dialog is shown.
        if (mChatStateInfoData == null) {
            return
        }
        //弹框
        val dialogBinding = DialogCustomLayoutDefaultBinding.inflate(LayoutInflater.from(this))
        dialogBinding.textViewTitle.visibility = View.VISIBLE
        dialogBinding.textViewTitle.text = "要取消本次咨询？"
        dialogBinding.textViewMessage.text = "医生工作忙碌，回复不及时请理解\n超过24小时未接诊会全额退还费用"
        dialogBinding.textViewConfirm.text = "继续等待"
        dialogBinding.textViewCancel.text = "取消咨询"
        // The confirm button only dismisses the dialog because its listener is null. The cancel
        // button dismisses it and calls cancelConsultation.
        CustomDialog.Builder(this)
            .setView(dialogBinding.root)
            .setBorder(
                BorderInterface.obtain(
                    android.R.color.white,
                    Color.TRANSPARENT, UIUtils.dp2px(4F)
                )
            )
            .setCancelable(true)
            .setParams(UIUtils.dp2px(270F), ViewGroup.LayoutParams.WRAP_CONTENT)
            .addClickListener(
                ClickListenerBean.obtain(
                    R.id.textViewConfirm,
                    true, null
                )
            )
            .addClickListener(
                ClickListenerBean.obtain(
                    R.id.textViewCancel,
                    true, object : OnClickListener {
                        override fun onClick(dialog: DialogInterface, view: View) {
                            cancelConsultation()
                        }
                    }
                )
            )
            .build().show()
    }

    /**
     * 取消问诊
     */
    private fun cancelConsultation() {
        mViewModel?.run {
            // Passes the current state, which may have become null since showPop checked it.
            cancelOrder(mChatStateInfoData)
        }
    }

    //更改对方的显示名称
    private fun updateUserInfo() {
        // Fetches the peer's profile and writes it into the group manager's member info under
        // targetId. A null result or a failure leaves things unchanged.
        WmImSDK.getIMUserInfo(targetId, "", object : DefaultInterface.DefaultCallBack<UserInfo2> {
            override fun onSuccess(userInfo2: UserInfo2?) {
                if (null != userInfo2) {
                    WMIMManager.getGroupManager()
                        .updateGroupMemberInfo(userInfo2, targetId, PrivateChatUpdateUserInfoCallBack())
                }
            }

            override fun onFail(err: String?) {
            }
        })
    }

    override fun configChatFragment(): BaseConversationFragment {
        // Supplies the fragment that initChatFragment places in R.id.fragment.
        return MyPrivateChatFragment()
    }

    class MyPrivateChatFragment : PrivateConversationFragment() {
        override fun onAvatarClicked(holder: MessageViewHolder?, message: RawMessage?) {
            super.onAvatarClicked(holder, message)
        }

    }

}
