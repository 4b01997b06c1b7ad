/*
 * Shows the first-run guide: a swipeable pager with one full-bleed image per entry of pages, a
 * circle indicator linked to the pager, and a skip button. The skip handler records in preferences
 * that the guide was seen, opens the main screen, and closes this one through the application's
 * activity list, which onCreate joined.
 */
package com.velderel.jiaan.ui.overt_splash;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_map.Fragment_ActivityMain;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.view.MapcarViewpager;
import com.zhouwei.indicatorview.CircleIndicatorView;

/**
 * 引导页：首次启动时由 SplashActivity 打开。"跳过" stores IS_ENTER_MAIN as true, so the next launch
 * goes straight to the main screen, and opens it.
 */
public class StartPageAty extends BaseActivity {
    @BindView(R.id.cvp_cardetail)
    MapcarViewpager cvpCardetail;
    @BindView(R.id.btn_tiaoguo)
    TextView btnTiaoguo;
    @BindView(R.id.indicator_view)
    CircleIndicatorView indicatorView;
    public StartPageAty instance = null;

    /**
     * One guide page per image. The guide artwork is not in the tree; the placeholder stands in.
     */
    private final int[] pages = {R.drawable.ph_image, R.drawable.ph_image, R.drawable.ph_image};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startpage);
        ButterKnife.bind(this);
        // instance is set before the list registration and the click handler, because both use it
        // as the context.
        instance = this;
        MyApplication.getApplication().addListActivity(instance);
        initPager();
    }

    private void initPager() {
        cvpCardetail.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is made for each page. It is both added to the container and
                // returned as the page key, which is why isViewFromObject can compare by identity.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(pages[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key from instantiateItem is the view itself, so it can be removed directly.
                container.removeView((View) object);
            }
        });
        // This is done after setAdapter, so the pager already has its pages when the indicator is
        // linked to it.
        indicatorView.setUpWithViewPager(cvpCardetail);
    }

    @OnClick(R.id.btn_tiaoguo)
    public void onViewClicked() {
        // 跳过：以后启动直接进入主界面
        MyUtils.putBoolean(instance, SplashActivity.IS_ENTER_MAIN, true);
        // The flag is written before the main screen opens. putBoolean uses apply, so the write is
        // queued, not awaited.
        MyUtils.startActivity(Fragment_ActivityMain.class, instance);
        MyApplication.getApplication().finishActivity(instance);
    }
}
