/* Stand-in for MagicIndicator (not served here): drives indicators when pages are switched without a ViewPager (fragment swaps). */
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex = 0;

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
        magicIndicator.onPageSelected(mLastSelectedIndex);
        magicIndicator.onPageScrolled(mLastSelectedIndex, 0.0f, 0);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects a page; with smooth the indicators glide there from the last page. */
    public void handlePageSelected(final int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex && mScrollAnimator == null) {
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageSelected(selectedIndex);
                indicator.onPageScrolled(selectedIndex, 0.0f, 0);
            }
            return;
        }
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (!smooth) {
            for (MagicIndicator indicator : mMagicIndicators) {
                indicator.onPageScrolled(selectedIndex, 0.0f, 0);
            }
            return;
        }
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        }
        // An interrupted glide restarts from the last selected page here, not from where the
        // indicators stood, unlike the library's helper, which starts from the running animation's
        // current value.
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(150);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) value;
                float offset = value - position;
                if (value < 0) {
                    position--;
                    offset += 1.0f;
                }
                for (MagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrolled(position, offset, 0);
                }
                if (animation.getAnimatedFraction() >= 1f) {
                    for (MagicIndicator indicator : mMagicIndicators) {
                        indicator.onPageScrolled(selectedIndex, 0.0f, 0);
                        indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    }
                    mScrollAnimator = null;
                }
            }
        });
        mScrollAnimator.start();
    }
}
