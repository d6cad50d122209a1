/*
 * Renders string tabs with a layout chosen by the caller. It hides the divider view after the last
 * tab and colours the tab at selectedPosition with the main colour and every other tab with
 * colorView.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class MessageTitleAdapter extends BaseQuickAdapter {
    /**
     * This field is public and static, so every instance shares it and outside code can set it.
     * The constructor resets it to 0.
     */
    public static int selectedPosition = 0;// 选中的位置
    private int itemCount;//item的条目总个数

    public MessageTitleAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // The divider check uses this size taken at construction. For example, with 3 titles only
        // position 2 hides its divider.
        this.itemCount = data.size();
        this.selectedPosition = 0;// 选中的位置
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String content = (String) item;
        TextView textView = helper.getView(R.id.item_content);
        textView.setText(content);
        View view = helper.getView(R.id.view);
        if (helper.getLayoutPosition() == itemCount - 1) {// 如果是倒数第一个item
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorView));
        }
    }
}
