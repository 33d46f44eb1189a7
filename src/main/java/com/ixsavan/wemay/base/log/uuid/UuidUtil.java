/*
 * Supplies a stable per-install id kept in the "sp_uuid" SharedPreferences file. getUuid reads the
 * stored value first. Only when that value is missing or empty does it create a random UUID, log
 * it and save it, so later calls return the same string.
 */
package com.ixsavan.wemay.base.log.uuid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixsavan.wemay.xlog.XlogCore;

import java.util.UUID;

public class UuidUtil {

    private static final String TAG = "WMLogUUIDUtil";

    private static final String prefsName = "sp_uuid";
    private static final String prefsKey = "sp_key_uuid";

    /**
     * 生成uuid
     * @return String
     */
    private static String generateUuid(Context context){
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();

        // Runs while WmLogger builds its logger tag, which is after XlogCore.setLogger but before
        // XlogCore.init.
        XlogCore.debug(TAG, "uuid:"+uuid);
        saveUuid(context, uuidStr);
        return uuidStr;
    }

    /**
     * 获取uuid
     * @return String
     */
    public static String getUuid(Context context){
        String uuid = readUuid(context);

        // A missing key reads back as the "" default, which triggers generation here.
        if(TextUtils.isEmpty(uuid)){
            uuid = generateUuid(context);
        }
        return uuid;
    }

    /**
     * 从sp中读取uuid
     * @return String
     */
    private static String readUuid(Context context){

        // The "" default is what makes an absent key look empty to getUuid.
        String uuid = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(prefsKey,"");

        return uuid;
    }

    /**
     * 保存uuid到sp
     */
    private static void saveUuid(Context context, String uuid){
        SharedPreferences sp = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(prefsKey, uuid);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a readUuid in the same process sees the new id.
        editor.apply();
    }
}
