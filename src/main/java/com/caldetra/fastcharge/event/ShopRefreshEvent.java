/*
 * Carries my-merchants list results. bean is set only by the two-argument constructor and url only
 * by the String one, so the receiver reads the field that matches code.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MyStatisticsListBean;

/**
 * 我的商户
 * 0：第一页，100：加载更多成功，1：重新加载，2：铺货（url 为扫码结果）
 */
public final class ShopRefreshEvent {

    public int code;
    public MyStatisticsListBean bean;
    public String url;

    public ShopRefreshEvent(int code) {
        this.code = code;
    }

    public ShopRefreshEvent(int code, MyStatisticsListBean bean) {
        this.code = code;
        this.bean = bean;
    }

    /**
     * A scan result always gives code 2.
     */
    public ShopRefreshEvent(String url) {
        this.code = 2;
        this.url = url;
    }
}
