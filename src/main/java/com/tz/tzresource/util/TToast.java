/*
 * Shows a short toast; Toast needs a thread with a looper, usually the main thread.
 */
package com.tz.tzresource.util;

import android.content.Context;
import android.widget.Toast;

public class TToast {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
