/*
 * Contract for loading equipment records three ways: first page, next page by URL, or with an
 * extra label.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentLine.loader;

import android.content.Context;

public interface LineLoader {

    //加载设备记录
    void loadEquipmentLine(Context context, String flag, String name);

    //加载下页设备记录
    void loadEquipmentLineData(String flag, String name, String nextPageUrl);

    //按附加参数加载设备记录
    void loadEquipmentLinePage(Context context, String flag, String name, String label);
}
