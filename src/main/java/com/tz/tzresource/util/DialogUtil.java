/*
 * Holds a reference to the activity passed to its constructor and has no other behavior.
 */
package com.tz.tzresource.util;

import android.app.Activity;

/**
 * 每个Activity持有的对话框工具
 */
public class DialogUtil {

    private Activity activity;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }
}
