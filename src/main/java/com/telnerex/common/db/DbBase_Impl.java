/*
 * Implements the Room database for the five tables: it hands out DAO instances created on first
 * use, builds the open helper that creates, drops and checks the SQLite schema, and deletes every
 * row on request. Room calls createOpenHelper and createInvalidationTracker while the database is
 * being built. The delegate's hooks then run as the file opens: createAllTables and onCreate for a
 * new file, the migration hooks when the stored version differs from 16, onValidateSchema to
 * compare the live tables with the expected layout, and onOpen last. Table names must match across
 * the create, drop, delete, tracker and validation code.
 */
package com.telnerex.common.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked and deprecation warnings come from Room's raw collections and older open-helper
 * APIs used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbBase_Impl extends DbBase {
  // Each DAO field starts null and is set once under the lock on this object. volatile makes a
  // reference written under the lock visible to threads that read it without the lock.
  private volatile UserDao userDao;

  private volatile H5InfoDao h5Dao;

  private volatile EnvironmentDao environmentDao;

  private volatile GroupDao groupDao;

  private volatile VideoCommandDao videoCommandDao;

  // Double-checked locking: the unlocked read returns quickly once the DAO exists, and the second
  // check inside the lock ensures two racing threads build only one instance.
  @Override
  public EnvironmentDao getEnvironmentDao() {
    if (environmentDao != null) {
      return environmentDao;
    } else {
      synchronized(this) {
        // This repeat check matters because another thread may have created the DAO between the
        // first read and taking the lock.
        if(environmentDao == null) {
          environmentDao = new EnvironmentDao_Impl(this);
        }
        // The return sits inside the lock, so the caller gets the instance that is stored in the
        // field, not a second copy.
        return environmentDao;
      }
    }
  }

  // Same double-checked pattern as the environment accessor; each DAO receives this database,
  // which provides the connection and transactions it uses.
  @Override
  public GroupDao getGroupDao() {
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        if(groupDao == null) {
          groupDao = new GroupDao_Impl(this);
        }
        return groupDao;
      }
    }
  }

  // The field is typed by the H5InfoDao interface but filled with an H5Dao_Impl instance, so the
  // two names differ here.
  @Override
  public H5InfoDao getH5Dao() {
    if (h5Dao != null) {
      return h5Dao;
    } else {
      synchronized(this) {
        if(h5Dao == null) {
          h5Dao = new H5Dao_Impl(this);
        }
        return h5Dao;
      }
    }
  }

  // Returns one shared UserDao per database instance, built lazily with the same locking as the
  // other accessors.
  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }

  // Lazily creates the VideoCommand DAO; the VideoCommand entity lives in a different package from
  // the other four entities.
  @Override
  public VideoCommandDao getVideoCommandDao() {
    if (videoCommandDao != null) {
      return videoCommandDao;
    } else {
      synchronized(this) {
        if(videoCommandDao == null) {
          videoCommandDao = new VideoCommandDao_Impl(this);
        }
        return videoCommandDao;
      }
    }
  }

  // Deletes every row from all five tables in one transaction, then checkpoints the write-ahead
  // log and compacts the file. The tables themselves and the room_master_table row are kept.
  @Override
  public void clearAllTables() {
    // Room raises an error here when this is called on the main thread, unless the database was
    // built to allow main-thread queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The try starts before beginTransaction, so endTransaction in the finally block also runs if
    // a DELETE throws; without setTransactionSuccessful, such a failure rolls back all five
    // deletes.
    try {
      // Going through the RoomDatabase transaction methods, not _db directly, keeps Room's
      // invalidation tracking informed. Observers of these tables are then notified after the
      // commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `H5Info`");
      _db.execSQL("DELETE FROM `Environment`");
      // Group is quoted with backticks because GROUP is an SQL keyword. An unquoted name would be
      // a syntax error.
      _db.execSQL("DELETE FROM `Group`");
      _db.execSQL("DELETE FROM `VideoCommand`");
      // Marks the transaction for commit. Reaching this line is what makes endTransaction commit
      // rather than roll back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file, so the deleted rows
      // are also gone from the log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // rebuild is skipped, and the deletes commit only when that outer transaction ends.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which tables to watch, so observable queries re-run when those tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no full-text shadow tables and no views whose underlying
    // tables need mapping.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The five names must match the real table names exactly. A table left out here would not
    // trigger updates for queries that observe it.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "User","H5Info","Environment","Group","VideoCommand");
  }

  // Builds the SQLite open helper, with a RoomOpenHelper delegate that knows how to create, drop,
  // migrate and validate this schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 16 passed to the delegate must equal the version on the @Database annotation. Room
    // compares it with the version stored in the file to decide between creating, migrating or
    // just opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      // Runs for a new database file and again after a destructive migration has dropped the
      // tables. IF NOT EXISTS makes a rerun harmless for tables that are still present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, hasPassword and the primary key are NOT NULL. Every other User column accepts
        // null, and the check in onValidateSchema expects exactly these flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `refreshToken` TEXT, `accessToken` TEXT, `hasPassword` INTEGER NOT NULL, `groupName` TEXT, `phone` TEXT, `md5Encode` TEXT, `name` TEXT, `avatar` TEXT, `userId` TEXT, `receiveSwitch` INTEGER, `sendBusinessSwitch` INTEGER, `sendInformationSwitch` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `H5Info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ZFJG` TEXT, `GHXX` TEXT, `TSKS` TEXT, `XZJZR` TEXT, `XZKS` TEXT, `WDGH` TEXT, `XZYYHYS` TEXT, `DL` TEXT, `CBG` TEXT, `GRXX` TEXT, `JYBGD` TEXT, `MZJF` TEXT, `ZXJF` TEXT, `FX` TEXT, `TJJR` TEXT, `XZGX` TEXT, `CSTZYS` TEXT, `JKDÀ` TEXT, `CBGDBGLB` TEXT, `SS` TEXT, `BGXQ` TEXT, `WZ` TEXT, `BGLB` TEXT, `DDXQ` TEXT, `YYGH` TEXT, `WDGZ` TEXT, `WLZJ` TEXT, `YYSY` TEXT, `XZYS` TEXT, `GGLB` TEXT, `YSLB` TEXT, `YSXQ` TEXT, `TCZH` TEXT, `GHXQ` TEXT, `CBGDXZHZ` TEXT, `CKDÀ` TEXT, `WDJR` TEXT, `XZHZ` TEXT, `YYLB` TEXT, `ZFXX` TEXT, `GDBDMY` TEXT, `MZSM` TEXT, `WDDD` TEXT, `CZXX` TEXT, `BDMY` TEXT, `YHXY` TEXT, `DOCTOR_ADD_MORE` TEXT, `USER_LOGOUT` TEXT, `NURSE_CARE_MINE_ORDER` TEXT, `NURSE_CARE_NURSE_HOME_DETAIL` TEXT, `DDYM` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Environment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `httpUrl` TEXT, `name` TEXT, `userArgeementUrl` TEXT, `userPrivacyUrl` TEXT, `microUrl` TEXT, `saasUrl` TEXT, `openUrl` TEXT)");
        // The table name is quoted for the same keyword reason as in clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT, `groupName` TEXT)");
        // businessType, patientSex, videoDuration and receiveTime are NOT NULL, so inserting a
        // VideoCommand row without them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoCommand` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `businessType` INTEGER NOT NULL, `avatar` TEXT, `roomId` TEXT, `senderName` TEXT, `senderId` TEXT, `senderDeviceId` TEXT, `orderId` TEXT, `targetDeviceId` TEXT, `groupId` TEXT, `patientName` TEXT, `patientAvatar` TEXT, `patientSex` INTEGER NOT NULL, `patientAge` TEXT, `doctorName` TEXT, `doctorAvatar` TEXT, `doctorSectionName` TEXT, `doctorJobTitleName` TEXT, `videoDuration` INTEGER NOT NULL, `receiveTime` INTEGER NOT NULL)");
        // room_master_table holds one row with the schema identity hash. Room reads it on open to
        // detect a schema that changed without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, overwriting the hash instead
        // of adding a row on each run. The value must match the first hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b7db1e03815c5d8a3552c6c2d6c53e6')");
      }

      // Used by destructive migration. It drops the five entity tables but leaves
      // room_master_table, which createAllTables then overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `H5Info`");
        _db.execSQL("DROP TABLE IF EXISTS `Environment`");
        _db.execSQL("DROP TABLE IF EXISTS `Group`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoCommand`");
        // mCallbacks can be null when no callbacks were registered on the builder. Each registered
        // callback is told after the tables are gone.
        if (DbBase_Impl.this.mCallbacks != null) {
          int _size = DbBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DbBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file. Callbacks registered on the builder see the
      // empty tables here and can seed data.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (DbBase_Impl.this.mCallbacks != null) {
          int _size = DbBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DbBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is set up, because the
        // tracker uses it right away to install its change-tracking tables and triggers.
        DbBase_Impl.this.mDatabase = _db;
        // Callbacks are notified only after tracking is in place, so writes made in their onOpen
        // are observed like any others.
        DbBase_Impl.this.internalInitInvalidationTracker(_db);
        if (DbBase_Impl.this.mCallbacks != null) {
          int _size = DbBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            DbBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room removes its full-text sync triggers before migrations so migration SQL does not fire
      // them. This schema has no full-text tables, so the step finds nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema with the expected one, table by table in a fixed order. It
      // returns at the first mismatch with a message showing both layouts, and Room refuses to
      // open the database on a failed result.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 means
        // not part of it), default value, and where the definition came from. The map capacity 13
        // equals the number of User columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(13);
        // id is the only primary-key column, at position 1, and is not-null, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL above.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
        _columnsUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, 1));
        // hasPassword is declared not-null here to match the CREATE statement. If either side
        // changes alone, every open fails validation.
        _columnsUser.put("hasPassword", new TableInfo.Column("hasPassword", "INTEGER", true, 0, null, 1));
        _columnsUser.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("md5Encode", new TableInfo.Column("md5Encode", "TEXT", false, 0, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsUser.put("receiveSwitch", new TableInfo.Column("receiveSwitch", "INTEGER", false, 0, null, 1));
        _columnsUser.put("sendBusinessSwitch", new TableInfo.Column("sendBusinessSwitch", "INTEGER", false, 0, null, 1));
        _columnsUser.put("sendInformationSwitch", new TableInfo.Column("sendInformationSwitch", "INTEGER", false, 0, null, 1));
        // User has no foreign keys or indices, so both sets are empty; a table that really had
        // either would then fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the actual columns, foreign keys and indices of the User table from the open
        // database.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // Example: a file whose User table lacks sendInformationSwitch gives a TableInfo without
        // that column. The comparison fails and this returns false with both layouts in the
        // message.
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.telnerex.common.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // The H5Info check follows the same steps. Its expected columns must list the same names
        // as its CREATE statement, including the non-ASCII ones, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsH5Info = new HashMap<String, TableInfo.Column>(52);
        _columnsH5Info.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsH5Info.put("ZFJG", new TableInfo.Column("ZFJG", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("GHXX", new TableInfo.Column("GHXX", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("TSKS", new TableInfo.Column("TSKS", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("XZJZR", new TableInfo.Column("XZJZR", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("XZKS", new TableInfo.Column("XZKS", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("WDGH", new TableInfo.Column("WDGH", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("XZYYHYS", new TableInfo.Column("XZYYHYS", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("DL", new TableInfo.Column("DL", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("CBG", new TableInfo.Column("CBG", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("GRXX", new TableInfo.Column("GRXX", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("JYBGD", new TableInfo.Column("JYBGD", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("MZJF", new TableInfo.Column("MZJF", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("ZXJF", new TableInfo.Column("ZXJF", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("FX", new TableInfo.Column("FX", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("TJJR", new TableInfo.Column("TJJR", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("XZGX", new TableInfo.Column("XZGX", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("CSTZYS", new TableInfo.Column("CSTZYS", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("JKDÀ", new TableInfo.Column("JKDÀ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("CBGDBGLB", new TableInfo.Column("CBGDBGLB", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("SS", new TableInfo.Column("SS", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("BGXQ", new TableInfo.Column("BGXQ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("WZ", new TableInfo.Column("WZ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("BGLB", new TableInfo.Column("BGLB", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("DDXQ", new TableInfo.Column("DDXQ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("YYGH", new TableInfo.Column("YYGH", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("WDGZ", new TableInfo.Column("WDGZ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("WLZJ", new TableInfo.Column("WLZJ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("YYSY", new TableInfo.Column("YYSY", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("XZYS", new TableInfo.Column("XZYS", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("GGLB", new TableInfo.Column("GGLB", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("YSLB", new TableInfo.Column("YSLB", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("YSXQ", new TableInfo.Column("YSXQ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("TCZH", new TableInfo.Column("TCZH", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("GHXQ", new TableInfo.Column("GHXQ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("CBGDXZHZ", new TableInfo.Column("CBGDXZHZ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("CKDÀ", new TableInfo.Column("CKDÀ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("WDJR", new TableInfo.Column("WDJR", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("XZHZ", new TableInfo.Column("XZHZ", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("YYLB", new TableInfo.Column("YYLB", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("ZFXX", new TableInfo.Column("ZFXX", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("GDBDMY", new TableInfo.Column("GDBDMY", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("MZSM", new TableInfo.Column("MZSM", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("WDDD", new TableInfo.Column("WDDD", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("CZXX", new TableInfo.Column("CZXX", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("BDMY", new TableInfo.Column("BDMY", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("YHXY", new TableInfo.Column("YHXY", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("DOCTOR_ADD_MORE", new TableInfo.Column("DOCTOR_ADD_MORE", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("USER_LOGOUT", new TableInfo.Column("USER_LOGOUT", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("NURSE_CARE_MINE_ORDER", new TableInfo.Column("NURSE_CARE_MINE_ORDER", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("NURSE_CARE_NURSE_HOME_DETAIL", new TableInfo.Column("NURSE_CARE_NURSE_HOME_DETAIL", "TEXT", false, 0, null, 1));
        _columnsH5Info.put("DDYM", new TableInfo.Column("DDYM", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysH5Info = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesH5Info = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoH5Info = new TableInfo("H5Info", _columnsH5Info, _foreignKeysH5Info, _indicesH5Info);
        final TableInfo _existingH5Info = TableInfo.read(_db, "H5Info");
        if (!_infoH5Info.equals(_existingH5Info)) {
          return new RoomOpenHelper.ValidationResult(false, "H5Info(com.telnerex.common.entities.H5Info).\n"
                  + " Expected:\n" + _infoH5Info + "\n"
                  + " Found:\n" + _existingH5Info);
        }
        // Expected Environment layout: an id key plus seven nullable text columns, matching its
        // CREATE statement name for name.
        final HashMap<String, TableInfo.Column> _columnsEnvironment = new HashMap<String, TableInfo.Column>(8);
        _columnsEnvironment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEnvironment.put("httpUrl", new TableInfo.Column("httpUrl", "TEXT", false, 0, null, 1));
        _columnsEnvironment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEnvironment.put("userArgeementUrl", new TableInfo.Column("userArgeementUrl", "TEXT", false, 0, null, 1));
        _columnsEnvironment.put("userPrivacyUrl", new TableInfo.Column("userPrivacyUrl", "TEXT", false, 0, null, 1));
        _columnsEnvironment.put("microUrl", new TableInfo.Column("microUrl", "TEXT", false, 0, null, 1));
        _columnsEnvironment.put("saasUrl", new TableInfo.Column("saasUrl", "TEXT", false, 0, null, 1));
        _columnsEnvironment.put("openUrl", new TableInfo.Column("openUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnvironment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnvironment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnvironment = new TableInfo("Environment", _columnsEnvironment, _foreignKeysEnvironment, _indicesEnvironment);
        final TableInfo _existingEnvironment = TableInfo.read(_db, "Environment");
        if (!_infoEnvironment.equals(_existingEnvironment)) {
          return new RoomOpenHelper.ValidationResult(false, "Environment(com.telnerex.common.entities.Environment).\n"
                  + " Expected:\n" + _infoEnvironment + "\n"
                  + " Found:\n" + _existingEnvironment);
        }
        // Group has only an id key and two nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGroup.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(_db, "Group");
        if (!_infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "Group(com.telnerex.common.entities.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // VideoCommand is checked last. A mismatch in any earlier table returns before this point,
        // so its problems show only once those tables match.
        final HashMap<String, TableInfo.Column> _columnsVideoCommand = new HashMap<String, TableInfo.Column>(20);
        _columnsVideoCommand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVideoCommand.put("businessType", new TableInfo.Column("businessType", "INTEGER", true, 0, null, 1));
        _columnsVideoCommand.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("senderDeviceId", new TableInfo.Column("senderDeviceId", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("targetDeviceId", new TableInfo.Column("targetDeviceId", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("patientName", new TableInfo.Column("patientName", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("patientAvatar", new TableInfo.Column("patientAvatar", "TEXT", false, 0, null, 1));
        // patientSex is not-null and INTEGER, matching the CREATE statement; an entity type that
        // allowed null here would conflict with this constraint.
        _columnsVideoCommand.put("patientSex", new TableInfo.Column("patientSex", "INTEGER", true, 0, null, 1));
        _columnsVideoCommand.put("patientAge", new TableInfo.Column("patientAge", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("doctorName", new TableInfo.Column("doctorName", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("doctorAvatar", new TableInfo.Column("doctorAvatar", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("doctorSectionName", new TableInfo.Column("doctorSectionName", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("doctorJobTitleName", new TableInfo.Column("doctorJobTitleName", "TEXT", false, 0, null, 1));
        _columnsVideoCommand.put("videoDuration", new TableInfo.Column("videoDuration", "INTEGER", true, 0, null, 1));
        _columnsVideoCommand.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCommand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoCommand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoCommand = new TableInfo("VideoCommand", _columnsVideoCommand, _foreignKeysVideoCommand, _indicesVideoCommand);
        final TableInfo _existingVideoCommand = TableInfo.read(_db, "VideoCommand");
        // The message names the entity class from its own package, unlike the other four tables.
        if (!_infoVideoCommand.equals(_existingVideoCommand)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoCommand(com.tencent.qcloud.tim.uikit.entity.VideoCommand).\n"
                  + " Expected:\n" + _infoVideoCommand + "\n"
                  + " Found:\n" + _existingVideoCommand);
        }
        // A true result with no message is reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is needed after migrations, since onPreMigrate removed no triggers that would need
      // restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9b7db1e03815c5d8a3552c6c2d6c53e6", "20dfcdff7970e6349da6dbd56e4ebb32");
    // The name from the builder configuration becomes the file name; the open helper treats a null
    // name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses which SQLite open-helper implementation backs the
    // database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns an empty list: this database declares no automatic migrations, so version changes rely
  // on migrations supplied to the builder or on destructive fallback.
  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns an empty set, because there are no automatic migrations that need spec classes.
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type-converter classes its implementation needs, so Room can
  // check that the builder supplied them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    // The H5Info DAO reports an empty class list through a differently named method from the other
    // four DAOs.
    _typeConvertersMap.put(H5InfoDao.class, H5Dao_Impl.getEmptyClassList());
    _typeConvertersMap.put(EnvironmentDao.class, EnvironmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoCommandDao.class, VideoCommandDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
