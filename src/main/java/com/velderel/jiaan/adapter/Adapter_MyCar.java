/*
 * Binds a user's car entry: the main photo loaded through Glide, an online or offline badge, a
 * brand line and the rental count. The photo uses one drawable as both placeholder and error
 * image. Glide and the offline color both use the stored context, which only the constructor
 * taking a Context sets. Clicks on the row area are forwarded to the base adapter's child-click
 * listener.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.OilCarListOfUserInfoBen;

import java.util.List;

public class Adapter_MyCar extends BaseQuickAdapter<OilCarListOfUserInfoBen.ReturnContentBean.ReturnListVosBean, BaseViewHolder> {
    private Context context;

    public Adapter_MyCar(@LayoutRes int layoutResId, @Nullable List<OilCarListOfUserInfoBen.ReturnContentBean.ReturnListVosBean> data) {
        super(layoutResId, data);
    }

    public Adapter_MyCar(@Nullable List<OilCarListOfUserInfoBen.ReturnContentBean.ReturnListVosBean> data) {
        super(data);
    }

    public Adapter_MyCar(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OilCarListOfUserInfoBen.ReturnContentBean.ReturnListVosBean item) {
        helper.addOnClickListener(R.id.linear_click_carEnter);

        ImageView imgCarMainPhoto = helper.getView(R.id.item_carEnter_carMainThumb);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.zhanwei)
                .placeholder(R.drawable.zhanwei);
        Glide.with(context)
                .load(item.getCarMainPhoto())
                .apply(options)
                .into(imgCarMainPhoto);

        TextView textView;
        textView=helper.getView(R.id.item_carenter_carStatus);
        // Online state 1 shows "在线" on a drawable background; any other value shows "下线" on a
        // plain color. Each branch sets the background, so a recycled badge does not keep the
        // other style.
        if(item.getCarOnlineState()==1){
            textView.setText("在线");
            textView.setBackgroundResource(R.drawable.stroke_zx_bg);
        }else{
            textView.setText("下线");
            textView.setBackgroundColor(context.getResources().getColor(R.color.setting_textcolor4));
        }

        // Brand, series and displacement are joined with single spaces, and a null part appears as
        // the text "null". Example: 3 rentals shows "已租3次".
        helper.setText(R.id.item_carEnter_brand,item.getCarBrand()+" "+item.getCarSeries()+" "+item.getCarDisplace());
        helper.setText(R.id.item_carenter_carLicense, item.getCarLicense());
        helper.setText(R.id.item_carenter_number, "已租"+item.getCarOrderNum()+"次");
    }
}
