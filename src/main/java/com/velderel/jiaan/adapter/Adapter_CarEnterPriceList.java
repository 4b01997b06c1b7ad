/*
 * Binds car rental listings. Each row shows the main thumbnail via Picasso, brand and series
 * joined by a space, the licence and the day price, and registers the row container for child
 * clicks. The context stored by the constructor is the one handed to Picasso.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarEnterPriceBen;
import com.squareup.picasso.Picasso;

public class Adapter_CarEnterPriceList
        extends BaseQuickAdapter<CarEnterPriceBen.ReturnContentBean.CarEnterpriseVosBean, BaseViewHolder> {

    public Context context;

    public Adapter_CarEnterPriceList(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarEnterPriceBen.ReturnContentBean.CarEnterpriseVosBean item) {

        ImageView carMainThumb = (ImageView) helper.getView(R.id.item_carEnter_carMainThumb);

        // A null or empty thumbnail URL skips the Picasso load and shows the layout's ph_image placeholder.
        if (!TextUtils.isEmpty(item.carMainThumb)) {
            Picasso.with(context).load(item.carMainThumb).into(carMainThumb);
        } else {
            // Cancelling first stops a load started for an earlier item on this reused view from
            // finishing later and replacing the placeholder.
            Picasso.with(context).cancelRequest(carMainThumb);
            carMainThumb.setImageResource(R.drawable.ph_image);
        }

        helper.setText(R.id.item_carEnter_brand, item.brand + " " + item.series);
        helper.setText(R.id.item_carEnter_license, item.license);
        // Joining with an empty string yields a String, so the text overload of setText is the one
        // called.
        helper.setText(R.id.item_carEnter_dayPrice, "" + item.dayPrice);

        helper.addOnClickListener(R.id.linear_click_carEnter);

    }
}
