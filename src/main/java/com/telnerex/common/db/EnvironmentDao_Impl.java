/*
 * Maps rows of the Environment table to Environment objects and back through Room. The constructor
 * builds three statement adapters, for insert, delete and update, and each binds an entity's
 * fields to positional parameters in column order. Each write method runs its adapter inside one
 * transaction per call, so a batch is applied entirely or not at all. Reads build objects column
 * by column from a cursor and turn SQL NULL into a Java null. findByHttpUrl runs once and returns
 * a list, while getAllEnvironments returns LiveData that reruns a kept query whenever the
 * environment table changes while observed.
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

import com.telnerex.common.entities.Environment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EnvironmentDao_Impl implements EnvironmentDao {
    /**
     * Shared by every adapter and query here; all transactions and cursors in this class come from
     * it.
     */
    private final RoomDatabase database;
    /**
     * Binds only the id, so deletion matches rows by primary key alone.
     */
    private final EntityDeletionOrUpdateAdapter<Environment> deletionAdapter;
    private final EntityInsertionAdapter<Environment> insertionAdapter;
    /**
     * Binds nine parameters where the insert binds eight, because the id is needed again for the
     * WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<Environment> updateAdapter;

    /**
     * Query body for the LiveData from getAllEnvironments; the same statement object is run again
     * on each refresh, so call() closes only its cursor and never releases the statement.
     */
    private class AllEnvironmentsCallable implements Callable<List<Environment>> {
        final RoomSQLiteQuery statement;

        AllEnvironmentsCallable(RoomSQLiteQuery statement) {
            this.statement = statement;
        }

        // The query is released once the LiveData no longer holds this callable.
        @Override
        protected void finalize() {
            this.statement.release();
        }

        @Override
        public List<Environment> call() throws Exception {
            // The false and null arguments ask for no cursor copy and no cancellation signal.
            Cursor query = DBUtil.query(EnvironmentDao_Impl.this.database, this.statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop; a missing column
                // throws instead of reading the wrong field, so select * may return columns in any
                // order.
                int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                int httpUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "httpUrl");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(query, "name");
                int userArgeementUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "userArgeementUrl");
                int userPrivacyUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "userPrivacyUrl");
                int microUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "microUrl");
                int saasUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "saasUrl");
                int openUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "openUrl");
                // Presized to the row count; an empty table yields an empty list, never null.
                ArrayList<Environment> arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    Environment environment = new Environment();
                    environment.id = query.getInt(idIndex);
                    // Each text column is checked for NULL first so a database NULL is stored as a
                    // Java null explicitly.
                    if (query.isNull(httpUrlIndex)) {
                        environment.httpUrl = null;
                    } else {
                        environment.httpUrl = query.getString(httpUrlIndex);
                    }
                    if (query.isNull(nameIndex)) {
                        environment.name = null;
                    } else {
                        environment.name = query.getString(nameIndex);
                    }
                    if (query.isNull(userArgeementUrlIndex)) {
                        environment.userArgeementUrl = null;
                    } else {
                        environment.userArgeementUrl = query.getString(userArgeementUrlIndex);
                    }
                    if (query.isNull(userPrivacyUrlIndex)) {
                        environment.userPrivacyUrl = null;
                    } else {
                        environment.userPrivacyUrl = query.getString(userPrivacyUrlIndex);
                    }
                    if (query.isNull(microUrlIndex)) {
                        environment.microUrl = null;
                    } else {
                        environment.microUrl = query.getString(microUrlIndex);
                    }
                    if (query.isNull(saasUrlIndex)) {
                        environment.saasUrl = null;
                    } else {
                        environment.saasUrl = query.getString(saasUrlIndex);
                    }
                    if (query.isNull(openUrlIndex)) {
                        environment.openUrl = null;
                    } else {
                        environment.openUrl = query.getString(openUrlIndex);
                    }
                    arrayList.add(environment);
                }
                return arrayList;
            } finally {
                // Closing in finally frees the cursor even when a column lookup throws; the
                // statement stays open for the next refresh.
                query.close();
            }
        }
    }

    public EnvironmentDao_Impl(RoomDatabase database) {
        this.database = database;
        // Parameter numbers must follow the column list in createQuery (1 id, 2 httpUrl, 3 name,
        // up to 8 openUrl); changing one side without the other stores values in the wrong
        // columns.
        this.insertionAdapter = new EntityInsertionAdapter<Environment>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Environment environment) {
                // The id is always bound, and nullif in the query turns 0 into NULL, e.g. id 0
                // becomes NULL while id 7 stays 7, which lets the database assign a key for an
                // entity whose id is still 0 when id is an integer primary key.
                statement.bindLong(1, environment.id);
                String httpUrl = environment.httpUrl;
                // A null field must go through bindNull, which stores it as SQL NULL.
                if (httpUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, httpUrl);
                }
                String name = environment.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                String userArgeementUrl = environment.userArgeementUrl;
                if (userArgeementUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userArgeementUrl);
                }
                String userPrivacyUrl = environment.userPrivacyUrl;
                if (userPrivacyUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userPrivacyUrl);
                }
                String microUrl = environment.microUrl;
                if (microUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, microUrl);
                }
                String saasUrl = environment.saasUrl;
                if (saasUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, saasUrl);
                }
                String openUrl = environment.openUrl;
                if (openUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, openUrl);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes and replaces a row that conflicts on the id or another unique
                // column, instead of failing.
                return "INSERT OR REPLACE INTO `Environment` (`id`,`httpUrl`,`name`,`userArgeementUrl`,`userPrivacyUrl`,`microUrl`,`saasUrl`,`openUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Environment>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Environment environment) {
                // Only the id is read, so the other fields of the passed entity do not matter; an
                // id with no row deletes nothing.
                statement.bindLong(1, environment.id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `Environment` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Environment>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Environment environment) {
                statement.bindLong(1, environment.id);
                String httpUrl = environment.httpUrl;
                if (httpUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, httpUrl);
                }
                String name = environment.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                String userArgeementUrl = environment.userArgeementUrl;
                if (userArgeementUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userArgeementUrl);
                }
                String userPrivacyUrl = environment.userPrivacyUrl;
                if (userPrivacyUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userPrivacyUrl);
                }
                String microUrl = environment.microUrl;
                if (microUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, microUrl);
                }
                String saasUrl = environment.saasUrl;
                if (saasUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, saasUrl);
                }
                String openUrl = environment.openUrl;
                if (openUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, openUrl);
                }
                // Position 9 feeds the WHERE clause with the same id as position 1, so the row is
                // found by its id and that id is written back unchanged.
                statement.bindLong(9, environment.id);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, and the calling method then ends its
                // transaction without marking it successful, rolling back the batch.
                return "UPDATE OR ABORT `Environment` SET `id` = ?,`httpUrl` = ?,`name` = ?,`userArgeementUrl` = ?,`userPrivacyUrl` = ?,`microUrl` = ?,`saasUrl` = ?,`openUrl` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * No type converters are needed because every column maps to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int deleteEnvironments(Environment... environments) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and sums the affected row counts,
            // e.g. three entities of which one has no row give 2.
            int handleMultiple = this.deletionAdapter.handleMultiple(environments) + 0;
            // Marking success before the finally block is what commits; if any delete throws,
            // endTransaction runs without it and the whole batch rolls back.
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Environment> findByHttpUrl(String httpUrl) {
        // LIKE treats % and _ in httpUrl as wildcards, and SQLite's LIKE ignores ASCII case by
        // default, so a plain URL also matches rows that differ from it only in letter case.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from environment where httpUrl like ?", 1);
        // A null argument binds NULL, and LIKE NULL is never true, so the result is then an empty
        // list.
        if (httpUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, httpUrl);
        }
        this.database.assertNotSuspendingTransaction();
        // This query runs on the calling thread and returns one snapshot; later table changes do
        // not update the returned list.
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int httpUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "httpUrl");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int userArgeementUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userArgeementUrl");
            int userPrivacyUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userPrivacyUrl");
            int microUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "microUrl");
            int saasUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saasUrl");
            int openUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openUrl");
            ArrayList<Environment> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Environment environment = new Environment();
                environment.id = cursor.getInt(idIndex);
                if (cursor.isNull(httpUrlIndex)) {
                    environment.httpUrl = null;
                } else {
                    environment.httpUrl = cursor.getString(httpUrlIndex);
                }
                if (cursor.isNull(nameIndex)) {
                    environment.name = null;
                } else {
                    environment.name = cursor.getString(nameIndex);
                }
                if (cursor.isNull(userArgeementUrlIndex)) {
                    environment.userArgeementUrl = null;
                } else {
                    environment.userArgeementUrl = cursor.getString(userArgeementUrlIndex);
                }
                if (cursor.isNull(userPrivacyUrlIndex)) {
                    environment.userPrivacyUrl = null;
                } else {
                    environment.userPrivacyUrl = cursor.getString(userPrivacyUrlIndex);
                }
                if (cursor.isNull(microUrlIndex)) {
                    environment.microUrl = null;
                } else {
                    environment.microUrl = cursor.getString(microUrlIndex);
                }
                if (cursor.isNull(saasUrlIndex)) {
                    environment.saasUrl = null;
                } else {
                    environment.saasUrl = cursor.getString(saasUrlIndex);
                }
                if (cursor.isNull(openUrlIndex)) {
                    environment.openUrl = null;
                } else {
                    environment.openUrl = cursor.getString(openUrlIndex);
                }
                arrayList.add(environment);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the acquired statement is released back to Room's shared
            // pool, and both happen even when reading throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<List<Environment>> getAllEnvironments() {
        // The statement is acquired once here and handed to the callable, which keeps it for all
        // reruns; createLiveData watches the environment table, and false means the callable does
        // not run inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"environment"}, false, new AllEnvironmentsCallable(RoomSQLiteQuery.acquire("select * from environment", 0)));
    }

    @Override
    public List<Long> insertEnvironments(Environment... environments) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per entity in the order given, including entities that replaced
            // an existing row.
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(environments);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateEnvironments(Environment... environments) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Sums rows changed across the batch; an entity whose id has no row contributes 0
            // rather than failing.
            int handleMultiple = this.updateAdapter.handleMultiple(environments) + 0;
            this.database.setTransactionSuccessful();
            return handleMultiple;
        } finally {
            this.database.endTransaction();
        }
    }
}
