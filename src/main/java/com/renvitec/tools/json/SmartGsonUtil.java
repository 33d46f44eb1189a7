/*
 * Converts between JSON strings and Java objects through one shared, lenient Gson instance. Its
 * String adapter turns an explicit JSON null into "", and its number and boolean adapters turn
 * blank or "null" values into zero or false. toH5RetStr wraps a code, result, message and minimum
 * version in a StandardH5V2Ret envelope and serializes it through toStr. Most readers swallow
 * parse errors and return null or an empty map instead of throwing. toObj(JsonElement, Type) and
 * the toStr methods let Gson exceptions reach the caller. toMapSO and toMapSO2 build their own
 * Gson on each call rather than using the shared one.
 */
package com.renvitec.tools.json;

import support.json.gson.map.adapter.ObjectMapAdapter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.renvitec.tools.json.adapter.BooleanDefaultAdapter;
import com.renvitec.tools.json.adapter.DoubleDefaultAdapter;
import com.renvitec.tools.json.adapter.IntegerDefaultAdapter;
import com.renvitec.tools.json.adapter.LongDefaultAdapter;
import com.renvitec.tools.json.model.StandardH5V2Ret;
import com.renvitec.tools.log.XLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 通用的，工具类
 */
public class SmartGsonUtil {

    /**
     * 最多兼容类型，通过自定义解析器
     */
    private final static Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(new TypeAdapterFactory() {
                // The factory returns an adapter only when the raw type is exactly String.
                // Returning null makes Gson fall through to the registered Integer, Long, Double
                // and Boolean adapters or to its built-in ones for every other type.
                @Override
                public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
                    Class<T> rawType = (Class<T>) type.getRawType();
                    // 若非以下特定类型，则返回null，使用默认的适配器
                    if (rawType != String.class) {
                        return null;
                    }
                    return (TypeAdapter<T>) new TypeAdapter<String>() {
                        @Override
                        public void write(JsonWriter out, String value) throws IOException {
                            if (value == null) {
                                out.nullValue();
                            } else {
                                out.value(value);
                            }
                        }

                        @Override
                        public String read(JsonReader in) throws IOException {

                            // An explicit JSON null read as a String becomes "" rather than null,
                            // so {"name":null} yields name = "".
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                return "";
                            }
                            // nextString also accepts a JSON number, so {"id":12} read into a
                            // String field gives "12".
                            return in.nextString();
                        }
                    };
                }
            }).registerTypeAdapter(int.class, new IntegerDefaultAdapter())
            .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
            .registerTypeAdapter(long.class, new LongDefaultAdapter())
            .registerTypeAdapter(Long.class, new LongDefaultAdapter())
            .registerTypeAdapter(double.class, new DoubleDefaultAdapter())
            .registerTypeAdapter(Double.class, new DoubleDefaultAdapter())
            .registerTypeAdapter(boolean.class, new BooleanDefaultAdapter())
            .registerTypeAdapter(Boolean.class, new BooleanDefaultAdapter())
            .disableHtmlEscaping()
            .create();

    /**
     * Shortcut with no message and no minimum version; both are passed on as null and are left out
     * of the output, because this builder does not enable null serialization.
     */
    public static <T> String toH5RetStr(int code, T result) {
        return toH5RetStr(code, result, null);
    }

    public static <T> String toH5RetStr(int code, T result, String msg) {
        return toH5RetStr(code, result, msg, null);
    }

    public static <T> String toH5RetStr(int code, T result, String msg, String minVersion) {
        StandardH5V2Ret<T> retData = new StandardH5V2Ret<T>(code, result, msg, minVersion);
        try {
            return toStr(retData, new TypeToken<StandardH5V2Ret<T>>() {
            }.getType());
        } catch (JsonIOException exception) {
            // Only JsonIOException is caught, and the caller then gets "{}"; other runtime
            // exceptions from serialization propagate.
            exception.printStackTrace();
            return "{}";
        }
    }


    /**
     * 将Json数组解析成相应的映射对象列表
     */
    public static <T> List<T> toList(String jsonArray, Class<T[]> typeToken) {
        //如果确认null以及更细分的json异常要区分对待，可以在解析方法外面try，取消内部try
        try {
            // Null or empty input, or input whose first character is not '[' (leading whitespace
            // included), is logged and rejected with null before Gson runs.
            if (TextUtils.isEmpty(jsonArray) || !jsonArray.startsWith("[")) {
                XLog.e("SmartGsonUtil", "GsonUtil:convertList:78 ->json字符串必须是 []包裹的数据");
                return null;
            }
            // typeToken is an array class such as User[].class, so Gson builds the T[] directly
            // and element types are not lost to erasure.
            T[] array = GSON.fromJson(jsonArray, typeToken);
            if (array != null && array.length > 0) {
                // Arrays.asList returns a fixed-size list backed by the array, so add or remove on
                // the result throws UnsupportedOperationException.
                return Arrays.asList(array);
            }
        } catch (JsonSyntaxException e) {
        }
        // Null is returned alike for "[]", for a JSON null and for malformed JSON, so callers
        // cannot tell these cases apart.
        return null;
    }

    /**
     * json 尽量为 object 格式 否则转换apk会出现异常
     */
    public static Map<String, Object> toMapSO(String json) {
        final Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        // Each top-level member is copied as its raw JsonElement, so nested objects, arrays and
        // numbers stay JsonElement values and are not turned into Map, List or Double.
        JsonDeserializer<Map<String, Object>> jsonDeserializer = (json1, typeOfT, context) -> {
            Map<String, Object> valueMap = new HashMap<>();
            // A top-level array or primitive makes getAsJsonObject throw; the catch below then
            // returns an empty map.
            JsonObject jsonObject = json1.getAsJsonObject();
            Set<Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            for (Entry<String, JsonElement> entry : entrySet) {
                valueMap.put(entry.getKey(), entry.getValue());
            }
            return valueMap;
        };
        Gson gson = new GsonBuilder().registerTypeAdapter(type, jsonDeserializer).create();
        try {
            // A null or empty string makes Gson return null here, so this path can return null
            // rather than the empty map.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller gets a new, mutable, empty map.
            return new HashMap<>(4);
        }
    }

    public static Map<String, Object> toMapSO2(String json) {
        // Only this exact Map<String, Object> type is routed to ObjectMapAdapter, on a fresh Gson
        // that has none of the shared lenient adapters.
        Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {}.getType(), new ObjectMapAdapter()).create();
        try {
            return gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>(4);
        }
    }

    public static Map<String, String> toMapSS(String json) {
        Map<String, String> retMap = null;
        try {
            // Uses the shared GSON, so each value passes through the String adapter:
            // {"a":null,"n":5} gives a = "" and n = "5". A nested object or array as a value fails
            // and is caught.
            retMap = GSON.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result (for example from empty input or a bare JSON null) and a failed parse both
        // end as an empty mutable map, so this method never returns null.
        if (retMap == null) {
            retMap = new HashMap<>();
        }
        return retMap;
    }

    public static <T> T toObj(String jsonStr, Type type) {
        try {
            // Only JsonSyntaxException is caught, which yields null; a JsonIOException still
            // reaches the caller.
            return GSON.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * jsonElement 转对象
     */
    public static <T> T toObj(JsonElement jsonElement, Type type) {
        // No catch here: Gson exceptions propagate to the caller.
        return GSON.fromJson(jsonElement, type);
    }

    public static String toStr(Object obj) {
        // Serializes using the runtime class of obj, so generic type arguments are not known. Use
        // the overload below with an explicit Type for generic containers.
        return GSON.toJson(obj);
    }

    public static String toStr(Object obj, Type type) {
        return GSON.toJson(obj, type);
    }

}
