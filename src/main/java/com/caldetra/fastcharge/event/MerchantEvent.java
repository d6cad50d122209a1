/*
 * Carries a page of the agent's merchant list or a bare status code. bean stays null unless the
 * two-argument constructor is used.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MerchantListBean;

/**
 * 代理商-商户列表
 * 0：第一页，100：加载更多成功，其余为请求状态码
 */
public final class MerchantEvent {

    public int code;
    public MerchantListBean bean;

    public MerchantEvent(int code) {
        this.code = code;
    }

    public MerchantEvent(int code, MerchantListBean bean) {
        this.code = code;
        this.bean = bean;
    }
}
