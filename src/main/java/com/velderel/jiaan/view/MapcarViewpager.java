/*
 * A ViewPager that reports taps on the current page to a listener. A touch counts as a tap when it
 * lifts within 5 pixels of where it went down, and a tap consumes the event instead of passing it
 * to ViewPager. While it has more than one child, the pager asks its parent not to intercept
 * touches, so swipes stay with the pager.
 */
package com.velderel.jiaan.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MapcarViewpager extends ViewPager{
    /**
     * Set on every ACTION_DOWN and read on ACTION_UP; its starting value matters only if an up
     * arrives without a preceding down.
     */
    PointF downPoint=new PointF();
    OnSingleTouchListener onSingleTouchListener;

    public MapcarViewpager(Context context) {
        super(context);
    }
    public MapcarViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        switch(evt.getAction()){
            case MotionEvent.ACTION_DOWN:
                downPoint.x=evt.getX();
                downPoint.y=evt.getY();
                // With one child or none there is nothing to swipe to, so the parent is left free
                // to intercept the gesture.
                if(getChildCount()>1){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(getChildCount()>1){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            // Example: down at (100,100) and up at (102,103) gives a distance of about 3.6, so it
            // is a tap. Up at (103,104) gives exactly 5, which is not below 5, so it is handled as
            // a swipe.
            case MotionEvent.ACTION_UP:
                //判断是否是点击事件
                if(PointF.length(evt.getX()-downPoint.x, evt.getY()-downPoint.y)<5){//是点击事件
                    onSingleTouch (getCurrentItem());
                    // Returning here skips super, so ViewPager never sees this ACTION_UP.
                    return true;
                }
        }
        // Reached by down, move, non-tap up and any other action, such as cancel.
        return super.onTouchEvent(evt);
    }

    /**
     * 单击事件：单击时回调
     *
     */
    public void onSingleTouch(int position) {
        // Without a listener the tap is ignored, but onTouchEvent has still consumed it.
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch(position);
        }
    }

    /**
     * 设置监听事件
     */
    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }
    public interface OnSingleTouchListener {
        void onSingleTouch(int position);
    }
}
