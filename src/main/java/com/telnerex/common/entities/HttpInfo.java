/*
 * Wraps a server reply as a code, a message and raw JSON data, with a typed info slot for code
 * that converts data later. Its static helpers build JSON reply strings with the same code,
 * message and data layout. The Expose settings on info only take effect with a Gson instance built
 * to honor Expose annotations.
 */
package com.telnerex.common.entities;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpInfo<T> {
    @SerializedName("code")
    public int resultCode;
    @SerializedName("message")
    public String message;
    /**
     * Kept as an untyped JsonElement so the body can be an object, array or primitive and be
     * converted afterwards.
     */
    @SerializedName("data")
    public JsonElement data;
    @Expose(serialize = false, deserialize = false)
    public T info;

    public HttpInfo() {

    }

    public HttpInfo(int resultCode, String message, JsonElement data, T info) {
        this.resultCode = resultCode;
        this.message = message;
        this.data = data;
        this.info = info;
    }

    public boolean isSuccess() {
        // Both 0 and 200 count as success, so an instance made with the no-argument constructor
        // and never filled also reports success.
        return resultCode == 0 || resultCode == 200;
    }

    public static String getCallbackArrayData(int code, String message, List<String> list) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("message", message);
            JSONArray array = new JSONArray();
            // A null list gives a size of 0, so the reply carries an empty data array instead of
            // failing.
            int size = list == null ? 0 : list.size();
            for (int i = 0; i < size; i++) {
                array.put(i,list.get(i));
            }
            object.put("data",array);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();

    }

    public static String getCallbackData(int code, String message, String item) {
        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            object.put("code", code);
            object.put("message", message);
            // The message text becomes the key inside data: code 0, message "token" and item "abc"
            // give a data object of {"token":"abc"}.
            data.put(message, item);
            object.put("data",data);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();

    }

}
