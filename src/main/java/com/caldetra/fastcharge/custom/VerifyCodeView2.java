/*
 * Works like VerifyCodeView but is inflated from view_verify_code2. After every text change in the
 * cursorless EditText, the text is copied into the six TextViews, one character per box, and
 * cached for getEditContent. No callback is made on text changes, so callers read the entered code
 * through getEditContent.
 */
package com.caldetra.fastcharge.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldetra.fastcharge.R;

public class VerifyCodeView2 extends RelativeLayout {

    /**
     * Static, so all instances share it. The loop in afterTextChanged reads codeViews up to this
     * bound, so it must match the six boxes filled in the constructor.
     */
    private static int codeLength = 6; //输入框个数
    private TextView[] codeViews;
    private EditText editText;
    /**
     * Null until the first text change, so getEditContent returns null before any input.
     */
    private String editContent;
    private InputCompleteListener2 inputCompleteListener;

    public VerifyCodeView2(Context context) {
        this(context, null);
    }

    public VerifyCodeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView2(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_verify_code2, this);

        codeViews = new TextView[codeLength];
        codeViews[0] = findViewById(R.id.tv_0);
        codeViews[1] = findViewById(R.id.tv_1);
        codeViews[2] = findViewById(R.id.tv_2);
        codeViews[3] = findViewById(R.id.tv_3);
        codeViews[4] = findViewById(R.id.tv_4);
        codeViews[5] = findViewById(R.id.tv_5);

        editText = findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editContent = editText.getText().toString();

                // Each change rewrites all six boxes, so a deletion clears the trailing boxes.
                // With text "345", boxes four to six become empty. Characters past the sixth are
                // not shown.
                for(int i=0; i < codeLength; i++) {
                    if (i < editContent.length()) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener2 inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editContent;
    }

    public interface InputCompleteListener2 {
    }
}
