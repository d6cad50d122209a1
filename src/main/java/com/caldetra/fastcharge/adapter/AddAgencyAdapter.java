/*
 * Shows one row per share type, each with a label and a numeric input for that type's share
 * percentage. Typed text is kept in a map keyed by the row's string, so a recycled row gets back
 * what the user entered for its own item. Each edit is also passed to an optional listener as an
 * int. convert swaps the row's text watcher in a fixed order, so that restoring saved text never
 * fires a callback.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增代理商-分润列表
 */

public class AddAgencyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Optional callback set from outside; may stay null, in which case edits are still recorded in
     * percents but nothing is reported.
     */
    public OnPercentChangedListener listener;

    /**
     * Raw input text per item string, kept apart from the views so values survive row recycling;
     * an empty string means the field was cleared.
     */
    private final Map<String, String> percents = new HashMap<>();

    public AddAgencyAdapter(@Nullable List<String> data) {
        super(R.layout.item_add_agency, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.item_type, "设置" + item + "分润(%)：");

        EditText editText = helper.getView(R.id.item_content);
        // The previous watcher is kept under a keyed tag. Without removing it, watchers would pile
        // up on a reused EditText and each would fire on every edit.
        Object oldWatcher = editText.getTag(R.id.item_content);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The plain tag holds the item key the watcher reads when an edit happens, so it must
        // point at the current item before any edit.
        editText.setTag(item);
        String percent = percents.get(item);
        // No watcher is attached at this point, so restoring the saved text sends nothing to the
        // listener and writes nothing back into percents.
        editText.setText(percent == null ? "" : percent);
        final PercentTextWatcher watcher = new PercentTextWatcher(editText);
        editText.addTextChangedListener(watcher);
        // Uses the id-keyed tag slot, which is separate from the plain tag set above, so the item
        // key and the watcher are both kept.
        editText.setTag(R.id.item_content, watcher);


    }

    public interface OnPercentChangedListener {
        void onPercentChanged(String tag, int value);
    }

    final class PercentTextWatcher implements TextWatcher {

        private EditText editText;

        public PercentTextWatcher(EditText e) {
            editText = e;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count,
                                            int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before,
                                        int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {

            // Recorded before the listener check, so text is saved even when no listener is set.
            percents.put(editText.getTag().toString(), s == null ? "" : s.toString());
            if (listener == null || s == null) {
                return;
            }

            // The text must parse as a decimal int; for example "15" sends (item, 15), while text
            // such as "12.5" makes parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(s.toString())) {

                // Any number typed is reported; clearing the field reports 0.
                listener.onPercentChanged(editText.getTag().toString(), Integer.parseInt(s.toString()));
            } else {
                listener.onPercentChanged(editText.getTag().toString(), 0);
            }
        }
    }
}
