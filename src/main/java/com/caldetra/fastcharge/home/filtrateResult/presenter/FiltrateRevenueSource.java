/*
 * Starts a filtered revenue search and fetches further pages; neither method returns a result.
 */
package com.caldetra.fastcharge.home.filtrateResult.presenter;

import android.content.Context;

public interface FiltrateRevenueSource {

    void filtrateRevenue(Context context, String agent_id, String device_sn, String shop_name, String time_begin, String time_end, String deviceType, String type);

    void requestNextPage(String url);
}
