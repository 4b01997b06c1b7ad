/* Stand-in for the CSSTextView library (com.sflin.csstextview, not served here): a TextView that colours every occurrence of a phrase in its text and makes it clickable. */
package com.sflin.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CSSTextView extends TextView {

    public interface OnButtonClick {
        void onClick(String text);
    }

    public CSSTextView(Context context) {
        super(context);
    }

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Colours every occurrence of text in the current text; a click on one calls listener with text. */
    public CSSTextView setTextArrColor(final String text, final int color, final OnButtonClick listener) {
        SpannableString span = new SpannableString(getText());
        String all = span.toString();
        for (int i = all.indexOf(text); text.length() > 0 && i >= 0; i = all.indexOf(text, i + text.length())) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClick(text);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, i, i + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
        setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
