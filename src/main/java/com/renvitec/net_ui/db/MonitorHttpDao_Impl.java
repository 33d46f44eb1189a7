/*
 * Implements MonitorHttpDao over the monitor_httpInformation table with hand-written SQL, binding
 * and cursor reading. Writes go through bindAll, whose indexes follow the COLUMNS order. Reads go
 * through read, which turns NULL text into an empty string except for error, and header lists are
 * stored as Gson JSON. The blocking methods assert they are not inside a suspending transaction,
 * while the Continuation methods hand a Callable to CoroutinesRoom.execute, and each query
 * statement is released after its cursor closes.
 */
package com.renvitec.net_ui.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** What Room's annotation processor would generate for MonitorHttpDao (headers are kept as JSON text). */
public final class MonitorHttpDao_Impl implements MonitorHttpDao {
  /**
   * The column order here fixes the bind indexes: id is 1, error is 2 and responseDate is 24.
   * Adding a column means changing COLUMNS, the insert placeholders, bindAll, read and the
   * update's WHERE index together.
   */
  private static final String COLUMNS = "`error`,`storeName`,`url`,`host`,`port`,`path`,`scheme`,`protocol`,`method`,`requestHeaders`,`responseHeaders`,`requestBody`,`requestContentLength`,`requestContentType`,`responseContentLength`,`responseContentType`,`responseBody`,`responseTlsVersion`,`responseCipherSuite`,`responseCode`,`responseMessage`,`requestDate`,`responseDate`";
  /**
   * Captures ArrayList<HttpHeader> as a runtime Type, so Gson can rebuild the element type when
   * reading headers back.
   */
  private static final Type HEADERS = new TypeToken<ArrayList<HttpHeader>>() {}.getType();
  private static final Gson GSON = new Gson();

  private final RoomDatabase __db;
  private final EntityInsertionAdapter<HttpInformation> __insertionAdapter;
  private final EntityDeletionOrUpdateAdapter<HttpInformation> __updateAdapter;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MonitorHttpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<HttpInformation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL; the 24 placeholders are the id plus the 23
        // names in COLUMNS.
        return "INSERT OR ABORT INTO `monitor_httpInformation` (`id`," + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HttpInformation value) {
        bindAll(stmt, value);
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<HttpInformation>(__db) {
      @Override
      public String createQuery() {
        // The replace turns every `name`, into `name` = ?, and the trailing " = ?" closes the last
        // column, giving `error` = ?,...,`responseDate` = ?. That makes indexes 1 to 24 the SET
        // values, so the WHERE id is index 25.
        return "UPDATE OR ABORT `monitor_httpInformation` SET `id` = ?," + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HttpInformation value) {
        bindAll(stmt, value);
        // Binds the id a second time for the WHERE clause, since index 1 already set it in SET.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM monitor_httpInformation";
      }
    };
  }

  /**
   * Shared by insert and update, so both statements must list their columns in exactly this order.
   */
  private static void bindAll(SupportSQLiteStatement stmt, HttpInformation v) {
    stmt.bindLong(1, v.getId());
    bindText(stmt, 2, v.getError());
    bindText(stmt, 3, v.getStoreName());
    bindText(stmt, 4, v.getUrl());
    bindText(stmt, 5, v.getHost());
    bindText(stmt, 6, v.getPort());
    bindText(stmt, 7, v.getPath());
    bindText(stmt, 8, v.getScheme());
    bindText(stmt, 9, v.getProtocol());
    bindText(stmt, 10, v.getMethod());
    // Headers are stored as JSON text; a null list becomes the text null, which read turns back
    // into an empty list.
    bindText(stmt, 11, GSON.toJson(v.getRequestHeaders()));
    bindText(stmt, 12, GSON.toJson(v.getResponseHeaders()));
    bindText(stmt, 13, v.getRequestBody());
    stmt.bindLong(14, v.getRequestContentLength());
    bindText(stmt, 15, v.getRequestContentType());
    stmt.bindLong(16, v.getResponseContentLength());
    bindText(stmt, 17, v.getResponseContentType());
    bindText(stmt, 18, v.getResponseBody());
    bindText(stmt, 19, v.getResponseTlsVersion());
    bindText(stmt, 20, v.getResponseCipherSuite());
    stmt.bindLong(21, v.getResponseCode());
    bindText(stmt, 22, v.getResponseMessage());
    stmt.bindLong(23, v.getRequestDate());
    stmt.bindLong(24, v.getResponseDate());
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static String text(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    // NULL reads back as an empty string, so callers never get null from these columns.
    return c.isNull(i) ? "" : c.getString(i);
  }

  private static long number(Cursor c, String column) {
    return c.getLong(c.getColumnIndexOrThrow(column));
  }

  private static List<HttpHeader> headers(Cursor c, String column) {
    List<HttpHeader> list = GSON.fromJson(text(c, column), HEADERS);
    // An empty or JSON null value makes Gson return null, which is replaced here by an empty list.
    return list == null ? new ArrayList<HttpHeader>() : list;
  }

  private static HttpInformation read(Cursor c) {
    HttpInformation v = new HttpInformation();
    v.setId(number(c, "id"));
    int error = c.getColumnIndexOrThrow("error");
    // Unlike the other text columns, error keeps NULL as null, so records without an error read
    // back with a null error.
    v.setError(c.isNull(error) ? null : c.getString(error));
    v.setStoreName(text(c, "storeName"));
    v.setUrl(text(c, "url"));
    v.setHost(text(c, "host"));
    v.setPort(text(c, "port"));
    v.setPath(text(c, "path"));
    v.setScheme(text(c, "scheme"));
    v.setProtocol(text(c, "protocol"));
    v.setMethod(text(c, "method"));
    v.setRequestHeaders(headers(c, "requestHeaders"));
    v.setResponseHeaders(headers(c, "responseHeaders"));
    v.setRequestBody(text(c, "requestBody"));
    v.setRequestContentLength(number(c, "requestContentLength"));
    v.setRequestContentType(text(c, "requestContentType"));
    v.setResponseContentLength(number(c, "responseContentLength"));
    v.setResponseContentType(text(c, "responseContentType"));
    v.setResponseBody(text(c, "responseBody"));
    v.setResponseTlsVersion(text(c, "responseTlsVersion"));
    v.setResponseCipherSuite(text(c, "responseCipherSuite"));
    v.setResponseCode((int) number(c, "responseCode"));
    v.setResponseMessage(text(c, "responseMessage"));
    v.setRequestDate(number(c, "requestDate"));
    v.setResponseDate(number(c, "responseDate"));
    return v;
  }

  /**
   * Closes the cursor and releases the statement even when reading fails, so a statement passed
   * here serves only this one run.
   */
  private List<HttpInformation> list(RoomSQLiteQuery statement) {
    Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      List<HttpInformation> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(read(cursor));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  private List<String> strings(RoomSQLiteQuery statement) {
    Cursor cursor = DBUtil.query(__db, statement, false, null);
    try {
      List<String> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Unlike text, a NULL value stays null in the returned list.
        result.add(cursor.isNull(0) ? null : cursor.getString(0));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public long insert(HttpInformation model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs in its own transaction and returns the new row's id; if it throws, the
      // transaction ends without success and is rolled back.
      long id = __insertionAdapter.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return id;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HttpInformation> getAll() {
    __db.assertNotSuspendingTransaction();
    return list(RoomSQLiteQuery.acquire("SELECT * FROM monitor_httpInformation", 0));
  }

  @Override
  public Object fetchAll(Continuation<? super List<HttpInformation>> continuation) {
    // The statement is acquired when fetchAll is called but is only run when
    // CoroutinesRoom.execute calls the Callable; false means no transaction is opened for it.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM monitor_httpInformation", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<HttpInformation>>() {
      @Override
      public List<HttpInformation> call() {
        return list(statement);
      }
    }, continuation);
  }

  @Override
  public Object queryPage(int page, int size, String url, String currentHost, String searchData, String currentCoroutine,
      Continuation<? super List<HttpInformation>> continuation) {
    // An empty string switches a filter off, so each text is bound twice, once for the = '' test
    // and once for the match. currentCoroutine filters storeName, and searchData matches anywhere
    // in the url through LIKE, where % and _ in it act as wildcards.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM monitor_httpInformation where  (? = '' or url = ?) and (? = '' or host = ?) and (? = '' or storeName = ?) and (? = '' or  url LIKE '%' || ? || '%') order by id desc limit ? * ?, ?", 11);
    String[] texts = {url, url, currentHost, currentHost, currentCoroutine, currentCoroutine, searchData, searchData};
    for (int i = 0; i < texts.length; i++) {
      statement.bindString(i + 1, texts[i]);
    }
    // limit ? * ?, ? means an offset of page * size and a count of size, newest id first. Page 2
    // with size 20 skips 40 rows and returns the next 20, so pages count from 0.
    statement.bindLong(9, page);
    statement.bindLong(10, size);
    statement.bindLong(11, size);
    return CoroutinesRoom.execute(__db, false, new Callable<List<HttpInformation>>() {
      @Override
      public List<HttpInformation> call() {
        return list(statement);
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared and is handed back in finally, even if the delete fails.
    SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(stmt);
    }
  }

  @Override
  public Object getHosts(Continuation<? super List<String>> continuation) {
    // group by gives one row per distinct host, and a NULL host comes back as null.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT host FROM monitor_httpInformation group by host", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() {
        return strings(statement);
      }
    }, continuation);
  }

  @Override
  public Object getStoreNames(Continuation<? super List<String>> continuation) {
    // Same as getHosts but for storeName, the value queryPage filters by through currentCoroutine.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT storeName FROM monitor_httpInformation group by storeName", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() {
        return strings(statement);
      }
    }, continuation);
  }

  @Override
  public void update(HttpInformation model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches the row by id, so a model whose id has no row updates nothing.
      __updateAdapter.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
