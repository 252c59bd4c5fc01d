/*
 * Parses JSON into a given type with one shared Gson instance, turning malformed input into null
 * instead of an exception, so callers must check for null.
 */
package com.tz.tzresource.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonHelp {

    private static Gson gson = new Gson();

    /**
     * 把json解析成type所指的对象，json格式不对时返回null
     */
    public static <T> T readFromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            TLog.d("JsonHelp", e.getMessage());
            return null;
        }
    }
}
