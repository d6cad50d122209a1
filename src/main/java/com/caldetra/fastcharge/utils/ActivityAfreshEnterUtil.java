/*
 * Ends an expired session. It shows the server's message, resets the saved identity, login flag
 * and Authorization, finishes every activity recorded by ActivityManageUtil, then starts the
 * launch activity again.
 */
package com.caldetra.fastcharge.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 名称：ActivityAfreshEnterUtil
 * 简介：登录过期（HTTP 202）时清除登录信息，关闭所有界面并重新打开启动页
 */
public class ActivityAfreshEnterUtil {

    public static void afreshEnter(Context context, String message) {
        ToastUtils.show(message);
        // 与设置页退出登录相同
        SharedPreferencesUtils.getInstance(context).putInt("Identity", 0);
        SharedPreferencesUtils.getInstance(context).putBoolean("isLogin", false);
        ActivityManageUtil.getInstance().exit();
        SharedPreferencesUtils.getInstance(context).putString("Authorization", "");
        // 启动页即登录页
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK lets a non-activity context start the intent, and the recorded activities have
        // just been finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
