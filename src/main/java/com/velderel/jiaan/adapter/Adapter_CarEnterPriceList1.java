/*
 * Binds fuel-car listings. Each row shows the main photo through Glide, pickup support, the daily
 * mileage limit, a one-character gearbox label, brand, series and displacement, licence, distance,
 * price and rental count, then fills a nested label list. convert stores the row's inner
 * RecyclerView in a field and initRecuclerView reads that field, so the two must run in that order
 * for the same row.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarFuelOilListBen;
import com.velderel.jiaan.utils.MyUtils;

public class Adapter_CarEnterPriceList1
        extends BaseQuickAdapter<CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean, BaseViewHolder> {

    public Context context;
    /**
     * Holds the inner label list of the most recently bound row; convert overwrites it before each
     * initRecuclerView call.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced by a fresh adapter on every bind, so it refers only to the last bound row's labels.
     */
    private LabelsAdapter labelsAdapter;

    public Adapter_CarEnterPriceList1(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean item) {

        recyclerView = helper.getView(R.id.labelsRecyclerView);


        helper.addOnClickListener(R.id.linear_click_carEnter);

        ImageView carMainThumb = (ImageView) helper.getView(R.id.item_carEnter_carMainThumb);
        // The same drawable shows while loading and when loading fails, so a reused view does not
        // keep the previous car's photo.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.zhanwei)
                .placeholder(R.drawable.zhanwei);

        Glide.with(context).load(item.getCarMainPhoto()).apply(options).into(carMainThumb);

        // Any value other than 0 counts as supporting pickup.
        if (item.getCarIsPickup() == 0) {
            helper.setText(R.id.item_carenter_carIsPickup, "不支持送取");

        } else {
            helper.setText(R.id.item_carenter_carIsPickup, "支持送取");
        }


        // The limit arrives as a string and must be non-null; "0" means no limit, while, say,
        // "200" becomes 日限200公里.
        if (item.getCarRestrictNum().equals("0")) {
            helper.setText(R.id.item_carenter_carRestrictNum, "不限里程");

        } else {

            helper.setText(R.id.item_carenter_carRestrictNum, "日限" + item.getCarRestrictNum() + "公里");

        }


        // Codes 0, 1 and 2 pick 手, 自 and 双; every other value, negatives included, shows 电.
        if (item.getCarSpeedBox() == 0) {
            helper.setText(R.id.item_carenter_carSpeedBox, "手");

        } else if (item.getCarSpeedBox() == 1) {

            helper.setText(R.id.item_carenter_carSpeedBox, "自");

        } else if (item.getCarSpeedBox() == 2) {

            helper.setText(R.id.item_carenter_carSpeedBox, "双");
        } else {
            helper.setText(R.id.item_carenter_carSpeedBox, "电");

        }
        helper.setText(R.id.item_carEnter_brand, item.getCarBrand()
                + " " + item.getCarSeries() + " " + item.getCarDisplace());
        helper.setText(R.id.item_carenter_carLicense, item.getCarLicense());
        helper.setText(R.id.item_carenter_carDistance, MyUtils.km2m(item.getCarDistance()));

        // When isWeekDay is 1 the week price is shown; any other value shows the day price.
        if (item.getIsWeekDay() == 1) {
            helper.setText(R.id.item_carEnter_dayPrice, "" + item.getCarWeekPrice());
        } else {

            helper.setText(R.id.item_carEnter_dayPrice, "" + item.getCarDayPrice());

        }
        helper.setText(R.id.item_carenter_carOrderNum, "已租" + item.getCarOrderNum() + "次");

        initRecuclerView(item);
    }

    /**
     * Builds a new single-column vertical grid manager and a new label adapter on each call, so
     * labels from an earlier bind never remain in a reused row.
     */
    private void initRecuclerView(CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean item) {
        // 使用GirdLayoutManager

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        labelsAdapter = new LabelsAdapter(R.layout.item_labels);

        // item 显示动画
        labelsAdapter.setNotDoAnimationCount(1);
        labelsAdapter.openLoadAnimation();
        // The adapter receives the item's labels before it is attached to the row's RecyclerView.
        labelsAdapter.setNewData(item.getLabels());

        recyclerView.setAdapter(labelsAdapter);

    }


}
