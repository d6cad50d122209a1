/*
 * Network side of the agent list: full list, keyword search and paging by URL.
 */
package com.caldetra.fastcharge.fragment.agency.request;

import android.content.Context;

public interface AgencyRequester {

    void requestAgents(Context context);

    void loadAgentsPage(String nextPageUrl);

    void requestAgents(Context context, String keyword);
}
