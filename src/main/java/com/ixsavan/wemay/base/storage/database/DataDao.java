/*
 * Maps objects of type T to rows of one SQLite table described by a DataColumn list, using Gson to
 * move between objects, JSON and column values. The constructor only builds the CREATE TABLE text,
 * and open must run before query, insert or update, which otherwise return error codes. Reads turn
 * the first matching row into JSON and parse it into T, while writes flatten T into a map and copy
 * the listed columns into ContentValues. insert and update each probe for a match and hand off to
 * the other, so both act as an upsert keyed by param.
 */
package com.ixsavan.wemay.base.storage.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixsavan.wemay.base.storage.log.StorageLog;
import com.ixsavan.wemay.base.storage.result.Result;
import com.ixsavan.wemay.base.storage.result.ResultCallback;
import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 数据库数据存取类
 */
public class DataDao<T> {
    private static final String TAG = "DataBaseDao";
    private static final String CREATE_TABLE = "CREATE TABLE ";
    private static final String PRIMARY_KEY = " PRIMARY KEY";
    /**
     * Every table gets an integer id primary key ahead of the configured columns.
     */
    private static final String ID_COLUMN = "id INTEGER" + PRIMARY_KEY;
    private static final String SEPARATOR = ", ";
    private static final String COLUMNS_OPEN = " (";
    private static final String CLOSE_PAREN = ")";
    private static final String EQUALS_PLACEHOLDER = "=?";
    private static final String AND_OPERATOR = " AND ";
    private final String tableName;
    private final int version;
    private final String dbName;
    private final String createSql;
    private final List<DataColumn> columns;
    /**
     * Set by open and cleared by close; while it is null, every data call returns an error code
     * before touching SQL.
     */
    private SQLiteDatabase database;

    public DataDao(String dbName, String tableName, List<DataColumn> dataColumnList) {
        this.dbName = dbName;
        this.tableName = tableName;
        this.columns = dataColumnList;
        this.createSql = buildCreateSql();
        // Fixed at 1, so every helper this class builds asks for version 1.
        this.version = 1;
    }

    /**
     * 创建数据库表
     */
    private String buildCreateSql() {
        // Example: table user with columns name (VARCHAR_TYPE) and age (INTEGER_TYPE) gives
        // "CREATE TABLE user (id INTEGER PRIMARY KEY, name varchar(255), age INTEGER)".
        String builder = CREATE_TABLE + tableName + COLUMNS_OPEN + ID_COLUMN;
        StringBuilder sb = new StringBuilder(builder);
        for (DataColumn dataColumn : columns) {
            // Null list entries are skipped, so they add no separator.
            if (dataColumn != null) {
                sb.append(SEPARATOR);
                sb.append(dataColumn.getName());
                // LIST columns are declared as varchar(255) and hold the list's JSON text.
                if (ColumnTypes.LIST_TYPE.equalsIgnoreCase(dataColumn.getType())) {//LIST默认用字符串存储
                    sb.append(ColumnTypes.VARCHAR_TYPE);
                } else {
                    sb.append(dataColumn.getType());
                }
            }
        }
        sb.append(CLOSE_PAREN);
        StorageLog.info(TAG, "create sql:" + sb.toString());
        return sb.toString();
    }

    /**
     * 利用key及where构建查询的条件 并保证按hashMap顺序满足条件
     */
    private String buildWhereClause(HashMap<String, String> param) {
        StringBuilder sb = new StringBuilder("");
        // Keys follow HashMap iteration order, and callers take param.values() from the same
        // unchanged map, which iterates in the matching order, so each ? binds to its own key's
        // value. Example: {name=a, age=3} may give "age=? AND name=?" with args [3, a].
        for (String key : param.keySet()) {
            if (sb.length() == 0) {
                sb.append(key);
                sb.append(EQUALS_PLACEHOLDER);
            } else {
                sb.append(AND_OPERATOR);
                sb.append(key);
                sb.append(EQUALS_PLACEHOLDER);
            }
        }
        StorageLog.info(TAG, "query sql:" + sb.toString());
        return sb.toString();
    }

    /**
     * columnList 转成数组
     */
    private String[] toColumnNames(List<DataColumn> columns) {
        String[] columnArr = new String[columns.size()];
        for (DataColumn column : columns) {
            // Each name is stored at the position indexOf reports, so the projection follows the
            // list order.
            columnArr[columns.indexOf(column)] = column.getName();
        }
        return columnArr;
    }

    /**
     * 读取数据库的值 -从cursor读取
     */
    private String readColumnValue(Cursor cursor, DataColumn dataColumn) throws Exception {
        String jsonValue;
        int index = cursor.getColumnIndex(dataColumn.getName());

        // A column missing from the cursor throws, and query turns this into code 1006.
        if (index < 0) {//列不存在时columnIndex为-1
            StorageLog.debug(TAG, "\u6570\u636e\u5e93\u5f02\u5e38 index < 0");
            throw new Exception("\u6570\u636e\u5e93\u5f02\u5e38 index < 0");
        }
        // These comparisons include the leading space of the ColumnTypes constants, so a type of
        // "INTEGER" without the space falls through to the empty result.
        if (ColumnTypes.INTEGER_TYPE.equalsIgnoreCase(dataColumn.getType())) {
            jsonValue = String.valueOf(cursor.getInt(index));
        } else if (ColumnTypes.VARCHAR_TYPE.equalsIgnoreCase(dataColumn.getType())) {
            if (!TextUtils.isEmpty(cursor.getString(index))) {
                // Gson renders the text as a quoted, escaped JSON string literal; for example,
                // ab"c becomes "ab\"c".
                jsonValue = new Gson().toJson(cursor.getString(index));
            } else {
                StorageLog.info(TAG, "String value is null");
                // An empty or NULL cell becomes the empty JSON string, so the field is still
                // written.
                jsonValue = "\"\"";
            }
        } else if (ColumnTypes.LIST_TYPE.equalsIgnoreCase(dataColumn.getType())) {
            if (!TextUtils.isEmpty(cursor.getString(index))) {
                // LIST cells already hold JSON written by toJson2, so the text is inserted into
                // the object as is.
                jsonValue = cursor.getString(index);
            } else {
                StorageLog.info(TAG, "List value is null");
                // An empty value makes query leave this field out of the JSON.
                jsonValue = "";
            }
        } else {
            jsonValue = "";
        }
        return jsonValue;
    }

    /**
     * 查询，带回调
     */
    private void queryWithCallback(final HashMap param, final Class type, final ResultCallback callBack) {
        // query runs on the calling thread (AsyncTask's executor when reached through queryAsync);
        // only the callback is handed to ThreadUtils.runOnUiThread.
        final Result<T> result = query(param, type);
        ThreadUtils.runOnUiThread(() -> {
            if (callBack != null) callBack.onResult(result);
        });
    }

    /**
     * 插入，带回调
     */
    private void insertWithCallback(final HashMap param, final Object object, final Class type, final ResultCallback callBack) {
        // The int code from insert is wrapped with the passed object as data, so the callback gets
        // the caller's object, not a row read back.
        final Result<T> result = new Result<T>(insert(param, (T) object, type), (T) object);
        ThreadUtils.runOnUiThread(() -> {
            if (callBack != null) callBack.onResult(result);
        });
    }

    /**
     * 更新，带回调
     */
    private void updateWithCallback(final HashMap param, final Object object, final Class type, final ResultCallback callBack) {
        final Result<T> result = new Result<T>(update(param, (T) object, type), (T) object);
        ThreadUtils.runOnUiThread(() -> {
            if (callBack != null) callBack.onResult(result);
        });
    }

    /**
     * List转成json字符串 -写入数据库
     */
    private String toJson2(List list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        StorageLog.info(TAG, "list json:" + json);
        // A list whose only element is null serializes as [null] and is stored as []; a null list
        // serializes as null.
        if ("[null]".equalsIgnoreCase(json)) {
            json = "[]";
        }
        return json;
    }

    /**
     * 向contentValues添加数据
     */
    private void putColumnValue(ContentValues contentValues, DataColumn dataColumn, HashMap data) {
        // Only listed columns are copied; map keys without a matching column are ignored.
        if (ColumnTypes.VARCHAR_TYPE.equalsIgnoreCase(dataColumn.getType())) {
            contentValues.put(dataColumn.getName(), (String) data.get(dataColumn.getName()));
        }
        if (ColumnTypes.INTEGER_TYPE.equalsIgnoreCase(dataColumn.getType())) {
            // Gson parses every JSON number in a HashMap as Double, so 42 arrives as 42.0 and is
            // stored as 42, and 2.9 is stored as 2. The field must be present, because calling
            // intValue on null throws, and insert or update then return 1006.
            Double d = (Double) data.get(dataColumn.getName());
            contentValues.put(dataColumn.getName(), d.intValue());
        }
        if (ColumnTypes.LIST_TYPE.equalsIgnoreCase(dataColumn.getType())) {
            contentValues.put(dataColumn.getName(), toJson2((List) data.get(dataColumn.getName())));
        }
    }

    /**
     * 关闭数据库
     */
    public synchronized void close() {
        // Nulling the field lets a later open build a fresh helper.
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * 根据条件查询表中数据
     */
    public Result<T> query(HashMap<String, String> param, Class<T> type) {
        StorageLog.info(TAG, "start getData");
        // Null param returns 1003, a missing database returns 1005, no matching row returns 1007,
        // and any exception returns 1006.
        if (param == null) {
            StorageLog.debug(TAG, "\u53c2\u6570\u975e\u6cd5:param \u4e3a\u7a7a");
            return new Result(1003, null);
        }
        if (database == null) {
            StorageLog.debug(TAG, "\u6570\u636e\u5e93\u5f02\u5e38:db \u4e3a\u7a7a");
            return new Result(1005, null);
        }
        Cursor cursor = null;
        try {
            String where = buildWhereClause(param);
            // Values come from the same map as the where text, so their order matches the
            // placeholders.
            String[] whereValue = param.values().toArray(new String[0]);
            cursor = database.query(tableName,
                    toColumnNames(columns),
                    where,
                    whereValue,
                    null,
                    null,
                    null);
            // Only the first matching row is read; any further rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                // Builds object text like {"name":"a","age":3} from the row, and Gson then maps
                // keys onto T's fields by name.
                for (DataColumn dataColumn : columns) {
                    if (dataColumn != null) {
                        int index = columns.indexOf(dataColumn);
                        String jsonValue = readColumnValue(cursor, dataColumn);

                        if (!TextUtils.isEmpty(jsonValue)) {
                            // A comma goes before every column whose list position is not 0, and
                            // columns with an empty value are skipped entirely.
                            if (index != 0) {
                                builder.append(",");
                            }
                            builder.append("\"");
                            builder.append(dataColumn.getName());
                            builder.append("\"");
                            builder.append(":");
                            StorageLog.info(TAG, "value:" + jsonValue);
                            builder.append(jsonValue);
                        }
                    }
                }
                builder.append("}");
                StorageLog.info(TAG, "json:" + builder.toString());
                Gson gson = new Gson();
                T data = gson.fromJson(builder.toString(), type);
                return new Result<>(0, data);
            } else {
                StorageLog.verbose(TAG, "getData \u6ca1\u6709\u6570\u636e");
                return new Result<>(1007, null);
            }
        } catch (Exception e) {
            StorageLog.debug(TAG, "getData : " + e.getMessage());
            return new Result<>(1006, null);
        } finally {
            // The cursor is closed on every path, including early returns and exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 根据条件查询表中数据
     *
     * @param param    查询条件
     * @param type     返回的数据类型
     * @param callBack 回调
     */
    public void queryAsync(final HashMap<String, String> param, final Class<T> type, final ResultCallback<T> callBack) {
        // Returns at once; the query runs on AsyncTask's serial executor.
        AsyncTask.execute(() -> queryWithCallback(param, type, callBack));
    }

    /**
     * @param param  要插入的key
     * @param object 要插入的数据 默认与param一一对应
     * @param type   要插入的对象的类型
     * @return 返回插入错误码 0 成功
     */
    public int insert(HashMap<String, String> param, T object, Class<T> type) {
        StorageLog.info(TAG, "start insert");
        // A missing database returns 1003 here, and any later exception returns 1006.
        if (database == null) {
            StorageLog.debug(TAG, "\u6570\u636e\u5e93\u5f02\u5e38:db \u4e3a\u7a7a");
            return 1003;
        }
        Cursor cursor = null;
        try {
            // With no param there is nothing to match on, so a new row is always inserted.
            if (param == null) {//如果参数为空 直接插入
                StorageLog.error(TAG, "param\u4e3a\u7a7a \u76f4\u63a5\u63d2\u5165");
                ContentValues values = new ContentValues();
                Gson gson = new Gson();
                String json = gson.toJson(object);
                StorageLog.info(TAG, "json:" + json);
                // Round-tripping through JSON turns T into a map keyed by its serialized field
                // names, and these must equal the column names for putColumnValue to find them.
                HashMap data = gson.fromJson(json, HashMap.class);
                for (DataColumn dataColumn : columns) {
                    if (dataColumn != null) {
                        putColumnValue(values, dataColumn, data);
                    }
                }
                // Unless a DataColumn is named id, values carries no id, so SQLite assigns the
                // INTEGER PRIMARY KEY.
                database.insert(tableName, null, values);
                return 0;
            }

            String where = buildWhereClause(param);
            String[] whereValue = param.values().toArray(new String[0]);
            cursor = database.query(tableName,
                    toColumnNames(columns),
                    where,
                    whereValue,
                    null,
                    null,
                    null);
            // A matching row exists, so the write becomes an update; update probes again, finds
            // the row and updates it instead of calling back here.
            if (cursor != null && cursor.moveToFirst()) {
                StorageLog.error(TAG, "\u6570\u636e\u5e93\u67e5\u8be2\u7ed3\u679c\u4e0d\u4e3a\u7a7a\uff0c\u66f4\u65b0\u6570\u636e");
                return update(param, object, type);
            } else {
                // param only selects, and the stored values all come from object, so object's
                // fields should agree with param.
                ContentValues values = new ContentValues();
                Gson gson = new Gson();
                String json = gson.toJson(object);
                StorageLog.info(TAG, "json:" + json);
                HashMap data = gson.fromJson(json, HashMap.class);

                for (DataColumn dataColumn : columns) {
                    if (dataColumn != null) {
                        putColumnValue(values, dataColumn, data);
                    }
                }
                database.insert(tableName, null, values);
                return 0;
            }
        } catch (Exception e) {
            StorageLog.debug(TAG, "insert error : " + e.getMessage());
            return 1006;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 根据条件插入表中数据
     *
     * @param param    插入的条件
     * @param object   插入的数据
     * @param type     插入类型
     * @param callBack 回调
     */
    public void insertAsync(final HashMap<String, String> param, final T object, final Class<T> type, final ResultCallback<T> callBack) {
        AsyncTask.execute(() -> insertWithCallback(param, object, type, callBack));
    }

    /**
     * 打开数据库
     */
    public synchronized void open() {
        try {
            // A database that is still open is reused, which makes repeated open calls cheap.
            if (database != null && database.isOpen()) {
                StorageLog.info(TAG, "db opened");
                return;
            }
            // A closed but non-null handle is dropped through close, which also nulls the field.
            if (database != null) {
                StorageLog.info(TAG, "db not opened but db is not null, close first");
                close();
            }
            DataBaseHelper helper = new DataBaseHelper(AppContext.getContext(), version, dbName, createSql);
            // Creates the file and runs createSql on first use, or opens the existing file. On
            // SQLiteException the field stays null, so later calls return their missing-database
            // codes.
            database = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            StorageLog.debug(TAG, "SQLiteException occur");
            e.printStackTrace();
        }
    }

    /**
     * 根据条件更新表中数据
     */
    public int update(HashMap<String, String> param, T object, Class<T> type) {
        StorageLog.info(TAG, "start update");
        // Both a null param and a missing database return 1003.
        if (param == null) {
            StorageLog.debug(TAG, "\u53c2\u6570\u975e\u6cd5:param \u4e3a\u7a7a");
            return 1003;
        }
        if (database == null) {
            StorageLog.debug(TAG, "\u6570\u636e\u5e93\u5f02\u5e38:db \u4e3a\u7a7a");
            return 1003;
        }
        Cursor cursor = null;
        try {
            String where = buildWhereClause(param);
            String[] whereValue = param.values().toArray(new String[0]);
            cursor = database.query(tableName,
                    toColumnNames(columns),
                    where,
                    whereValue,
                    null,
                    null,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                ContentValues values = new ContentValues();
                Gson gson = new Gson();
                String json = gson.toJson(object);
                StorageLog.info(TAG, "json:" + json);
                HashMap data = gson.fromJson(json, HashMap.class);
                StorageLog.info(TAG, "data:" + data);

                for (DataColumn dataColumn : columns) {
                    if (dataColumn != null) {
                        putColumnValue(values, dataColumn, data);
                    }
                }
                // The where text and args are rebuilt from the same param, so they select the rows
                // the probe found, and every matching row gets the same values.
                database.update(tableName, values, buildWhereClause(param), param.values().toArray(new String[0]));
                return 0;
            } else {
                // With no match the write becomes an insert, whose own probe also finds nothing,
                // so it inserts without returning here.
                StorageLog.error(TAG, "\u6570\u636e\u5e93\u67e5\u8be2\u7ed3\u679c\u4e3a\u7a7a\uff0c\u63d2\u5165\u6570\u636e");
                return insert(param, object, type);
            }
        } catch (Exception e) {
            StorageLog.debug(TAG, "update error : " + e.getMessage());
            return 1006;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 根据条件更新表中数据
     *
     * @param param  更新条件
     * @param object 更新的数据
     * @param type   更新类型
     */
    public void updateAsync(final HashMap<String, String> param, final T object, final Class<T> type, final ResultCallback<T> callBack) {
        // The callback's Result carries update's code and the passed object.
        AsyncTask.execute(() -> updateWithCallback(param, object, type, callBack));
    }
}
