/* Stand-in for the uuch ad dialog library (not served here): shows the ads as swipeable images in a dialog and reports image clicks. */
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {

    /** Image source: ads carry drawable resources (activityUrl). */
    private static final int IMAGE_FROM_RESOURCE = 1;

    private final Activity context;
    private final List<AdInfo> advInfoListList;
    private final int imageType;
    private OnImageClickListener onImageClickListener;
    private ViewPager.PageTransformer pageTransformer;
    private Dialog dialog;

    public AdManager(Activity context, List<AdInfo> advInfoListList) {
        this(context, advInfoListList, 0);
    }

    /** imageType 1: the ads' images are drawable resources; otherwise image addresses. */
    public AdManager(Activity context, List<AdInfo> advInfoListList, int imageType) {
        this.context = context;
        this.advInfoListList = advInfoListList;
        this.imageType = imageType;
    }

    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    /** Opens the dialog; animType -11 slides it up from the bottom, -12 down from the top, others fade it in. */
    public void showAdDialog(final int animType) {
        if (advInfoListList == null || advInfoListList.isEmpty() || context.isFinishing()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        int height = width * 4 / 3;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        ViewPager viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        if (pageTransformer != null) {
            viewPager.setPageTransformer(true, pageTransformer);
        }
        viewPager.setAdapter(new AdAdapter());
        content.addView(viewPager, new LinearLayout.LayoutParams(width, height));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(30);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
            }
        });
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density));
        closeParams.topMargin = (int) (12 * density);
        content.addView(close, closeParams);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x99000000);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();

        float screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        if (animType == -11) {
            content.setTranslationY(screenHeight);
            content.animate().translationY(0).setDuration(400).start();
        } else if (animType == -12) {
            content.setTranslationY(-screenHeight);
            content.animate().translationY(0).setDuration(400).start();
        } else {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(400).start();
        }
    }

    private void dismissAdDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private class AdAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return advInfoListList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdInfo adInfo = advInfoListList.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (imageType == IMAGE_FROM_RESOURCE || adInfo.getActivityImg() == null) {
                if (adInfo.getActivityUrl() != 0) {
                    imageView.setImageResource(adInfo.getActivityUrl());
                }
            } else {
                Glide.with(context).load(adInfo.getActivityImg()).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(v, adInfo);
                    }
                    dismissAdDialog();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }
}
