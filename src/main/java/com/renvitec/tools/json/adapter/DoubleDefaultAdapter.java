/*
 * Gson adapter for Double that yields 0.0 for "", for "null" in any case, for an object or array,
 * and for text that is not a number, instead of failing.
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
 * 类double默认值自动容错转化（""，‘null’——>0.0d）
 */
public class DoubleDefaultAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // For a JSON object or array, getAsString throws, and the catch below returns 0.0.
            if ("".equals(json.getAsString()) || "null".equalsIgnoreCase(json.getAsString())) {
                return 0d;
            }
        } catch (Exception ignore) {
            return 0d;
        }
        try {
            // A numeric string is parsed, so "3.5" gives 3.5; "abc" throws NumberFormatException
            // and gives 0.0.
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0d;
        }
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
