/*
 * Contract for fetching agents: the full list, a keyword search, or the next page by URL.
 */
package com.caldetra.fastcharge.fragment.agency.proxy;

import android.content.Context;

public interface AgencyProxy {

    void requestAgents(Context context);

    void loadAgentsPage(String nextPageUrl);

    void requestAgents(Context context, String keyword);

}
