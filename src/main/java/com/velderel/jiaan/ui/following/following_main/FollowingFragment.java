/*
 * Shows a two-title tab bar and a row of top buttons, and sends the personal-centre button to one
 * of two route paths through IntentUtil.jumpTag. initData calls initView, which builds the
 * MagicIndicator navigator from CHANNELS, hides the child fragments through setChioceItem, wires
 * the buttons and then selects tab 0. A tab click goes through setChioceItem and then
 * mFragmentContainerHelper, which moves the indicator because the navigator is not tied to a
 * pager. Which personal-centre path opens depends on FollowingViewModel.genreParam and on whether
 * LitePal holds a LiteUser row.
 */
package com.velderel.jiaan.ui.following.following_main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velderel.jiaan.R;
import com.velderel.jiaan.databinding.FragmentFollowingBinding;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.following.base.IntentUtil;
import com.velderel.jiaan.ui.following.base.ViewOnClickUtils;
import com.velderel.jiaan.ui.following.global.SPKeyGlobal;
import com.velderel.jiaan.ui.following.view.ScaleTransitionPagerTitleView;
import com.velderel.jiaan.utils.MyUtils;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.litepal.LitePal;

/**
 * Registers the fragment under this path, so ARouter can look it up by that string instead of by
 * class.
 */
@Route(path = "/following/FollowingMain")
public class FollowingFragment extends BaseFragment<FragmentFollowingBinding, FollowingViewModel> {

    /**
     * Read only by hideFragments, which skips either one while it is null, so hiding them before
     * they exist does nothing and does not throw.
     */
    private Fragment followingOwner, followingRenter;

    /**
     * Holds the child transaction most recently begun by setChioceItem; each call replaces it and
     * commits it at once, so it must not be reused after that commit.
     */
    FragmentTransaction transaction;

    /**
     * Keeps the attached MagicIndicator's selection in step with every index passed to
     * handlePageSelected; until attachMagicIndicator runs, it has no indicator to move.
     */
    FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab i shows CHANNELS[i], and getCount returns this array's length, so adding an entry adds a
     * tab.
     */
    final String[] CHANNELS = new String[]{"乘客", "车主"};

    /**
     * 在布局中定义了xml文件就需要重写这个方法
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_following;
    }

    /**
     * @return 这个是为viewModel的填充BR的id
     */
    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initData() {
        initView();

    }

    @SuppressLint("ResourceAsColor")
    private void initView() {
        initMagicIndicator();
        setChioceItem(0);
        initLinearView();
        // Runs after initMagicIndicator has attached the indicator, so this selection of tab 0 is
        // the one that reaches it, with no animation.
        mFragmentContainerHelper.handlePageSelected(0, false);
    }

    private void initLinearView() {

        binding.includeMainContainer.containerImgSafe.setOnClickListener(v -> {

            ToastUtils.showShort("安全中心");

        });

        binding.includeMainContainer.containerImgService.setOnClickListener(v -> {

            ToastUtils.showShort("客服中心");

        });

        // The personal centre opens only for a click that is not a fast repeat and only when a
        // local LiteUser row exists. A fast repeat is ignored, and any other case falls through
        // to targetSkip.
        binding.includeMainContainer.containerImgPersonal.setOnClickListener(v -> {
            KLog.i("genreParam=======" + viewModel.genreParam.get());
            if (ViewOnClickUtils.isFastClick()) {
                return;
            }
            if (LitePal.findFirst(LiteUser.class) != null) {
                // Uses contains, not equals, so any genreParam that contains TAGRENTER opens the
                // renter page, and every other value, including TAGOWNER, opens the owner page; a
                // null genreParam would throw here.
                if (viewModel.genreParam.get().contains(SPKeyGlobal.TAGRENTER)) {
                    IntentUtil.jumpTag(getActivity(), "租客个人中心", "/following/RenterPersonalInfo", v, "");
                } else {
                    IntentUtil.jumpTag(getActivity(), "车主个人中心", "/following/OwnerPersonalInfo", v, "");
                }
                return;
            }
            MyUtils.targetSkip(getActivity());

        });
    }

    private void initMagicIndicator() {
        mFragmentContainerHelper.handlePageSelected(0, false);
        setChioceItem(0);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The plain title is wrapped in a badge holder so a badge can be drawn over it.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(v -> {
                    // The order is to hide the child fragments first, then move the indicator to
                    // the clicked index, then remove any badge from this tab.
                    setChioceItem(index);
                    mFragmentContainerHelper.handlePageSelected(index);
                    badgePagerTitleView.setBadgeView(null);
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // With auto-cancel off, selecting the tab in another way leaves the badge in
                // place; only this tab's click listener clears it.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            @SuppressLint("NewApi")
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // With the two CHANNELS entries, getCount is 2, so only index 0 (2f) and index 1
                // (1.2f) are ever asked for; the 1.0f fallback covers any later entry.
                if (index == 0) {
                    return 2f;
                } else if (index == 1) {
                    return 1.2f;
                }
                return 1.0f;
            }
        });
        binding.includeMainContainer.magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();

        // SHOW_DIVIDER_MIDDLE puts dividers only between titles, none before the first or after
        // the last; each is inset 15dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getActivity(), 15));

        // Must follow setNavigator, so that selections sent through the helper drive the navigator
        // that was just built.
        mFragmentContainerHelper.attachMagicIndicator(binding.includeMainContainer.magicIndicator);

    }

    @SuppressLint("WrongConstant")
    public void setChioceItem(int index) {
        // Each call opens a fresh transaction on the child FragmentManager; commit only schedules
        // it, so the hide takes effect on a later pass of the main thread.
        transaction = getChildFragmentManager().beginTransaction();
        //清除俄正在被使用的tab标志
        hideFragments(transaction);
        transaction.commit();
    }

    //隐藏Fragment
    public void hideFragments(FragmentTransaction transaction) {
        if (followingRenter != null) {
            transaction.hide(followingRenter);
        }
        if (followingOwner != null) {
            transaction.hide(followingOwner);
        }
    }

}
