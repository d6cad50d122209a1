// Stands in for Android-PickerView 4.1.x BasePickerView (com.bigkoo.pickerview.view); its wheels are NumberPickers that a test finds by tag.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * show() opens a dialog at the bottom of the screen: a title bar with the cancel text, the title and
 * the confirm text, and under it a row of wheels (android.widget.NumberPicker), each tagged with
 * its name (TimePickerView: "年" "月" "日" "时" "分" "秒"; OptionsPickerView: "options1"). A user or
 * a test turns the wheels (dialog.getWindow().getDecorView().findViewWithTag("时"), setValue) and
 * clicks the confirm text ("确定" unless set otherwise); the listener then hears the chosen value and
 * the dialog closes. The cancel text closes it without an answer.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    public void show() {
        final Dialog dialog = new Dialog(mPickerOptions.context);
        LinearLayout root = new LinearLayout(mPickerOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(mPickerOptions.context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        TextView cancel = text(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel, mPickerOptions.textSizeSubmitCancel);
        TextView title = text(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle, mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm, mPickerOptions.textSizeSubmitCancel);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dialog.dismiss();
            }
        });

        LinearLayout wheels = new LinearLayout(mPickerOptions.context);
        wheels.setGravity(Gravity.CENTER);
        addWheels(wheels);
        root.addView(bar);
        root.addView(wheels);

        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** Puts this picker's wheels into the row. */
    abstract void addWheels(LinearLayout row);

    /** Tells the listener what the wheels show; submit is the clicked confirm text. */
    abstract void returnData(View submit);

    final NumberPicker wheel(LinearLayout row, String tag, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setTag(tag);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    mPickerOptions.context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel);
        return wheel;
    }

    private TextView text(String content, int color, int sizeSp) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(content);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mPickerOptions.context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
