package com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.presenter;

import android.content.Context;

/**
 * 分润确认者
 */
public interface ProfitConfirmer {

    /**
     * 显示确认对话框
     *
     * @param context         上下文
     * @param shopId          商铺 id
     * @param merchantName    商户名
     * @param merchantPhone   商户电话
     * @param profit          分润比例
     * @param profitType      分润类型
     * @param powerViewOrder  查看订单权限
     * @param withdrawFee     手续费
     * @param flag            页面标识（添加商户或修改）
     */
    void showConfirm(Context context, int shopId, String merchantName, String merchantPhone,
                     int profit, int profitType, int powerViewOrder, int withdrawFee, String flag);
}
