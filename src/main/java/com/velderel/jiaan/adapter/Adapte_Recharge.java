/*
 * Binds recharge records to list rows. Each row gets a channel label chosen from the record's
 * payType, the pay time formatted by TimeDateUtil.dateToStrLong, and the amount prefixed with the
 * yuan sign.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.RechargeModel;
import com.velderel.jiaan.utils.TimeDateUtil;

import java.util.List;

public class Adapte_Recharge extends BaseQuickAdapter<RechargeModel.ReturnContentBean.RechargeRecordListBean, BaseViewHolder> {

    /**
     * The two constructors differ only in whether an initial list is handed to the base adapter.
     */
    public Adapte_Recharge(@LayoutRes int layoutResId, @Nullable List<RechargeModel.ReturnContentBean.RechargeRecordListBean> data) {
        super(layoutResId, data);
    }

    public Adapte_Recharge(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * payType must be non-null, because equals is called on it directly.
     */
    @Override
    protected void convert(BaseViewHolder helper, RechargeModel.ReturnContentBean.RechargeRecordListBean item) {
        // Only "alipay" and "wxpay" set the channel name; any other payType clears txt_cash_name.
        if (item.payType.equals("alipay")){
            helper.setText(R.id.txt_cash_name,"支付宝充值");
        }else if (item.payType.equals("wxpay")){
            helper.setText(R.id.txt_cash_name,"微信充值");
        }else {
            helper.setText(R.id.txt_cash_name,"");
        }
        // Every text view is written on each bind, so a reused holder never keeps the previous
        // record's time or amount.
        helper.setText(R.id.txt_cash_time, TimeDateUtil.dateToStrLong(item.payTimes));
        helper.setText(R.id.txt_cash_money, "￥"+item.amount);
    }
}
