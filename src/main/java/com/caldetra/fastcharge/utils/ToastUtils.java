/*
 * Shows short toasts through one cached Toast built on the application context, so a new message
 * replaces the text of the existing toast instead of queuing another.
 */
package com.caldetra.fastcharge.utils;

import android.widget.Toast;

import com.caldetra.fastcharge.base.MyApplication;

/**
 * 名称：ToastUtils
 * 简介：Toast工具类，调用show()方法显示Toast，避免Toast重复创建。
 * 备注：调用ToastUtils.show("我是信息")
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(String showString) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), showString, Toast.LENGTH_SHORT);
        } else {
            toast.setText(showString);
        }
        toast.show();
    }
}
