package com.caldetra.fastcharge.fragment.home.presenter;

import android.content.Context;

import com.caldetra.fastcharge.bean.UserinfoBean;

/**
 * 主页功能接口
 */

public interface HomeActions {
    //获取用户信息
    void loadUserinfo(Context context);

    //提示新版本更新
    void checkVersion(Context context, UserinfoBean.DataBean.VersionBean versionBean);
}
