/*
 * Concrete Room database behind the singleton, holding one table named by TABLE. It creates that
 * table and Room's identity table on first open, and it builds one DAO per database instance on
 * first request. It also empties the table in a transaction and registers the table with the
 * invalidation tracker so observers learn of writes. The open helper comes from the factory in the
 * builder's configuration, under the builder's file name.
 */
package com.renvitec.net_ui.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/** What Room's annotation processor would generate for MonitorHttpInformationDatabase. */
public final class MonitorHttpInformationDatabase_Impl extends MonitorHttpInformationDatabase {
  /**
   * Shared by create, drop, clear and the tracker, so the name used in SQL and the name observed
   * for changes cannot drift apart.
   */
  static final String TABLE = "monitor_httpInformation";

  /**
   * Volatile so that a DAO published by one thread is seen fully built by the others that read it
   * without the lock.
   */
  private volatile MonitorHttpDao monitorHttpDao;

  @Override
  public MonitorHttpDao monitorHttpDao() {
    // Double-checked locking: the outer test skips the lock once the DAO exists, and the inner
    // test stops two racing threads from each making one.
    if (monitorHttpDao == null) {
      synchronized (this) {
        if (monitorHttpDao == null) {
          monitorHttpDao = new MonitorHttpDao_Impl(this);
        }
      }
    }
    return monitorHttpDao;
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, because this builder never allows
    // main-thread queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + TABLE + "`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally rolls the DELETE back if it threw, since the transaction is then never
      // marked successful.
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean no views or shadow tables, so only writes to TABLE notify observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE);
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database annotation; a different stored version drops and recreates
    // the table, because the builder falls back to destructive migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `error` TEXT, `storeName` TEXT, `url` TEXT, `host` TEXT, `port` TEXT, `path` TEXT, `scheme` TEXT, `protocol` TEXT, `method` TEXT, `requestHeaders` TEXT, `responseHeaders` TEXT, `requestBody` TEXT, `requestContentLength` INTEGER NOT NULL, `requestContentType` TEXT, `responseContentLength` INTEGER NOT NULL, `responseContentType` TEXT, `responseBody` TEXT, `responseTlsVersion` TEXT, `responseCipherSuite` TEXT, `responseCode` INTEGER NOT NULL, `responseMessage` TEXT, `requestDate` INTEGER NOT NULL, `responseDate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here is the first hash passed to the helper below, and on later
        // opens the helper compares the two.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1f6a0c4e2d84f3a9c7e5d1b0a2f4c6e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table is rewritten by createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker starts, so the tracker and later queries use the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without inspecting the table's columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1f6a0c4e2d84f3a9c7e5d1b0a2f4c6e", "4c1e2f0a9b8d7c6e5f4a3b2c1d0e9f8a");
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }
}
