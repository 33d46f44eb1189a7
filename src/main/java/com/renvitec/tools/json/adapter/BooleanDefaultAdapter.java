/*
 * Gson adapter for Boolean that yields false for "", for "null" in any case, for values it cannot
 * read, and for text other than "true", so bad input never fails the parse.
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
 * 类bool默认值自动容错转化（""，‘null’——>false）
 */
public class BooleanDefaultAdapter implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // For a JSON object or array, getAsString throws, and the catch returns false.
            if ("".equals(json.getAsString()) || "null".equalsIgnoreCase(json.getAsString())) {
                return false;
            }
        } catch (Exception ignore) {
            return false;
        }
        try {
            // A non-boolean primitive is parsed as text with Boolean.parseBoolean. The number 1 or
            // the string "yes" therefore gives false without any exception, while "TRUE" gives
            // true.
            return json.getAsBoolean();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
