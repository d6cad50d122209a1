/*
 * Presenter contract mirroring LineLoader, so the view starts first, next-page and labelled loads
 * without touching the loader.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentLine.presenter;

import android.content.Context;

public interface LinePresenter {

    //获取设备记录
    void loadEquipmentLine(Context context, String flag, String name);

    //设备记录下一页
    void loadEquipmentLineData(String flag, String name, String nextPageUrl);

    //按附加参数加载设备记录
    void loadEquipmentLinePage(Context context, String flag, String name, String label);
}
