/*
 * Passes the screen's requests straight to a ThoseBusinessesModelImpl that it creates itself, and
 * adds nothing except in spreadShop. That method packs its arguments into the form map the model
 * sends: type is fixed to "spread", shop_id is the decimal string of the id, and url is the given
 * path. For example, shop 42 becomes shop_id "42". Results come back through EventBus, not as
 * return values.
 */
package com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.presenter;

import android.content.Context;

import com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.model.ThoseBusinessesModel;
import com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.model.ThoseBusinessesModelImpl;

import java.util.HashMap;
import java.util.Map;

public final class ThoseBusinessesPresenterImpl implements ThoseBusinessesPresenter {

    private ThoseBusinessesModel model;

    public ThoseBusinessesPresenterImpl() {
        model = new ThoseBusinessesModelImpl();
    }

    @Override
    public final void loadShops(Context context) {
        model.loadShops(context);
    }

    @Override
    public final void loadShopPage(String url) {
        model.loadShopPage(url);
    }

    @Override
    public final void loadShops(Context context, String keyword) {
        model.loadShops(context, keyword);
    }

    @Override
    public final void spreadShop(Context context, int shopId, String qrcode_path) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "spread");
        map.put("shop_id", String.valueOf(shopId));
        map.put("url", qrcode_path);
        model.scanDistribution(context, map);
    }
}
