/* Stand-in for the AMap 3D map SDK: a marker animation; the stand-in Marker applies its end state after the duration. */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.Marker;

public abstract class Animation {
    private long duration = 250;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Progress at the end (1, or what the interpolator makes of 1). */
    protected float endFraction() {
        return interpolator == null ? 1f : interpolator.getInterpolation(1f);
    }

    /** Called by the stand-in Marker when the animation has run its duration. */
    public abstract void applyEnd(Marker marker);

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
