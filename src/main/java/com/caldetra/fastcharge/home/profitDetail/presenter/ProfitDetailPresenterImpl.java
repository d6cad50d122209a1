/*
 * Turns the screen's agent id and status into a revenue request and forwards paging calls, both to
 * one ProfitDetailApiImpl created in the constructor. Results come back through EventBus, not as
 * return values from these methods.
 */
package com.caldetra.fastcharge.home.profitDetail.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.profitDetail.model.ProfitDetailApi;
import com.caldetra.fastcharge.home.profitDetail.model.ProfitDetailApiImpl;

import java.util.HashMap;
import java.util.Map;

public final class ProfitDetailPresenterImpl implements ProfitDetailPresenter
{
    private ProfitDetailApi api;

    public ProfitDetailPresenterImpl() {
        api = new ProfitDetailApiImpl();
    }

    @Override
    public final void requestProfitDetail(Context con, String agentId, String status) {
        Map<String,String> map = new HashMap<>();
        // agentId must be non-null. "0" leaves the map empty so no agent_id is sent: "0" gives {},
        // while "12" gives {agent_id=12}.
        if(!agentId.equals("0")){
            map.put("agent_id", agentId);
        }
        api.fetchRevenue(con,map,status);
    }

    @Override
    public final void requestMoreProfitDetail(String nextPageUrl) {
        api.fetchNextPage(nextPageUrl);
    }
}
