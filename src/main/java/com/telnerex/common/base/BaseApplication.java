/*
 * Acts as the application object that starts shared services at launch and holds process-wide
 * session state (user, token, group, H5 info) in static fields. onCreate sets the singleton,
 * registers activity tracking, builds the Room database, creates notification channels and
 * routing, and starts third-party SDKs only once the privacy policy flag is set. A local broadcast
 * receiver turns incoming video-call commands into an invite screen, a business message, or a
 * stored command plus a local notice when the app is in the background. A foreground listener
 * later replays a recently stored command. The activity list filled by the lifecycle callbacks
 * drives top-activity lookup and the in-room check.
 */
package com.telnerex.common.base;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.Utils;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes;
import com.igexin.sdk.PushManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvitec.frame.config2.GlobalConfig;
import com.renvitec.frame.globalconfig.eventbus.IEventBus;
import com.renvitec.picture_selector.PictureSelectUtil;
import com.renvitec.tools.log.XLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TPictureSelectUtil;
import com.tencent.qcloud.tim.uikit.entity.VideoCommand;
import com.telnerex.common.wmim.notice.WmImNoticeManager;
import com.telnerex.common.CmsSettingsInitTask;
import com.telnerex.common.R;
import com.telnerex.common.db.DbBase;
import com.telnerex.common.entities.Authorization;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;
import com.telnerex.common.entities.H5Info;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.entities.TabMenu;
import com.telnerex.common.entities.User;
import com.telnerex.common.entities.VideoSignInfo;
import com.telnerex.common.nets.CountRepository;
import com.telnerex.common.nets.HttpCallback;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.push.PushHelper;
import com.telnerex.common.third.im.ImConstants;
import com.telnerex.common.utils.BadgeUtils;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.CrashReportHelper;
import com.telnerex.common.utils.Foreground;
import com.telnerex.common.utils.GsonUtil;
import com.telnerex.common.utils.IntentUtils;
import com.telnerex.common.utils.MessageCountManager;
import com.telnerex.common.utils.SharedPrefsUtils;
import com.telnerex.common.utils.resume.ResumeHelper;
import com.telnerex.common.viewmodel.NoticeHttpModel;

import io.rong.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subclasses may override the hooks at the end of the class; logTag takes the runtime subclass
 * name, so logs carry the concrete application class.
 */
public class BaseApplication extends MultiDexApplication {

    public static Environment environment;
    private static BaseApplication instance;
    /**
     * Starts as an empty User rather than null, so getCurrentUser and isLoggedIn can be called
     * before any login; isLoggedIn then returns false because no user info is set.
     */
    private static User currentUser = new User();
    private static Authorization authorization;
    /**
     * Cached copy of the session token; getToken fills it from preferences on first use and
     * setToken replaces it.
     */
    private static String token;
    private static final String storedKey = "YOUR_APP_KEY";
    private static final String buglyAppId = "YOUR_BUGLY_APP_ID";
    private static final String dbName = "MyDatabase.db";
    public static Group group;
    public static TabMenu tabMenu;
    public static final int limit = 999;
    /**
     * Starts non-null, and getH5Info rebuilds it if setH5Info stores null, so readers never see
     * null from the getter.
     */
    private static H5Info h5Info = new H5Info();
    public static VideoSignInfo videoSignInfo;
    public static String cachedTarget;
    public static String cachedSource;
    public static boolean enabled = false;
    public static String saasToken;
    private NoticeHttpModel noticeModel;
    private DbBase database;
    /**
     * Evaluated per instance through getClass, so a subclass gets its own simple name here.
     */
    protected final String logTag = getClass().getSimpleName();

    /**
     * Activities in creation order, added in onActivityCreated and removed in onActivityDestroyed;
     * the last element is treated as the top activity, and the video receiver scans it to tell
     * whether a room screen is open.
     */
    private List<Activity> activityStack = new ArrayList<>();

    /**
     * Copy-on-write so dispatch loops can iterate while listeners are added or removed without a
     * ConcurrentModificationException.
     */
    private List<AppStateListener.Listener> appStateListeners = new CopyOnWriteArrayList<>();
    protected Map<String, String> extras = new HashMap<>();
    /**
     * Atomic so callers on any thread get distinct values from 1000 upwards.
     */
    public AtomicInteger idCounter = new AtomicInteger(1000);
    /**
     * Set only at the end of initThirdPartySdks, so a failure partway through leaves it false and
     * allows another attempt.
     */
    public boolean thirdPartySdkInited = false;

    /**
     * Plugs the global event bus into GlobalConfig; the isRegistered checks make register and
     * unRegister idempotent, so repeated calls from a screen neither double-register nor throw for
     * an object that was never registered.
     */
    private void initEventBus() {
        GlobalConfig.INSTANCE.init(this)
                .withEventBus(new IEventBus() {
                    @Override
                    public void register(@NonNull Object object) {
                        if (!EventBus.getDefault().isRegistered(object)) {
                            EventBus.getDefault().register(object);
                        }
                    }

                    @Override
                    public void unRegister(@NonNull Object object) {
                        if (EventBus.getDefault().isRegistered(object)) {
                            EventBus.getDefault().unregister(object);
                        }
                    }
                })
                .configure();
    }

    private void initNoticeModel() {
        noticeModel = new NoticeHttpModel(this);
    }

    /**
     * Builds the single Room database; destructive fallback means a schema version change drops
     * the data instead of failing to open.
     */
    private void initDatabase() {
        database = Room.databaseBuilder(getApplicationContext(), DbBase.class, dbName).fallbackToDestructiveMigration().addCallback(new RoomDatabase.Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                super.onCreate(db);
                // Seeding runs only in debuggable builds and only inside onCreate, which Room
                // calls when the database file is first created.
                if (ContextUtils.isDebuggable(getBaseContext())) {
                    // The preference flag outlives the database file, so if the database is
                    // recreated later the flag is still true and the script is not replayed.
                    boolean isInit = (Boolean) SharedPrefsUtils.getPref(getBaseContext(), "db_init_flag", false);
                    XLog.d("db init:" + isInit);
                    if (!isInit) {
                        try {
                            InputStream inputStream = getBaseContext().getAssets()
                                    .open("environment.sql");
                            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            String str;
                            // Each line of the asset is executed as its own statement, so the
                            // script must hold exactly one complete SQL statement per line.
                            while ((str = bufferedReader.readLine()) != null) {
                                db.execSQL(str);
                            }
                            // Written only after every line has run; an IOException skips this, so
                            // the seed is tried again the next time the database is created.
                            SharedPrefsUtils.putPref(getBaseContext(), "db_init_flag", true);
                            XLog.d("db init:ok");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                super.onOpen(db);
            }
        }).build();
    }

    /**
     * Runs crash reporting setup on an RxJava io worker so it does not add to onCreate time on the
     * main thread.
     */
    private void initCrashReportAsync() {
        io.reactivex.schedulers.Schedulers.io().createWorker().schedule(() -> {
            initCrashReport();
        });
    }

    public static boolean isLoggedIn() {
        return getCurrentUser().getUserInfo() != null;
    }

    /**
     * Uses the static instance, so it relies on onCreate having set instance before
     * initThirdPartySdks triggers it.
     */
    private void initCrashReport() {
        CrashReportHelper.init(instance);
        CrashReport.initCrashReport(getApplicationContext(), buglyAppId, ContextUtils.isDebuggable(instance));
    }

    /**
     * Bridges the IM UI picker callback to the shared picture selector: opens it on the top
     * activity with at most 9 items and converts each result. A compressed item reports its
     * compressed path, otherwise the original path; videos are tagged "1" and everything else "2".
     */
    private void openPictureSelector(TPictureSelectUtil.OnResultCallBack onResultCallBack) {
        PictureSelectUtil.INSTANCE.openPictureSelectorForUser(getInstance().getTopActivity(), 9, new ArrayList<>(), new PictureSelectUtil.OnResultCallBack() {
            @Override
            public void onResult(@NonNull ArrayList<LocalMedia> medias) {
                ArrayList<TPictureSelectUtil.SelectPhotoResult> selectPhotoResults = new ArrayList<>();
                for (LocalMedia media : medias) {
                    TPictureSelectUtil.SelectPhotoResult selectPhotoResult = new TPictureSelectUtil.SelectPhotoResult();
                    selectPhotoResult.url = media.isCompressed() ? media.getCompressPath() : media.getPath();
                    selectPhotoResult.mimeType = PictureMimeType.isHasVideo(media.getMimeType()) ? "1" : "2";
                    selectPhotoResults.add(selectPhotoResult);
                }
                onResultCallBack.callBack(selectPhotoResults);
            }

            @Override
            public void onCancel() {
                onResultCallBack.onCancel();
            }
        });
    }


    /**
     * Reports the push client id to the server only when both the id and the user's refresh token
     * are non-empty, so a call made before push registration finishes or before login does
     * nothing.
     */
    private static void bindPushClientId() {
        String cid = getPushClientId();
        if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(getCurrentUser().getRefreshToken())) {
            XLog.d("GTIntentService", " local user by cid-> " + cid);
            CountRepository repository = new CountRepository();
            repository.updateUserAppCid(getGroupId(), cid);
            repository.saveUserPushInfo(cid);
        }
    }

    private void registerImReceiver() {
        /**
         * 视频邀请广播
         */
        LocalBroadcastManager.getInstance(this).registerReceiver(imReceiver, new IntentFilter("cmd_tim_join_video_call"));
    }

    /**
     * Handles video-call invitations sent over the local broadcast. Commands from this device, or
     * with a business type other than 1 or 6, are dropped, and a repeat of the same order within 5
     * seconds is ignored.
     */
    private BroadcastReceiver imReceiver = new BroadcastReceiver() {
        // 用于防止广播重复响应
        private Pair<Long, String> pair;

        @Override
        public void onReceive(Context context, Intent intent) {
            XLog.d(logTag, "im message onReceive");
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if ("cmd_tim_join_video_call".equals(action)) {
                if (false == IntentUtils.shouldHandle(context, intent)) {
                    return;
                }
                final VideoCommand command = (VideoCommand) intent.getSerializableExtra("cmd_tim_join_video_call_param");
                if (command != null && false == TimSDK.isFromSelfOrThisDevice(command)) {
                    if (1 == command.getBusinessType() || 6 == command.getBusinessType()) {
                        // Example: a command for order A at t=0 is handled and stored here;
                        // another for A at t=3000 ms is dropped; one at t=6000 ms passes and
                        // resets the pair.
                        if (pair != null
                                && System.currentTimeMillis() - pair.first < 5 * 1000
                                && command.getOrderId().equals(pair.second)) {
                            return;
                        }
                        pair = new Pair<>(System.currentTimeMillis(), command.getOrderId());
                        boolean isResumed = false;
                        // Matching is by substring of the class name, so any activity whose class
                        // name contains either text counts as being in a room; the loop keeps
                        // going after a match, which only costs time.
                        for (Activity activity : activityStack) {
                            if (activity.getComponentName().getClassName().contains("RoomInviteActivity") || activity.getComponentName().getClassName().contains("RoomActivity")) {
                                isResumed = true;
                            }
                        }

                        XLog.d(logTag, "activity size " + activityStack.size() + " is on room " + isResumed);
                        // While already in a room the invite screen is not opened; instead a
                        // business message of type 4 is sent back carrying the patient details.
                        if (isResumed) {
                            int age;
                            try {
                                // An empty or non-numeric age becomes -1, so "42" gives 42 while
                                // "" or "abc" gives -1.
                                age = TextUtils.isEmpty(command.getPatientAge()) ? -1 : Integer.parseInt(command.getPatientAge());
                            } catch (NumberFormatException e) {
                                age = -1;
                            }

                            noticeModel.sendPatientBusinessMessage(command.getGroupId(),
                                    4,
                                    V2TIMManager.getInstance().getLoginUser(),
                                    command.getOrderId(),
                                    command.getRoomId(),
                                    command.getPatientName(),
                                    command.getPatientAvatar(),
                                    command.getPatientSex(),
                                    age);
                            return;
                        }
                        XLog.d(logTag, "deviceId： " + ImConstants.CLIENT_ID + " useId：" + V2TIMManager.getInstance().getLoginUser() + " commandDeviceId：" + command.getSenderDeviceId() + " senderId:" + command.getSenderId());
                        // Returns when the sender device id matches this client's id or equals the
                        // logged-in IM user id.
                        if (ImConstants.CLIENT_ID.equalsIgnoreCase(command.getSenderDeviceId())
                                || (V2TIMManager.getInstance().getLoginUser() != null && V2TIMManager.getInstance().getLoginUser().equalsIgnoreCase(command.getSenderDeviceId()))) {
                            return;
                        }
                        boolean inBackground = Foreground.getInstance(context.getApplicationContext()).isInBackground();
                        XLog.e(logTag, "is back " + inBackground);
                        // From API 29 a background app cannot open the invite screen directly, so
                        // the command is stored and a notification is shown instead; the
                        // foreground listener reads the stored command when the user returns.
                        if (Build.VERSION.SDK_INT >= 29) {
                            if (inBackground) {
                                // The insert runs on a new thread because Room rejects main-thread
                                // queries unless that check is turned off; the notice and return
                                // do not wait for it to finish.
                                new Thread(() -> {
                                    getInstance().getDatabase().getVideoCommandDao().insertVideoCommand(command);
                                    XLog.e(logTag, "back ground insert video " + ContextUtils.getAppPackageName());
                                }).start();
                                WmImNoticeManager.Companion.getInstance().sendLocalNotice(command.getSenderName(), "邀请您进行视频通话", command.getSenderId(), 1);
                                return;
                            }
                        }
                        XLog.d(logTag, "go for invite  ");
                        launchVideoInvite(command);
                    }
                }
            }
        }
    };

    /**
     * Null until onCreate assigns it, so static helpers that use it must not run before the
     * application is created.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public static String getPushClientId() {
        return PushManager.getInstance().getClientid(getInstance());
    }

    /**
     * Returns an empty string when no group is set, which also makes the token preference key just
     * the phone number.
     */
    public static String getGroupId() {
        if (group == null) {
            return "";
        } else {
            return group.groupId;
        }
    }

    public static H5Info getH5Info() {
        if (h5Info == null) {
            h5Info = new H5Info();
        }
        return h5Info;
    }

    public static void setAuthorization(Authorization authorization) {
        BaseApplication.authorization = authorization;
    }

    public static void setH5Info(H5Info h5Info) {
        BaseApplication.h5Info = h5Info;
    }

    /**
     * Caches the token and stores it under group id plus phone number, so each group and user pair
     * keeps its own token; the key uses the group and user current at the time of the call.
     */
    public static void setToken(String token) {
        BaseApplication.token = token;
        SharedPrefsUtils.putPref(getInstance(), getGroupId() + getCurrentUser().getPhone(), token);
    }

    /**
     * Loads from preferences only while the cache is null; after that the cached value is returned
     * even if the group or user changes, until setToken replaces it.
     */
    public static String getToken() {
        if (token == null) {
            token = (String) SharedPrefsUtils.getPref(getInstance(), getGroupId() + getCurrentUser().getPhone(), null);
        }
        return token;
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    /**
     * Binding the push id here means a user with a refresh token is registered for push as soon as
     * it is set.
     */
    public static void setUser(User user) {
        currentUser = user;
        bindPushClientId();
    }

    /**
     * On each return to foreground the previous observer is removed before a new forever-observer
     * is attached, so only one is active at a time; without the removal every resume would add
     * another observer and one stored command could launch the invite several times.
     */
    private void registerForegroundListener() {
        Foreground.getInstance(this).addListener(new Foreground.Listener() {
            private LiveData<List<VideoCommand>> videoCommands;
            private Observer<List<VideoCommand>> videoCommandObserver;
            @Override
            public void onBecameForeground() {
                ResumeHelper.onAppResumed();
                BadgeUtils.clearBadge();
                if (videoCommands != null && videoCommandObserver != null) {
                    videoCommands.removeObserver(videoCommandObserver);
                }
                // Depends on initDatabase having run first in onCreate, as getDatabase returns
                // null before that.
                videoCommands = getInstance().getDatabase().getVideoCommandDao().getAllVideoCommands();
                videoCommandObserver = commands -> {
                    XLog.d(logTag, "observeForever:" + GsonUtil.getGson().toJson(commands));
                    if (commands != null && commands.size() > 0) {
                        Log.d(logTag, GsonUtil.getGson().toJson(commands));
                        // Only the last command in the returned list is considered, and it is
                        // launched only if its receive time is under 30 seconds old; older stored
                        // invites are ignored.
                        VideoCommand videoCommand = commands.get(commands.size() - 1);
                        final long time = videoCommand.getReceiveTime();
                        if (System.currentTimeMillis() - time < 30 * 1000) {
                            launchVideoInvite(videoCommand);
                        }
                    }
                };
                videoCommands.observeForever(videoCommandObserver);

            }

            // Refreshes the unread count and shows a short warning toast each time the app goes to
            // the background.
            @Override
            public void onBecameBackground() {
                refreshMessageCount();
                Toast.makeText(Utils.getApp(), getString(R.string.app_name) + "已进入后台，请注意账号安全", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void appRestore() {

            }
        });
    }

    /**
     * Deleting and recreating the channels makes changed settings take effect, since Android
     * ignores most setting changes on an existing channel; the call channel is high importance
     * with its own sound, light and vibration, while the other two are low importance.
     */
    private void createNotificationChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel("notification_call_id");
            notificationManager.deleteNotificationChannel("notification_business_id");
            notificationManager.deleteNotificationChannel("notification_im_id");
            NotificationChannel channelCall = new NotificationChannel(
                    "notification_call_id", "就医通知",
                    NotificationManager.IMPORTANCE_HIGH);
            channelCall.setDescription("就医通知");
            channelCall.setShowBadge(true);
            channelCall.enableLights(true);
            channelCall.setLightColor(Color.RED);
            // Android reads this array as alternating off and on durations in milliseconds,
            // starting with a 100 ms wait before the first vibration.
            channelCall.setVibrationPattern(new long[]{100, 2000, 300, 3000, 500, 3000, 300, 3000, 400});
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            // Points the channel sound at the raw resource bundled in this package through an
            // android.resource URI.
            Uri notificationSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.pulse);
            channelCall.setSound(notificationSound, attr);
            Log.d(logTag, "set call channel|sound is:" + notificationSound.toString() + "|channel is" + channelCall.getName());
            notificationManager.createNotificationChannel(channelCall);


            NotificationChannel channelBusiness = new NotificationChannel(
                    "notification_business_id", "业务通知",
                    NotificationManager.IMPORTANCE_LOW);
            channelBusiness.setDescription("业务通知");
            channelBusiness.setShowBadge(true);
            Log.d(logTag, "set business channel|channel is" + channelCall.getName());
            notificationManager.createNotificationChannel(channelBusiness);

            NotificationChannel channelIm = new NotificationChannel(
                    "notification_im_id", "聊天消息",
                    NotificationManager.IMPORTANCE_LOW);
            channelIm.setDescription("聊天消息");
            channelIm.setShowBadge(true);
            notificationManager.createNotificationChannel(channelIm);
        }
    }


    /**
     * Opens the invite route with the command's details; business type 6 maps to busi_type 2 and
     * every other type to 1, so a command from the receiver (type 1 or 6) gives 1 or 2
     * respectively.
     */
    private void launchVideoInvite(VideoCommand command) {
        int busiType = command.getBusinessType() == 6 ? 2 : 1;
        ARouter.getInstance()
                .build("/video/invite")
                .withString("room_id", command.getRoomId())
                .withString("doctor_id", command.getSenderId())
                .withString("doctor_avatar", command.getAvatar())
                .withString("doctor_name", command.getSenderName())
                .withString("doctor_title", command.getDoctorJobTitleName())
                .withString("department", command.getDoctorSectionName())
                .withString("order_id", command.getOrderId())
                .withString("group_id", command.getGroupId())
                .withInt("busi_type", busiType)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();

    }

    /**
     * Tracks activities and turns their resume and pause events into app-level foreground,
     * background and restore notices for the registered listeners.
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private boolean foreground = false;
            boolean isRestoredFromDiskCalled;
            private boolean isFirstDispatch = true;

            // Runs only in the main process and at most once per process, since the flag set here
            // blocks later calls; a listener exception is logged so the other listeners still run.
            private void callRestore() {
                if (!ContextUtils.isMainProcess(getInstance())) {
                    return;
                }
                isRestoredFromDiskCalled = true;
                for (AppStateListener.Listener listener : appStateListeners) {
                    try {
                        listener.appRestore();
                    } catch (Exception e) {
                        XLog.e(logTag, e.getMessage());
                    }
                }
            }

            private void dispatchForBackGround() {
                for (AppStateListener.Listener listener : appStateListeners) {
                    try {
                        listener.onBecameBackground();
                    } catch (Exception e) {
                    }
                }
            }

            private void dispatchForGround() {
                for (AppStateListener.Listener listener : appStateListeners) {
                    try {
                        listener.onBecameForeground();
                    } catch (Exception e) {
                    }
                }
            }

            // True when the only activity so far was not started from the launcher as task root
            // with ACTION_MAIN, which is taken as the process having been recreated straight into
            // an inner screen.
            private boolean isInValidActivity(Activity activity) {
                boolean isStartFromLauncher = activity.getIntent().getAction() != null
                        && activity.getIntent().getAction().equals(Intent.ACTION_MAIN)
                        && activity.isTaskRoot();

                return !isRestoredFromDiskCalled && activityStack.size() == 1 && !isStartFromLauncher;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                XLog.d(logTag, "onActivityCreated");
                activityStack.add(activity);
                // A saved-instance bundle on the first activity means the system is recreating it
                // after the process was killed, so listeners are told to restore state.
                if (bundle != null && !isRestoredFromDiskCalled && activityStack.size() == 1) {
                    callRestore();
                } else if (isInValidActivity(activity)) {
                    callRestore();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                XLog.d(logTag, "onActivityStarted");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                XLog.d(logTag, "onActivityResumed");
                // Capturing the old flag before setting it means only the first resume after a
                // background spell dispatches a foreground notice, not every activity switch.
                boolean wasBackground = !foreground;
                foreground = true;
                if (activityStack.size() == 1) {
                    ResumeHelper.onAppResumed();
                }
                // Cancels the pending background check from the previous pause, which is how
                // moving between activities avoids a background notice.
                if (check != null)
                    handler.removeCallbacks(check);
                if (wasBackground) {
                    // The very first foreground notice is posted to the main thread's queue so it
                    // runs after the current resume has finished, giving onCreate-time setup a
                    // chance to complete first.
                    if (isFirstDispatch) {
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                            dispatchForGround();
                            isFirstDispatch = false;
                        });
                    } else {
                        dispatchForGround();
                    }
                }
            }


            @Override
            public void onActivityPaused(Activity activity) {
                XLog.d(logTag, "onActivityPaused");
                if (check != null)
                    handler.removeCallbacks(check);
                // The background notice waits 500 ms; if another activity resumes in that time the
                // check is removed, so only a real leave of the app fires it.
                handler.postDelayed(check = () -> {
                    if (foreground) {
                        foreground = false;
                        dispatchForBackGround();
                    }
                }, CHECK_DELAY);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                XLog.d(logTag, "onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                XLog.d(logTag, "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                XLog.d(logTag, "onActivityDestroyed");
                activityStack.remove(activity);
            }

            private Runnable check;

            private final long CHECK_DELAY = 500;

            // Created when the callbacks object is built in onCreate on the main thread, so it
            // posts to the main looper.
            private Handler handler = new Handler();
        });
    }

    /**
     * Router initialisation uses the static instance, so onCreate must set instance before this
     * call.
     */
    private void initRouter() {
        ARouter.init(instance);
        if (ContextUtils.isDebuggable(instance)) {
            ARouter.openLog();
            ARouter.printStackTrace();
            ARouter.openDebug();
        }
    }

    /**
     * Passes getDefaultTargetType, so a subclass can change the default push target through that
     * hook before onCreate runs this.
     */
    private void initPushChannel() {
        PushHelper.getInstance().init(getResources().getString(R.string.xiaomi_notify_title),
                getResources().getString(R.string.xiaomi_notify_desc),
                getDefaultTargetType(), BaseActivity.class);
    }

    /**
     * Starts SDKs that must wait for privacy consent; called from onCreate when consent is already
     * stored and may be called again once the user agrees. CmsSettingsInitTask runs on every call,
     * while the rest is guarded by thirdPartySdkInited and runs once.
     */
    public void initThirdPartySdks() {
        CmsSettingsInitTask.INSTANCE.initSdkIfReady();
        if (thirdPartySdkInited) {
            return;
        }
        XLog.w(logTag, "隐私政策已同意，开始第三方SDK初始化");
        initNoticeModel();
        registerImReceiver();
        // A runtime failure in the download library is caught so the push, analytics and crash
        // setup below still run.
        try {
            Aria.init(this);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        PushManager.getInstance().initialize(this.getApplicationContext());
        PushManager.getInstance().setDebugLogger(this, s -> XLog.i("geTuiLog", s));
        // The analytics channel comes from the manifest meta-data entry, so each build flavour
        // reports its own channel.
        String channel = ContextUtils.getMetaDataString(instance, "UMENG_CHANNEL");
        GrowingIO.startWithConfiguration(instance, new Configuration()
                .trackAllFragments()
                .setChannel(channel));
        initCrashReportAsync();
        TPictureSelectUtil.getInstance()
                .setCallBack(back -> openPictureSelector(back));
        thirdPartySdkInited = true;
        XLog.w(logTag, "第三方SDK初始化结束***");
    }

    /**
     * Reads the stored consent flag, defaulting to false so a fresh install starts no third-party
     * SDK.
     */
    public boolean isPolicyRead() {
        boolean isRead = (boolean) SharedPrefsUtils.getPref(this,
                "isRead", false);
        XLog.w(logTag, "隐私政策， isPolicyRead = " + isRead);
        return isRead;
    }

    /**
     * Returns the most recently created activity still alive, which follows creation order, not
     * which screen has focus; null when none exist.
     */
    public Activity getTopActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * Merges into the shared extras; a key already present is overwritten by the new value, and
     * null or empty input is ignored.
     */
    public void putExtras(Map<String, String> params) {
        if (null != params && 0 != params.size()) {
            extras.putAll(params);
        }
    }

    public void removeAppStateListener(AppStateListener.Listener listener) {
        appStateListeners.remove(listener);
    }

    public void addAppStateListener(AppStateListener.Listener listener) {
        appStateListeners.add(listener);
    }

    public Authorization getAuthorization() {
        return authorization;
    }

    public DbBase getDatabase() {
        return database;
    }

    /**
     * Returns a new map holding only the requested keys that exist in extras; missing keys are
     * left out rather than mapped to null, and a null or empty request gives an empty map.
     */
    public Map<String, String> getExtrasFor(List<String> params) {
        if (null == params || 0 == params.size() || null == extras) {
            return new HashMap<>(4);
        }
        Map<String, String> found = new HashMap<>(8);
        for (String key : params) {
            if (extras.containsKey(key)) {
                found.put(key, extras.get(key));
            }
        }
        return found;
    }

    /**
     * Order matters: instance is set first because later steps read it, the lifecycle callbacks
     * are registered before any activity can start, and the database is built before the
     * foreground listener can query it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        long onCreateMs = System.currentTimeMillis();
        initPlaceholder();
        registerActivityCallbacks();
        initDatabase();

        initPushChannel();
        createNotificationChannels();

        registerForegroundListener();
        initRouter();
        initEventBus();
        // Third-party SDKs start here only when consent is already stored; otherwise they wait for
        // an explicit initThirdPartySdks call.
        if (isPolicyRead()) {
            initThirdPartySdks();
        }
        XLog.i(logTag, "onCreate() end 耗时:ms  " + (System.currentTimeMillis() - onCreateMs));
    }

    /**
     * Skips the request when no user is logged in, and updates the count only when the response
     * and its payload are non-null.
     */
    public void refreshMessageCount() {
        if (!BaseApplication.isLoggedIn()) {
            return;
        }
        HttpRequest.get("/api/cms/message/count", new HttpCallback<Integer>() {
            @Override
            public void onResult(HttpInfo<Integer> httpInfo) {
                if (httpInfo != null && httpInfo.info != null) {
                    MessageCountManager.INSTANCE.updateCount(httpInfo.info);
                }
            }
        });
    }

    private void initPlaceholder() {
    }

    /**
     * Default hooks below are meant to be overridden per app; these bodies are the fallbacks used
     * when a subclass does not.
     */
    public String getAppId() {
        return "zyjhapp";
    }

    /**
     * Returns null by default, meaning no target screen is resolved for a message unless a
     * subclass supplies one.
     */
    public @Nullable
    Intent buildTargetIntent(String target, @MessageTypes.MessageTypeAnnotation int targetType) {
        return null;
    }


    public int getDefaultTargetType() {
        return -1;
    }

    public String getCustomTag() {
        return "";
    }

    /**
     * 请求头是否附带额外的设备信息（部分版本需要）
     */
    public boolean isExtraPhoneInfoEnabled() {
        return false;
    }

}
