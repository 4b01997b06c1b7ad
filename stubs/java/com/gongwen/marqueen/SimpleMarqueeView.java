/* Stand-in for the gongwen marquee library (not served here): flips through the texts of a SimpleMF one after another; items are clickable. */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {

    private SimpleMF<E> mFactory;
    private OnItemClickListener<TextView, E> mOnItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(1000);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(1000);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMarqueeFactory(SimpleMF<E> factory) {
        mFactory = factory;
        factory.attach(this);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        mOnItemClickListener = listener;
    }

    /** With fewer than two texts there is nothing to flip to. */
    @Override
    public void showNext() {
        if (getChildCount() > 1) {
            super.showNext();
        }
    }

    void refresh() {
        removeAllViews();
        if (mFactory == null) {
            return;
        }
        for (int i = 0; i < mFactory.getViews().size(); i++) {
            final TextView view = mFactory.getViews().get(i);
            final E data = mFactory.getDatas().get(i);
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(view, data, position);
                    }
                }
            });
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
