/*
 * Binds one station per row: its name, its distance formatted by MyUtils.km2m, and a car's brand,
 * series, licence and mileage. It also registers two child views for the adapter's item-child
 * click listener.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarListPinnedSectionBen;
import com.velderel.jiaan.utils.MyUtils;

public class CarListPinnedSectionAdapter extends BaseQuickAdapter<CarListPinnedSectionBen.ReturnContentBean.StationCarListBean, BaseViewHolder> {

    public CarListPinnedSectionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CarListPinnedSectionBen.ReturnContentBean.StationCarListBean item) {
        ALog.i("item====" + item.stationName);
        // The + "" turns a null name into the text "null".
        helper.setText(R.id.tv_station, item.stationName + "");
        helper.setText(R.id.tv_distance, MyUtils.km2m(item.distance + ""));
        // Each pass writes to the same two views, so the row ends up showing the last car in
        // carList.
        for (int i = 0; i < item.carList.size(); i++) {
            helper.setText(R.id.tv_carnumber, item.carList.get(i).brand + " " + item.carList.get(i).series + "·" + item
                    .carList.get(i).license);
            helper.setText(R.id.tv_elctric, item.carList.get(i).mileage + "");
        }
        // Taps on ll_ll and item_linear_carlon go to the item-child click listener, not to the
        // item click listener.
        helper.addOnClickListener(R.id.ll_ll);

        helper.addOnClickListener(R.id.item_linear_carlon);


    }


}
