/*
 * Implements VideoCommandDao on a RoomDatabase for a VideoCommand table of twenty columns.
 * insertVideoCommand binds every field of one command to an INSERT OR REPLACE statement built once
 * in the constructor, and deleteAllVideoCommands empties the table through a reusable shared
 * statement. getAllVideoCommands maps each row back into a VideoCommand inside LiveData that
 * re-queries whenever the table changes. Both writes run in their own transaction, which commits
 * only after the statement succeeds.
 */
package com.telnerex.common.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.qcloud.tim.uikit.entity.VideoCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoCommandDao_Impl implements VideoCommandDao {
  // Database the insertion adapter and shared statement are tied to; both write methods also open
  // their transactions on it.
  private final RoomDatabase __db;

  // Reused by every insertVideoCommand call; INSERT OR REPLACE overwrites a row that has the same
  // key.
  private final EntityInsertionAdapter<VideoCommand> __insertionAdapterOfVideoCommand;

  // Reusable DELETE for deleteAllVideoCommands; each acquire must be matched by a release so the
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoCommands;

  public VideoCommandDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Holds the SQL text and the rule for binding one VideoCommand onto its twenty placeholders.
    this.__insertionAdapterOfVideoCommand = new EntityInsertionAdapter<VideoCommand>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL so SQLite picks a fresh key: a command with id 0
        // is added as a new row, while one with id 12 replaces row 12 or creates it.
        return "INSERT OR REPLACE INTO `VideoCommand` (`id`,`businessType`,`avatar`,`roomId`,`senderName`,`senderId`,`senderDeviceId`,`orderId`,`targetDeviceId`,`groupId`,`patientName`,`patientAvatar`,`patientSex`,`patientAge`,`doctorName`,`doctorAvatar`,`doctorSectionName`,`doctorJobTitleName`,`videoDuration`,`receiveTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoCommand value) {
        // Binding indexes must match the column list above, from 1 for id to 20 for receiveTime;
        // moving a column in one place but not the other puts values in the wrong columns.
        stmt.bindLong(1, value.id);
        // businessType is bound as an integer with no null check, so it is always written.
        stmt.bindLong(2, value.getBusinessType());
        // Each nullable string binds SQL NULL when absent, so a read returns null again rather
        // than an empty string.
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomId());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderName());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSenderId());
        }
        if (value.getSenderDeviceId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSenderDeviceId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrderId());
        }
        if (value.getTargetDeviceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTargetDeviceId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGroupId());
        }
        if (value.getPatientName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPatientName());
        }
        if (value.getPatientAvatar() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPatientAvatar());
        }
        // patientSex is bound as an integer while patientAge beside it is bound as text; both are
        // copied as they are, with no conversion.
        stmt.bindLong(13, value.getPatientSex());
        if (value.getPatientAge() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPatientAge());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDoctorName());
        }
        if (value.getDoctorAvatar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDoctorAvatar());
        }
        if (value.getDoctorSectionName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDoctorSectionName());
        }
        if (value.getDoctorJobTitleName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDoctorJobTitleName());
        }
        // videoDuration and receiveTime are bound with bindLong and read back with getLong, so
        // their values keep the same width in both directions.
        stmt.bindLong(19, value.getVideoDuration());
        stmt.bindLong(20, value.getReceiveTime());
      }
    };
    // Backs deleteAllVideoCommands with one compiled DELETE that takes no arguments.
    this.__preparedStmtOfDeleteAllVideoCommands = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from VideoCommand";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to an integer or a string, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<VideoCommand>> getAllVideoCommands() {
    final String _sql = "select * from videocommand";
    // Zero arguments because the query has no placeholders; the pooled query object lives as long
    // as the LiveData, which may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call() after each write to the videocommand table while the LiveData is observed;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"videocommand"}, false, new Callable<List<VideoCommand>>() {
      @Override
      public List<VideoCommand> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by column name once per run; a missing column throws instead of
          // silently reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfSenderDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderDeviceId");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfTargetDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDeviceId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
          final int _cursorIndexOfPatientAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAvatar");
          final int _cursorIndexOfPatientSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patientSex");
          final int _cursorIndexOfPatientAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patientAge");
          final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorName");
          final int _cursorIndexOfDoctorAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorAvatar");
          final int _cursorIndexOfDoctorSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorSectionName");
          final int _cursorIndexOfDoctorJobTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctorJobTitleName");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
          // The list is presized to the row count, and an empty table gives an empty list rather
          // than null.
          final List<VideoCommand> _result = new ArrayList<VideoCommand>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VideoCommand _item;
            // A new VideoCommand is built for each row; with no embedded object here, every column
            // maps straight to one field.
            _item = new VideoCommand();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            // businessType and patientSex are read with getInt and no null check, so a NULL stored
            // in either column comes back as 0.
            _item.setBusinessType(_cursor.getInt(_cursorIndexOfBusinessType));
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _item.setAvatar(null);
            } else {
              _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            }
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _item.setRoomId(null);
            } else {
              _item.setRoomId(_cursor.getString(_cursorIndexOfRoomId));
            }
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _item.setSenderName(null);
            } else {
              _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
            }
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _item.setSenderId(null);
            } else {
              _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
            }
            if (_cursor.isNull(_cursorIndexOfSenderDeviceId)) {
              _item.setSenderDeviceId(null);
            } else {
              _item.setSenderDeviceId(_cursor.getString(_cursorIndexOfSenderDeviceId));
            }
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _item.setOrderId(null);
            } else {
              _item.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
            }
            if (_cursor.isNull(_cursorIndexOfTargetDeviceId)) {
              _item.setTargetDeviceId(null);
            } else {
              _item.setTargetDeviceId(_cursor.getString(_cursorIndexOfTargetDeviceId));
            }
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _item.setGroupId(null);
            } else {
              _item.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
            }
            if (_cursor.isNull(_cursorIndexOfPatientName)) {
              _item.setPatientName(null);
            } else {
              _item.setPatientName(_cursor.getString(_cursorIndexOfPatientName));
            }
            if (_cursor.isNull(_cursorIndexOfPatientAvatar)) {
              _item.setPatientAvatar(null);
            } else {
              _item.setPatientAvatar(_cursor.getString(_cursorIndexOfPatientAvatar));
            }
            _item.setPatientSex(_cursor.getInt(_cursorIndexOfPatientSex));
            // The last five strings go through temporaries but follow the same rule as the fields
            // above: a NULL column gives null.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPatientAge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPatientAge);
            }
            _item.setPatientAge(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDoctorName)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDoctorName);
            }
            _item.setDoctorName(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDoctorAvatar)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDoctorAvatar);
            }
            _item.setDoctorAvatar(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDoctorSectionName)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDoctorSectionName);
            }
            _item.setDoctorSectionName(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDoctorJobTitleName)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDoctorJobTitleName);
            }
            _item.setDoctorJobTitleName(_tmp_4);
            // The two long columns are read without a null check, so a NULL in either also reads
            // as 0.
            _item.setVideoDuration(_cursor.getLong(_cursorIndexOfVideoDuration));
            _item.setReceiveTime(_cursor.getLong(_cursorIndexOfReceiveTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so each run, even one that throws while mapping, leaves no cursor
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is finalized, since the LiveData
        // may re-run it until then.
        _statement.release();
      }
    });
  }

  @Override
  public int deleteAllVideoCommands() {
    // Rejects a call made from inside a suspending (coroutine) transaction, where this blocking
    // call does not belong.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoCommands.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVideoCommands.release(_stmt);
    }
  }

  @Override
  public void insertVideoCommand(final VideoCommand command) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, a command whose id already exists takes the place of the stored row within
      // this transaction.
      __insertionAdapterOfVideoCommand.insert(command);
      // Without this call endTransaction rolls back, so an exception during the insert leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
