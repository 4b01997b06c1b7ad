/* Stand-in for the gongwen marquee library (not served here): makes one text view per marquee item. */
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E extends CharSequence> {

    private final Context mContext;
    private final List<E> mDatas = new ArrayList<>();
    private final List<TextView> mViews = new ArrayList<>();
    private SimpleMarqueeView<E> mMarqueeView;

    public SimpleMF(Context context) {
        mContext = context;
    }

    /** The texts to roll; an attached marquee view shows them at once. */
    public void setData(List<E> datas) {
        mDatas.clear();
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mDatas.add(data);
                mViews.add(generateMarqueeItemView(data));
            }
        }
        if (mMarqueeView != null) {
            mMarqueeView.refresh();
        }
    }

    private TextView generateMarqueeItemView(E data) {
        TextView textView = new TextView(mContext);
        textView.setText(data);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    void attach(SimpleMarqueeView<E> marqueeView) {
        mMarqueeView = marqueeView;
    }

    List<E> getDatas() {
        return mDatas;
    }

    List<TextView> getViews() {
        return mViews;
    }
}
