/*
 * Reads the raw resource wmim_config as text, parses it into a JSONObject and passes that object
 * to a callback. All of this runs on the calling thread.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import android.content.Context;

import com.ixsavan.wemay.lib.wmim_kit.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public abstract class FileUtils {

    private static final String tag = "WMIMUIKitFileUtils";

    private static final boolean debug = false;

    public interface JsonCallback {
        void onLoaded(JSONObject data);
    }

    /**
     * 读取raw目录下的配置文件并解析为JSON
     */
    public static void readConfig(Context context, JsonCallback callback) {
        StringBuilder sb = new StringBuilder();
        try (InputStream is = context.getResources().openRawResource(R.raw.wmim_config);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String str;
            // Lines are joined again with newlines; a read failure is only printed, and parsing
            // still runs on whatever text was read.
            while ((str = reader.readLine()) != null) {
                sb.append(str);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != callback) {
            try {
                // A parse failure skips the callback, and an exception thrown by onLoaded itself
                // is also caught here.
                callback.onLoaded(new JSONObject(sb.toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
