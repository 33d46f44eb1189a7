/*
 * Implements UserDao against a RoomDatabase, using write adapters and a shared delete statement
 * built once in the constructor and reused on every call. Writes bind a User's own fields and its
 * nested UserInfoBean into thirteen columns of one row, and a null bean becomes six NULLs. The
 * read path rebuilds the bean only when at least one of those six columns is non-null. Each write
 * runs in its own transaction that is marked successful only after the statement completes, so a
 * thrown exception rolls it back. getAllUsers returns LiveData that Room's invalidation tracker
 * re-runs whenever the user table changes.
 */
package com.telnerex.common.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnerex.common.entities.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every adapter and shared statement is tied to; each method also uses it to open
  // and close its transaction.
  private final RoomDatabase __db;

  // Reused by every insertUser call; its SQL is INSERT OR REPLACE, so a User whose key already
  // exists overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Shared by deleteUsers and deleteUser; it matches rows on the primary key alone.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Used by updateUsers; it rewrites every column of the row whose id matches the User's id.
  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  // Reusable DELETE statement for deleteAllUsers; each acquire must be paired with a release so
  // the one compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key: a new User with
        // id 0 gets the next rowid, while a User with id 7 replaces row 7 or creates it.
        return "INSERT OR REPLACE INTO `User` (`id`,`refreshToken`,`accessToken`,`hasPassword`,`groupName`,`phone`,`md5Encode`,`name`,`avatar`,`userId`,`receiveSwitch`,`sendBusinessSwitch`,`sendInformationSwitch`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Parameter indexes follow the column order in the INSERT text; changing either side alone
        // would write values into the wrong columns.
        stmt.bindLong(1, value.id);
        if (value.getRefreshToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessToken());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        _tmp = value.isHasPassword() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getGroupName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getMd5Encode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5Encode());
        }
        // The UserInfoBean is flattened into columns 8 to 13 of the same row rather than kept in a
        // table of its own.
        final User.UserInfoBean _tmpUserInfo = value.getUserInfo();
        if (_tmpUserInfo != null) {
          if (_tmpUserInfo.name == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUserInfo.name);
          }
          if (_tmpUserInfo.avatar == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUserInfo.avatar);
          }
          if (_tmpUserInfo.userId == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUserInfo.userId);
          }
          // The three switches are primitives, so a present bean always writes non-null 0 or 1
          // here; this is what lets getAllUsers tell an existing bean apart from a missing one.
          final int _tmp_1;
          _tmp_1 = _tmpUserInfo.receiveSwitch ? 1 : 0;
          stmt.bindLong(11, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpUserInfo.sendBusinessSwitch ? 1 : 0;
          stmt.bindLong(12, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpUserInfo.sendInformationSwitch ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
        } else {
          // A null bean writes NULL to all six of its columns, which getAllUsers reads back as a
          // null UserInfoBean.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so a User with id 3 deletes row 3 whatever its other
        // fields hold; an id with no row deletes nothing.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Binds the same thirteen columns as the insert adapter, in the same order, plus the key for
    // the WHERE clause.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw; id is bound both as
        // the new value and as the WHERE key, so the key itself stays the same.
        return "UPDATE OR ABORT `User` SET `id` = ?,`refreshToken` = ?,`accessToken` = ?,`hasPassword` = ?,`groupName` = ?,`phone` = ?,`md5Encode` = ?,`name` = ?,`avatar` = ?,`userId` = ?,`receiveSwitch` = ?,`sendBusinessSwitch` = ?,`sendInformationSwitch` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.id);
        if (value.getRefreshToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRefreshToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessToken());
        }
        final int _tmp;
        _tmp = value.isHasPassword() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getGroupName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getMd5Encode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMd5Encode());
        }
        final User.UserInfoBean _tmpUserInfo = value.getUserInfo();
        if (_tmpUserInfo != null) {
          if (_tmpUserInfo.name == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUserInfo.name);
          }
          if (_tmpUserInfo.avatar == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUserInfo.avatar);
          }
          if (_tmpUserInfo.userId == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUserInfo.userId);
          }
          final int _tmp_1;
          _tmp_1 = _tmpUserInfo.receiveSwitch ? 1 : 0;
          stmt.bindLong(11, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpUserInfo.sendBusinessSwitch ? 1 : 0;
          stmt.bindLong(12, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpUserInfo.sendInformationSwitch ? 1 : 0;
          stmt.bindLong(13, _tmp_3);
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Index 14 is the WHERE key; a User whose id has no row updates nothing and is not
        // inserted.
        stmt.bindLong(14, value.id);
      }
    };
    // Backs deleteAllUsers with one reusable compiled DELETE that takes no arguments.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from User";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a long, an int flag or a string, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<User>> getAllUsers() {
    final String _sql = "select * from user";
    // Zero arguments because the query has no placeholders; the pooled query object is kept for
    // the life of the LiveData, which may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call() each time the user table is written, while the LiveData has active observers;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPassword");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfMd5Encode = CursorUtil.getColumnIndexOrThrow(_cursor, "md5Encode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfReceiveSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveSwitch");
          final int _cursorIndexOfSendBusinessSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "sendBusinessSwitch");
          final int _cursorIndexOfSendInformationSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "sendInformationSwitch");
          // The list is presized to the cursor's row count, and an empty table yields an empty
          // list, never null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final User _item;
            final User.UserInfoBean _tmpUserInfo;
            // The bean is null only when all six embedded columns are NULL: a row written with a
            // null UserInfo reads back as null, while a row with name NULL but receiveSwitch 0
            // yields a bean whose name is null.
            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAvatar) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfReceiveSwitch) && _cursor.isNull(_cursorIndexOfSendBusinessSwitch) && _cursor.isNull(_cursorIndexOfSendInformationSwitch)) {
              _tmpUserInfo = null;
            } else {
              _tmpUserInfo = new User.UserInfoBean();
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpUserInfo.name = null;
              } else {
                _tmpUserInfo.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfAvatar)) {
                _tmpUserInfo.avatar = null;
              } else {
                _tmpUserInfo.avatar = _cursor.getString(_cursorIndexOfAvatar);
              }
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserInfo.userId = null;
              } else {
                _tmpUserInfo.userId = _cursor.getString(_cursorIndexOfUserId);
              }
              // Switches are read as ints and map any nonzero value to true, the reverse of the
              // 1/0 written by the adapters.
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfReceiveSwitch);
              _tmpUserInfo.receiveSwitch = _tmp != 0;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSendBusinessSwitch);
              _tmpUserInfo.sendBusinessSwitch = _tmp_1 != 0;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSendInformationSwitch);
              _tmpUserInfo.sendInformationSwitch = _tmp_2 != 0;
            }
            // Each row becomes a new User whose fields are filled through setters, except id,
            // which is assigned directly.
            _item = new User();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _item.setRefreshToken(null);
            } else {
              _item.setRefreshToken(_cursor.getString(_cursorIndexOfRefreshToken));
            }
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _item.setAccessToken(null);
            } else {
              _item.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasPassword);
            // hasPassword is restored from its stored 1 or 0 the same way as the bean's switches.
            _item.setHasPassword(_tmp_3 != 0);
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _item.setGroupName(null);
            } else {
              _item.setGroupName(_cursor.getString(_cursorIndexOfGroupName));
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.setPhone(null);
            } else {
              _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
            }
            if (_cursor.isNull(_cursorIndexOfMd5Encode)) {
              _item.setMd5Encode(null);
            } else {
              _item.setMd5Encode(_cursor.getString(_cursorIndexOfMd5Encode));
            }
            // Attached last; it may be null according to the all-NULL check above.
            _item.setUserInfo(_tmpUserInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that each run, even one that throws while mapping, leaves no open
          // cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is finalized, since the LiveData
        // can re-run it until then.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteAllUsers() {
    // Rejects a call made from inside a suspending (coroutine) transaction, where this blocking
    // call does not belong.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      // Holds the number of rows removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  @Override
  public void insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, a User whose id already exists takes the place of the old row within this
      // transaction.
      __insertionAdapterOfUser.insert(user);
      // Without this call endTransaction rolls back, so an exception from the insert leaves the
      // table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUsers(final User... users) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per User and sums the affected rows: for ids 1, 2 and
      // 99 with no row 99 the result is 2; an empty array returns 0.
      _total +=__deletionAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is dropped, so deleting a User that is not stored passes silently.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsers(final User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All Users are updated in one transaction, so a failure on any of them also undoes the ones
      // before it.
      __updateAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
