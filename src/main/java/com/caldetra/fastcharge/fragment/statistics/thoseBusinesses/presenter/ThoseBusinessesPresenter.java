/*
 * Operations the shop-statistics screen asks for: full or keyword-filtered loads, next-page loads,
 * and a spread request for one shop.
 */
package com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.presenter;

import android.content.Context;

public interface ThoseBusinessesPresenter {

    void loadShops(Context context);

    void loadShops(Context context, String keyword);

    void loadShopPage(String url);

    void spreadShop(Context context, int shopId, String qrcode_path);
}
