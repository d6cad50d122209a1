/*
 * Passes each call straight to an AgencyRequesterImpl. Callers depend only on this interface,
 * while the requester does the network work and posts the events.
 */
package com.caldetra.fastcharge.fragment.agency.proxy;

import android.content.Context;

import com.caldetra.fastcharge.fragment.agency.request.AgencyRequester;
import com.caldetra.fastcharge.fragment.agency.request.AgencyRequesterImpl;

public final class AgencyProxyImpl implements AgencyProxy {
    /**
     * Created once per proxy. AgencyRequesterImpl has no fields, so each proxy's copy behaves the
     * same.
     */
    private AgencyRequester requester = new AgencyRequesterImpl();


    @Override
    public void requestAgents(Context context) {
        requester.requestAgents(context);
    }

    @Override
    public void loadAgentsPage(String nextPageUrl) {
        requester.loadAgentsPage(nextPageUrl);
    }

    @Override
    public void requestAgents(Context context, String keyword) {
        requester.requestAgents(context, keyword);
    }
}
