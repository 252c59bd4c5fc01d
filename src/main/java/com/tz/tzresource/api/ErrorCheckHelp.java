/*
 * Turns a server response into a pass or fail result and tells the user why it failed.
 */
package com.tz.tzresource.api;

import android.content.Context;
import android.view.View;

import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.pop.LoginNotifyPop;

public class ErrorCheckHelp {
    private Context context;

    public ErrorCheckHelp(Context context) {
        this.context = context;
    }

    public static boolean isOk(Context context, ResponseModel result, View anchor) {
        if (result.getErrorCode() == 0) {
            return true;
        } else if (result.getErrorCode() == -1 || result.getMessage().equals("请先登录")) {
            LoginNotifyPop.create(context).apply().show(anchor);
        } else {
            TToast.showShort(context, result.getMessage());
        }
        return false;
    }
}
