/*
 * Hides the soft keyboard by passing a view's window token to the input method manager, either for
 * whichever view has focus in an activity or for a given EditText.
 */
package com.tz.tzresource.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    /**
     * 隐藏当前获得焦点控件的软键盘
     */
    public static void hideSoftKeybord(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no token to pass, so the call is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 关闭输入框的软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
