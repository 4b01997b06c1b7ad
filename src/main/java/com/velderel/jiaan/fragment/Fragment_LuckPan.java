/*
 * Shows a spinning panel screen. A tap on the go image asks LuckPanLayout to rotate, and when the
 * layout reports that its animation has ended the fragment shows a toast with the landing position
 * and the matching entry from the names string array. ButterKnife fills the view fields in
 * onCreateView and clears them in onDestroyView, so the fields can be used only between those two
 * calls.
 */
package com.velderel.jiaan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velderel.jiaan.R;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.LuckPanLayout;
import com.velderel.jiaan.view.RotatePan;

public class Fragment_LuckPan extends BaseFragment implements LuckPanLayout.AnimationEndListener {

    @BindView(R.id.shan)
    ImageView shan;
    @BindView(R.id.yun)
    ImageView yun;
    @BindView(R.id.rotatePan)
    RotatePan rotatePan;
    @BindView(R.id.go)
    ImageView go;
    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;
    @BindView(R.id.hit_user_tv)
    TextView hitUserTv;
    @BindView(R.id.hit_user)
    RelativeLayout hitUser;
    @BindView(R.id.huodong_rule)
    TextView huodongRule;
    @BindView(R.id.game_rule)
    RelativeLayout gameRule;
    @BindView(R.id.ScrollView)
    ElasticScrollView ScrollView;
    Unbinder unbinder;
    private String[] strs;
    private View parentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, no layout params come from the container, and the fragment's host
        // attaches the returned view itself.
        parentView = inflater.inflate(R.layout.fragment_luckpan, null);
        // Must run before luckpanLayout is used below, because the annotated fields stay null
        // until they are bound.
        unbinder = ButterKnife.bind(this, parentView);
        // strs is indexed by the position that endAnimation receives, so it needs an entry for
        // every position the layout can report.
        strs = getResources().getStringArray(R.array.names);
        luckpanLayout.setAnimationEndListener(this);
        return parentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the click listener; a second unbind on the same binder
        // throws.
        unbinder.unbind();
    }

    @Override
    public void endAnimation(int position) {
        // A position of 2, for example, shows "Position = 2," followed by strs[2].
        T.showNormalToast("Position = " + position + "," + strs[position], getActivity());
    }

    @OnClick(R.id.go)
    public void onViewClicked() {
        // Only starts the rotation; the landing position arrives later through endAnimation.
        luckpanLayout.rotate(-1, 100);
    }
}
