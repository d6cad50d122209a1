/*
 * Renders equipment options with a per-position selected flag, where a selected row gets a yellow
 * background and a check icon. Position 0 is special: when flagged, it changes its text to a
 * cancel-selection label instead of showing as checked.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.ArrayList;
import java.util.List;

public class UnbundleEquipmentContentAdapter extends BaseQuickAdapter {

    /**
     * Indexed by layout position, so it must hold at least as many entries as there are rows, or
     * get() throws.
     */
    public List<Boolean> selectedFlags = new ArrayList<>(); // 选中标志列表

    /**
     * Creates size + 1 flags, all false. For example, size 3 gives 4 flags for positions 0 to 3,
     * which suits a list with one extra leading entry.
     */
    public UnbundleEquipmentContentAdapter(@Nullable List<String> data, int size) {
        super(R.layout.item_unbundle_equipment_content, data);
        for (int i = 0; i < size + 1; i++) {
            selectedFlags.add(false);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String content = (String) item;
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_select = helper.getView(R.id.iv_select);
        // The text is set first so position 0 can overwrite it below; when position 0 is not
        // flagged, it shows its own item text.
        tv_content.setText(content);
        if (selectedFlags.get(helper.getLayoutPosition())) {
            if (helper.getLayoutPosition() != 0) {
                tv_content.setBackgroundResource(R.drawable.tv_yellow_style);
                iv_select.setVisibility(View.VISIBLE);
            } else {
                tv_content.setText("取消选择");
                tv_content.setBackgroundResource(R.drawable.tv_time_style);
                iv_select.setVisibility(View.GONE);
            }
        } else {
            tv_content.setBackgroundResource(R.drawable.tv_time_style);
            iv_select.setVisibility(View.GONE);
        }
    }
}
