/*
 * Binds coupon rows: the amount, a usage condition built from limitAmount, and a validity range
 * from startTimes to endTimes. The coupon container is registered for child clicks.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CouponList;
import com.velderel.jiaan.utils.TimeDateUtil;

public class Adapter_Coupon
        extends BaseQuickAdapter<CouponList.ReturnContentBean.CouponListInfosBean, BaseViewHolder> {

    public Adapter_Coupon(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList.ReturnContentBean.CouponListInfosBean item) {
        helper.setText(R.id.txt_coupon_money, item.amount + "");
        // A limit of 0 means no minimum spend; a limit of 100 produces 满100元可用.
        if (item.limitAmount == 0) {
            helper.setText(R.id.txt_coupon_explain, "不限制使用");
        } else {
            helper.setText(R.id.txt_coupon_explain, "满" + item.limitAmount + "元可用");
        }
        // Both ends are formatted by TimeDateUtil.times and joined with 至.
        helper.setText(R.id.txt_coupon_term, TimeDateUtil.times(item.startTimes) + "至" + TimeDateUtil.times(item.endTimes));
        helper.addOnClickListener(R.id.linear_couponItem_yhj);
    }

}
