package com.caldetra.fastcharge.fragment.personal.dialog;

import android.content.Context;

/**
 * @Description: 作用说明:事件类
 * @Describe: 描述: 接口-个人事件
 */

public interface PersonalActions {
     /**
      * Loads the signed-in user's info; results arrive as ActivityEvent instances.
      */
     void loadUserinfo(Context context);
    /**
     * 拨打电话
     * @param context 上下文
     * @param phone 电话号码
     */
     void showCallDialog(Context context, final String phone);
}
