/* Stand-in for MagicIndicator (not served here): title whose colour blends between normal and selected while pages scroll. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    /** ARGB blend of two colours, fraction 0 gives start and 1 gives end. */
    static int blend(float fraction, int start, int end) {
        int a = (start >>> 24) + (int) (((end >>> 24) - (start >>> 24)) * fraction);
        int r = ((start >> 16) & 0xff) + (int) ((((end >> 16) & 0xff) - ((start >> 16) & 0xff)) * fraction);
        int g = ((start >> 8) & 0xff) + (int) ((((end >> 8) & 0xff) - ((start >> 8) & 0xff)) * fraction);
        int b = (start & 0xff) + (int) (((end & 0xff) - (start & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
