/*
 * Gives the screen width in pixels from a context, and converts dp to pixels using the system
 * display density.
 */
package com.tz.tzresource.util;

import android.content.Context;
import android.content.res.Resources;

public class TDevice {

    public static float getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
