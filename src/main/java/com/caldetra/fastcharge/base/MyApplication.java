/*
 * Process-wide setup that runs once in onCreate. It keeps the application context and a WeChat API
 * handle in static fields for getContext and getWxApi, constructs SharedPreferencesUtils with this
 * application and adds the Logger adapter. Both getters return null until onCreate has run.
 */
package com.caldetra.fastcharge.base;

import android.app.Application;
import android.content.Context;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 名称：MyApplication
 * 简介：全局Context、微信API、日志初始化
 */
public class MyApplication extends Application {

    private static Context context;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 偏好设置指向本进程的 user_data
        new SharedPreferencesUtils(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        //注册到微信
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        // Registers with the same app id that the API was created with.
        wxApi.registerApp(getString(R.string.wx_app_id));
    }

    public static Context getContext() {
        return context;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }
}
