package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.UserinfoBean;

/**
 * 个人信息
 * 0：用户信息，1：修改成功，其余为请求状态码
 */
public final class UserinfoEvent {

    public int status;
    public UserinfoBean userinfoBean;

    public UserinfoEvent(int status) {
        this.status = status;
    }

    /**
     * Carrying a bean always sets status 0; the int constructor leaves userinfoBean null.
     */
    public UserinfoEvent(UserinfoBean userinfoBean) {
        this.status = 0;
        this.userinfoBean = userinfoBean;
    }
}
