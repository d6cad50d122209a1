/*
 * Posts merchant-statistics list results. Each constructor sets at most one payload, bean or url,
 * so the receiver picks the field by code. AddMerchantModelImpl posts code 3 after a merchant is
 * added or updated.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.StatisticsListBean;

/**
 * 统计-商户列表
 * 0：第一页，100：加载更多成功，1：按关键字重新加载（url 为关键字），2：铺货（url 为扫码结果），3：重新加载
 */
public final class DistributionEvent {

    public int code;
    public StatisticsListBean bean;
    public String url;

    public DistributionEvent(int code) {
        this.code = code;
    }

    public DistributionEvent(int code, StatisticsListBean bean) {
        this.code = code;
        this.bean = bean;
    }

    public DistributionEvent(int code, String url) {
        this.code = code;
        this.url = url;
    }
}
