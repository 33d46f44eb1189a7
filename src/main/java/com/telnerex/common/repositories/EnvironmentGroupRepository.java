package com.telnerex.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.k0;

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
        k0<T> data = new k0<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<T> future = executor.submit(task);
        try {
            data.q(future.get());
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return data;
    }

    private void saveEnvironments(Environment[] environments, k0<Integer> data) {
        int count = db.getEnvironmentDao().save(environments);
        data.q(count);
    }

    /**
     * 异步保存数据
     *
     * @param environments 系统环境对象。
     * @return 返回受影响的数据条数。
     */
    public k0<Integer> saveEnvironmentsAsync(Environment... environments) {
        k0<Integer> data = new k0<>();
        new Thread(() -> saveEnvironments(environments, data)).start();
        return data;
    }

    private void saveGroups(Group[] groups, k0<Integer> data) {
        int count = db.getGroupDao().save(groups);
        data.q(count);
    }

    /**
     * 异步保存数据
     *
     * @param groups 系统分组对象。
     * @return 返回受影响的数据条数。
     */
    public k0<Integer> saveGroupsAsync(Group... groups) {
        k0<Integer> data = new k0<>();
        new Thread(() -> saveGroups(groups, data)).start();
        return data;
    }

    private List queryEnvironmentsByUrl(String url) throws Exception {
        return db.getEnvironmentDao().findByUrl(url);
    }

    private List queryGroupsByGroupId(String groupId) throws Exception {
        return db.getGroupDao().findByGroupId(groupId);
    }

    private List queryEnvironmentIds(Environment[] environments) throws Exception {
        return db.getEnvironmentDao().insert(environments);
    }

    private List queryGroupIds(Group[] groups) throws Exception {
        return db.getGroupDao().insert(groups);
    }

    public LiveData<List<Environment>> getEnvironments() {
        return db.getEnvironmentDao().getAll();
    }

    public LiveData<List<Environment>> getEnvironmentsByUrl(String url) {
        return executeAsync(() -> queryEnvironmentsByUrl(url));
    }

    public LiveData<List<Group>> getGroups() {
        return db.getGroupDao().getAll();
    }

    public LiveData<List<Group>> getGroupsByGroupId(String groupId) {
        return executeAsync(() -> queryGroupsByGroupId(groupId));
    }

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
