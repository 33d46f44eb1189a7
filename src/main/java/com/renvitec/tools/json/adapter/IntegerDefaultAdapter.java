/*
 * Gson adapter for Integer that yields 0 for "", for "null" in any case, for an object or array,
 * and for unparsable text. It logs through XLog.d when it replaces a blank or "null" value.
 */
package com.renvitec.tools.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.renvitec.tools.log.XLog;

import java.lang.reflect.Type;

/**
 * 类int默认值自动容错转化（""，‘null’——>0）
 */
public class IntegerDefaultAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // For a JSON object or array, getAsString throws, and the catch returns 0 without
            // logging.
            if ("".equals(json.getAsString()) || "null".equalsIgnoreCase(json.getAsString())) {
                XLog.d("IntegerDefault", "Int数据返回值错误，已校正");
                return 0;
            }
        } catch (Exception ignore) {
            return 0;
        }
        try {
            // A JSON number is truncated, so 3.7 gives 3. The string "3.7" is parsed with
            // Integer.parseInt, which throws, and gives 0.
            return json.getAsInt();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
