/*
 * Builds dialogs without showing them, a confirm dialog builder and a progress dialog, so callers
 * can adjust them and must call show() themselves.
 */
package com.tz.tzresource.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogHelper {

    /**
     * 确认对话框，带确定与取消按钮
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText,
                                                       boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener) {
        // The negative button gets a null listener, so pressing it only dismisses the dialog; with
        // cancelable false, neither the back key nor a touch outside closes it.
        return new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, null);
    }

    /**
     * 进度对话框，未显示
     */
    public static ProgressDialog getProgressDialog(Context context, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
