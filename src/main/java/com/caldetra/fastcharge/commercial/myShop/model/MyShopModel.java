/*
 * Contract for loading the shop list and for loading one further page of it by URL.
 */
package com.caldetra.fastcharge.commercial.myShop.model;

import android.content.Context;

public interface MyShopModel {
    void loadShop(Context context);

    void loadShopPage(String url);
}
