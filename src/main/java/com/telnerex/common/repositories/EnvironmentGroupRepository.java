/*
 * Wraps the environment and group DAOs for callers that expect LiveData. Saves run on a new thread
 * and post the affected row count later. Lookups, and inserts that return ids, go through
 * executeAsync, which waits for the result before returning. The all-rows getters hand back the
 * DAO's own LiveData unchanged.
 */
package com.telnerex.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telnerex.common.db.DbBase;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.Group;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EnvironmentGroupRepository {
    private final DbBase db;

    public EnvironmentGroupRepository(DbBase db) {
        this.db = db;
    }

    // 在单独线程中执行并等待结果
    private <T> LiveData<T> executeAsync(Callable<T> task) {
        MutableLiveData<T> data = new MutableLiveData<>();
        // Each call creates its own single-thread executor and uses it for just this one task.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<T> future = executor.submit(task);
        try {
            // future.get() blocks the calling thread until the task ends, so the returned LiveData
            // already has its value posted. If the task throws or the wait is interrupted, the
            // exception is printed and the LiveData never receives a value.
            data.postValue(future.get());
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return data;
    }

    private void saveEnvironments(Environment[] environments, MutableLiveData<Integer> data) {
        int count = db.getEnvironmentDao().updateEnvironments(environments);
        data.postValue(count);
    }

    /**
     * 异步保存数据
     *
     * @param environments 系统环境对象。
     * @return 返回受影响的数据条数。
     */
    public MutableLiveData<Integer> saveEnvironmentsAsync(Environment... environments) {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        // Returns at once; the count arrives later through postValue from the worker thread, so
        // observers see it only after the update finishes.
        new Thread(() -> saveEnvironments(environments, data)).start();
        return data;
    }

    private void saveGroups(Group[] groups, MutableLiveData<Integer> data) {
        int count = db.getGroupDao().updateGroups(groups);
        data.postValue(count);
    }

    /**
     * 异步保存数据
     *
     * @param groups 系统分组对象。
     * @return 返回受影响的数据条数。
     */
    public MutableLiveData<Integer> saveGroupsAsync(Group... groups) {
        MutableLiveData<Integer> data = new MutableLiveData<>();
        new Thread(() -> saveGroups(groups, data)).start();
        return data;
    }

    private List queryEnvironmentsByUrl(String url) throws Exception {
        return db.getEnvironmentDao().findByHttpUrl(url);
    }

    private List queryGroupsByGroupId(String groupId) throws Exception {
        return db.getGroupDao().findByGroupId(groupId);
    }

    /**
     * Inserts the given environments and returns the list from insertEnvironments, which
     * getEnvironmentIds exposes as ids.
     */
    private List queryEnvironmentIds(Environment[] environments) throws Exception {
        return db.getEnvironmentDao().insertEnvironments(environments);
    }

    private List queryGroupIds(Group[] groups) throws Exception {
        return db.getGroupDao().insertGroups(groups);
    }

    public LiveData<List<Environment>> getEnvironments() {
        return db.getEnvironmentDao().getAllEnvironments();
    }

    public LiveData<List<Environment>> getEnvironmentsByUrl(String url) {
        return executeAsync(() -> queryEnvironmentsByUrl(url));
    }

    public LiveData<List<Group>> getGroups() {
        return db.getGroupDao().getAllGroups();
    }

    public LiveData<List<Group>> getGroupsByGroupId(String groupId) {
        return executeAsync(() -> queryGroupsByGroupId(groupId));
    }

    /**
     * Runs the insert through executeAsync, so the rows are written before this method returns.
     */
    public LiveData<List<Long>> getEnvironmentIds(Environment... environments) {
        return executeAsync(() -> queryEnvironmentIds(environments));
    }

    /**
     * @param groups 系统分组对象。
     * @return 返回 id 列表。
     */
    public LiveData<List<Long>> getGroupIds(Group... groups) {
        return executeAsync(() -> queryGroupIds(groups));
    }
}
