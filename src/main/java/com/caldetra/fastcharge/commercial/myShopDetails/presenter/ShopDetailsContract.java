/*
 * Declares the call a shop-details screen uses to request one shop's data.
 */
package com.caldetra.fastcharge.commercial.myShopDetails.presenter;

import android.content.Context;

public interface ShopDetailsContract {

    void loadDetails(Context context, int shopId);

}
