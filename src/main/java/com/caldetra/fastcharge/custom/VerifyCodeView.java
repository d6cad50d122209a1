/*
 * A six-box code entry. The inflated layout supplies six TextViews and one EditText with its
 * cursor hidden, and after every text change the EditText's content is copied into the boxes, one
 * character each. The latest text is cached for getEditContent, and a registered
 * InputCompleteListener is called whenever a change leaves six or more characters.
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

public class VerifyCodeView extends RelativeLayout {
    
    /**
     * Static, so all instances share it. The copy loop indexes codeViews up to this bound, so it
     * must equal the six boxes looked up in the constructor.
     */
    private static int codeLength = 6; //输入框个数
    private TextView[] codeViews;
    private EditText editText;
    /**
     * Null until the first text change, so getEditContent returns null before any input.
     */
    private String editContent;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_verify_code, this);
        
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
                // The listener runs before the boxes are refreshed, but getEditContent already
                // returns the new text. Because the test is >=, the listener fires again on each
                // later change that still leaves six or more characters, such as deleting from
                // seven to six.
                if (inputCompleteListener != null) {
                    if (editContent.length() >= codeLength) {
                        inputCompleteListener.onInputComplete();
                    }
                }
                
                // Characters past the sixth are not shown. Text "12" puts 1 and 2 in the first two
                // boxes and clears the other four.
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

    /**
     * Only one listener is kept: a later call replaces it, and passing null stops notification.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editContent;
    }

    public interface InputCompleteListener {

        void onInputComplete();
    }
}
