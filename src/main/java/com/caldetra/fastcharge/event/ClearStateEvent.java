package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.UserinfoBean;

/**
 * 首页-用户信息
 * 1：用户信息，2：重新加载，3：清除故障提示，0：注销订阅
 */
public final class ClearStateEvent {

    public int code;
    public UserinfoBean userinfoBean;

    public ClearStateEvent(int code) {
        this.code = code;
    }

    /**
     * Carrying a bean always sets code 1; the int constructor leaves userinfoBean null.
     */
    public ClearStateEvent(UserinfoBean userinfoBean) {
        this.code = 1;
        this.userinfoBean = userinfoBean;
    }
}
