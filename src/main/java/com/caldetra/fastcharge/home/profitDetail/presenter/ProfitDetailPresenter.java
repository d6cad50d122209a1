package com.caldetra.fastcharge.home.profitDetail.presenter;

import android.content.Context;

/**
 * Callers receive results as ProfitResultEvent codes, not from these methods.
 */
public interface ProfitDetailPresenter
{
    /**
     * 请求收益明细数据
     *
     * @param context 当前activity上下文
     * @param agentId     代理Id，为"0"时不上传
     * @param status 为"代理"时请求代理收益，否则请求商户收益
     */
    void requestProfitDetail(Context context, String agentId, String status);

    /**
     * 加载下一页数据
     */
    void requestMoreProfitDetail(String nextPageUrl);

}
