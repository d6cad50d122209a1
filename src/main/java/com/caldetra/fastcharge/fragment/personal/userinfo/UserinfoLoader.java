package com.caldetra.fastcharge.fragment.personal.userinfo;

import android.content.Context;

/**
 * @Description: 作用说明:加载类
 * @Describe: 描述: 接口-用户信息
 */

public interface UserinfoLoader {
    /**
     * 用户信息
     * @param context 上下文
     */
    void loadUserinfo(Context context);
}
