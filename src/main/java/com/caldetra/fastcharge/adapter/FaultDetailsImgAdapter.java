/*
 * Shows fault photos: each item is a String that Glide loads into the row's image view using the
 * adapter's context.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class FaultDetailsImgAdapter extends BaseQuickAdapter {
   public FaultDetailsImgAdapter(@Nullable List data) {
        super(R.layout.item_fault_img, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String picture= (String) item;
        Glide.with(mContext).load(picture).into((ImageView) helper.getView(R.id.item_picture));
    }
}
