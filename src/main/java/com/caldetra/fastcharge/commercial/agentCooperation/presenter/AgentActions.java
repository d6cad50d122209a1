/*
 * Two actions a view can trigger: submit a name and phone, or offer to call a number.
 */
package com.caldetra.fastcharge.commercial.agentCooperation.presenter;

import android.content.Context;

public interface AgentActions {
    void submitAgentInfo(Context context, String name, String phone);

    void showCallDialog(Context context, String phone);
}
