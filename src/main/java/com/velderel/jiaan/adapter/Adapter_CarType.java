/*
 * Binds car brand rows, showing the name and loading the logo URL through Glide, with the row's
 * container registered for child clicks.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarBean;

import java.util.List;

public class Adapter_CarType
        extends BaseQuickAdapter<CarBean.CarInfo, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; convert passes it to Glide, and the one-argument
     * constructor leaves it null.
     */
    public Context context;

    public Adapter_CarType(@LayoutRes int layoutResId, @Nullable List<CarBean.CarInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public Adapter_CarType(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean.CarInfo item) {

        helper.setText(R.id.item_tv, item.getName());
        ImageView iv = (ImageView) helper.getView(R.id.item_iv);
        Glide.with(context).load(item.getLogoUrl()).into(iv);
        helper.addOnClickListener(R.id.item_linear_cartypeClick);

    }
}
