/*
 * Sets up the chat stack for the app. init registers the TIM channel as type 2, sends its
 * connection callbacks first to the timeout monitor and then to ConnectManager, and registers the
 * custom card providers, long-press operations, emojis and recall handling. Two routes lead to
 * loginIfNeeded: the app coming back to the foreground through statusListener, and the timeout
 * task's runSelf. The listeners and the timeout task are static fields that init hands to
 * singletons.
 */
package com.telnerex.common.wmim;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsavan.wemay.lib.wmim_kit.base.lifecycle.ForegroundAppChecker;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextClickType;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextDispatcher;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextListener;
import com.ixsavan.wemay.lib.wmim_kit.ext.ConnectStateListener;
import com.ixsavan.wemay.lib.wmim_kit.ext.TimeoutMonitor;
import com.ixsavan.wemay.lib.wmim_kit.ext.TimeoutTask;
import com.ixsavan.wemay.lib.wmim_kit.ext.connect.ConnectManager;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomMessageListener;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.RendererRegistry;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.CustomMessageRegistry;
import com.telnerex.common.wmim.custommessage.provider.WMHelperMessageProvider;
import com.telnerex.common.wmim.custommessage.provider.WMVideoCallMessageItemProvider;
import com.telnerex.common.wmim.message.provider.FunctionMessageProvider;
import com.telnerex.common.wmim.message.provider.HqVoiceMessageProvider;
import com.telnerex.common.wmim.message.provider.ImageMessageProvider;
import com.telnerex.common.wmim.message.provider.Nurse2HomeOrderMessageProvider;
import com.telnerex.common.wmim.message.provider.VoiceMessageProvider;
import com.telnerex.common.wmim.message.provider.WmCustomNotificationProvider;
import com.telnerex.common.wmim.message.provider.WmCustomRecallNotificationMessageProvider;
import com.telnerex.common.wmim.message.WmCustomRecallNotificationMessage;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomMessageManager;
import com.ixsavan.wemay.lib.wmim_kit.base.operation.OperatingManager;
import com.ixsavan.wemay.lib.wmim_kit.input.EmojiHelper;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;
import com.ixsavan.wemay.lib.wmim_sdk.network.NetworkManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.tim.BoxedInt;
import com.ixsavan.wemay.lib.wmim_sdk.tim.TimIMWrapper;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.base.TimSDK;
import com.telnerex.common.third.WMIMNetworkAdapter;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.entities.WMEvents;
import com.telnerex.common.view.EmptyActivity;

import io.rong.eventbus.EventBus;

import java.util.Map;

public class WmIMLib {
    public static final String TAG = "WmIMLib";
    public static final boolean DEBUG = false;

    /**
     * Added to ConnectManager at the end of init. Only success, being kicked off and coming back
     * to the foreground do anything here; the other callbacks are left empty.
     */
    private static final ConnectStateListener statusListener =  new ConnectStateListener() {
        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnectSuccess() {
            // Success is posted on the Rong EventBus as a TimConnectStatus under the "connect"
            // key, for any subscriber listening for it.
            EventBus.getDefault().post(WMEvents.TimConnectStatus.obtain("connect", "连接成功"));
        }

        @Override
        public void onConnectFailed(int errCode, String errMsg) {

        }

        @Override
        public void onUserSigExpired() {

        }

        @Override
        public void onKickedOffline() {
            // Another client took the session: the top activity, if there is one, opens
            // EmptyActivity with the other-client flag; with no activity on screen nothing is
            // shown.
            Activity activity = BaseApplication.getInstance().getTopActivity();
            if (activity != null) {
                EmptyActivity.start(activity, "flag_im_other_client");
            }
        }

        @Override
        public void onAppStateChanged(boolean foreground) {
            // Only the move to the foreground triggers a login attempt; going to the background
            // does nothing.
            if (foreground) {
                onAppForeground();
            }
        }
    };

    /** links and phone numbers tapped in a message: the link in the web page, the number in the dialler */
    private static final RichTextListener richTextListener = (text, type, raw) -> {
        Activity activity = BaseApplication.getInstance().getTopActivity();
        if (type == RichTextClickType.WEB) {
            // The web route receives the tapped text as base_url and navigates even when there is
            // no top activity, passing null, while the phone branch requires an activity.
            ARouter.getInstance().build("/web/main").withString("base_url", text).navigation(activity);
        } else if (type == RichTextClickType.PHONE && activity != null) {
            ContextUtils.dialPhone(activity, text);
        }
    };

    /**
     * TimeoutMonitor runs this once init sets it as the task: timeout() re-checks and resets
     * through the monitor, and runSelf() attempts the login the same way a return to the
     * foreground does.
     */
    private static final TimeoutTask timeoutTask = new TimeoutTask() {
        @Override public void timeout() {
            onTimeout();
        }

        @Override public void runSelf() {
            onAppForeground();
        }
    };

    static void onAppForeground() {
        loginIfNeeded();
    }

    static void onTimeout() {
        checkTimeout();
    }

    /**
     * Stops the monitor that init started; only another init call starts it again.
     */
    public static void stopTimer(Context context) {
        TimeoutMonitor.getInstance().stop();
    }

    private static void checkTimeout() {
        // The reset goes through the monitor's execute, the same way init's connect-success
        // callback does it, rather than calling reset directly.
        TimeoutMonitor.getInstance().execute(timeoutTask::reset);
        Log.e(TAG, "Check timeout...");
    }

    private static void loginIfNeeded() {
        // Logs in only when the app has a current user with user info and a non-empty userId and
        // the IM manager reports no login; a signed-out app or an already logged-in manager makes
        // this a no-op.
        if (BaseApplication.getCurrentUser() != null && BaseApplication.getCurrentUser().getUserInfo() != null
                && (!TextUtils.isEmpty(BaseApplication.getCurrentUser().getUserInfo().userId) && !WMIMManager.getInstance().isLoggedIn())) {
            WmImSDK.instance.login(null, null);
        }
    }

    /** The recall notice (RC:RcNtf) of a revoked message, its sender as the operator. */
    private static WMMessage recallNotice(WMMessage revoked) {
        // The notice names the revoked message's sender as the operator and carries the current
        // time. Only a Rong Message then receives the revoked message's timestamp, taken as
        // seconds and multiplied by 1000 (100 becomes 100000 ms); any other message type keeps the
        // time it was created with.
        WMMessage notice = WMIMManager.getExtraManager().createCustomMessage(WmCustomRecallNotificationMessageProvider.MESSAGE_TYPE,
                new WmCustomRecallNotificationMessage(revoked.getMessage().getSender(), System.currentTimeMillis(), "", false, false));
        // in the revoked message's place: its time too
        if (notice.getMessage().getIMMessage() instanceof io.rong.imlib.model.Message) {
            ((io.rong.imlib.model.Message) notice.getMessage().getIMMessage()).setSentTime(revoked.getMessage().getTimestamp() * 1000);
        }
        // Returned unsent: the listener below only uses it as the message shown in place of the
        // revoked one.
        return notice;
    }

    public static void init(Context context, Map<String, Object> configs) {
        // The monitor gets its task and starts before any channel exists, so it is already running
        // when the connect callbacks below call execute or notifyFailure.
        TimeoutMonitor.getInstance().setTask(timeoutTask);
        TimeoutMonitor.getInstance().start();
        // the TIM channel (type 2) and the IM back office through the app's HTTP client
        SparseArray<Channel> channels = new SparseArray<>();
        // Type 2 serves as the channel key, the default given to initWithChannelsAndContext, the
        // current channel and the key of the TIM target below, so all four have to agree.
        channels.put(2, new TimIMWrapper());
        WMIMManager.getInstance().initWithChannelsAndContext(channels, 2, context);
        WMIMManager.getInstance().setCurrentChannelType(2);
        NetworkManager.getInstance().setAdapter(new WMIMNetworkAdapter());
        SparseArray<BaseTarget> mapArr = new SparseArray<>();
        // TIM platform target
        mapArr.put(2, new BoxedInt(TimSDK.getAppId(context)));
        // Each connection event reaches the timeout monitor first (a reset on success, a failure
        // notice on failure) and then ConnectManager.
        WMIMManager.getInstance().initialize(context, mapArr, new ConnectionListener() {
            @Override
            public void onConnecting() {
                ConnectManager.INSTANCE.onConnecting();
            }

            @Override
            public void onConnectSuccess() {
                TimeoutMonitor.getInstance().execute(timeoutTask::reset);
                ConnectManager.INSTANCE.onConnectSuccess();
            }

            @Override
            public void onConnectFailed(int errCode, String errMsg) {
                TimeoutMonitor.getInstance().notifyFailure();
                ConnectManager.INSTANCE.onConnectFailed(errCode, errMsg);
            }

            @Override
            public void onUserSigExpired() {
                ConnectManager.INSTANCE.onUserSigExpired();
            }

            @Override
            public void onKickedOffline() {
                ConnectManager.INSTANCE.onKickedOffline();
            }
        });
        // Taps on links and phone numbers in messages go to richTextListener above.
        RichTextDispatcher.INSTANCE.addListener(richTextListener);
        // the custom cards: drawn in the chat, summarised in the conversation list
        CustomMessageRegistry registry = CustomMessageRegistry.getInstance();
        registry.register(new FunctionMessageProvider());
        registry.register(new ImageMessageProvider());
        registry.register(new HqVoiceMessageProvider());
        registry.register(new VoiceMessageProvider());
        registry.register(new Nurse2HomeOrderMessageProvider());
        registry.register(new WmCustomNotificationProvider());
        registry.register(new WmCustomRecallNotificationMessageProvider());
        registry.register(new WMHelperMessageProvider());
        registry.register(new WMVideoCallMessageItemProvider());
        // The renderer is set only after all nine providers are registered, so the registry it
        // receives already knows every card type.
        RendererRegistry.INSTANCE.setRenderer(registry);
        // the long-press operations (copy, delete, revoke) of the chat screens
        OperatingManager.INSTANCE.initialize();
        // the face panel's emojis
        EmojiHelper.loadEmojis();
        CustomMessageManager.INSTANCE.setListener(new CustomMessageListener() {
            /** a revoked message (status 6, TIM's local-revoked) is drawn as its recall notice */
            @Override
            public void onConvert(ConvertResult result) {
                // The null checks guard both layers of the message; for example, a message with
                // status 6 is replaced by a notice carrying its own sender and time, and any other
                // status passes through unchanged.
                if (result.message != null && result.message.getMessage() != null && result.message.getMessage().getStatus() == 6) {
                    result.message = recallNotice(result.message);
                }
            }

            /** the other side revoked it: the notice in its place */
            @Override
            public WMMessage generateRevoke(RawMessage raw) {
                // A null raw message, or a raw message with nothing inside, produces no notice.
                return raw == null || raw.getRawMessage() == null ? null : recallNotice(raw.getRawMessage());
            }

            /** cards, group tips and empty messages offer no delete / revoke (elem types: 2 custom, 9 group tips) */
            @Override
            public boolean onIgnore(WMMessage message) {
                if (message == null || message.getMessage() == null) return true;
                int type = message.getMessage().getElemType();
                // For example, elem type 1 returns false and so gets the operations, while a null
                // message or a null inner message counts as ignored.
                return type == 0 || type == 2 || type == 9;
            }
        });
        ConnectManager manager = ConnectManager.INSTANCE;
        // The "ignore" entry is cast to an ActivityFilter: a missing key passes null, a value of
        // another type throws ClassCastException, and a null configs map throws
        // NullPointerException before statusListener is added.
        manager.init(context, (ForegroundAppChecker.ActivityFilter) configs.get("ignore"));
        // statusListener is added last, after ConnectManager has its context and filter.
        manager.addListener(statusListener);
    }

}
