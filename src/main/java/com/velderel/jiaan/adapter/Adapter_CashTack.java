package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.model.ForegiftsRecord;

/**
 * Deposit record rows; convert only logs each item and binds no views.
 */
public class Adapter_CashTack
        extends BaseQuickAdapter<ForegiftsRecord.ReturnContentBean.ForegiftInfosBean, BaseViewHolder> {


    public Adapter_CashTack(@LayoutRes int layoutResId, String key) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder helper, ForegiftsRecord.ReturnContentBean.ForegiftInfosBean item) {
        ALog.i("=====item===="+item);
    }

}
