/*
 * Base conversation screen built from three child fragments that subclasses supply through
 * header(), body() and footer(). onCreateView inflates either the view from customLayout or
 * base_fragment_im and tags it with the page ID. onViewCreated then runs initView, which adds the
 * three children and registers row listeners on shared INSTANCE singletons. The footer's InputView
 * arrives later through onSubscribe and is what proxy() returns. Show and hide requests for the
 * header or footer run at once when that child is attached; otherwise they are queued in
 * mPendingTasks under the child's ID.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.callback.MessageActionListener;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.callback.MessageCallbackManager;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.listener.ItemActionListener;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.listener.ItemActionListenerHolder;
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView;
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.ProxyProvider;
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.ProxyRegistry;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache.ViewPool;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message2.TextTruncateUtils;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.u.IMTrace;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseConversationFragment extends AbstractBaseFragment implements ProxyProvider {
    private static final String TAG = "BaseConversationFragment";
    private static final boolean DEBUG = false;

    private InputView mWMIMInputMethodProxy;

    /**
     * Live view of the fragment's conversation fields: each getter reads the field at call time,
     * so later assignments are seen by anyone holding this object. getConversationId returns the
     * page ID.
     */
    private final MessageContext mConversationSource = new MessageContext() {

        @Override
        public ConversationInfo getSession() {
            return BaseConversationFragment.this.mConversationInfo;
        }

        @Override
        public MessageBase getClient() {
            return BaseConversationFragment.this.mConversation;
        }

        @Override
        public String getConversationId() {
            return BaseConversationFragment.this.uniquePageID();
        }

        @Override
        public ViewPool getDisplayHelper() {
            return BaseConversationFragment.this.mViewCache;
        }
    };


    /**
     * Deferred show and hide tasks, keyed by getHeaderID() or getFooterID(). Each key's list keeps
     * tasks in call order, and this class only adds to it.
     */
    protected Map<String, List<Runnable>> mPendingTasks = new androidx.collection.ArrayMap<>();

    /**
     * Wires row interactions. An item click goes to onAvatarClicked, and an item long click
     * fetches the sender's user info to fill the row. A message long press goes to
     * onMessageClicked, and message taps do nothing.
     */
    private void initToolBar() {
        ItemActionListenerHolder.INSTANCE.setListener(new ItemActionListener() {
            @Override
            public void onItemClick(MessageViewHolder holder, RawMessage message) {
                onAvatarClicked(holder, message);
            }

            @Override
            public void onItemLongClick(MessageViewHolder holder, RawMessage message) {
                try {
                    // For conversation type 3, the referenced message's target ID is passed as the
                    // second argument; otherwise an empty string is passed. Any exception, such as
                    // a missing reference message, is logged and dropped, and the row stays
                    // unchanged.
                    WMIMManager.getGroupManager().getUserInfo(
                            message.getReferenceMessage().getMessage().getSender(), message.getOwner().getSession().getConversationType() == 3 ? message.getReferenceMessage().getMessage().getTargetId() : "",
                            new UserInfoCallback(holder, message, getActivity(), message.getOwner().getSession().getConversationType())
                    );
                } catch (Exception e) {
                    Logger.debug("IMActivity", "userInfo e:" + e.getMessage());
                }
            }
        });
        MessageCallbackManager.INSTANCE.setActionListener(new MessageActionListener() {
            @Override
            public void onMessageClick(MessageViewHolder holder, RawMessage message) {
            }

            @Override
            public void onMessageLongClick(MessageViewHolder holder, RawMessage message) {
                // It is a long press, not a tap, that reaches onMessageClicked.
                onMessageClicked(holder, message);
            }
        });
    }

    /**
     * Subclass hook, called on item click with the row's holder and message; the default does
     * nothing.
     */
    protected void onAvatarClicked(MessageViewHolder holder, RawMessage message) {

    }

    /**
     * Subclass hook reached from a message long press; the default does nothing.
     */
    protected void onMessageClicked(MessageViewHolder holder, RawMessage message) {

    }


    /**
     * Fills a message row from a fetched user profile. The holder, message and context are held
     * weakly, so a slow lookup does not keep a finished screen or its row alive.
     */
    private static class UserInfoCallback implements ResultCallback<UserInfo2> {

        private final WeakReference<MessageViewHolder> holderRef;
        private final WeakReference<RawMessage> messageRef;
        private final WeakReference<Context> contextRef;
        /**
         * Value 3 takes the group-chat path in onSuccess, matching the check in onItemLongClick.
         * The three-argument constructor assumes 3.
         */
        private final int chatType;

        public UserInfoCallback(MessageViewHolder holder, RawMessage message, Context context) {
            this.holderRef = new WeakReference<>(holder);
            this.messageRef = new WeakReference<>(message);
            this.contextRef = new WeakReference<>(context);
            this.chatType = 3;
        }

        public UserInfoCallback(MessageViewHolder holder, RawMessage message, Context context, int chatType) {
            this.holderRef = new WeakReference<>(holder);
            this.messageRef = new WeakReference<>(message);
            this.contextRef = new WeakReference<>(context);
            this.chatType = chatType;
        }

        @Override
        public void onSuccess(UserInfo2 s) {
            // UserInfoDataBaseDao stores the avatar URL under nickname and the nick name under department
            String avatarUrl = s.getNickname();
            Logger.info("IMActivity", "userInfo avatarUrl:" + avatarUrl);
            String nickName = s.getDepartment();
            Logger.info("IMActivity", "userInfo nickName:" + nickName);
            // The lookup can finish after the screen is gone, so nothing is touched if any
            // reference was cleared or the activity is destroyed. The context must be an Activity
            // for this cast.
            if (contextRef.get() == null || holderRef.get() == null || messageRef.get() == null || ((Activity) contextRef.get()).isDestroyed()) {
                return;
            }
            // The avatar is loaded with a circle crop from the URL held in the nickname field.
            com.bumptech.glide.Glide.with(contextRef.get()).load(Uri.parse(s.getNickname())).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(holderRef.get().avatarView);

            if (chatType == 3) {
                //群聊,显示昵称
                if (messageRef.get().isFromOthers()) {
                    // The label is truncateAndAppend applied to department and job title, with
                    // limit 12.
                    holderRef.get().nameView.setText(TextTruncateUtils.truncateAndAppend(s.getDepartment(), s.getJobTitle(), 12));
                } else {
                    holderRef.get().nameView.setVisibility(View.GONE);
                }
            } else {
                //单聊,不显示
                holderRef.get().nameView.setVisibility(View.GONE);
            }

            // The role line appears only when the role is non-empty and the message came from
            // someone else.
            if (TextUtils.isEmpty(s.getRole())) {
                holderRef.get().subtitleView.setVisibility(View.GONE);
            } else {
                if (messageRef.get().isFromOthers()) {
                    holderRef.get().subtitleView.setVisibility(View.VISIBLE);
                    holderRef.get().subtitleView.setText(s.getRole());
                } else {
                    holderRef.get().subtitleView.setVisibility(View.GONE);
                }
            }

            // Admins get the sign badge, loaded from the URL in the remark field. Every branch
            // sets the visibility explicitly, so a reused row never keeps an earlier badge.
            if (s.isAdmin()) {
                holderRef.get().signView.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(contextRef.get()).load(Uri.parse(s.getRemark())).into(holderRef.get().signView);
            } else {
                holderRef.get().signView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(int i, String s) {
            // Failures are only logged, and the row keeps whatever it showed before.
            Logger.error("IMActivity", "获取用户信息失败:" + i + " desc:" + s);
        }
    }

    /**
     * The fragment is resolved now, and the task checks isAdded again when it runs.
     * commitAllowingStateLoss does not throw after the host saved its state, but the change may
     * then be lost on restore.
     */
    private void showOrHideFooter(boolean show) {
        Fragment fragment = footer(getView());
        Runnable task = () -> {
            if (fragment != null && fragment.isAdded()) {
                FragmentTransaction f = getChildFragmentManager().beginTransaction();
                if (show) {
                    f.show(fragment);
                } else {
                    f.hide(fragment);
                }
                f.commitAllowingStateLoss();
                // After a hide, ProxyRegistry gets a callback for this fragment that calls
                // hideKeyboard; on show, the callback does nothing.
                ProxyRegistry.INSTANCE.whenReady(BaseConversationFragment.this, p -> {
                    if(!show) {
                        p.hideKeyboard();
                    }
                });
            }
        };
        if (fragment != null && fragment.isAdded()) {
            task.run();
        } else {
            // Not attached yet, so the task is queued under the footer ID. If getFooterID fails,
            // it returns an empty string, and the task lands under that key.
            List<Runnable> tasks = mPendingTasks.get(getFooterID());
            if (tasks == null) {
                mPendingTasks.put(getFooterID(), (tasks = new ArrayList<>()));
            }
            tasks.add(task);
        }
    }

    /**
     * Same flow as showOrHideFooter but without the keyboard step. It uses commit, which throws
     * IllegalStateException if called after the host has saved its state.
     */
    private void showOrHideHeader(boolean show) {
        Fragment fragment = header(getView());
        Runnable task = () -> {
            if (fragment != null && fragment.isAdded()) {
                FragmentTransaction f = getChildFragmentManager().beginTransaction();
                if (show) {
                    f.show(fragment);
                } else {
                    f.hide(fragment);
                }
                f.commit();
            }
        };
        if (fragment != null && fragment.isAdded()) {
            task.run();
        } else {
            List<Runnable> tasks = mPendingTasks.get(getHeaderID());
            if (tasks == null) {
                mPendingTasks.put(getHeaderID(), (tasks = new ArrayList<>()));
            }
            tasks.add(task);
        }
    }

    @Override
    public void onSubscribe(String topic, String message, Object... args) {
        super.onSubscribe(topic, message, args);
        if (getFooterID().equals(topic)) {
            if (args.length > 0 && args[0] instanceof InputView) {
                mWMIMInputMethodProxy = ((InputView) args[0]);
                ProxyRegistry.INSTANCE.resolveAll(mWMIMInputMethodProxy);
            }
        }
    }

    public interface MessageClickListener {

        void onMessageTap(RawMessage message);

        void onMessageLongPress(RawMessage message);
    }

    /**
     * These are called by initView and again by the ID and show/hide methods with the current
     * view. The show/hide logic relies on each one returning the instance that initView added.
     */
    protected abstract Fragment header(View layout);

    protected abstract Fragment body(View layout);

    protected abstract Fragment footer(View layout);

    /**
     * Return a view to replace base_fragment_im, or null to keep the default. A replacement must
     * contain fl_default_header, fl_default_body and fl_default_footer, because initView adds the
     * children into them.
     */
    protected View customLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void showHeader() {
        showOrHideHeader(true);
    }

    public void hideHeader() {
        showOrHideHeader(false);
    }

    public void showFooter() {
        showOrHideFooter(true);
    }

    public void hideFooter() {
        showOrHideFooter(false);
    }

    @Override
    public abstract void refreshList();

    protected String getHeaderID() {
        try {
            // The header must be an AbstractRootFragment; a failed cast or any other exception is
            // printed and yields an empty string.
            return ((AbstractRootFragment) header(getView())).getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    protected String getFooterID() {
        try {
            return ((AbstractRootFragment) footer(getView())).getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = customLayout(inflater, container);
        if (root == null) {
            root = inflater.inflate(R.layout.base_fragment_im, container, false);
        }
        IMTrace.traceLogin();
        // The tag lets code that holds only the root view read this page's ID.
        root.setTag(R.id.unique_page_id, uniquePageID());
        return root;
    }

    @Override
    public InputView proxy() {
        // Null until the footer has delivered its InputView through onSubscribe.
        return mWMIMInputMethodProxy;
    }

    protected void initView(View layout) {
        // All three children go in one transaction. commit is asynchronous, so they are not yet
        // attached right after this, and an early show/hide call ends up queued.
        FragmentTransaction f = getChildFragmentManager().beginTransaction();
        f.add(R.id.fl_default_header, header(layout));
        f.add(R.id.fl_default_body, body(layout));
        f.add(R.id.fl_default_footer, footer(layout));
        f.commit();
        initToolBar();
    }

    @Override
    protected boolean openMessageMonitor() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public MessageContext getConversationSource() {
        return mConversationSource;
    }
}
