/*
 * Declares the revenue-detail data source: one call loads agent or merchant revenue, another loads
 * a later page from its URL.
 */
package com.caldetra.fastcharge.home.profitDetail.model;

import android.content.Context;

import java.util.Map;

public interface ProfitDetailApi
{
    /**
     * 获取收益明细数据
     * @param status 为"代理"时请求代理收益，否则请求商户收益
     */
    void fetchRevenue(final Context con, Map<String, String> hashMap, String status);

    /**
     * 加载下一页数据
     */
    void fetchNextPage(String url);

}
