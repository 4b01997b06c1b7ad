/*
 * Stacks a multi-line EditText over a right-aligned counter TextView. A LengthFilter caps the text
 * at MAX_LENGTH, and a TextWatcher rewrites the counter after each change, so typed and set text
 * both update it.
 */
package com.velderel.jiaan.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line text box with a counter under it that shows the typed length against the limit,
 * e.g. "12/200". Input stops at the limit.
 */
public class FJEditTextCount extends LinearLayout {

    /**
     * Sets both the filter's cap and the number after the slash in the counter, so the two stay in
     * step.
     */
    private static final int MAX_LENGTH = 200;

    private final EditText editText;
    private final TextView countView;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setHint("请输入内容");
        editText.setPadding(pad, pad, pad, pad);
        // The filter also applies to text passed to setText, so a 250-character text keeps only
        // its first 200.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // A height of 0 with weight 1 gives the text box all the height the counter leaves.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        countView = new TextView(context);
        countView.setGravity(Gravity.END);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countView.setTextColor(Color.parseColor("#9E9E9E"));
        countView.setPadding(pad, 0, pad, pad / 2);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount();
            }
        });
        // The watcher fires only on later changes, so this call fills in the counter at the start;
        // an empty box shows "0/200".
        showCount();
    }

    private void showCount() {
        // length() counts chars, the same unit the LengthFilter limits, so the counter never
        // exceeds "200/200".
        countView.setText(editText.length() + "/" + MAX_LENGTH);
    }

    /** The typed text, never null. */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
        // Puts the cursor after the last character, e.g. at index 12 for a 12-character text.
        editText.setSelection(editText.length());
    }
}
