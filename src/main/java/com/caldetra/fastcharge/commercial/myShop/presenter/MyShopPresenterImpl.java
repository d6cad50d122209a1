/*
 * Forwards each call unchanged to a model created in the constructor; results reach the view
 * through EventBus, never through return values here.
 */
package com.caldetra.fastcharge.commercial.myShop.presenter;

import android.content.Context;

import com.caldetra.fastcharge.commercial.myShop.model.MyShopModel;
import com.caldetra.fastcharge.commercial.myShop.model.MyShopModelImpl;

public final class MyShopPresenterImpl implements MyShopPresenter {
    /**
     * Always a MyShopModelImpl, since the constructor offers no way to supply another model.
     */
    private MyShopModel model;

    public MyShopPresenterImpl() {
        this.model = new MyShopModelImpl();
    }

    @Override
    public final void loadShop(Context context) {
        this.model.loadShop(context);
    }

    @Override
    public final void loadShopPage(String url) {
        this.model.loadShopPage(url);
    }
}
