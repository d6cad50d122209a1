package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.UserinfoBean;

/**
 * 个人中心-用户信息
 * 1：用户信息，2：重新加载，0：注销订阅，其余为请求失败的状态码
 */
public final class ActivityEvent {

    public int type;
    public UserinfoBean userinfoBean;

    public ActivityEvent(int type) {
        this.type = type;
    }

    /**
     * Carrying a bean always sets type 1; the int constructor leaves userinfoBean null.
     */
    public ActivityEvent(UserinfoBean userinfoBean) {
        this.type = 1;
        this.userinfoBean = userinfoBean;
    }
}
