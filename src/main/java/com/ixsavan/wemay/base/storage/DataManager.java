/*
 * Generic key-value store that puts a HashMap cache in front of a DataDao table. Each call passes
 * a map of column values. Its values are joined with "_" into a cache key, and the map itself goes
 * to the DAO. Reads check the cache first and fall back to the database without caching what they
 * load. Writes put the value in the cache before the database call, whatever its outcome. The
 * async variants report through ResultCallback, with code 1003 for an empty key and 0 for success.
 */
package com.ixsavan.wemay.base.storage;

import android.text.TextUtils;

import com.ixsavan.wemay.base.storage.database.DataColumn;
import com.ixsavan.wemay.base.storage.database.DataDao;
import com.ixsavan.wemay.base.storage.log.StorageLog;
import com.ixsavan.wemay.base.storage.result.Result;
import com.ixsavan.wemay.base.storage.result.ResultCallback;
import com.ixsavan.wemay.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataManager<T> {

    private static final String TAG = "DataManager";

    private DataDao<T> database;
    private HashMap<String, T> cache;

    public DataManager(String dbName, String tableName, List<DataColumn> columns) {

        this.database = new DataDao<T>(dbName, tableName, columns);
        // The DAO is opened as soon as the manager is built.
        this.database.open();
        this.cache = new HashMap<String, T>();

    }

    /**
     * Returns null for a null map and "" for an empty one, and callers reject both. Separators
     * follow the HashMap's iteration order of values.
     */
    private String buildKey(HashMap<String, String> keys) {

        if(null == keys) {
            StorageLog.debug(TAG,"入参为空");
            return null;
        }

        StringBuilder keyBuilder = new StringBuilder();
        List<String> values = new ArrayList<String>(keys.values());

        for(String s : values) {
            // indexOf finds the first equal value, so a duplicate gets no separator. For example,
            // values ["a", "a"] give "aa", not "a_a".
            int index = values.indexOf(s);
            if (index > 0) {
                keyBuilder.append("_");
            }
            keyBuilder.append(s);
        }

        return keyBuilder.toString();
    }

    private void deliverCached(final String key, final ResultCallback callBack) {

        // Always reports code 0 with whatever the cache holds for the key.
        callBack.onResult(new Result<Object>(0, cache.get(key)));
    }


    public T get(HashMap<String, String> keys, Class<T> type) {

        String key = buildKey(keys);
        if (TextUtils.isEmpty(key)) {
            StorageLog.debug(TAG,"获取失败 入参为空");
            return null;
        }

        // containsKey is used, so a cached null is returned as null without querying the database.
        if(cache.containsKey(key)) {
            return cache.get(key);
        } else {

            // A database hit is returned but not stored in the cache.
            Result<T> queryResult = database.query(keys, type);

            // A null result or any non-zero code yields null.
            if(null != queryResult && queryResult.getCode() == 0) {
                return queryResult.getData();
            }

        }

        return null;
    }



    public void getAsync(HashMap<String, String> keys, final Class<T> type, final ResultCallback<T> callBack) {

        String key = buildKey(keys);
        if (TextUtils.isEmpty(key)) {
            StorageLog.debug(TAG,"获取失败 入参为空");

            // The 1003 error is delivered on a ThreadUtils thread, not on the caller's thread.
            ThreadUtils.execute(()->{
                callBack.onResult(new Result<T>(1003, null));
            });

            return;
        }

        if(cache.containsKey(key)) {

            // With no callback, the cached value is simply not delivered.
            if(null != callBack) {
                ThreadUtils.execute(()->{
                    deliverCached(key, callBack);
                });
            }

        } else {

            // On a cache miss, the DAO delivers the result to the callback itself.
            database.queryAsync(keys, type, callBack);
        }

    }

    public void insertAsync(HashMap<String, String> keys, T value, final Class<T> type, final ResultCallback<T> callBack) {

        String key = buildKey(keys);
        if (TextUtils.isEmpty(key)) {
            StorageLog.debug(TAG,"插入失败 入参为空");
            ThreadUtils.execute(()->{
                callBack.onResult(new Result<T>(1003, null));
            });
            return;
        }

        // The cache is updated before the database write and is not reverted if that write fails.
        cache.put(key, value);
        database.insertAsync(keys, value, type, callBack);

    }


    public boolean insert(HashMap<String, String> keys, T value, final Class<T> type) {

        String key = buildKey(keys);
        if (TextUtils.isEmpty(key)) {
            StorageLog.debug(TAG,"插入失败 入参为空");
            return false;
        }

        cache.put(key, value);
        int result = database.insert(keys, value, type);

        // The DAO reports success as 0, and any other code is logged and mapped to false.
        if(0 == result) {
            return true;
        } else {
            StorageLog.debug(TAG,"insert data 失败:" + result);
            return false;
        }

    }

    public void updateAsync(HashMap<String, String> keys, T value, final Class<T> type, final ResultCallback<T> callBack) {

        String key = buildKey(keys);
        if (TextUtils.isEmpty(key)) {
            StorageLog.debug(TAG,"更新失败 入参为空");

            ThreadUtils.execute(()->{
                callBack.onResult(new Result<T>(1003, null));
            });
            return;
        }

        // As with inserts, the cache takes the new value even if the update later fails.
        cache.put(key, value);
        database.updateAsync(keys, value, type, callBack);

    }



    public boolean update(HashMap<String, String> keys, T value, final Class<T> type) {

        String key = buildKey(keys);
        if (TextUtils.isEmpty(key)) {
            StorageLog.debug(TAG,"更新失败 入参为空");
            return false;
        }

        // Cached first, so get returns this value even when the update reports failure.
        cache.put(key, value);
        int result = database.update(keys, value, type);

        if(0 == result) {
            return true;
        } else {
            StorageLog.debug(TAG,"update 失败:" + result);
            return false;
        }

    }

}
