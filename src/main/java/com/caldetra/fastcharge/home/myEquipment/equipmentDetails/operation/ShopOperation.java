package com.caldetra.fastcharge.home.myEquipment.equipmentDetails.operation;

import android.content.Context;

/**
 * Nothing is returned; outcomes are posted on EventBus or shown as toasts.
 */
public interface ShopOperation {
    /**
     *加载掌柜详情数据
     * @param context
     * @param id
     */
    void loadShopDetails(Context context, int id);
    /**
     * 删除掌柜
     *
     */
    void deleteShop(Context context, int id);

    /**
     *解绑设备
     * @param context
     * @param id
     */
    void unbindEquipment(Context context, int id, int deviceCode, String name);
}
