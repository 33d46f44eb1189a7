/*
 * Maps rows of the Group table to Group objects and back through Room. Insert, delete and update
 * adapters bind an entity's fields to positional parameters, and each write method runs its
 * adapter in one transaction per call. findByGroupId returns a single snapshot, while getAllGroups
 * returns LiveData that reruns a kept query whenever the group table changes while observed. The
 * table name is quoted with backticks in every statement because GROUP is an SQL keyword.
 */
package com.telnerex.common.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnerex.common.entities.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class GroupDao_Impl implements GroupDao {
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<Group> deletionAdapter;
    private final EntityInsertionAdapter<Group> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Group> updateAdapter;

    /**
     * Query body for getAllGroups' LiveData; the statement is reused on every refresh, so call()
     * closes only the cursor.
     */
    private class AllGroupsCallable implements Callable<List<Group>> {
        final RoomSQLiteQuery statement;

        AllGroupsCallable(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        // The query is released once the LiveData no longer holds this callable.
        @Override
        protected void finalize() {
            this.statement.release();
        }

        @Override
        public List<Group> call() throws Exception {
            Cursor query = DBUtil.query(GroupDao_Impl.this.database, this.statement, false, null);
            try {
                // Columns are found by name before the loop, and a missing column throws rather
                // than filling the wrong field.
                int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                int groupIdIndex = CursorUtil.getColumnIndexOrThrow(query, "groupId");
                int groupNameIndex = CursorUtil.getColumnIndexOrThrow(query, "groupName");
                ArrayList<Group> arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    Group group = new Group();
                    group.id = query.getInt(idIndex);
                    if (query.isNull(groupIdIndex)) {
                        group.groupId = null;
                    } else {
                        group.groupId = query.getString(groupIdIndex);
                    }
                    if (query.isNull(groupNameIndex)) {
                        group.groupName = null;
                    } else {
                        group.groupName = query.getString(groupNameIndex);
                    }
                    arrayList.add(group);
                }
                return arrayList;
            } finally {
                // Closing in finally frees the cursor even on a failed read; the statement is kept
                // for the next refresh.
                query.close();
            }
        }
    }

    public GroupDao_Impl(RoomDatabase database) {
        this.database = database;
        // Positions 1 to 3 are id, groupId and groupName and must match the column list in
        // createQuery.
        this.insertionAdapter = new EntityInsertionAdapter<Group>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Group group) {
                statement.bindLong(1, group.id);
                String groupId = group.groupId;
                if (groupId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, groupId);
                }
                String groupName = group.groupName;
                if (groupName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, groupName);
                }
            }

            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL and any other id as is, e.g. 0 becomes NULL
                // while 4 stays 4; OR REPLACE overwrites a row that conflicts on a unique column.
                return "INSERT OR REPLACE INTO `Group` (`id`,`groupId`,`groupName`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Group>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Group group) {
                // Only the id is bound, so a group is deleted by primary key and its other fields
                // are ignored.
                statement.bindLong(1, group.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Group` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Group>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Group group) {
                statement.bindLong(1, group.id);
                String groupId = group.groupId;
                if (groupId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, groupId);
                }
                String groupName = group.groupName;
                if (groupName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, groupName);
                }
                // The fourth parameter is the WHERE id, equal to the first, so the matched row
                // keeps its id.
                statement.bindLong(4, group.id);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Group` SET `id` = ?,`groupId` = ?,`groupName` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * No converters are needed because the columns map to an int and two Strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deleteGroups(Group... groups) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The delete runs once per group and the affected row counts are summed; a group with
            // no matching row adds 0.
            int handleMultiple = this.deletionAdapter.handleMultiple(groups) + 0;
            // Only a successful mark before endTransaction commits; an exception skips it and the
            // batch rolls back.
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Group> findByGroupId(String groupId) {
        // The groupId argument is a LIKE pattern, so % and _ match as wildcards and ASCII case is
        // ignored by SQLite by default.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from `group` where groupId like ?", 1);
        // Binding NULL makes LIKE never true, giving an empty list.
        if (groupId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, groupId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            int groupNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupName");
            ArrayList<Group> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Group group = new Group();
                group.id = cursor.getInt(idIndex);
                if (cursor.isNull(groupIdIndex)) {
                    group.groupId = null;
                } else {
                    group.groupId = cursor.getString(groupIdIndex);
                }
                if (cursor.isNull(groupNameIndex)) {
                    group.groupName = null;
                } else {
                    group.groupName = cursor.getString(groupNameIndex);
                }
                arrayList.add(group);
            }
            return arrayList;
        } finally {
            cursor.close();
            // The statement is released after the cursor is closed, returning it to Room's pool
            // even when reading fails.
            statement.release();
        }
    }

    @Override
    public LiveData<List<Group>> getAllGroups() {
        // The tracker watches the group table and reruns the callable's kept statement on change;
        // false means no transaction wraps the read.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new AllGroupsCallable(RoomSQLiteQuery.acquire("select * from `group`", 0)));
    }

    @Override
    public List<Long> insertGroups(Group... groups) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Yields one row id per group in input order, inside a single transaction.
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(groups);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateGroups(Group... groups) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the total of rows changed; a conflict aborts the statement and rolls back
            // every update in the call.
            int handleMultiple = this.updateAdapter.handleMultiple(groups) + 0;
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
        }
    }
}
