package com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.model;

import android.content.Context;

import java.util.Map;

/**
 * 分润提交者
 */

public interface ProfitSubmitter {

    /**
     * 提交分润数据
     *
     * @param context       上下文
     * @param shopId        商铺 id
     * @param submitDataMap 提交的数据
     */
    void submit(Context context, int shopId, Map<String, String> submitDataMap);
}
