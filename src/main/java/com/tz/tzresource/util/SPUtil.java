/*
 * Stores and reads values in one private preferences file, choosing the typed setter or getter
 * from the value's runtime class. Anything other than Boolean, Integer, Long or Float is saved as
 * its toString text.
 */
package com.tz.tzresource.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，取值的类型由默认值决定
 */
public class SPUtil {

    private static final String FILE_NAME = "tz_resource";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A Double 1.5 is saved as the string "1.5" and must be read back with a String
            // default; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getSp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string; a non-String default of any other class throws
        // on this cast, and reading a key stored under a different type throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void clear(Context context) {
        getSp(context).edit().clear().apply();
    }
}
