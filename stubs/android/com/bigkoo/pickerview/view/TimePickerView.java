// Stands in for Android-PickerView 4.1.x TimePickerView (com.bigkoo.pickerview.view).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * One wheel for each field that setType switched on, starting at the present moment; the year
 * wheel spans setRangDate's years (else 1900 to 2100), and the answer is kept inside that range.
 * Fields without a wheel keep the present moment's value.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar shown;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    void addWheels(LinearLayout row) {
        shown = Calendar.getInstance();
        int startYear = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        int[] max = {endYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (mPickerOptions.type[i]) {
                // the month wheel shows 1 to 12, Calendar counts 0 to 11
                wheels[i] = wheel(row, NAMES[i], min[i], max[i], shown.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                TextView name = new TextView(mPickerOptions.context);
                name.setText(NAMES[i]);
                name.setTextColor(mPickerOptions.textColorCenter);
                row.addView(name);
            }
        }
    }

    @Override
    void returnData(View submit) {
        Calendar chosen = (Calendar) shown.clone();
        chosen.set(Calendar.MILLISECOND, 0);
        int day = wheels[2] != null ? wheels[2].getValue() : chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            chosen.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            chosen.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        // day 31 in a shorter month becomes its last day
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            if (wheels[i] != null) {
                chosen.set(FIELDS[i], wheels[i].getValue());
            }
        }
        Date date = chosen.getTime();
        if (mPickerOptions.startDate != null && date.before(mPickerOptions.startDate.getTime())) {
            date = mPickerOptions.startDate.getTime();
        }
        if (mPickerOptions.endDate != null && date.after(mPickerOptions.endDate.getTime())) {
            date = mPickerOptions.endDate.getTime();
        }
        mPickerOptions.timeSelectListener.onTimeSelect(date, submit);
    }
}
