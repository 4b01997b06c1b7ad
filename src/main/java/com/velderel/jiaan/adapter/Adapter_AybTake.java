/*
 * Binds coin trade history rows. Each row shows the trade name, the creation time formatted by
 * TimeDateUtil.dateToStrLong, and the traded amount with a yuan sign, and every item is logged
 * through ALog before binding.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.blankj.ALog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.UserFitchewCoinHistoryBen;
import com.velderel.jiaan.utils.TimeDateUtil;

public class Adapter_AybTake
        extends BaseQuickAdapter<UserFitchewCoinHistoryBen.ReturnContentBean.FitchewCoinTradesListBean, BaseViewHolder> {


    public Adapter_AybTake(@LayoutRes int layoutResId) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder helper, UserFitchewCoinHistoryBen.ReturnContentBean.FitchewCoinTradesListBean item) {
        ALog.i("item====" + item);
        helper.setText(R.id.txt_cash_name, item.tradeName);

        helper.setText(R.id.txt_cash_time, TimeDateUtil.dateToStrLong(item.createTime));

        // tradeName must not be null here, since equals is called on it after it has already been
        // passed to setText above.
        if (item.tradeName.equals("充值赠送")) {
            helper.setText(R.id.txt_cash_money, "￥" + item.treadNum);
        } else {
            helper.setText(R.id.txt_cash_money, "￥" + item.treadNum);
        }
    }

}
