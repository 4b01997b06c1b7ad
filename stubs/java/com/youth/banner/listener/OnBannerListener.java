/* Stand-in for the youth Banner 1.x library (not served here): told which page of the banner was clicked. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
