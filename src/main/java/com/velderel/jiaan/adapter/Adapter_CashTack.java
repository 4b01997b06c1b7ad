/*
 * Each row gets the same fixed title, the payTime formatted by TimeDateUtil.dateToStrLong and the
 * amount prefixed with ￥. Every item is also logged through ALog before binding.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.ForegiftsRecord;
import com.velderel.jiaan.utils.TimeDateUtil;

/**
 * Deposit record rows (the deposits paid), showing the pay time and the amount.
 */
public class Adapter_CashTack
        extends BaseQuickAdapter<ForegiftsRecord.ReturnContentBean.ForegiftInfosBean, BaseViewHolder> {


    public Adapter_CashTack(@LayoutRes int layoutResId, String key) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder helper, ForegiftsRecord.ReturnContentBean.ForegiftInfosBean item) {
        ALog.i("=====item===="+item);
        helper.setText(R.id.txt_cash_name, "缴纳押金");
        helper.setText(R.id.txt_cash_time, TimeDateUtil.dateToStrLong(item.payTime));
        helper.setText(R.id.txt_cash_money, "￥" + item.amount);
    }

}
