/*
 * Declares the network calls behind agency management: loading device types, creating an agency
 * from a field map, and editing an agency by its id.
 */
package com.caldetra.fastcharge.agency.addAgency.model;

import android.content.Context;

import java.util.Map;

public interface AddAgencyModel {
    // 设备类型列表
    void fetchDeviceTypes(Context context);
    // 添加代理
    void addAgency(final Context context, Map<String, String> registerMap);
    // 修改代理
    void amendAgency(final Context context, int id, Map<String, String> amendMap);
}
