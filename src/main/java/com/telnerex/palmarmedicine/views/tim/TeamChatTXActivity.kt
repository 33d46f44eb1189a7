/*
 * Hosts a team conversation screen. It embeds a group conversation fragment for the target id from
 * the launching intent, then asks the view model for the team's chat state and applies it to the
 * toolbar title, a tip banner and the message footer. initView adds the fragment, onLoadFirstData
 * requests the status, and the observer registered in registerVMObservers stores each result and
 * applies it. A matching command message from the event bus requests the status again, so the
 * screen refreshes when a command arrives. The companion helpers build the launching intent and
 * add NEW_TASK when the context is not an Activity.
 */
package com.telnerex.palmarmedicine.views.tim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsavan.wemay.lib.wmim_kit.base.BaseConversationFragment
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment.GroupConversationFragment
import com.renvitec.frame.annotation.ActivityConfig
import com.telnerex.common.entities.WMEvents
import com.telnerex.common.utils.StringUtil
import com.telnerex.common.view.AbstractChatActivity
import com.telnerex.palmarmedicine.R
import com.telnerex.palmarmedicine.binding.ActivityTeamChatTxBinding
import com.telnerex.palmarmedicine.entities.TeamChatStateInfo
import com.telnerex.palmarmedicine.views.tim.vm.TeamChatViewModel

/**
 * 团队-自定义UI
 */
@ActivityConfig(registerEventBus = true, statusBarMode = 1)
@Route(path = "/im/team_chat_tx")
class TeamChatTXActivity : AbstractChatActivity<TeamChatViewModel, ActivityTeamChatTxBinding>() {
    /**
     * Latest state from the observer; while it is null, initActivityView changes nothing.
     */
    private var mTeamChatStateInfo: TeamChatStateInfo? = null
    /**
     * A missing extra becomes an empty string, and then onEventMainThread ignores every event.
     */
    private val targetId: String by lazy {
        intent.getStringExtra(PARAM_TARGET_ID).orEmpty()
    }
    private val title: String? by lazy {
        intent.getStringExtra(PARAM_TITLE)
    }

    private fun initActivityView() {
        mTeamChatStateInfo?.let { bean ->
            if (!bean.teamName.isNullOrEmpty()) {
                // The server's team name replaces the intent title only when it is non-empty.
                mBinding.navigation.title = StringUtil.emptyIfNull(bean.teamName)
            }
            initTip(bean.information)
            // Chat is enabled when the status string contains "1" anywhere. For example, "1" and
            // "10" show the footer, while "0" or "" hide it.
            initState(bean.status.contains("1"))
        }
    }

    private fun initState(canChat: Boolean) {
        if (canChat) {
            getChatFragment().showFooter()
        } else {
            getChatFragment().hideFooter()
        }
    }

    /**
     * A null or empty tip clears the text and uses GONE, so the banner takes no layout space.
     */
    private fun initTip(tip: String?) {
        if (!tip.isNullOrEmpty()) {
            with(mBinding) {
                textViewTip.text = tip
                textViewTip.visibility = View.VISIBLE
            }
        } else {
            with(mBinding) {
                textViewTip.text = ""
                textViewTip.visibility = View.GONE
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.navigation.setNavigationOnClickListener { onBackPressed() }
        // Shows the intent title until the state arrives; a null title becomes "".
        mBinding.navigation.title = this.title?:""
        // 3: team conversation type
        addChatFragment(
            targetId,
            3,
            TeamChatTXActivity::class.java.simpleName,
            R.id.fragment
        )
    }

    override fun configChatFragment(): BaseConversationFragment {
       return MyTeamChatFragment()
    }

   class MyTeamChatFragment : GroupConversationFragment(){
      override fun onAvatarClicked(holder: MessageViewHolder?, message: RawMessage?) {
          super.onAvatarClicked(holder, message)
      }
  }

    override fun onLoadFirstData() {
        super.onLoadFirstData()
        // Status is requested only after the base class's first load has run.
        requestChatStatus()
    }

    private fun requestChatStatus() {
        vm()?.loadChatStatus(targetId)
    }

    override fun registerVMObservers() {
        super.registerVMObservers()
        vm()?.chatStateInfoLiveData?.observe(this) { info ->
            mTeamChatStateInfo = info
            initActivityView()
        }
    }

    /**
     * Reads the LiveData value directly. It is null before the first response or when vm() returns
     * null.
     */
    fun getChatStateInfo(): TeamChatStateInfo? = vm()?.chatStateInfoLiveData?.value

    fun onEventMainThread(event: WMEvents.CommandMessageEvent?) {
        // Compares both the event's target and its sender with this team id, so either one
        // matching triggers a refresh.
        if (targetId.isNotEmpty() && (targetId == event?.targetId || targetId == event?.sendUserId)) {
            requestChatStatus()
        }
    }

    companion object {
        private const val PARAM_TARGET_ID = "targetId"
        private const val PARAM_TITLE = "chatTitle"

        @JvmStatic
        fun actionStart(context: Context, targetUserId: String?, chatTitle: String? = "") {
            getStarter(context, targetUserId, chatTitle)?.let(context::startActivity)
        }

        fun getStartIntent(context: Context?, targetId: String?, chatTitle: String?): Intent? {
            // Unlike getStarter, this accepts a null context and passes the title through
            // unchanged.
            return if (!TextUtils.isEmpty(targetId)) {
                val intent =
                    Intent(context, TeamChatTXActivity::class.java).apply {
                        putExtra(PARAM_TARGET_ID, targetId)
                        putExtra(PARAM_TITLE, chatTitle)
                    }
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent
            } else null
        }

        @JvmStatic
        fun getStarter(context: Context?, targetUserId: String?, chatTitle: String? = ""): Intent? {
            // Returns null when the context is null or the id is null or empty, so actionStart
            // then starts nothing.
            return if (context != null && !targetUserId.isNullOrEmpty()) {
                Intent(context, TeamChatTXActivity::class.java).apply {
                    putExtra(PARAM_TARGET_ID, targetUserId)
                    putExtra(PARAM_TITLE, StringUtil.emptyIfBlank(chatTitle))
                    if (context !is Activity) {
                        // Keeps any flags already set and adds NEW_TASK, which a start from a
                        // non-Activity context needs.
                        addFlags(flags or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            } else null
        }
    }
}
