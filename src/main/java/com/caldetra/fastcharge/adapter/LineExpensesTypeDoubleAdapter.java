/*
 * Binds LineExpensesTypeBean rows, each with a length label, a selectable state icon and an
 * editable price, and reports price edits through PriceChangeListener keyed by the row's length.
 * convert puts the length in the price field's plain tag, and the single watcher attached to each
 * field reads that tag when the text changes, so a recycled field reports against its current row.
 * Because the watcher stays attached across binds, setting the price text in convert also triggers
 * it.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.LineExpensesTypeBean;

import java.util.List;

public class LineExpensesTypeDoubleAdapter extends BaseQuickAdapter {

    /**
     * Assigned by the host; while it is null, watchers report nothing.
     */
    public PriceChangeListener priceListener;
    private List<LineExpensesTypeBean> items;
    public LineExpensesTypeDoubleAdapter(@Nullable List items) {
        super(R.layout.item_line_type_double2, items);
        this.items = items;

    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        LineExpensesTypeBean bean = (LineExpensesTypeBean) item;
        ImageView state = helper.getView(R.id.iv_select);
        EditText price = helper.getView(R.id.item_price);
        TextView time = helper.getView(R.id.item_time);
        Log.d("LineExpensesTypeDouble", helper.getLayoutPosition() + "  " + bean.getPrice());

        // The tag is set before setText, so when an already attached watcher fires on that setText
        // it reports the new row's length with the bean's own price.
        price.setTag(bean.getLength());
        price.setText(bean.getPrice() + "");
        time.setText(bean.getLength());
        // Only state 1 marks the icon selected; any other value clears it, which resets recycled
        // rows.
        if (bean.getState() == 1) {
            state.setSelected(true);
        } else {
            state.setSelected(false);
        }

            // A price watcher is attached once per view
            if (price.getTag(R.id.item_price) == null)
            {
                price.addTextChangedListener(new PriceTextWatcher(price));
                // The Boolean under the R.id.item_price key serves only as a marker; without it
                // every rebind would add another watcher and each edit would be reported several
                // times.
                price.setTag(R.id.item_price, Boolean.TRUE);
            }
        }


    final class PriceTextWatcher implements TextWatcher {
        private EditText editText;

        public PriceTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            if (priceListener == null || s == null) {
                return;
            }
            // Empty text reports 0.0, and any number typed, "0" or "0." included, reports itself.
            if (s.length() > 0) {
                if (s.toString().charAt(0) != '.') {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Double.parseDouble accepts a trailing point, so typing "12." reports
                        // 12.0 under the row's length tag.
                        priceListener.onPriceChanged(editText.getTag().toString(), Double.parseDouble(s.toString()));
                        return;
                    }
                    priceListener.onPriceChanged(editText.getTag().toString(), 0.0);
                    return;
                }
                // A leading '.' clears the field; that setText re-enters this method with empty
                // text, which reports 0.0, and the outer call then reports 0.0 again.
                editText.setText("");
            }
            priceListener.onPriceChanged(editText.getTag().toString(), 0.0);
        }

    }


    /**
     * time receives the row's length tag as text.
     */
    public interface PriceChangeListener {
        void onPriceChanged(String time, Double price);
    }
}
