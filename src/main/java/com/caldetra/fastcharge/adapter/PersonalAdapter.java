/*
 * Binds each PersonalBean in a raw list to an item_personal row: its content text, plus an image
 * whose value is passed straight to setImageResource.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.PersonalBean;

import java.util.List;

public class PersonalAdapter extends BaseQuickAdapter {
    public PersonalAdapter(@Nullable List data) {
        super(R.layout.item_personal, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // An element that is not a PersonalBean throws ClassCastException at this cast.
        PersonalBean bean = (PersonalBean) item;
        ((TextView) helper.getView(R.id.item_content)).setText(bean.getContent());
        ((ImageView) helper.getView(R.id.item_picture)).setImageResource(bean.getPicture());


    }

}
