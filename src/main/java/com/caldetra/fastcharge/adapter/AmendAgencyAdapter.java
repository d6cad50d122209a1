/*
 * Binds a list of AddAgencyBean rows, each with a label and an editable rate field, and reports
 * edits through RateChangeListener. convert stores the row's type as the field's plain tag and
 * stores its RateTextWatcher under the R.id.item_content key. The watcher reads the plain tag only
 * when the text changes, so a recycled field reports against the row it is currently bound to.
 * While rateListener is null, edits are ignored.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.AddAgencyBean;

import java.util.List;

public class AmendAgencyAdapter extends BaseQuickAdapter {

    /**
     * Public and never assigned here; the host sets it, and each watcher checks it on every
     * change.
     */
    public RateChangeListener rateListener;

    public AmendAgencyAdapter(@Nullable List data) {
        super(R.layout.item_add_agency, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AddAgencyBean bean = (AddAgencyBean) item;
        helper.setText(R.id.item_type, "设置" + bean.getType() + "分润(%)：");
        EditText editText = helper.getView(R.id.item_content);
        // A recycled field still carries the watcher from its previous binding; removing it before
        // setText keeps that old watcher from reporting the new row's stored rate as an edit.
        Object oldWatcher = editText.getTag(R.id.item_content);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        editText.setTag(bean.getType());
        editText.setText(bean.getRate() + "");
        // The new watcher is attached only after setText, so filling in the stored rate raises no
        // callback; it is kept under the key so the next bind can remove it.
        RateTextWatcher watcher = new RateTextWatcher(editText);
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.item_content, watcher);
    }


    final class RateTextWatcher implements TextWatcher {
        private EditText editText;

        public RateTextWatcher(EditText editText) {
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
            if (rateListener == null || s == null) {
                return;
            }
            // An emptied field is reported as rate 0, and any number typed as itself.
            if (TextUtils.isEmpty(s.toString())) {
                rateListener.onPercentChanged(editText.getTag().toString(), 0);
            } else {
                rateListener.onPercentChanged(editText.getTag().toString(), Integer.parseInt(s.toString()));
            }
        }
    }

    public interface RateChangeListener {
        void onPercentChanged(String type, int rate);
    }
}
