// Stands in for Android-PickerView 4.1.x OptionsPickerView (com.bigkoo.pickerview.view).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/** One wheel ("options1") over the items given to setPicker, shown by their toString(). */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /**
     * The stub reads this list only when show() builds the wheel, so a later list appears at the
     * next show(); the library refills its wheel at once.
     */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
    }

    @Override
    void addWheels(LinearLayout row) {
        wheel = wheel(row, "options1", 0, Math.max(items.size() - 1, 0), 0);
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(labels);
        }
    }

    @Override
    void returnData(View submit) {
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
    }
}
