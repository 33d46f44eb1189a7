/*
 * Hosts the consultation chat for one order: it reads a VideoChatInfo from the arguments, points
 * the chat layout at a one-to-one or group conversation, and wires the room view model's round,
 * room-config, pre-illness and submit results into the UI. Message arrivals (OnReceMsgListener)
 * and send successes (WmSendMsgCallback) update two counters that decide whether to reload the
 * remaining-round count one second later. The title bar gets two actions: a quick-reply dialog and
 * the pre-illness dialog. onCreate registers the message listener and onDestroy removes it. Inside
 * onCreateView, observeViewModel has to create roomVm before anything else in initView touches it.
 */
package com.telnerex.palmarmedicine.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.renvitec.frame.log.Logger;
import com.renvitec.tools.log.XLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.WmSendMsgCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.telnerex.common.base.BaseActivity;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.QuickList;
import com.telnerex.common.entities.QuickReply;
import com.telnerex.common.entities.VideoChatInfo;
import com.telnerex.common.entities.tim.PreIllInfoData;
import com.telnerex.common.entities.tim.RoundData;
import com.telnerex.common.entities.tim.TimDiyBaseResult;
import com.telnerex.common.entities.tim.TimRoomConfigData;
import com.telnerex.common.entities.tim.WrapperPreIllData;
import com.telnerex.common.third.listener.OnReceMsgListener;
import com.telnerex.common.utils.GsonUtil;
import com.telnerex.common.view.TimPreIllBottomDialog;
import com.telnerex.common.viewmodel.NoticeHttpModel;
import com.telnerex.common.viewmodel.TimRoomVm;
import com.telnerex.common.widget.CustomFragment;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.utils.PermissionDialog;
import com.telnerex.palmarmedicine.views.QuickReplyListActivity;
import com.telnerex.palmarmedicine.views.QuickReplyModifyActivity;
import com.telnerex.palmarmedicine.views.TimPreCardInfoActivity;
import com.telnerex.palmarmedicine.views.holders.ItemReplyHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 沟通页
 */

public class TimChatFragment extends CustomFragment implements WmSendMsgCallback, OnReceMsgListener {

    /**
     * Argument key under which the caller stores the Serializable VideoChatInfo that initView
     * reads.
     */
    public static final String CHAT_INFO_KEY = "chatInfo";
    /**
     * With this value, showRound hides the round view, updateInputVisibility keeps input visible,
     * and refreshRoundIfNeeded skips reloads once the room config reports it.
     */
    public static final int UNLIMITED_ROUND = -1;//不限轮次
    /**
     * Base height fraction of the read-only pre-illness dialog, before it grows with text length.
     */
    public static final float HALF_HEIGHT_RATIO = 0.5f;
    /**
     * Upper bound on that height fraction.
     */
    public static final float MAX_HEIGHT_RATIO = 0.88f;
    private final String TAG = getClass().getSimpleName();
    /**
     * Built lazily by showPreIllDialog and reused afterwards; the submit-result observer does
     * nothing while it is still null.
     */
    TimPreIllBottomDialog preIllDialog = null;
    private VideoChatInfo videoChatInfo;
    private TimRoomVm roomVm;
    /**
     * Set only by applyRoomConfig. While it is null, refreshRoundIfNeeded never takes its
     * unlimited-round shortcut.
     */
    private TimRoomConfigData roomConfig;
    private View rootView;
    private ChatLayout chatLayout;
    private NoticeHttpModel noticeModel;
    /**
     * Holds the last successful quick-reply response.
     */
    private QuickList<QuickReply> quickReplies;
    private PermissionDialog timHelper;


    /**
     * A null config is ignored. Otherwise input is switched off when closeMyInputView is true, and
     * then the config is kept for the round checks.
     */
    private void applyRoomConfig(TimRoomConfigData config) {
        if (config == null) {
            return;
        }
        boolean closeMyinputView = config.closeMyInputView;
        chatLayout.toggleInputState(!closeMyinputView);
        roomConfig = config;
    }

    /**
     * 获取群成员
     *
     * @param groupId
     */
    private void initGroupMember(final String groupId) {
        // Asks the SDK for common members starting at offset 0. Only an error is logged.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_COMMON,
                0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.d(TAG, "get member errot" + desc + "-" + code);
                    }

                });


        //修改群成员的昵称
        String imUserId = V2TIMManager.getInstance().getLoginUser();
        // The name card is set right away, without waiting for the member-list request above. It
        // uses the logged-in IM user and the current app user's name.
        String nikName = BaseApplication.getCurrentUser().getUserInfo().name;
        updateGroupMemberCard(groupId, imUserId, nikName);
    }

    private void loadQuickReplies() {
        // Requests page 1 with 20 items. A 200 result with a positive total opens the dialog, a
        // zero total shows a toast, a null info does nothing, and any other code toasts the server
        // message.
        noticeModel.getQuickReplyList(1, 20).observe(this, httpInfo -> {
            if (200 == httpInfo.resultCode) {
                if (httpInfo.info != null) {
                    quickReplies = httpInfo.info;
                    if (quickReplies.total > 0) {
                        showQuickReplyDialog(quickReplies.list);
                    } else {
                        ((BaseActivity) getActivity()).showToast("您还未添加快捷回复内容");
                    }
                }

            } else {
                ((BaseActivity) getActivity()).showToast(httpInfo.message);
            }
        });
    }


    /**
     * -1 means unlimited, so input stays visible. Any other value above 0 also shows it, while 0
     * or another negative value hides it.
     */
    private void updateInputVisibility(int leftRound) {
        if (leftRound == UNLIMITED_ROUND || leftRound > 0) {
            chatLayout.getInputLayout().setVisibility(View.VISIBLE);
        } else {
            chatLayout.getInputLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 展示预诊信息
     *
     * @param preIllNewData
     */
    private void showPreIllDialog(List<PreIllInfoData> preIllNewData, float heightPer) {
        // The listener is attached only when the dialog is first built. Later calls just reapply
        // the configuration.
        if (preIllDialog == null) {
            preIllDialog = new TimPreIllBottomDialog(getActivity(), null, new TimPreIllBottomDialog.OnSendPreInfoListener() {
                @Override
                public void onPreSendCard() {


                }

                @Override
                public void onCancel() {
                }
            });
        }
        // Height in pixels is the screen height times the fraction, truncated. For example, 2000 ×
        // 0.65 gives 1300.
        preIllDialog.setupConfig((int) (ScreenUtil.getScreenHeight(BaseApplication.getInstance()) * heightPer), true, true, roomVm);
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {

        }
    }

    private void onQuickReplyEdit(View view, Object object) {
        // The object comes from the adapter row, which is registered only for QuickReply.
        QuickReplyModifyActivity.start(getActivity(), (QuickReply) object);
    }

    private void openQuickReplyList(AlertDialog replyListDialog, View view2) {
        // Opens the full list screen and then dismisses the dialog that launched it.
        QuickReplyListActivity.start(getActivity());
        replyListDialog.dismiss();
    }

    /**
     * Counts messages received in a row since the last successful send. A send resets it to 0.
     */
    private int mReceiveCount = 0;
    /**
     * Counts successful sends in a row since the last received message. A receive resets it to 0.
     */
    private int mSendCount = 0;

    @Override
    public void onMsgArrived(@Nullable V2TIMMessage msg) {
        // A null message leaves both counters untouched.
        if (msg == null) {
            return;
        }
        mReceiveCount++;
        mSendCount = 0;
        // Custom messages carry JSON bytes, decoded with the platform default charset. A payload
        // of type 13 forces a round reload whatever the counters say.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && msg.getCustomElem() != null
                && msg.getCustomElem().getData() != null) {
            String json = new String(msg.getCustomElem().getData());
            TimDiyBaseResult timDiyBaseResult = GsonUtil.fromJson(json, TimDiyBaseResult.class);
            if (timDiyBaseResult != null && timDiyBaseResult.type == 13) {
                refreshRoundIfNeeded(true);
                return;
            }
        }
        // Any other message reloads only when the counter rule in refreshRoundIfNeeded allows it.
        refreshRoundIfNeeded(false);
    }


    @Override
    public void onSucc(@Nullable Object obj) {
        if (obj == null) {
            return;
        }
        // A non-null send result starts a new run of sends.
        mReceiveCount = 0;
        mSendCount++;
        refreshRoundIfNeeded(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is keyed by the host activity, and onDestroy removes it with the same key.
        TimSDK.addListener(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView has to be assigned before initView, which looks up the chat layout inside it.
        rootView = inflater.inflate(R.layout.fragment_tim, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chatLayout stays null if the view was never created.
        if (chatLayout != null) {
            chatLayout.exitChat();
        }
        if (timHelper != null) {
            timHelper.dismiss();
        }
        TimSDK.removeListener(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestRoomData() {
        // Needs videoChatInfo to be non-null. The response arrives through the getRoundData
        // observer and reaches onRoundChanged.
        roomVm.loadRound(videoChatInfo.orderId);
    }

    /**
     * 丢弃高频消息的干扰,消息抖动
     */
    private void refreshRoundIfNeeded(boolean isForceLoadApi) {
        XLog.d(TAG, "mReceiveCount==" + mReceiveCount + ";mSendCount ==" + mSendCount);
        // Once the room config reports unlimited rounds, no round reload is scheduled.
        if (roomConfig != null && roomConfig.remainingRound == UNLIMITED_ROUND) {
            return;
        }
        // Only the first event of a run triggers a reload. For example, receive after a send gives
        // 1,0 and reloads, while a second receive gives 2,0 and does not. The 0,0 case exists only
        // before any message or send.
        boolean isNeedReload = (mReceiveCount == 0 && mSendCount == 0) || (mReceiveCount == 1) || (mSendCount == 1);
        if (isNeedReload || isForceLoadApi) {
            // Handler() binds to the calling thread's looper. Each qualifying event schedules its
            // own request, and earlier posts are not cancelled.
            new Handler().postDelayed(() -> {
                requestRoomData();
            }, 1000);
        }
    }


    /**
     * 修改群成员名片
     */
    private void updateGroupMemberCard(String group, String memberId, String name) {
        Log.d(TAG, "modify member groupId" + group + " memberId" + memberId + " name:" + name);

        // The info carries only the member's user ID and the new name card.
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.setUserID(memberId);
        info.setNameCard(name);

        V2TIMManager.getGroupManager().setGroupMemberInfo(group, info, new V2TIMCallback() {
            @Override
            public void onSuccess() {

                // Only the outcome is logged; failures are not retried.
                XLog.d(TAG, "成员信息修改完毕");
            }

            @Override
            public void onError(int code, String desc) {
                XLog.e(TAG, "成员信息修改失败");
            }
        });
    }

    private void initView() {
        // Scoped to this fragment, so it is shared with later calls that use the same provider.
        noticeModel = new ViewModelProvider(this).get(NoticeHttpModel.class);
        // A missing argument leaves videoChatInfo null, and initView then toasts and finishes.
        videoChatInfo = (VideoChatInfo) getArguments().getSerializable(CHAT_INFO_KEY);

        chatLayout =   (ChatLayout) rootView.findViewById(R.id.chatLayout);
        // Must run before the code below, because it creates roomVm, which loadRelationInfo and
        // the title actions use.
        observeViewModel();
        chatLayout.initDefault();
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The menu is shown for the index one below the adapter position the listener
                // reports.
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        //聊天参数配置
        ChatInfo chatInfo = new ChatInfo();
        // chatType "1" selects a one-to-one chat and any other number selects a group chat. A
        // non-numeric chatType makes parseInt throw NumberFormatException.
        if (videoChatInfo != null && !TextUtils.isEmpty(videoChatInfo.targetId)) {
            chatInfo.setChatName(videoChatInfo.chatTitle);
            chatInfo.setId(videoChatInfo.targetId);
            if (Integer.parseInt(videoChatInfo.chatType) != 1) {
                //default : 群聊 type:2
                chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
                //群成员
                initGroupMember(videoChatInfo.targetId);
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            } else {
                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            }
            chatLayout.setChatInfo(chatInfo);
            // Requests the room config and forces a delayed round reload. Together with the
            // loadRound in observeViewModel, the round is fetched twice at startup.
            roomVm.loadRelationInfo(videoChatInfo.orderId);
            refreshRoundIfNeeded(true);
        } else {
            ((BaseActivity) getActivity()).showToast("未找到聊天对象");
            getActivity().finish();
        }
        // In the found case this sets the same ChatInfo a second time.
        chatLayout.setChatInfo(chatInfo);

        InputLayout inputLayout = chatLayout.getInputLayout();
        // Emoji input, video recording and file sending are turned off, leaving the remaining
        // input actions.
        inputLayout.disableEmojiInput(true);
        inputLayout.disableVideoRecordAction(true);
        inputLayout.disableSendFileAction(true);
        setupMessageLayout();
        // the title bar's actions: quick replies, and the pre-illness information last opened in the room
        addTitleAction("快捷回复", v -> loadQuickReplies());
        // Uses the latest pre-illness value. It is editable only when that data did not come from
        // loading a filled card.
        addTitleAction("预诊信息", v -> {
            WrapperPreIllData last = roomVm.getPreIllData().getValue();
            if (last != null && last.getMainData() != null) {
                showPreIllEditor(last.getMainData().supplementItemList, !last.isLoadFillCard());
            }
        });
    }

    private void addTitleAction(String title, View.OnClickListener listener) {
        TextView action = new TextView(getContext());
        action.setText(title);
        // Padding is in raw pixels, not dp.
        action.setPadding(24, 0, 24, 0);
        action.setOnClickListener(listener);
        chatLayout.getTitleBar().getRightGroup().addView(action);
    }


    private void observeViewModel() {
        roomVm = new ViewModelProvider(this).get(TimRoomVm.class);

        roomVm.getRoundData().observe(getViewLifecycleOwner(), roundData -> {
            onRoundChanged(roundData);
        });

        // Initial round request. The result lands in onRoundChanged through the observer
        // registered above.
        if (videoChatInfo != null) {
            roomVm.loadRound(videoChatInfo.orderId);
        }


        roomVm.getRelationInfo().observe(getViewLifecycleOwner(), httpInfo -> {
            onRoomConfigLoaded(httpInfo);
        });


        // LiveData hands its current value to a new observer at once. Capturing that value first
        // lets the observer skip re-handling the same object, for example after the view is
        // recreated. Newer objects still reach onPreIllLoaded.
        final WrapperPreIllData handledPreIll = roomVm.getPreIllData().getValue();
        roomVm.getPreIllData().observe(getViewLifecycleOwner(), preIllData -> {
            if (preIllData != null && preIllData == handledPreIll) {
                return;
            }
            onPreIllLoaded(preIllData);
        });

        // Each result clears the dialog's in-flight flag. Success closes the dialog; failure
        // toasts the message, or a default text when the result is null.
        roomVm.getSubmitResult().observe(getViewLifecycleOwner(), info -> {
            if (preIllDialog == null) {
                return;
            }
            preIllDialog.setRequestApi(false);
            if (info != null && info.isSuccess()) {
                preIllDialog.dismiss();
            } else {
                ((BaseActivity) getActivity()).showToast(info != null ? info.message : "提交失败");
            }
        });
    }

    /**
     * 响应轮次变化，刷新UI
     */
    private void onRoundChanged(RoundData roundData) {
        // A null result leaves the round UI unchanged.
        if (roundData != null) {
            updateRoundState(roundData.left);
        }
    }

    private void showRound(int left) {
        // The round view is hidden only for unlimited rounds, and the count is always passed on.
        chatLayout.showRoundView(left != UNLIMITED_ROUND);
        chatLayout.setLeftTimes(left);
    }

    private void updateRoundState(int leftTimes) {
        showRound(leftTimes);
        updateInputVisibility(leftTimes);
    }


    /**
     * 收到房间信息回调
     *
     * @param info
     */
    private void onRoomConfigLoaded(HttpInfo info) {
        // On a null result, a failed one or a missing payload, the error is logged and the
        // previous roomConfig stays in effect.
        if (info == null || !info.isSuccess() || info.info == null) {
            String message = "回合数异常";
            if (info != null) {
                message = info.message;
            }
            Logger.INSTANCE.error(message);
            return;
        }
        // The payload is cast directly, so it must be a TimRoomConfigData at runtime.
        TimRoomConfigData roomConfigData = (TimRoomConfigData) info.info;
        applyRoomConfig(roomConfigData);
    }

    /**
     * 获取预诊信息的回调
     *
     * @param preIllData
     */
    private void onPreIllLoaded(WrapperPreIllData preIllData) {
        // && binds tighter than ||, so the error path runs for null or any code other than 0 or
        // 200. For example, 0 and 200 pass, while 500 fails.
        if (preIllData == null || preIllData.getHttpCode() != 0 &&
                preIllData.getHttpCode() != 200) {
            String message = "预诊信息加载异常";
            if (preIllData != null) {
                message = preIllData.getErrTips();
            }
            Logger.INSTANCE.error(message);
            return;
        }
        // A filled card opens read-only (isEdit false), and anything else opens editable (isEdit
        // true).
        if (preIllData.isLoadFillCard()) {
            if (preIllData.getMainData() == null) {
                Logger.INSTANCE.error("预诊记录为空");
                return;
            }
            openPreIllCard(preIllData.getMainData().supplementItemList, false);
        } else {
            if (preIllData.getMainData() == null) {
                Logger.INSTANCE.error(preIllData.getErrTips());
                return;
            }
            openPreIllCard(preIllData.getMainData().supplementItemList, true);
        }
    }

    /**
     * 设置消息列表样式
     */
    private void setupMessageLayout() {
        chatLayout.getMessageLayout().setRightBubble(getActivity().getDrawable(R.drawable.bg_ffffff_8));
        chatLayout.getMessageLayout().setLeftBubble(getActivity().getDrawable(R.drawable.bg_ffffff_8));
        chatLayout.getMessageLayout().setLeftNameVisibility(View.VISIBLE);
        chatLayout.getMessageLayout().setAvatarRadius(22);
        // Registering this fragment is what delivers send successes to onSucc, which drives the
        // send counter.
        chatLayout.setSdkSendMsgCallback(this);
    }

    /**
     * 打开预诊卡片编辑
     *
     * @param preIllData
     */
    private void openPreIllCard(List<PreIllInfoData> preIllData, boolean isEdit) {
        // The first item's orderId and messageId stand for the whole list. The raw cast requires
        // the runtime list to be an ArrayList.
        if (CollectionUtils.isEmpty(preIllData)) {
            Logger.INSTANCE.warn("待填写信息为空");
            return;
        }
        TimPreCardInfoActivity.Companion.startAction(getActivity(), (ArrayList) preIllData, preIllData.get(0).orderId, preIllData.get(0).messageId, isEdit);
    }


    /**
     * 显示快速回复列表
     */
    private void showQuickReplyDialog(List<QuickReply> replyList) {
        // A new dialog and adapter are built on every call.
        final AlertDialog replyListDialog = new AlertDialog.Builder(getActivity()).create();
        View contentView = View.inflate(getContext(), R.layout.dialog_quick_reply_list, null);
        RecyclerView recyclerContent = contentView.findViewById(R.id.recyclerContent);
        recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // Tapping a row opens the edit screen for that QuickReply.
        adapter.register(QuickReply.class, new ItemReplyHolder(
                (view1, object) -> onQuickReplyEdit(view1, object)
        ));
        recyclerContent.setAdapter(adapter);
        adapter.setItems(replyList);
        adapter.notifyDataSetChanged();

        TextView textEdit = contentView.findViewById(R.id.textEdit);
        textEdit.setOnClickListener(view -> {
            openQuickReplyList(replyListDialog, view);
        });
        TextView textCancel = contentView.findViewById(R.id.textCancel);
        textCancel.setOnClickListener(v -> {
            replyListDialog.dismiss();
        });
        replyListDialog.setView(contentView);
        replyListDialog.show();
    }

    /**
     * 发送预诊信息请求
     *
     * @param lastInputList
     */
    private void sendPreIllRequest(String messageId, String orderId, boolean isEdit, List<PreIllInfoData> lastInputList) {
        // Only messageId is checked; orderId may be null.
        if (messageId == null) {
            Logger.INSTANCE.warn("消息ID为空!");
            return;
        }

        // The response comes back through the getPreIllData observer into onPreIllLoaded.
        roomVm.loadPreIll(messageId, orderId, isEdit, lastInputList);
    }

    /**
     * 处理预诊信息
     */
    public void handlePreIllJson(String preIllNewData, String orderId, String messageId) {
        // With JSON, the IDs come from the first parsed item, isEdit is false and the list is
        // passed on; the orderId and messageId parameters are ignored. Without JSON, the
        // parameters are used with isEdit true and no list.
        if (preIllNewData != null) {
            List<PreIllInfoData> list = GsonUtil.fromJson(preIllNewData,
                    new TypeToken<List<PreIllInfoData>>() {
                    }.getType());
            if (CollectionUtils.isEmpty(list)) {
                Logger.INSTANCE.warn("待填写信息为空");
                return;
            }
            sendPreIllRequest(list.get(0).messageId, list.get(0).orderId,
                    false, list);
        } else {
            sendPreIllRequest(messageId, orderId, true, null);
        }
    }

    /**
     * 处理预诊信息
     */
    private void showPreIllEditor(List<PreIllInfoData> preIllNewData, boolean isCanEdit) {
        if (CollectionUtils.isEmpty(preIllNewData)) {
            Logger.INSTANCE.warn("待填写信息为空");
            return;
        }

        // All answers are joined, with null treated as empty, so a zero length means nothing has
        // been filled in.
        String contentStr = "";
        for (PreIllInfoData preIllInfoData : preIllNewData) {
            String inputValue = preIllInfoData.inputValue;
            if (inputValue == null) {
                inputValue = "";
            }
            contentStr += inputValue;
        }
        // An editable list with no answers gets view type 1 and a 0.65 height and is shown
        // editable. Any other case gets view type 10 and is shown read-only.
        if (isCanEdit && contentStr.length() == 0) {
            for (PreIllInfoData preIllInfoData : preIllNewData) {
                preIllInfoData.setShowViewType(1);
            }
            showPreIllDialog(preIllNewData, 0.65f);
            // preIllDialog is non-null here because showPreIllDialog just built it if needed.
            preIllDialog.updateTimData(preIllNewData.get(0).orderId, preIllNewData.get(0).messageId);
            if (chatLayout.getInputLayout() != null) {
                chatLayout.getInputLayout().clearInputFocus();
            }
            preIllDialog.show(preIllNewData, true);
        } else {
            for (PreIllInfoData preIllInfoData : preIllNewData) {
                preIllInfoData.setShowViewType(10);
            }
            //根据文本长度，适当调整展示窗口位置、最大不能超过88%
            float per = HALF_HEIGHT_RATIO;
            if (contentStr.length() > 100) {
                // Height grows by 1/600 per character past 100. For example, 220 characters give
                // 0.5 + 120/600 = 0.7, and 334 characters give 0.89, which is capped to 0.88.
                per = HALF_HEIGHT_RATIO + (contentStr.length() - 100) * 1.0f / 600;
            }
            showPreIllDialog(preIllNewData, per >= MAX_HEIGHT_RATIO ? 0.88f : per);
            preIllDialog.show(preIllNewData, false);
        }
    }

}
