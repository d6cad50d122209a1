/*
 * Carries a merchant's own shop page or a status code. This field is named type but holds the same
 * page codes.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MyShopBean;

/**
 * 商户端-我的店铺
 * 0：第一页，100：加载更多成功，其余为请求状态码
 */
public final class ShopResultEvent {

    public int type;
    public MyShopBean shopBean;

    public ShopResultEvent(int type) {
        this.type = type;
    }

    public ShopResultEvent(int type, MyShopBean shopBean) {
        this.type = type;
        this.shopBean = shopBean;
    }
}
