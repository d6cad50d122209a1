/*
 * Contract for requesting a first page of revenue data by filters and type, and later pages by
 * URL.
 */
package com.caldetra.fastcharge.home.filtrateResult.model;

import android.content.Context;

import java.util.Map;

public interface RevenueRequest {

    void requestRevenue(Context context, Map<String, String> params, String type);

    void requestRevenueNextPage(String url);
}
