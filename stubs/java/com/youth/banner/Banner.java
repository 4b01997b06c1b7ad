/* Stand-in for the youth Banner 1.x library (not served here): image pager with dots, auto play and page clicks. */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Object> mImageUrls = new ArrayList<>();
    private final List<ImageView> mImageViews = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;

    /**
     * Touching the banner does not pause auto play in this stub, unlike the library, which stops
     * it on touch down and resumes it on release.
     */
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageViews.size();
            if (count > 1 && mAutoPlay) {
                // Here the last page goes back to the first with a backward smooth scroll, while
                // the library wraps its pages in an endless loop.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.setMargins(margin, margin, margin, margin);
        mIndicator.setGravity(Gravity.CENTER);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create page transformer " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int type) {
        switch (type) {
            case 5:
                mIndicator.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 7:
                mIndicator.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            default:
                mIndicator.setGravity(Gravity.CENTER);
                break;
        }
        return this;
    }

    /** Builds the pages from the images through the image loader and starts auto play. */
    public Banner start() {
        mImageViews.clear();
        mIndicator.removeAllViews();
        for (int i = 0; i < mImageUrls.size(); i++) {
            ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(getContext()) : null;
            if (imageView == null) {
                imageView = new ImageView(getContext());
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImageUrls.get(i), imageView);
            }
            mImageViews.add(imageView);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            mIndicator.addView(dot, lp);
        }
        mIndicator.setVisibility(mImageViews.size() > 1 ? VISIBLE : GONE);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mImageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.setCurrentItem(0);
        updateDots(0);
        startAutoPlay();
        return this;
    }

    private void updateDots(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xffffffff : 0x88ffffff);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        if (mAutoPlay) {
            mHandler.postDelayed(mTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTask);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
