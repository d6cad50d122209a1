/*
 * Forwards each details request unchanged to a model created with the presenter. The call returns
 * nothing, so any result must reach the screen separately.
 */
package com.caldetra.fastcharge.commercial.myShopDetails.presenter;

import android.content.Context;

import com.caldetra.fastcharge.commercial.myShopDetails.model.MyShopDetailsModel;
import com.caldetra.fastcharge.commercial.myShopDetails.model.MyShopDetailsModelImpl;

public final class ShopDetailsPresenter implements ShopDetailsContract {


    private MyShopDetailsModel repository = new MyShopDetailsModelImpl();


    @Override
    public final void loadDetails(Context context, int shopId) {
        repository.loadDetails(context, shopId);
    }

}
