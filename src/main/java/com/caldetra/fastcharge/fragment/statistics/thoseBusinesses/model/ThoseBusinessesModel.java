/*
 * Network operations for shop statistics: load the full or keyword-filtered list, load a page by
 * URL, and post a distribution request.
 */
package com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.model;

import android.content.Context;

import java.util.Map;

public interface ThoseBusinessesModel {

    void loadShops(Context context);

    void loadShops(Context context, String keyword);

    void loadShopPage(String url);

    void scanDistribution(Context context, Map<String,String> paramsMap);
}
