/*
 * An EditText whose setCountLimit installs a length filter for new input and also trims text
 * already entered past the limit, so the field holds at most count characters right after the
 * call.
 */
package com.nornerel.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 限制字数的输入框：setCountLimit之后最多只能输入该数量的字符。
 */
public class LimitEditText extends EditText {

    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Text already longer than the limit is cut to it.
     */
    public void setCountLimit(int count) {
        // Replaces every filter set earlier, including any from XML; a filter only checks edits,
        // which is why text already present is trimmed separately below.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        // Example: a limit of 5 on "abcdefg" keeps "abcde".
        if (getText().length() > count) {
            setText(getText().subSequence(0, count));
        }
    }
}
