package com.caldetra.fastcharge.home.myMerchan.merchantList.presenter;

import android.content.Context;

public interface MerchantPresenter {

    void loadMyShops(Context context);

    void loadMoreShops(String url);

    void searchMyShops(Context context, String search);

    /**
     * shopId becomes shop_id in the request, and url is passed through unchanged.
     */
    void distributeShop(Context context, int shopId , String url);
}
