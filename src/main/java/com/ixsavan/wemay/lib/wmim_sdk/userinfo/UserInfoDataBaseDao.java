/*
 * Keeps one profile row per pair of user id and target id in a local SQLite table, and uses the
 * target "SINGLE" when the caller gives none. openDatabase must run first and fills the shared
 * database field, which every other method checks for null before using it. Writes and the
 * callback-style read run on the AsyncTask executor and post results to the UI thread. getUserInfo
 * is the only method that runs synchronously. insertUserInfo tries to update first and
 * saveUserInfo tries to insert first, and each hands the request to the other when the row's
 * existence doesn't suit it.
 */
package com.ixsavan.wemay.lib.wmim_sdk.userinfo;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.io.File;

public class UserInfoDataBaseDao {

	/**
	 * Picks the database directory once, at construction. It uses the app's external "db" files
	 * directory when storage is mounted and that directory is non-null, and otherwise uses the
	 * internal files directory.
	 */
	private static class DatabasePathContext extends ContextWrapper{

		private String databaseDir = "";

		public DatabasePathContext(Context base) {
			super(base);

			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				File sdDir = getExternalFilesDir("db");
				if (sdDir == null) {
					databaseDir = getFilesDir().getAbsolutePath();
				}else {
					databaseDir = sdDir.getAbsolutePath();
				}
			} else {
				databaseDir = getFilesDir().getAbsolutePath();
			}
		}

		/**
		 * 自定义的位置
		 */
		@Override
		public File getDatabasePath(String name) {
			// Builds the file under the chosen directory and creates missing parent directories so
			// SQLiteOpenHelper can open it there; for example, the name "USERS" gives <dir>/USERS.
			File f = new File(databaseDir+File.separator+name);
			if (!f.getParentFile().exists()) {
				f.getParentFile().mkdirs();
			}
			return f;
		}
	}

	/**
	 * Pairs a lookup result with a status code; getUserInfo sets info only when the code is 0 and
	 * leaves it null on every other code.
	 */
	public static class QueryResult{
		private UserInfo2 info;
		private int code;

		public QueryResult(UserInfo2 info, int code){
			this.info = info;
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		public UserInfo2 getInfo() {
			return info;
		}
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(@Nullable Context context) {
			// Wrapping the context redirects the database file to DatabasePathContext's directory
			// instead of the default databases folder.
			super(new DatabasePathContext(context), DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_SQL);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// 数据库版本变化
			Logger.info(TAG, "数据库更新 oldVersion:" + oldVersion + " newVersion:" + newVersion);
			// Only the step from 1 to 2 is handled; a fresh install gets both coverage columns
			// from CREATE_TABLE_SQL through onCreate.
			if (oldVersion == 1 && newVersion == 2) {
				db.execSQL(ALTER_ADD_IS_SHOW_COVERAGE_SQL);
				db.execSQL(ALTER_ADD_COVERAGE_URL_SQL);
			}
		}
	}

	private static final String TAG = "UserInfoDataBaseDao";

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which needs a branch for every new
	 * old-to-new step.
	 */
	private static final int DATABASE_VERSION = 2;
	/**
	 * Stands in for a null or empty target id, so rows saved without a target all share this value
	 * and can be found again by the same default.
	 */
	private static final String DEFAULT_TARGET_ID = "SINGLE";
	private static final String DATABASE_NAME = "USERS";
	private static final String TABLE_NAME = "usersInfo";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_USER_ID = "userId";
	private static final String COLUMN_TARGET_ID = "targetId";
	private static final String COLUMN_USER_NAME = "userName";
	private static final String COLUMN_NICK_NAME = "nickName";
	private static final String COLUMN_AVATAR_URL = "avatarUrl";
	private static final String COLUMN_TITLE = "title";
	private static final String COLUMN_ROLE = "role";
	private static final String COLUMN_IS_SHOW_COVERAGE = "isShowCoverage";
	private static final String COLUMN_COVERAGE_URL = "coverageUrl";
	private static final String CREATE_TABLE_SQL = "CREATE TABLE " +
			TABLE_NAME + " (" +
			COLUMN_ID + " INTEGER PRIMARY KEY, " +
			COLUMN_USER_ID + " varchar(255), " +
			COLUMN_TARGET_ID + " varchar(255), " +
			COLUMN_USER_NAME + " varchar(255), " +
			COLUMN_NICK_NAME + " varchar(255), " +
			COLUMN_AVATAR_URL + " varchar(255), " +
			COLUMN_TITLE + " varchar(255), " +
			COLUMN_ROLE + " varchar(255), " +
			COLUMN_IS_SHOW_COVERAGE + " INTEGER, " +
			COLUMN_COVERAGE_URL + " varchar(255))";
	/**
	 * Most reads and writes match exactly one user-and-target pair, while WHERE_USER reaches every
	 * row of a user across all targets.
	 */
	private static final String WHERE_USER_AND_TARGET = COLUMN_USER_ID + "=? AND " + COLUMN_TARGET_ID + "=?";
	private static final String WHERE_USER = COLUMN_USER_ID + "=?";
	private static final String ALTER_ADD_IS_SHOW_COVERAGE_SQL = "ALTER TABLE " +
			TABLE_NAME + " ADD " +
			COLUMN_IS_SHOW_COVERAGE + " INTEGER DEFAULT 0";
	private static final String ALTER_ADD_COVERAGE_URL_SQL = "ALTER TABLE " +
			TABLE_NAME + " ADD " +
			COLUMN_COVERAGE_URL + " varchar(255)";
	/**
	 * Null until openDatabase succeeds and null again after closeDatabase. The async lambdas read
	 * it when they run, not when they are queued.
	 */
	private SQLiteDatabase database;

	public UserInfoDataBaseDao() {
	}

	public void openDatabase() {
		try {
			DatabaseHelper databaseHelper = new DatabaseHelper(AppContext.getContext());
			// getWritableDatabase runs onCreate or onUpgrade as needed; if it throws
			// SQLiteException the field stays null and later calls report the database as not
			// initialized.
			database = databaseHelper.getWritableDatabase();
		} catch (SQLiteException ex) {
			Logger.error(TAG, "SQLiteException occur");
			ex.printStackTrace();
		}
	}

	/**
	 * Returns silently with no callback when the user id or URL is empty or the database is
	 * closed. Otherwise it sets avatarUrl on every row of this user, whatever the target.
	 */
	public void updateAvatarUrl(String userId, String avatarUrl) {
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		if (TextUtils.isEmpty(avatarUrl)) {
			return;
		}
		if (database == null) {
			return;
		}
		AsyncTask.execute(() -> {
			try {
				ContentValues values = new ContentValues();
				values.put(COLUMN_AVATAR_URL, avatarUrl);
				// Matching zero rows is not an error here, and no row is inserted.
				database.update(TABLE_NAME, values, WHERE_USER, new String[]{userId});
			} catch (Exception e) {
				Logger.error(TAG, "insertUserInfo : " + e.getMessage());
			} finally {

			}
		});
	}

	public void updateRole(String userId, String targetId, String role) {
		// The default is applied before the empty checks, so an empty target becomes "SINGLE"
		// rather than ending the call early.
		targetId = TextUtils.isEmpty(targetId) ? DEFAULT_TARGET_ID : targetId;
		if (TextUtils.isEmpty(userId)) {
			return;
		}
		if (TextUtils.isEmpty(targetId)) {
			return;
		}
		if (TextUtils.isEmpty(role)) {
			return;
		}
		if (database == null) {
			return;
		}
		String finalTargetId = targetId;
		AsyncTask.execute(() -> {
			try {
				ContentValues values = new ContentValues();
				values.put(COLUMN_ROLE, role);
				// Changes the role only in the row for this exact user and target.
				database.update(TABLE_NAME, values, WHERE_USER_AND_TARGET, new String[]{userId, finalTargetId});
			} catch (Exception e) {
				Logger.error(TAG, "insertUserInfo : " + e.getMessage());
			} finally {

			}
		});
	}

	/**
	 * The update-first entry point: the worker thread runs upsertUserInfo, which falls back to
	 * saveUserInfo when no row exists; the callback always runs on the UI thread.
	 */
	public void insertUserInfo(UserInfo2 userInfo, String targetId, Callback2 cb) {
		targetId = TextUtils.isEmpty(targetId) ? DEFAULT_TARGET_ID : targetId;
		String finalTargetId = targetId;
		AsyncTask.execute(() -> {
			// The same target id goes into both parameters, so the existence query and the update
			// match the same row.
			upsertUserInfo(userInfo, cb, finalTargetId, finalTargetId);
		});
	}

	/**
	 * 更新用户 userName 和 avatarUrl
	 * 同步 userName 和 avatarUrl 到 单聊和群聊
	 * */
	private void updateUserNameAndAvatar(UserInfo2 userInfo) {
		if (userInfo == null) {
			return;
		}
		if (TextUtils.isEmpty(userInfo.getUserId())) {
			return;
		}
		if (database == null) {
			return;
		}
		// Runs on whichever worker thread called it. It copies userName and the getNickname value
		// into every row of the user, with the same column pairing the full write uses, so rows
		// for other targets stay in step.
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMN_USER_NAME, userInfo.getUserName());
			values.put(COLUMN_AVATAR_URL, userInfo.getNickname());
			database.update(TABLE_NAME, values, WHERE_USER, new String[]{userInfo.getUserId()});
		} catch (Exception e) {
			Logger.error(TAG, "insertUserInfo : " + e.getMessage());
		} finally {

		}
	}

	/**
	 * 已存在则更新，不存在则转去新建
	 * */
	private void upsertUserInfo(UserInfo2 userInfo, Callback2 cb, String finalTargetId, String targetId) {
		// Checks run in order: null info, empty target, empty user id, then a closed database.
		// Each failure posts onError to the UI thread, or does nothing when cb is null, and then
		// returns.
		if (userInfo == null) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (TextUtils.isEmpty(finalTargetId)) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (TextUtils.isEmpty(userInfo.getUserId())) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (database == null) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_DB_NOT_INIT_CODE), "数据库未初始化"));
			}
			return;
		}
		Cursor cursor = null;
		try {

			// Serves only as an existence probe: the selected columns are never read, only whether
			// a first row exists.
			cursor = database.query(TABLE_NAME, new String[]{COLUMN_USER_NAME, COLUMN_NICK_NAME, COLUMN_AVATAR_URL, COLUMN_TITLE},WHERE_USER_AND_TARGET, new String[]{userInfo.getUserId(), finalTargetId}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// This getter-to-column pairing matches the one getUserInfo uses to read back; for
				// example, getDepartment is stored in nickName and returned through
				// withDepartment. The boolean from isAdmin is stored as 1 or 0.
				ContentValues values = new ContentValues();
				values.put(COLUMN_USER_ID, userInfo.getUserId());
				values.put(COLUMN_TARGET_ID, finalTargetId);
				values.put(COLUMN_USER_NAME, userInfo.getUserName());
				values.put(COLUMN_NICK_NAME, userInfo.getDepartment());
				values.put(COLUMN_AVATAR_URL, userInfo.getNickname());
				values.put(COLUMN_TITLE, userInfo.getJobTitle());
				values.put(COLUMN_ROLE, userInfo.getRole());
				values.put(COLUMN_IS_SHOW_COVERAGE, userInfo.isAdmin());
				values.put(COLUMN_COVERAGE_URL, userInfo.getRemark());
				database.update(TABLE_NAME, values, WHERE_USER_AND_TARGET, new String[]{userInfo.getUserId(), targetId});
				if (cb != null) {
					// onSuccess is posted before updateUserNameAndAvatar runs, so the callback can
					// run before the other targets' rows are brought in step.
					ThreadUtils.runOnUiThread(cb::onSuccess);
				}
				updateUserNameAndAvatar(userInfo);
			}else {
				// No row exists yet, so the request goes through the UI thread to saveUserInfo,
				// which queues an insert on the executor. cb travels along, so only the path that
				// finally acts reports to it.
				ThreadUtils.runOnUiThread(() -> retrySaveUserInfo(userInfo, finalTargetId, cb));
			}
		} catch (Exception e) {
			// Any exception, including one from the update, reports the operation-failed code; the
			// finally block still closes the cursor.
			Logger.error(TAG, "insertUserInfo : " + e.getMessage());
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_DB_OP_FAILED_CODE), "数据库操作失败"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Only forwards the call; because it is posted from upsertUserInfo, the hand-off starts on the
	 * UI thread, and saveUserInfo moves the work back to the executor.
	 */
	private void retrySaveUserInfo(UserInfo2 userInfo, String finalTargetId, Callback2 cb) {
		saveUserInfo(userInfo, finalTargetId, cb);
	}

	public void closeDatabase() {
		if (database != null) {
			// Nulling the field makes later calls report "not initialized" instead of using a
			// closed handle.
			database.close();
			database = null;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		// A last-resort close when the DAO is garbage collected without closeDatabase having been
		// called.
		if (database != null) {
			database.close();
		}
		super.finalize();
	}

	/**
	 * Runs on the calling thread and returns a code instead of calling back: 1003 for an empty
	 * user id, 1005 for no database, 1007 for no row, 1006 on an exception, and 0 with the built
	 * info.
	 */
	public QueryResult getUserInfo(String userId, String targetId) {
		Logger.info(TAG, "start getUserInfo");
		if (TextUtils.isEmpty(userId)) {
			Logger.error(TAG, "参数非法:userId 为空");
			return new QueryResult(null,1003);
		}
		if (TextUtils.isEmpty(targetId)) {
			targetId = DEFAULT_TARGET_ID;
		}
		if (database == null) {
			Logger.error(TAG, "数据库异常:db 为空");
			return new QueryResult(null,1005);
		}

		Cursor cursor = null;
		UserInfo2.Builder userInfoBuilder = new UserInfo2.Builder();
		try {
			cursor = database.query(TABLE_NAME,
					new String[]{
                            COLUMN_USER_NAME,
                            COLUMN_NICK_NAME,
                            COLUMN_AVATAR_URL,
                            COLUMN_TITLE,
							COLUMN_ROLE,
							COLUMN_IS_SHOW_COVERAGE,
							COLUMN_COVERAGE_URL},
					WHERE_USER_AND_TARGET,
					new String[]{userId, targetId},
					null,
					null,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				userInfoBuilder.withUserId(userId);
				userInfoBuilder.withUserName(cursor.getString(cursor.getColumnIndex(COLUMN_USER_NAME)));
				userInfoBuilder.withDepartment(cursor.getString(cursor.getColumnIndex(COLUMN_NICK_NAME)));
				userInfoBuilder.withNickname(cursor.getString(cursor.getColumnIndex(COLUMN_AVATAR_URL)));
				userInfoBuilder.withJobTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
				//角色
				userInfoBuilder.withRole(cursor.getString(cursor.getColumnIndex(COLUMN_ROLE)));

				// A stored 1 gives admin true; 0 or SQL NULL, which getInt reads as 0, gives
				// false, as do rows that the upgrade gave the default 0.
				userInfoBuilder.withAdmin(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_SHOW_COVERAGE)) == 1);
				userInfoBuilder.withRemark(cursor.getString(cursor.getColumnIndex(COLUMN_COVERAGE_URL)));

				// The return inside try still runs finally, and the builder already holds the
				// copied values when the cursor closes.
				return new QueryResult(userInfoBuilder.build(),0);
			}
			Logger.warn(TAG, "getUserInfo 没有数据");
			return new QueryResult(null,1007);
		} catch (Exception e) {
			Logger.error(TAG, "getUserInfo : " + e.getMessage());
			return new QueryResult(null,1006);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * The asynchronous form of getUserInfo: the empty target is defaulted here, and the result or
	 * error reaches rc on the UI thread.
	 */
	public void getUserInfoAsync(String userId, String targetId, ResultCallback<UserInfo2> rc) {
		Logger.info(TAG, "start getUserInfo");
		targetId = TextUtils.isEmpty(targetId) ? DEFAULT_TARGET_ID : targetId;
		String finalTargetId = targetId;
		AsyncTask.execute(() -> {
			queryUserInfo(userId, rc, finalTargetId);
		});
	}

	/**
	 * Uses the same query and column mapping as getUserInfo but reports through ErrorCodes2 codes,
	 * with a separate no-data code for a missing row.
	 */
	private void queryUserInfo(String userId, ResultCallback resultCallback, String finalTargetId) {
		if (TextUtils.isEmpty(userId)) {
			if (resultCallback != null) {
				ThreadUtils.runOnUiThread(() -> resultCallback.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (TextUtils.isEmpty(finalTargetId)) {
			if (resultCallback != null) {
				ThreadUtils.runOnUiThread(() -> resultCallback.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (database == null) {
			if (resultCallback != null) {
				ThreadUtils.runOnUiThread(() -> resultCallback.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_DB_NOT_INIT_CODE), "数据库未初始化"));
			}
			return;
		}

		Cursor cursor = null;
		UserInfo2.Builder userInfoBuilder = new UserInfo2.Builder();

		try {
			cursor = database.query(TABLE_NAME,
					new String[]{
                            COLUMN_USER_NAME,
                            COLUMN_NICK_NAME,
                            COLUMN_AVATAR_URL,
                            COLUMN_TITLE,
							COLUMN_ROLE,
							COLUMN_IS_SHOW_COVERAGE,
							COLUMN_COVERAGE_URL},
					WHERE_USER_AND_TARGET,
					new String[]{userId, finalTargetId},
					null,
					null,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				userInfoBuilder.withUserId(userId);
				userInfoBuilder.withUserName(cursor.getString(cursor.getColumnIndex(COLUMN_USER_NAME)));
				userInfoBuilder.withDepartment(cursor.getString(cursor.getColumnIndex(COLUMN_NICK_NAME)));
				userInfoBuilder.withNickname(cursor.getString(cursor.getColumnIndex(COLUMN_AVATAR_URL)));
				userInfoBuilder.withJobTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
				//角色
				userInfoBuilder.withRole(cursor.getString(cursor.getColumnIndex(COLUMN_ROLE)));

				userInfoBuilder.withAdmin(cursor.getInt(cursor.getColumnIndex(COLUMN_IS_SHOW_COVERAGE)) == 1);
				userInfoBuilder.withRemark(cursor.getString(cursor.getColumnIndex(COLUMN_COVERAGE_URL)));


				if (resultCallback != null) {
					ThreadUtils.runOnUiThread(() -> {
						// build runs later on the UI thread, after finally has closed the cursor;
						// the builder already holds copies of the values, so the closed cursor
						// does not affect the result.
						resultCallback.onSuccess(userInfoBuilder.build());
					});
				}
			} else {
				Logger.warn(TAG, "getUserInfo 没有数据");
				if (resultCallback != null) {
					ThreadUtils.runOnUiThread(() -> {
						resultCallback.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_DB_NO_DATA_CODE), "数据库中没有对应数据");
					});
				}
			}
		} catch (Exception e) {
			Logger.error(TAG, "getUserInfo : " + e.getMessage());
			if (resultCallback != null) {
				ThreadUtils.runOnUiThread(() -> {
					resultCallback.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_DB_OP_FAILED_CODE), "数据库操作失败");
				});
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * The insert-first entry point; the work runs on the executor through insertUserInfoIfAbsent.
	 */
	public void saveUserInfo(UserInfo2 userInfo, String targetId,  Callback2 cb) {
		targetId = TextUtils.isEmpty(targetId) ? DEFAULT_TARGET_ID : targetId;
		String finalTargetId = targetId;
		AsyncTask.execute(() -> {
			insertUserInfoIfAbsent(userInfo, cb, finalTargetId);
		});
	}

	// 不存在则新建,已存在则转去更新
	private void insertUserInfoIfAbsent(UserInfo2 userInfo, Callback2 cb, String finalTargetId) {
		// Uses the same validation order and error codes as upsertUserInfo.
		if (userInfo == null) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (TextUtils.isEmpty(finalTargetId)) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (TextUtils.isEmpty(userInfo.getUserId())) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
			}
			return;
		}
		if (database == null) {
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_DB_NOT_INIT_CODE), "数据库未初始化"));
			}
			return;
		}
		Cursor cursor = null;
		try {
			cursor = database.query(TABLE_NAME, new String[]{COLUMN_USER_NAME, COLUMN_NICK_NAME, COLUMN_AVATAR_URL, COLUMN_TITLE},WHERE_USER_AND_TARGET, new String[]{userInfo.getUserId(), finalTargetId}, null, null, null);
			// A null cursor and an empty result both count as "absent"; the new row's id comes
			// from the INTEGER PRIMARY KEY column.
			if (cursor == null || !cursor.moveToFirst()) {
				ContentValues values = new ContentValues();
				values.put(COLUMN_USER_ID, userInfo.getUserId());
				values.put(COLUMN_TARGET_ID, finalTargetId);
				values.put(COLUMN_USER_NAME, userInfo.getUserName());
				values.put(COLUMN_NICK_NAME, userInfo.getDepartment());
				values.put(COLUMN_AVATAR_URL, userInfo.getNickname());
				values.put(COLUMN_TITLE, userInfo.getJobTitle());
				//角色
				values.put(COLUMN_ROLE, userInfo.getRole());

				values.put(COLUMN_IS_SHOW_COVERAGE, userInfo.isAdmin());
				values.put(COLUMN_COVERAGE_URL, userInfo.getRemark());
				database.insert(TABLE_NAME, null, values);
				if (cb != null) {
					ThreadUtils.runOnUiThread(cb::onSuccess);
				}
				updateUserNameAndAvatar(userInfo);
			} else {
				// Closed and nulled here so finally skips a second close and the cursor is not
				// held open during the hand-off.
				cursor.close();
				cursor = null;
				// The row already exists, so the request becomes an update. For example,
				// saveUserInfo(u, "") defaults the target to "SINGLE", finds the row, posts
				// insertUserInfo(u, "SINGLE"), and upsertUserInfo then updates that row.
				ThreadUtils.runOnUiThread(() -> retryUpsertUserInfo(userInfo, finalTargetId, cb));
			}

		} catch (Exception e) {
			Logger.error(TAG, "insertUserInfo : " + e.getMessage());
			if (cb != null) {
				ThreadUtils.runOnUiThread(() -> cb.onError(ErrorCodes2.getErrorCode(ErrorCodes.ERR_DB_OP_FAILED_CODE), "数据库操作失败"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Mirror of retrySaveUserInfo: posted to the UI thread, it sends the request back through
	 * insertUserInfo onto the executor.
	 */
	private void retryUpsertUserInfo(UserInfo2 userInfo, String finalTargetId, Callback2 cb) {
		insertUserInfo(userInfo, finalTargetId, cb);
	}
}
