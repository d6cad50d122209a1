/*
 * Declares two ways to request equipment categories: for one id, or without one.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.presenter;

import android.content.Context;

/**
 * 获取设备分类Api
 */

public interface EquipmentProvider {

    void loadEquipmentListById(Context context, int id);

    void loadEquipmentList(Context context);
}
