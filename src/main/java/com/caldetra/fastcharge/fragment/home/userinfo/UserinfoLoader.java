package com.caldetra.fastcharge.fragment.home.userinfo;

import android.content.Context;

/**
 * 获取用户信息的接口类
 */

public interface UserinfoLoader {
    //加载用户信息
    void loadUserinfo(Context context);
}
