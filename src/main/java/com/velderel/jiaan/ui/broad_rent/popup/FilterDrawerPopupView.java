/*
 * Builds a side drawer that lists grouped filter options from the given model and lets the user
 * toggle each option. Each option's select flag lives on its model object, and
 * filterConvertBeanList holds the same selected objects; the two are updated together on every
 * toggle and on clear. A counter shows how many options are selected. The confirm button hands the
 * selection list to the FilterI callback and closes the drawer. The adapter is built only after
 * the layout views are found, through a message posted from onCreate.
 */
package com.velderel.jiaan.ui.broad_rent.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.popup.FilterPopupAdapter;
import com.velderel.jiaan.model.FilterDataModel;
import com.velderel.jiaan.utils.MyUtils;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 1. 自定义弹窗，需要继承{@link DrawerPopupView}
 * 2. 实现onCreate方法，一些初始化操作
 */
public class FilterDrawerPopupView extends DrawerPopupView  implements View.OnClickListener, FilterPopupAdapter.OnSuperTextViewClickListener {
    /**
     * The model that supplies the groups and options. Only the four-argument constructor sets it,
     * and initLeftRecyclerData and clear both read it.
     */
    private FilterDataModel.ReturnContentBean filterFModel;
    private StickyHeaderLayout sticky_layout;
    private FilterI filterI;
    private TextView brandBottomMaxNumText;
    private RecyclerView brandFilterRecyclerView;
    private SuperButton filterBottomLeftTextString;
    private SuperButton filterBottomRightTextString;

    private FilterPopupAdapter filterPopupAdapter;
    public interface FilterI{
        void onItemFilterDrawerClick(List<FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean> mList);
    }

    public FilterDrawerPopupView(@NonNull Context context) {
        super(context);
    }

    public FilterDrawerPopupView(@NonNull Context context,FilterDataModel.ReturnContentBean filterFModel,List<FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean> mList ,FilterI filterI) {
        super(context);
        this.filterFModel = filterFModel;
        // Field initialisers run before this constructor body, so the empty list from the field
        // declaration is replaced here by the caller's list. Toggles and clear therefore change
        // the caller's list object directly.
        this.filterConvertBeanList = mList;
        this.filterI = filterI;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.filter_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView(){
        brandFilterRecyclerView = findViewById(R.id.brandFilterRecyclerView);
        sticky_layout = findViewById(R.id.sticky_layout);
        brandBottomMaxNumText = findViewById(R.id.brandBottomMaxNumText);
        filterBottomLeftTextString = findViewById(R.id.filterBottomLeftTextString);
        filterBottomRightTextString = findViewById(R.id.filterBottomRightTextString);

        filterBottomLeftTextString.setOnClickListener(this);
        filterBottomRightTextString.setOnClickListener(this);

        // Message 101 postpones adapter setup to a later pass of this thread's message loop, after
        // onCreate has returned.
        mHandler.sendEmptyMessage(101);
    }

    private List<FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean> filterConvertBeanList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101){
                initLeftRecyclerData();
            }
        }
    };

    @SuppressLint("NewApi")
    private void initLeftRecyclerData() {
        filterPopupAdapter = new FilterPopupAdapter(getContext(),this);
        filterPopupAdapter.setContentDataBean(filterFModel.getFilterData());
        brandFilterRecyclerView.setAdapter(filterPopupAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, LinearLayoutManager.VERTICAL, false);
        brandFilterRecyclerView.setLayoutManager(layoutManager);

        // Setting this layout manager replaces the one-column GridLayoutManager set just before
        // it. The grouped grid, with 3 columns and this adapter, is the one the list uses.
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getContext(), 3, filterPopupAdapter);
        brandFilterRecyclerView.setLayoutManager(gridLayoutManager);

        // The counter starts at the size of the list passed in, so selections made before the
        // drawer opened are counted straight away.
        brandBottomMaxNumText.setText(String.valueOf(filterConvertBeanList.size()));
        if (filterConvertBeanList.size() != 0){
            MyUtils.listStartVoew(brandBottomMaxNumText);
        }else {
            MyUtils.listEndView(brandBottomMaxNumText);
        }

    }

    @SuppressLint("NewApi")
    private void clear(){
        // Clears the select flag on every option in every group, not just on the ones in the list.
        // This keeps the flags and the emptied list in step.
        for (FilterDataModel.ReturnContentBean.FilterDataBean filterDataBean : filterFModel.getFilterData()){
            for (FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean convertBean : filterDataBean.getFilterConvert()){
                convertBean.setConvertIsSelect(false);
            }
        }
        filterPopupAdapter.notifyDataChanged();
        MyUtils.listEndView(brandBottomMaxNumText);
        filterConvertBeanList.clear();
    }

    /**
     * 完全可见执行
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomDrawerPopupView onShow");
    }

    /**
     * 完全消失执行
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomDrawerPopupView onDismiss");
    }

    @Override
    public void onSuperHeaderTextClick(View view, BaseViewHolder holder, int groupPosition) {
        // Tapping a group header folds the group if it is open and unfolds it if it is closed.
        if (filterPopupAdapter.isExpand(groupPosition)) {
            filterPopupAdapter.collapseGroup(groupPosition);
        } else {
            filterPopupAdapter.expandGroup(groupPosition);
        }
    }

    @Override
    public void onSuperConvertTextClick(View view, BaseViewHolder holder, int groupPosition, int childPosition) {
        // Gets the option from the model by group and child index. The same object is then added
        // to or removed from the selection list. Tapping an option twice first adds it, making the
        // count 1, and then removes it, making the count 0.
        FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean filterConvertBean = filterFModel.getFilterData().get(groupPosition).getFilterConvert().get(childPosition);
        if (filterConvertBean.isConvertIsSelect()){
            filterConvertBean.setConvertIsSelect(false);
            filterConvertBeanList.remove(filterConvertBean);
        }else {
            filterConvertBean.setConvertIsSelect(true);
            filterConvertBeanList.add(filterConvertBean);
        }
        filterPopupAdapter.notifyDataChanged();
        brandBottomMaxNumText.setText(String.valueOf(filterConvertBeanList.size()));
        if (filterConvertBeanList.size() != 0){
            MyUtils.listStartVoew(brandBottomMaxNumText);
        }else {
            MyUtils.listEndView(brandBottomMaxNumText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.filterBottomLeftTextString:
                // Clearing when nothing is selected does nothing, so the adapter is not refreshed
                // needlessly.
                if (filterConvertBeanList.size( )== 0){
                    return;
                }
                clear();
                break;
            case R.id.filterBottomRightTextString:
                if (filterI != null){
                    // The callback gets the list object itself, not a copy. Later changes to the
                    // selection in this popup show up in the caller's list.
                    filterI.onItemFilterDrawerClick(filterConvertBeanList);
                }
                dismiss();
                break;
        }
    }
}
