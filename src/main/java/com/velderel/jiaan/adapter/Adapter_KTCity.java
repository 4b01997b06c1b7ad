/*
 * Binds each city entry's name to the row's single text view; no clicks or other fields are
 * handled.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.DredgeCity;

public class Adapter_KTCity extends BaseQuickAdapter<DredgeCity.ReturnContentBean,BaseViewHolder> {
    public Adapter_KTCity(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DredgeCity.ReturnContentBean item) {
        helper.setText(R.id.item_txt_city,item.name);
    }
}
