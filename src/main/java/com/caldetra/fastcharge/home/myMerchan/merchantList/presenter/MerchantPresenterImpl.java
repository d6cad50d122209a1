/*
 * Thin presenter that forwards each list call unchanged to a MerchantDataSourceImpl it creates
 * itself. For distribution it packs the shop id and url into the form map that the data source
 * sends.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantList.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.myMerchan.merchantList.data.MerchantDataSource;
import com.caldetra.fastcharge.home.myMerchan.merchantList.data.MerchantDataSourceImpl;

import java.util.HashMap;
import java.util.Map;

public class MerchantPresenterImpl implements MerchantPresenter {

    /**
     * Set once in the constructor and private with no setter, so every call goes to the same
     * MerchantDataSourceImpl instance.
     */
    private MerchantDataSource dataSource;

    public MerchantPresenterImpl() {
        this.dataSource = new MerchantDataSourceImpl();
    }

    @Override
    public void loadMyShops(Context context) {
        dataSource.loadMyShops(context);
    }

    @Override
    public void loadMoreShops(String url) {
        dataSource.loadMoreShops(url);
    }

    @Override
    public void searchMyShops(Context context, String search) {
        dataSource.searchMyShops(context , search);
    }

    @Override
    public void distributeShop(Context context ,int shopId , String url) {
        // With shopId 42 and url "u", the map is type=spread, shop_id=42, url=u.
        Map<String, String> map = new HashMap<>();
        map.put("type", "spread");
        map.put("shop_id", String.valueOf(shopId));
        map.put("url", url);
        dataSource.scanDistribution(context , map);
    }
}
