/*
 * Shows messages in item_message_content with title, time and abstract. The title carries a left
 * dot drawable that differs for unread and read messages.
 */
package com.caldetra.fastcharge.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MessagBean;

import java.util.List;

public class MessageContentAdapter extends BaseQuickAdapter {

    /**
     * Both drawables are loaded on the first bind and then reused for every row. Their bounds are
     * set once because setCompoundDrawables draws using the drawable's existing bounds.
     */
    Drawable unreadDrawable;
    Drawable readDrawable;

    public MessageContentAdapter(@Nullable List data) {
        super(R.layout.item_message_content, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MessagBean.DataBean bean = (MessagBean.DataBean) item;
        if (unreadDrawable == null) {
            unreadDrawable = mContext.getResources().getDrawable(R.drawable.shap_round);
            unreadDrawable.setBounds(0, 0, unreadDrawable.getMinimumWidth(), unreadDrawable.getMinimumHeight());
        }

        if (readDrawable == null) {
            readDrawable = mContext.getResources().getDrawable(R.drawable.shap_round2);
            readDrawable.setBounds(0, 0, readDrawable.getMinimumWidth(), readDrawable.getMinimumHeight());
        }

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(bean.getTitle());

        // An is_read of 0 means unread. Any other value, not only 1, gets the read drawable.
        if (bean.getIs_read() == 0) {//未读消息
            tv_title.setCompoundDrawables(unreadDrawable, null, null, null);
        } else {
            tv_title.setCompoundDrawables(readDrawable, null, null, null);
        }
        helper.setText(R.id.tv_time, bean.getCreated_at());
        helper.setText(R.id.tv_content, bean.getAbstractX());
    }


}
