/*
 * Stores and reads H5Info rows through Room, implementing H5InfoDao with one insert, two delete
 * paths, a delete-all and an observable read of the whole table. The constructor gives the
 * database handle to three statement holders, which stay fixed for the object's life and are
 * reused by every call: an INSERT OR REPLACE adapter that binds all 52 columns, a delete-by-id
 * adapter, and a DELETE of every row. Each write method checks that it is not inside a suspending
 * transaction, opens a transaction, runs its statement, marks success, and always ends the
 * transaction in a finally block. getAllH5Infos instead returns LiveData whose query runs again
 * each time the invalidation tracker reports a change to the h5info table, so the writes here are
 * what refresh an observer's list.
 */
package com.telnerex.common.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnerex.common.entities.H5Info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every statement and query goes through the one RoomDatabase given to the constructor, so the DAO
 * is valid only while that database is open.
 */
public final class H5Dao_Impl implements H5InfoDao {
    /**
     * Supplies the transactions for the write methods, the cursor for the read, and the
     * invalidation tracker that drives the LiveData from getAllH5Infos.
     */
    private final RoomDatabase database;

    /**
     * Holds the insert SQL and its 52-column binding, built once and reused by insertH5Info.
     */
    private final EntityInsertionAdapter<H5Info> insertionAdapter;

    /**
     * Binds only the id, so any other field of the entity passed in has no effect on which row is
     * deleted; used by both deleteH5Info and deleteH5Infos.
     */
    private final EntityDeletionOrUpdateAdapter<H5Info> deletionAdapter;

    /**
     * Shared statement for the unconditional delete; it is acquired and released around each
     * deleteAllH5Infos call.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the three statement holders against the given database; each supplies its SQL text
     * through createQuery.
     */
    public H5Dao_Impl(RoomDatabase database) {
        this.database = database;
        // Binding order must match the column list in createQuery exactly: position 1 is id and
        // positions 2 to 52 follow the string columns in the order they are listed.
        insertionAdapter = new EntityInsertionAdapter<H5Info>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces an existing row with the same key in full, so a field left
                // null in the entity clears the stored column instead of keeping it. nullif(?, 0)
                // turns a bound id of 0 into NULL. For example, a new H5Info whose id is still 0
                // is inserted with a NULL id, and SQLite assigns a fresh value when the column is
                // an integer primary key. A nonzero id such as 7 is written as 7 and replaces row
                // 7 if it exists.
                return "INSERT OR REPLACE INTO `H5Info` (`id`,`ZFJG`,`GHXX`,`TSKS`,`XZJZR`,`XZKS`,`WDGH`,`XZYYHYS`,`DL`,`CBG`,`GRXX`,`JYBGD`,`MZJF`,`ZXJF`,`FX`,`TJJR`,`XZGX`,`CSTZYS`,`JKD\u00C0`,`CBGDBGLB`,`SS`,`BGXQ`,`WZ`,`BGLB`,`DDXQ`,`YYGH`,`WDGZ`,`WLZJ`,`YYSY`,`XZYS`,`GGLB`,`YSLB`,`YSXQ`,`TCZH`,`GHXQ`,`CBGDXZHZ`,`CKD\u00C0`,`WDJR`,`XZHZ`,`YYLB`,`ZFXX`,`GDBDMY`,`MZSM`,`WDDD`,`CZXX`,`BDMY`,`YHXY`,`DOCTOR_ADD_MORE`,`USER_LOGOUT`,`NURSE_CARE_MINE_ORDER`,`NURSE_CARE_NURSE_HOME_DETAIL`,`DDYM`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, H5Info value) {
                // Bound as a long with no null check because id is read here as a number; it is
                // the value that nullif compares with 0.
                stmt.bindLong(1, value.id);
                // Each string field follows the same pattern: a null field is bound as SQL NULL
                // with bindNull, and any other value with bindString at the next position. ZFJG is
                // 2, GHXX is 3, and so on up to DDYM at 52.
                if (value.ZFJG == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.ZFJG);
                }
                if (value.GHXX == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.GHXX);
                }
                if (value.TSKS == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.TSKS);
                }
                if (value.XZJZR == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.XZJZR);
                }
                if (value.XZKS == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.XZKS);
                }
                if (value.WDGH == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.WDGH);
                }
                if (value.XZYYHYS == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.XZYYHYS);
                }
                if (value.DL == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.DL);
                }
                if (value.CBG == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.CBG);
                }
                if (value.GRXX == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.GRXX);
                }
                // Positions stay one higher than the count of columns listed before them: JYBGD is
                // the eleventh string column, so it binds at 12.
                if (value.JYBGD == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.JYBGD);
                }
                if (value.MZJF == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.MZJF);
                }
                if (value.ZXJF == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.ZXJF);
                }
                if (value.FX == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.FX);
                }
                if (value.TJJR == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.TJJR);
                }
                if (value.XZGX == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.XZGX);
                }
                if (value.CSTZYS == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.CSTZYS);
                }
                // The escaped field name must match the column named in createQuery and the name
                // the read path looks up. Renaming one of them without the others breaks either
                // the insert or getColumnIndexOrThrow.
                if (value.JKD\u00C0 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.JKD\u00C0);
                }
                if (value.CBGDBGLB == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.CBGDBGLB);
                }
                if (value.SS == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.SS);
                }
                if (value.BGXQ == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.BGXQ);
                }
                if (value.WZ == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.WZ);
                }
                if (value.BGLB == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.BGLB);
                }
                if (value.DDXQ == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.DDXQ);
                }
                if (value.YYGH == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.YYGH);
                }
                if (value.WDGZ == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.WDGZ);
                }
                if (value.WLZJ == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.WLZJ);
                }
                if (value.YYSY == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.YYSY);
                }
                // Moving or adding a column means renumbering every later bind index and adding a
                // placeholder to createQuery. Otherwise values shift into the wrong columns, or
                // the statement rejects an index with no placeholder.
                if (value.XZYS == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.XZYS);
                }
                if (value.GGLB == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.GGLB);
                }
                if (value.YSLB == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.YSLB);
                }
                if (value.YSXQ == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.YSXQ);
                }
                if (value.TCZH == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.TCZH);
                }
                if (value.GHXQ == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.GHXQ);
                }
                if (value.CBGDXZHZ == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.CBGDXZHZ);
                }
                if (value.CKD\u00C0 == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.CKD\u00C0);
                }
                if (value.WDJR == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.WDJR);
                }
                if (value.XZHZ == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.XZHZ);
                }
                if (value.YYLB == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.YYLB);
                }
                if (value.ZFXX == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.ZFXX);
                }
                if (value.GDBDMY == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.GDBDMY);
                }
                if (value.MZSM == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.MZSM);
                }
                if (value.WDDD == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.WDDD);
                }
                if (value.CZXX == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.CZXX);
                }
                if (value.BDMY == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.BDMY);
                }
                if (value.YHXY == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.YHXY);
                }
                // The last five names use underscores, but they bind in the same pattern,
                // continuing from 48 to 52.
                if (value.DOCTOR_ADD_MORE == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.DOCTOR_ADD_MORE);
                }
                if (value.USER_LOGOUT == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.USER_LOGOUT);
                }
                if (value.NURSE_CARE_MINE_ORDER == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.NURSE_CARE_MINE_ORDER);
                }
                if (value.NURSE_CARE_NURSE_HOME_DETAIL == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.NURSE_CARE_NURSE_HOME_DETAIL);
                }
                // DDYM at 52 uses the last of the 52 placeholders in the VALUES list; nothing is
                // bound past it.
                if (value.DDYM == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.DDYM);
                }
            }
        };
        // Deletes by primary key only. An entity whose id matches no stored row deletes nothing
        // and raises no error.
        deletionAdapter = new EntityDeletionOrUpdateAdapter<H5Info>(database) {
            @Override
            public String createQuery() {
                // Unlike the insert, there is no nullif here, so an entity with id 0 matches only
                // a row actually stored with id 0.
                return "DELETE FROM `H5Info` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, H5Info value) {
                // The id goes to the single placeholder in the WHERE clause.
                stmt.bindLong(1, value.id);
            }
        };
        // Has no bind arguments, so the same acquired statement can run again without rebinding.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause every row is removed. The unquoted table name still matches
                // H5Info because SQLite compares identifiers without regard to case.
                final String query = "DELETE FROM H5Info";
                return query;
            }
        };
    }

    /**
     * Returns Collections.emptyList(), an immutable shared empty list, so a caller that tries to
     * add to it gets UnsupportedOperationException.
     */
    public static List<Class<?>> getEmptyClassList() {
        return Collections.emptyList();
    }

    /**
     * The query is prepared once per call to this method and reused on every re-run of the
     * callable, so each returned LiveData owns its own pooled RoomSQLiteQuery.
     */
    @Override
    public LiveData<List<H5Info>> getAllH5Infos() {
        // Lowercase h5info resolves to the same table as H5Info because SQLite identifiers are
        // case-insensitive.
        final String _sql = "select * from h5info";
        // Zero arguments because the SQL has no placeholders; the count must match the number of ?
        // in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells the invalidation tracker which table to watch. Each insert or
        // delete committed through this DAO invalidates h5info, and the callable then runs again
        // for active observers. The false flag means the read is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"h5info"}, false, new Callable<List<H5Info>>() {
            // Returns the pooled query once the callable is no longer reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<H5Info> call() throws Exception {
                // Opens a cursor over the whole table with no cancellation signal; the false flag
                // asks DBUtil not to copy the cursor's contents first.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before any row is read.
                    // getColumnIndexOrThrow throws if any column is missing, so one absent column
                    // fails the whole read instead of returning partial rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfZFJG = CursorUtil.getColumnIndexOrThrow(_cursor, "ZFJG");
                    final int _cursorIndexOfGHXX = CursorUtil.getColumnIndexOrThrow(_cursor, "GHXX");
                    final int _cursorIndexOfTSKS = CursorUtil.getColumnIndexOrThrow(_cursor, "TSKS");
                    final int _cursorIndexOfXZJZR = CursorUtil.getColumnIndexOrThrow(_cursor, "XZJZR");
                    final int _cursorIndexOfXZKS = CursorUtil.getColumnIndexOrThrow(_cursor, "XZKS");
                    final int _cursorIndexOfWDGH = CursorUtil.getColumnIndexOrThrow(_cursor, "WDGH");
                    final int _cursorIndexOfXZYYHYS = CursorUtil.getColumnIndexOrThrow(_cursor, "XZYYHYS");
                    final int _cursorIndexOfDL = CursorUtil.getColumnIndexOrThrow(_cursor, "DL");
                    final int _cursorIndexOfCBG = CursorUtil.getColumnIndexOrThrow(_cursor, "CBG");
                    final int _cursorIndexOfGRXX = CursorUtil.getColumnIndexOrThrow(_cursor, "GRXX");
                    final int _cursorIndexOfJYBGD = CursorUtil.getColumnIndexOrThrow(_cursor, "JYBGD");
                    final int _cursorIndexOfMZJF = CursorUtil.getColumnIndexOrThrow(_cursor, "MZJF");
                    final int _cursorIndexOfZXJF = CursorUtil.getColumnIndexOrThrow(_cursor, "ZXJF");
                    final int _cursorIndexOfFX = CursorUtil.getColumnIndexOrThrow(_cursor, "FX");
                    final int _cursorIndexOfTJJR = CursorUtil.getColumnIndexOrThrow(_cursor, "TJJR");
                    final int _cursorIndexOfXZGX = CursorUtil.getColumnIndexOrThrow(_cursor, "XZGX");
                    final int _cursorIndexOfCSTZYS = CursorUtil.getColumnIndexOrThrow(_cursor, "CSTZYS");
                    // This lookup uses the literal character, while the insert SQL uses an escape;
                    // both must name the same column.
                    final int _cursorIndexOfJKDÀ = CursorUtil.getColumnIndexOrThrow(_cursor, "JKDÀ");
                    final int _cursorIndexOfCBGDBGLB = CursorUtil.getColumnIndexOrThrow(_cursor, "CBGDBGLB");
                    final int _cursorIndexOfSS = CursorUtil.getColumnIndexOrThrow(_cursor, "SS");
                    final int _cursorIndexOfBGXQ = CursorUtil.getColumnIndexOrThrow(_cursor, "BGXQ");
                    final int _cursorIndexOfWZ = CursorUtil.getColumnIndexOrThrow(_cursor, "WZ");
                    final int _cursorIndexOfBGLB = CursorUtil.getColumnIndexOrThrow(_cursor, "BGLB");
                    final int _cursorIndexOfDDXQ = CursorUtil.getColumnIndexOrThrow(_cursor, "DDXQ");
                    final int _cursorIndexOfYYGH = CursorUtil.getColumnIndexOrThrow(_cursor, "YYGH");
                    final int _cursorIndexOfWDGZ = CursorUtil.getColumnIndexOrThrow(_cursor, "WDGZ");
                    final int _cursorIndexOfWLZJ = CursorUtil.getColumnIndexOrThrow(_cursor, "WLZJ");
                    final int _cursorIndexOfYYSY = CursorUtil.getColumnIndexOrThrow(_cursor, "YYSY");
                    final int _cursorIndexOfXZYS = CursorUtil.getColumnIndexOrThrow(_cursor, "XZYS");
                    final int _cursorIndexOfGGLB = CursorUtil.getColumnIndexOrThrow(_cursor, "GGLB");
                    final int _cursorIndexOfYSLB = CursorUtil.getColumnIndexOrThrow(_cursor, "YSLB");
                    final int _cursorIndexOfYSXQ = CursorUtil.getColumnIndexOrThrow(_cursor, "YSXQ");
                    final int _cursorIndexOfTCZH = CursorUtil.getColumnIndexOrThrow(_cursor, "TCZH");
                    final int _cursorIndexOfGHXQ = CursorUtil.getColumnIndexOrThrow(_cursor, "GHXQ");
                    final int _cursorIndexOfCBGDXZHZ = CursorUtil.getColumnIndexOrThrow(_cursor, "CBGDXZHZ");
                    final int _cursorIndexOfCKDÀ = CursorUtil.getColumnIndexOrThrow(_cursor, "CKDÀ");
                    final int _cursorIndexOfWDJR = CursorUtil.getColumnIndexOrThrow(_cursor, "WDJR");
                    final int _cursorIndexOfXZHZ = CursorUtil.getColumnIndexOrThrow(_cursor, "XZHZ");
                    final int _cursorIndexOfYYLB = CursorUtil.getColumnIndexOrThrow(_cursor, "YYLB");
                    final int _cursorIndexOfZFXX = CursorUtil.getColumnIndexOrThrow(_cursor, "ZFXX");
                    final int _cursorIndexOfGDBDMY = CursorUtil.getColumnIndexOrThrow(_cursor, "GDBDMY");
                    final int _cursorIndexOfMZSM = CursorUtil.getColumnIndexOrThrow(_cursor, "MZSM");
                    final int _cursorIndexOfWDDD = CursorUtil.getColumnIndexOrThrow(_cursor, "WDDD");
                    final int _cursorIndexOfCZXX = CursorUtil.getColumnIndexOrThrow(_cursor, "CZXX");
                    final int _cursorIndexOfBDMY = CursorUtil.getColumnIndexOrThrow(_cursor, "BDMY");
                    final int _cursorIndexOfYHXY = CursorUtil.getColumnIndexOrThrow(_cursor, "YHXY");
                    final int _cursorIndexOfDOCTORADDMORE = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCTOR_ADD_MORE");
                    final int _cursorIndexOfUSERLOGOUT = CursorUtil.getColumnIndexOrThrow(_cursor, "USER_LOGOUT");
                    final int _cursorIndexOfNURSECAREMINEORDER = CursorUtil.getColumnIndexOrThrow(_cursor, "NURSE_CARE_MINE_ORDER");
                    final int _cursorIndexOfNURSECARENURSEHOMEDETAIL = CursorUtil.getColumnIndexOrThrow(_cursor, "NURSE_CARE_NURSE_HOME_DETAIL");
                    final int _cursorIndexOfDDYM = CursorUtil.getColumnIndexOrThrow(_cursor, "DDYM");
                    // The list is sized from the row count up front. An empty table gives an empty
                    // list, never null.
                    final List<H5Info> _result = new ArrayList<H5Info>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext moves onto
                    // row one and returns false once the rows run out.
                    while (_cursor.moveToNext()) {
                        final H5Info _item;
                        // A fresh H5Info is created for each row; no object is shared between list
                        // entries.
                        _item = new H5Info();
                        // id is never null-checked, so a NULL id would be read as 0 by getInt.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        // Each string column follows the same pattern: SQL NULL becomes Java null
                        // and any other value is read with getString, which mirrors the
                        // bindNull/bindString split on insert.
                        if (_cursor.isNull(_cursorIndexOfZFJG)) {
                            _item.ZFJG = null;
                        } else {
                            _item.ZFJG = _cursor.getString(_cursorIndexOfZFJG);
                        }
                        if (_cursor.isNull(_cursorIndexOfGHXX)) {
                            _item.GHXX = null;
                        } else {
                            _item.GHXX = _cursor.getString(_cursorIndexOfGHXX);
                        }
                        if (_cursor.isNull(_cursorIndexOfTSKS)) {
                            _item.TSKS = null;
                        } else {
                            _item.TSKS = _cursor.getString(_cursorIndexOfTSKS);
                        }
                        if (_cursor.isNull(_cursorIndexOfXZJZR)) {
                            _item.XZJZR = null;
                        } else {
                            _item.XZJZR = _cursor.getString(_cursorIndexOfXZJZR);
                        }
                        if (_cursor.isNull(_cursorIndexOfXZKS)) {
                            _item.XZKS = null;
                        } else {
                            _item.XZKS = _cursor.getString(_cursorIndexOfXZKS);
                        }
                        if (_cursor.isNull(_cursorIndexOfWDGH)) {
                            _item.WDGH = null;
                        } else {
                            _item.WDGH = _cursor.getString(_cursorIndexOfWDGH);
                        }
                        if (_cursor.isNull(_cursorIndexOfXZYYHYS)) {
                            _item.XZYYHYS = null;
                        } else {
                            _item.XZYYHYS = _cursor.getString(_cursorIndexOfXZYYHYS);
                        }
                        if (_cursor.isNull(_cursorIndexOfDL)) {
                            _item.DL = null;
                        } else {
                            _item.DL = _cursor.getString(_cursorIndexOfDL);
                        }
                        if (_cursor.isNull(_cursorIndexOfCBG)) {
                            _item.CBG = null;
                        } else {
                            _item.CBG = _cursor.getString(_cursorIndexOfCBG);
                        }
                        if (_cursor.isNull(_cursorIndexOfGRXX)) {
                            _item.GRXX = null;
                        } else {
                            _item.GRXX = _cursor.getString(_cursorIndexOfGRXX);
                        }
                        if (_cursor.isNull(_cursorIndexOfJYBGD)) {
                            _item.JYBGD = null;
                        } else {
                            _item.JYBGD = _cursor.getString(_cursorIndexOfJYBGD);
                        }
                        if (_cursor.isNull(_cursorIndexOfMZJF)) {
                            _item.MZJF = null;
                        } else {
                            _item.MZJF = _cursor.getString(_cursorIndexOfMZJF);
                        }
                        if (_cursor.isNull(_cursorIndexOfZXJF)) {
                            _item.ZXJF = null;
                        } else {
                            _item.ZXJF = _cursor.getString(_cursorIndexOfZXJF);
                        }
                        if (_cursor.isNull(_cursorIndexOfFX)) {
                            _item.FX = null;
                        } else {
                            _item.FX = _cursor.getString(_cursorIndexOfFX);
                        }
                        if (_cursor.isNull(_cursorIndexOfTJJR)) {
                            _item.TJJR = null;
                        } else {
                            _item.TJJR = _cursor.getString(_cursorIndexOfTJJR);
                        }
                        if (_cursor.isNull(_cursorIndexOfXZGX)) {
                            _item.XZGX = null;
                        } else {
                            _item.XZGX = _cursor.getString(_cursorIndexOfXZGX);
                        }
                        if (_cursor.isNull(_cursorIndexOfCSTZYS)) {
                            _item.CSTZYS = null;
                        } else {
                            _item.CSTZYS = _cursor.getString(_cursorIndexOfCSTZYS);
                        }
                        // Reads the column stored at bind position 19 on insert, through the
                        // escaped name matched at the lookup above.
                        if (_cursor.isNull(_cursorIndexOfJKDÀ)) {
                            _item.JKDÀ = null;
                        } else {
                            _item.JKDÀ = _cursor.getString(_cursorIndexOfJKDÀ);
                        }
                        if (_cursor.isNull(_cursorIndexOfCBGDBGLB)) {
                            _item.CBGDBGLB = null;
                        } else {
                            _item.CBGDBGLB = _cursor.getString(_cursorIndexOfCBGDBGLB);
                        }
                        if (_cursor.isNull(_cursorIndexOfSS)) {
                            _item.SS = null;
                        } else {
                            _item.SS = _cursor.getString(_cursorIndexOfSS);
                        }
                        if (_cursor.isNull(_cursorIndexOfBGXQ)) {
                            _item.BGXQ = null;
                        } else {
                            _item.BGXQ = _cursor.getString(_cursorIndexOfBGXQ);
                        }
                        if (_cursor.isNull(_cursorIndexOfWZ)) {
                            _item.WZ = null;
                        } else {
                            _item.WZ = _cursor.getString(_cursorIndexOfWZ);
                        }
                        if (_cursor.isNull(_cursorIndexOfBGLB)) {
                            _item.BGLB = null;
                        } else {
                            _item.BGLB = _cursor.getString(_cursorIndexOfBGLB);
                        }
                        if (_cursor.isNull(_cursorIndexOfDDXQ)) {
                            _item.DDXQ = null;
                        } else {
                            _item.DDXQ = _cursor.getString(_cursorIndexOfDDXQ);
                        }
                        if (_cursor.isNull(_cursorIndexOfYYGH)) {
                            _item.YYGH = null;
                        } else {
                            _item.YYGH = _cursor.getString(_cursorIndexOfYYGH);
                        }
                        if (_cursor.isNull(_cursorIndexOfWDGZ)) {
                            _item.WDGZ = null;
                        } else {
                            _item.WDGZ = _cursor.getString(_cursorIndexOfWDGZ);
                        }
                        if (_cursor.isNull(_cursorIndexOfWLZJ)) {
                            _item.WLZJ = null;
                        } else {
                            _item.WLZJ = _cursor.getString(_cursorIndexOfWLZJ);
                        }
                        if (_cursor.isNull(_cursorIndexOfYYSY)) {
                            _item.YYSY = null;
                        } else {
                            _item.YYSY = _cursor.getString(_cursorIndexOfYYSY);
                        }
                        if (_cursor.isNull(_cursorIndexOfXZYS)) {
                            _item.XZYS = null;
                        } else {
                            _item.XZYS = _cursor.getString(_cursorIndexOfXZYS);
                        }
                        if (_cursor.isNull(_cursorIndexOfGGLB)) {
                            _item.GGLB = null;
                        } else {
                            _item.GGLB = _cursor.getString(_cursorIndexOfGGLB);
                        }
                        if (_cursor.isNull(_cursorIndexOfYSLB)) {
                            _item.YSLB = null;
                        } else {
                            _item.YSLB = _cursor.getString(_cursorIndexOfYSLB);
                        }
                        if (_cursor.isNull(_cursorIndexOfYSXQ)) {
                            _item.YSXQ = null;
                        } else {
                            _item.YSXQ = _cursor.getString(_cursorIndexOfYSXQ);
                        }
                        if (_cursor.isNull(_cursorIndexOfTCZH)) {
                            _item.TCZH = null;
                        } else {
                            _item.TCZH = _cursor.getString(_cursorIndexOfTCZH);
                        }
                        if (_cursor.isNull(_cursorIndexOfGHXQ)) {
                            _item.GHXQ = null;
                        } else {
                            _item.GHXQ = _cursor.getString(_cursorIndexOfGHXQ);
                        }
                        if (_cursor.isNull(_cursorIndexOfCBGDXZHZ)) {
                            _item.CBGDXZHZ = null;
                        } else {
                            _item.CBGDXZHZ = _cursor.getString(_cursorIndexOfCBGDXZHZ);
                        }
                        if (_cursor.isNull(_cursorIndexOfCKDÀ)) {
                            _item.CKDÀ = null;
                        } else {
                            _item.CKDÀ = _cursor.getString(_cursorIndexOfCKDÀ);
                        }
                        if (_cursor.isNull(_cursorIndexOfWDJR)) {
                            _item.WDJR = null;
                        } else {
                            _item.WDJR = _cursor.getString(_cursorIndexOfWDJR);
                        }
                        if (_cursor.isNull(_cursorIndexOfXZHZ)) {
                            _item.XZHZ = null;
                        } else {
                            _item.XZHZ = _cursor.getString(_cursorIndexOfXZHZ);
                        }
                        if (_cursor.isNull(_cursorIndexOfYYLB)) {
                            _item.YYLB = null;
                        } else {
                            _item.YYLB = _cursor.getString(_cursorIndexOfYYLB);
                        }
                        if (_cursor.isNull(_cursorIndexOfZFXX)) {
                            _item.ZFXX = null;
                        } else {
                            _item.ZFXX = _cursor.getString(_cursorIndexOfZFXX);
                        }
                        if (_cursor.isNull(_cursorIndexOfGDBDMY)) {
                            _item.GDBDMY = null;
                        } else {
                            _item.GDBDMY = _cursor.getString(_cursorIndexOfGDBDMY);
                        }
                        if (_cursor.isNull(_cursorIndexOfMZSM)) {
                            _item.MZSM = null;
                        } else {
                            _item.MZSM = _cursor.getString(_cursorIndexOfMZSM);
                        }
                        if (_cursor.isNull(_cursorIndexOfWDDD)) {
                            _item.WDDD = null;
                        } else {
                            _item.WDDD = _cursor.getString(_cursorIndexOfWDDD);
                        }
                        if (_cursor.isNull(_cursorIndexOfCZXX)) {
                            _item.CZXX = null;
                        } else {
                            _item.CZXX = _cursor.getString(_cursorIndexOfCZXX);
                        }
                        if (_cursor.isNull(_cursorIndexOfBDMY)) {
                            _item.BDMY = null;
                        } else {
                            _item.BDMY = _cursor.getString(_cursorIndexOfBDMY);
                        }
                        if (_cursor.isNull(_cursorIndexOfYHXY)) {
                            _item.YHXY = null;
                        } else {
                            _item.YHXY = _cursor.getString(_cursorIndexOfYHXY);
                        }
                        // Field names with underscores map to index variables without them, but
                        // the column strings keep the underscores exactly as in the insert SQL.
                        if (_cursor.isNull(_cursorIndexOfDOCTORADDMORE)) {
                            _item.DOCTOR_ADD_MORE = null;
                        } else {
                            _item.DOCTOR_ADD_MORE = _cursor.getString(_cursorIndexOfDOCTORADDMORE);
                        }
                        if (_cursor.isNull(_cursorIndexOfUSERLOGOUT)) {
                            _item.USER_LOGOUT = null;
                        } else {
                            _item.USER_LOGOUT = _cursor.getString(_cursorIndexOfUSERLOGOUT);
                        }
                        if (_cursor.isNull(_cursorIndexOfNURSECAREMINEORDER)) {
                            _item.NURSE_CARE_MINE_ORDER = null;
                        } else {
                            _item.NURSE_CARE_MINE_ORDER = _cursor.getString(_cursorIndexOfNURSECAREMINEORDER);
                        }
                        if (_cursor.isNull(_cursorIndexOfNURSECARENURSEHOMEDETAIL)) {
                            _item.NURSE_CARE_NURSE_HOME_DETAIL = null;
                        } else {
                            _item.NURSE_CARE_NURSE_HOME_DETAIL = _cursor.getString(_cursorIndexOfNURSECARENURSEHOMEDETAIL);
                        }
                        if (_cursor.isNull(_cursorIndexOfDDYM)) {
                            _item.DDYM = null;
                        } else {
                            _item.DDYM = _cursor.getString(_cursorIndexOfDDYM);
                        }
                        // Rows are appended in the order the cursor returns them; the query has no
                        // ORDER BY, so no order is promised.
                        _result.add(_item);
                    }
                    // Returned inside the try so the finally block still closes the cursor after
                    // the list is built.
                    return _result;
                } finally {
                    // Runs on success and on exceptions, for example from a missing column, so the
                    // cursor is never left open.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Removes every row in a single transaction; observers of getAllH5Infos then receive an empty
     * list.
     */
    @Override
    public void deleteAllH5Infos() {
        // Throws if the current thread is inside a suspending Room transaction, where this
        // blocking call must not run.
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in the finally block after it ends,
        // so the shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The deleted-row count this returns is discarded, so callers cannot tell whether the
            // table was already empty.
            _stmt.executeUpdateDelete();
            // Only this call makes endTransaction commit. If executeUpdateDelete throws, it is
            // skipped and the delete is rolled back.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction must run before the statement is released so the statement is not
            // handed back while the transaction is still open.
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Writes one entity with replace semantics inside its own transaction. An existing row with
     * the same id is overwritten, and an id of 0 becomes a new row through nullif.
     */
    @Override
    public void insertH5Info(final H5Info h5Info) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The insertion adapter binds all 52 positions from the entity and runs the INSERT OR
            // REPLACE.
            insertionAdapter.insert(h5Info);
            // Reached only if the insert did not throw. Otherwise endTransaction rolls the insert
            // back and the exception reaches the caller.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes each given entity by id inside one transaction, so an exception part way through
     * rolls back the deletes already made. The result is the total number of rows removed. For
     * example, passing entities with ids 1, 2 and 99 when only 1 and 2 are stored returns 2, and
     * an empty array returns 0.
     */
    @Override
    public int deleteH5Infos(final H5Info... h5Infos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the bound delete once per entity and returns the summed count of
            // affected rows.
            _total += deletionAdapter.handleMultiple(h5Infos);
            // Marked before the return so the commit happens in the finally block with the count
            // already computed.
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Single-entity delete by id in its own transaction. Unlike deleteH5Infos it returns nothing,
     * so a missing row and a deleted row look the same to the caller.
     */
    @Override
    public void deleteH5Info(final H5Info h5Info) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the entity's id and runs the delete; its count of affected rows is not
            // returned.
            deletionAdapter.handle(h5Info);
            database.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran, otherwise rolls back, before any exception
            // from handle reaches the caller.
            database.endTransaction();
        }
    }
}
