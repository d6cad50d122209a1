/*
 * Binds share entries into item_share, each showing text content and an optional picture loaded
 * with Glide. Taps on the copy-text, copy-picture and picture views are forwarded to the adapter's
 * child-click listener.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ShareBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter {

    public ShareAdapter(@Nullable List data) {
        super(R.layout.item_share, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ShareBean.DataBean dataBean = (ShareBean.DataBean) item;

        // Registering these ids is what makes the child-click callback fire for these three views;
        // other views in the row do not report clicks.
        helper.addOnClickListener(R.id.item_copy_content);
        helper.addOnClickListener(R.id.item_copy_picture);
        helper.addOnClickListener(R.id.item_picture);
        helper.setText(R.id.item_content, dataBean.getContent());
        ImageView item_picture = helper.getView(R.id.item_picture);
        TextView item_copy_picture = helper.getView(R.id.item_copy_picture);
        // An empty image string hides both the picture and its copy button. Otherwise Glide loads
        // the image and both views are shown again, which matters for recycled rows.
        if (!dataBean.getImg().equals("")) {
            Glide.with(mContext).load(dataBean.getImg()).into(item_picture);
            item_picture.setVisibility(View.VISIBLE);
            item_copy_picture.setVisibility(View.VISIBLE);
        } else {
            item_picture.setVisibility(View.GONE);
            item_copy_picture.setVisibility(View.GONE);
        }
    }
}
