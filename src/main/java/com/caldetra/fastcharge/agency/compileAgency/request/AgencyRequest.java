/*
 * Declares the network calls for one agent: fetch its details, or delete it, by id.
 */
package com.caldetra.fastcharge.agency.compileAgency.request;

import android.content.Context;

/**
 * @description: 代理编辑界面网络请求接口
 */
public interface AgencyRequest {
    void loadAgentDetails(Context context, int id);

    void deleteAgent(Context context, int id);
}
