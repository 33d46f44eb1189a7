/*
 * Resolves user info through three levels: an in-memory map, a local database, and a remote
 * source. Each level is keyed by the pair of user id and channel id, joined as "id_other".
 * getUserInfo answers from memory on the main thread when it can. Otherwise it starts a
 * UserLoadTask on a new thread. The task serializes loads for the same key with a per-key
 * semaphore and rechecks memory. It then queries the database, and only on code 1007 asks the
 * GroupConfig remote source. Results are stored back into memory, and remote results are also
 * saved to the database. setAppInfo and updateGroupMemberInfo write changes to both the database
 * and the cached entries. The singleton's private constructor opens the database once.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl;

import android.text.TextUtils;

import com.ixsavan.wemay.base.utils.task.BaseTask;
import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_sdk.GroupManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfoDataBaseDao;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.remote.GroupConfig;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Semaphore;

public class UserManagerImpl extends GroupManager {
    private static final String TAG = "WMIMUserManagerImpl";
    private final UserInfoDataBaseDao userDatabase = new UserInfoDataBaseDao();
    /**
     * Keys have the form userId + "_" + second id. Both readers and writers must build keys the
     * same way or lookups miss.
     */
    private final HashMap<String, UserInfo2> userCache = new HashMap<>();
    /**
     * There is one single-permit semaphore per cache key. Entries are added but never removed, so
     * a key reuses its semaphore for the life of the instance.
     */
    private final HashMap<String, Semaphore> semaphores = new HashMap<>();
    private static volatile int counter = 0;
    /**
     * When this is null, a database miss cannot be resolved and the load reports the database
     * error.
     */
    private GroupConfig remoteSource;

    public static UserManagerImpl getInstance() {
        return UserManagerHolder.INSTANCE;
    }

    @Override
    public void setConfig(GroupConfig config) {
        remoteSource = config;
    }

    @Override
    public void setAppInfo(String targetId, String nickName, String unreadCount, String type) {
        if (TextUtils.isEmpty(targetId)) {
            Logger.warn(TAG,"userId\u4e3a\u7a7a");
            return;
        }
        // unreadCount is written as the avatar value in the database and as the nickname of cached
        // entries.
        userDatabase.updateAvatarUrl(targetId, unreadCount);
        Set<String> keys = userCache.keySet();
        if (keys.size() > 0) {
            for (String key : keys) {
                // The underscore makes this match every channel entry for this exact user.
                // Example: targetId "u1" matches "u1_c1" and "u1_c2" but not "u10_c1".
                if (key.startsWith(targetId + "_")) {
                    UserInfo2 userInfo2 = userCache.get(key);
                    if (userInfo2 != null) {
                        userInfo2.setNickname(unreadCount);
                    }
                }
            }
        }
        // The role is updated only when both nickName and type are non-empty, and nickName serves
        // as the second part of the cache key.
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(type)) {
            userDatabase.updateRole(targetId, nickName, type);

            UserInfo2 userInfo2 = userCache.get(targetId + "_" + nickName);
            if (userInfo2 != null) {
                userInfo2.setRole(type);
            }

        }
    }

    @Override
    public void getUserInfo(String targetId, String channelId, ResultCallback<UserInfo2> callback) {
        UserInfo2 userInfo2 = userCache.get(targetId + "_" + channelId);
        if (userInfo2 == null) {
            // Each cache miss gets a new thread, because execute may block on the semaphore and
            // the database and must not run on the main thread.
            new Thread(new UserLoadTask(targetId, channelId, callback)::execute).start();
        } else {
            // A cache hit is still posted to the main thread, which matches how the task's cache
            // and database paths deliver results.
            ThreadUtils.runOnMainThread(() -> callback.onSuccess(userInfo2));
        }
    }

    @Override
    public void updateGroupMemberInfo(UserInfo2 userInfo2, String messageId, Callback2 callback) {
        // The cache is updated before the database write starts, so later lookups see the new
        // value even while the insert is pending.
        userCache.put(userInfo2.getUserId() + "_" + messageId, userInfo2);
        userDatabase.insertUserInfo(userInfo2, messageId, callback);
    }

    private class UserLoadTask extends BaseTask {
        private final ResultCallback<UserInfo2> callback;
        private final String userId;
        private final String targetId;
        /**
         * This is assigned in execute and read later by the remote callbacks, which must release
         * it once the fetch ends.
         */
        private Semaphore semaphore;

        public UserLoadTask(String userId, String targetId, ResultCallback<UserInfo2> callback) {
            this.userId = userId;
            this.targetId = targetId;
            this.callback = callback;
        }

        private void notifySuccess(UserInfo2 userInfo2) {
            callback.onSuccess(userInfo2);
        }

        private void fetchFromServer() {
            if (remoteSource != null) {
                remoteSource.fetchUserInfo(userId, targetId, new ResultCallback<UserInfo2>() {
                    @Override
                    public void onSuccess(UserInfo2 result) {
                        // The result is cached before the semaphore is released, so a task waiting
                        // on the same key finds it in memory.
                        userCache.put(userId + "_" + targetId, result);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        userDatabase.saveUserInfo(result, targetId, new Callback2() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Logger.error(TAG,"\u63d2\u5165\u6570\u636e\u5e93\u5931\u8d25:[" + code + "], desc:" + desc);
                            }
                        });
                        Logger.info(TAG,"net onSuccess semaphore[" + semaphore + "] release");
                        // Releasing the permit here lets the next task queued on this key proceed.
                        // For the remote path, this happens only after the network call has
                        // finished.
                        semaphore.release();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.error(TAG,"\u83b7\u53d6\u5931\u8d25:[" + code + "], desc:" + desc);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                        Logger.info(TAG,"net onError semaphore[" + semaphore + "] release");
                        semaphore.release();
                    }
                });
            } else {
                // Without a remote source, the miss is reported as the database error, and the
                // permit must still be released so waiting tasks for this key are not blocked
                // forever.
                deliverDbError();
                Logger.info(TAG,"no config semaphore[" + semaphore + "] release");
                semaphore.release();
            }
        }

        private void deliverCachedResult(UserInfoDataBaseDao.QueryResult result) {
            if (callback != null) {
                callback.onSuccess(result.getInfo());
            }
        }

        private void deliverDbError() {
            if (callback != null) {
                // Database failures reach the caller as error code 1.
                callback.onError(1, "\u6570\u636e\u5e93\u9519\u8bef");
            }
        }

        @Override
        public void execute() {
            String key = userId + "_" + targetId;
            // 同一用户共用一个信号量, 避免并发重复加载
            semaphore = semaphores.get(key);
            if (semaphore == null) {
                // The unlocked get serves the common case. The recheck under the class lock makes
                // two tasks racing on a new key end up sharing one semaphore instead of each
                // creating its own.
                synchronized (UserLoadTask.class) {
                    semaphore = semaphores.get(key);
                    if (semaphore == null) {
                        semaphore = new Semaphore(1);
                        semaphores.put(key, semaphore);
                    }
                }
            }
            if (semaphore == null) {
                semaphore = semaphores.get(key);
            }

            try {
                Logger.info(TAG,"semaphore[" + semaphore + "] wait");
                // Only one task per key passes at a time. Example: two lookups for "u1_c1" start
                // together. The first loads from the database, caches the entry and releases. The
                // second then acquires, finds the entry in userCache and returns early.
                semaphore.acquire();
                Logger.info(TAG,"semaphore[" + semaphore + "] get");
                UserInfo2 bean = userCache.get(key);
                if (bean != null) {
                    ThreadUtils.runOnMainThread(() -> notifySuccess(bean));
                    Logger.info(TAG,"semaphore[" + semaphore + "] release");
                    semaphore.release();
                    return;
                }
            } catch (Exception e) {
                // After a failure here, the task logs a warning and continues to the database
                // query.
                Logger.warn(TAG,"semaphore\u9519\u8bef:" + e.getMessage());
            }

            UserInfoDataBaseDao.QueryResult result = userDatabase.getUserInfo(userId, targetId);
            // Code 1007 sends the task to the remote fetch, 0 means a usable row was found, and
            // any other code is treated as an error.
            if (1007 == result.getCode()) {
                Logger.warn(TAG,"\u6570\u636e\u5e93\u4e2d\u6ca1\u6709\u6570\u636e\uff0c\u9700\u8981\u8bf7\u6c42\u670d\u52a1\u7aef");
                // The permit is still held while the fetch is posted to the main thread. It is
                // released only in the remote callback, so other tasks for this key wait through
                // the whole network call.
                ThreadUtils.runOnMainThread(this::fetchFromServer);
            } else if (result.getCode() == 0) {
                // The entry is cached before release so that tasks waiting on this key are
                // answered from memory.
                userCache.put(userId + "_" + targetId, result.getInfo());
                ThreadUtils.runOnMainThread(() -> deliverCachedResult(result));
                Logger.info(TAG,"data onSuccess semaphore[" + semaphore + "] release");
                semaphore.release();
            } else {
                Logger.error(TAG,"\u6570\u636e\u5e93\u9519\u8bef");
                ThreadUtils.runOnMainThread(this::deliverDbError);
                Logger.info(TAG,"data error semaphore[" + semaphore + "] release");
                semaphore.release();
            }
        }
    }

    private UserManagerImpl() {
        Logger.info(TAG,"create");
        // Opening the database here ties it to singleton creation, so it is opened exactly once,
        // before any lookup can use it.
        userDatabase.openDatabase();
    }

    private static class UserManagerHolder {
        private static final UserManagerImpl INSTANCE = new UserManagerImpl();
    }
}
