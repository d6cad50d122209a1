/*
 * Shows string options as radio buttons in item_pedestal_type and checks only the one at the
 * static selectedPosition. The constructor resets that position to 0.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class PedestalExpensesTypeAdapter extends BaseQuickAdapter {
    /**
     * This field is shared by all instances. Each row's checked state is set on every bind, so a
     * recycled button drops a stale check.
     */
    public static int selectedPosition = 0;

    public PedestalExpensesTypeAdapter(@Nullable List data) {
        super(R.layout.item_pedestal_type, data);
        selectedPosition = 0;// 选中的位置
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String label = (String) item;
        RadioButton radioButton = helper.getView(R.id.item_content);
        radioButton.setText(label);
        if (selectedPosition == helper.getLayoutPosition()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
    }

}
