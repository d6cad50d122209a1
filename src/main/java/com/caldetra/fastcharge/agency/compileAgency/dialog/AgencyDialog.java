/*
 * Declares the two agent-screen actions: load an agent's details, or delete one, by id.
 */
package com.caldetra.fastcharge.agency.compileAgency.dialog;

import android.content.Context;

/**
 * @description: 代理编辑界面弹框接口
 */
public interface AgencyDialog {
    void loadAgentDetails(Context context, int id);

    void deleteAgent(Context context, int id);
}
