/*
 * Shows each shop from a raw list as an item_my_shop row: Glide loads its cover into item_head,
 * with the name and address beside it.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MyShopBean;

import java.util.List;

public class MyShopAdapter extends BaseQuickAdapter {
    public MyShopAdapter(@Nullable List data) {
        super(R.layout.item_my_shop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MyShopBean.DataBean bean = (MyShopBean.DataBean) item;
        // The Glide request is bound to mContext, and loading into the recycled ImageView replaces
        // any earlier request on it.
        Glide.with(mContext).load(bean.getCover()).into((ImageView) helper.getView(R.id.item_head));
        helper.setText(R.id.item_name, bean.getName());
        helper.setText(R.id.item_site, bean.getAddress());
    }

}
