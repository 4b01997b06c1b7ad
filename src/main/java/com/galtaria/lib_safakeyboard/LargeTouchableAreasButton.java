/*
 * Button whose tappable area extends past its drawn bounds. The attribute-based constructors read
 * extra margins for each side from styled attributes, and every layout that changes the button's
 * bounds installs a TouchDelegate on the parent covering the grown rectangle. The one-argument
 * constructor leaves all margins at zero.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;

public class LargeTouchableAreasButton extends Button {

    private final int defaultInset = 0;
    /**
     * Extra touch margins in pixels. getDimension returns a float, and the int cast drops any
     * fraction.
     */
    private int additionBottom = defaultInset, additionLeft = defaultInset, additionRight = defaultInset, additionTop = defaultInset;

    public LargeTouchableAreasButton(Context context) {
        super(context);
    }

    public LargeTouchableAreasButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LargeTouchableAreasButton(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Reads "addition" first as the value for all sides. Each side-specific attribute then
     * defaults to that value, so only the sides it names are overridden. For example, addition
     * 10px with additionTop 20px gives 10 on the left, right and bottom and 20 on top.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LargeTouchableAreaView);

        //read "all sides" attribute
        additionBottom = additionLeft = additionRight = additionTop = (int) a
                .getDimension(R.styleable.LargeTouchableAreaView_addition,
                        defaultInset);

        //override attributes for individual sides when present
        additionBottom = (int) a.getDimension(
                R.styleable.LargeTouchableAreaView_additionBottom,
                additionBottom);
        additionLeft = (int) a.getDimension(
                R.styleable.LargeTouchableAreaView_additionLeft, additionLeft);
        additionRight = (int) a.getDimension(
                R.styleable.LargeTouchableAreaView_additionRight, additionRight);
        additionTop = (int) a.getDimension(
                R.styleable.LargeTouchableAreaView_additionTop, additionTop);

        a.recycle();
    }

    /**
     * The -1 starting values make the first layout at any real position install the delegate.
     */
    private int lastLeft = -1;
    private int lastRight = -1;
    private int lastBottom = -1;
    private int lastTop = -1;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //set only when changed
        if (left != lastLeft || top != lastTop || right != lastRight || bottom != lastBottom) {
            lastLeft = left;
            lastTop = top;
            lastRight = right;
            lastBottom = bottom;

            ((View) getParent()).setTouchDelegate(new TouchDelegate(
                    new Rect(left - additionLeft,
                            top - additionTop,
                            right + additionRight,
                            bottom + additionBottom), this));
        }
    }
}
