/*
 * An EditText that keeps the caret at the end of its text and drops a touch-down arriving within
 * 500 ms of the previous one.
 */
package com.caldetra.fastcharge.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {

    private long lastClickTime = 0;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = this.getText();
        // Any selection, including a tap in the middle of the text, is replaced by a caret at the
        // end, so typing continues at the tail.
        setSelection(text.length());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // lastClickTime is updated even for dropped taps. With downs at t, t+400 and t+800 ms,
            // only the first gets through, because each gap is measured from the previous tap.
            if (currentTime - lastClickTime < 500) {
                lastClickTime = currentTime;
                return true; // 拦截快速点击事件
            }
            lastClickTime = currentTime;
        }
        return super.onTouchEvent(event); // 处理正常点击事件
    }
}
