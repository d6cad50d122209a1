/*
 * Presenter contract that mirrors the model: load the shop list or a further page by URL.
 */
package com.caldetra.fastcharge.commercial.myShop.presenter;

import android.content.Context;

public interface MyShopPresenter {
    void loadShop(Context context);

    void loadShopPage(String url);
}
