package com.velderel.jiaan.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager whose scroll distance is the finger's distance times a speed ratio
 * (1.0 = normal). A negative ratio scrolls the other way: -2.0 moves the list twice as far,
 * against the finger.
 */
public class CustomSGLayoutManager extends StaggeredGridLayoutManager {

    private double speedRatio = 1.0;

    public CustomSGLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scaled = (int) (speedRatio * dy);
        return unscale(dy, scaled, super.scrollVerticallyBy(scaled, recycler, state));
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scaled = (int) (speedRatio * dx);
        return unscale(dx, scaled, super.scrollHorizontallyBy(scaled, recycler, state));
    }

    /**
     * Converts the distance the list really moved back into finger distance, so RecyclerView sees
     * the whole gesture used up unless the list hit its end.
     */
    private int unscale(int requested, int scaled, int consumed) {
        if (consumed == scaled) {
            return requested;
        }
        if (speedRatio == 0) {
            return 0;
        }
        return (int) (consumed / speedRatio);
    }
}
