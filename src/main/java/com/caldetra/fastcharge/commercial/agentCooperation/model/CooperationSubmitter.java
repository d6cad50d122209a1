/*
 * Sends a map of form fields to the server within a given context.
 */
package com.caldetra.fastcharge.commercial.agentCooperation.model;

import android.content.Context;

import java.util.Map;

public interface CooperationSubmitter {
    void submit(Context context, Map<String, String> map);
}
