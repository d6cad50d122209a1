/*
 * Holds at most one progress dialog in a static field. showProgress first closes any current
 * dialog, and dismissProgress closes it and clears the field, so a second dismiss does nothing.
 */
package com.caldetra.fastcharge.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 名称：ProgressDialogUtils
 * 简介：请求时的等待框，同一时间只显示一个
 */
public class ProgressDialogUtils {

    private static ProgressDialog progressDialog;

    public static void showProgress(Context context, String title, String message) {
        dismissProgress();
        // The dialog is indeterminate and not cancelable, so back does not close it.
        progressDialog = ProgressDialog.show(context, title, message, true, false);
    }

    public static void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
