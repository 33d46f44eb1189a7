/*
 * Gson adapter for Long that yields 0L for "", for "null" in any case, for an object or array, and
 * for text that is not a whole number.
 */
package com.renvitec.tools.json.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * 类Long默认值自动容错转化（""，‘null’——>0L）
 */
public class LongDefaultAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            if ("".equals(json.getAsString()) || "null".equalsIgnoreCase(json.getAsString())) {
                return 0L;
            }
        } catch (Exception ignore) {
            return 0L;
        }
        try {
            // A numeric string is parsed, so "12" gives 12L; "1.5" or "abc" throws
            // NumberFormatException and gives 0L.
            return json.getAsLong();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
