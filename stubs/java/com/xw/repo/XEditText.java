/* Stand-in for the XEditText library (not served here): an EditText that groups its text by setPattern() with a space between the groups. */
package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {

    private static final String SEPARATOR = " ";

    private int[] pattern;
    private boolean formatting;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    /** Groups the text: {4, 4, 3} turns "12345678901" into "1234 5678 901"; input past the last group is dropped. */
    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        format(getText());
    }

    private void format(Editable s) {
        if (pattern == null || formatting || s == null) {
            return;
        }
        String plain = s.toString().replace(SEPARATOR, "");
        StringBuilder out = new StringBuilder();
        int pos = 0;
        for (int i = 0; i < pattern.length && pos < plain.length(); i++) {
            int end = Math.min(plain.length(), pos + pattern[i]);
            out.append(plain, pos, end);
            pos = end;
            if (pos < plain.length() && i < pattern.length - 1) {
                out.append(SEPARATOR);
            }
        }
        if (!out.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), out);
            formatting = false;
            setSelection(s.length());
        }
    }
}
