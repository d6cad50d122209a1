/*
 * Contract for the merchant-list requests: each method starts an asynchronous call and returns
 * nothing, so results reach callers by other means.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantList.data;

import android.content.Context;

import java.util.Map;

public interface MerchantDataSource {

    void loadMyShops(Context context);

    void loadMoreShops(String url);

    void searchMyShops(Context context, String search);

    void scanDistribution(Context context , Map<String, String> map);
}
