/*
 * Writes debug logs; String.valueOf turns a null message into the text null.
 */
package com.tz.tzresource.util;

import android.util.Log;

public class TLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
