/*
 * Holds one shared Gson with HTML escaping turned off, so characters such as < and = stay literal
 * in the output. toJson and fromJson wrap it, and toStr and i return exactly what toJson returns.
 */
package com.telnerex.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Gson 单例与常用转换
 */
public class GsonUtil {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toStr(Object object) {
        return toJson(object);
    }

    public static String i(Object object) {
        return toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    /**
     * Malformed JSON returns null instead of throwing, and a null json string also yields null
     * from Gson.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
