/*
 * Lists balance entries. Type 1 rows are order income shown with "+", every other type is a
 * withdrawal shown with "-", and only type 2 rows get a withdrawal state. State colors are read
 * through the context, which only the constructor taking a Context sets, so binding needs that
 * constructor.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.DetailsBalanceBen;
import com.velderel.jiaan.utils.TimeDateUtil;

import java.util.List;

public class Adapter_MyAmount extends BaseQuickAdapter<DetailsBalanceBen.ReturnContentBean.VoBean.ReturnListVosBean, BaseViewHolder> {
    private Context context;

    public Adapter_MyAmount(@LayoutRes int layoutResId, @Nullable List<DetailsBalanceBen.ReturnContentBean.VoBean.ReturnListVosBean> data) {
        super(layoutResId, data);
    }

    public Adapter_MyAmount(@Nullable List<DetailsBalanceBen.ReturnContentBean.VoBean.ReturnListVosBean> data) {
        super(data);
    }

    public Adapter_MyAmount(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBalanceBen.ReturnContentBean.VoBean.ReturnListVosBean item) {

        TextView amounType = helper.getView(R.id.txt_amount_type);
        if (item.getType() == 1) {
            // Example: orderId 12, start "A", end "B" and amount 30 give "12订单: A-B" and "+30元".
            amounType.setText(item.getOrderId() + "订单: " + item.getStart() + "-" + item.getEnd());
            helper.setText(R.id.txt_amount_amount, "+" + item.getAmount() + "元");
        } else {
            amounType.setText("提现");
            helper.setText(R.id.txt_amount_amount, "-" + item.getAmount() + "元");
        }

        TextView amounState = helper.getView(R.id.txt_amount_state);
        // State 0 means withdrawing, shown in the title bar color. State 1 means withdrawn, and
        // anything else means rejected; both use the gray text color. Other types get empty state
        // text, and the color is still set so a recycled view drops a previous row's color.
        if (item.getType() == 2) {
            if (item.getState() == 0) {
                amounState.setText("提现中");
                amounState.setTextColor(context.getResources().getColor(R.color.titlebar_background));
            } else if (item.getState() == 1) {
                amounState.setText("已提现");
                amounState.setTextColor(context.getResources().getColor(R.color.setting_textcolor3));
            } else {
                amounState.setText("已拒绝");
                amounState.setTextColor(context.getResources().getColor(R.color.setting_textcolor3));
            }
        } else {
            amounState.setText("");
            amounState.setTextColor(context.getResources().getColor(R.color.setting_textcolor3));
        }
        helper.setText(R.id.txt_amount_createTime, TimeDateUtil.dateToStrLong(item.getCreateTime()));
    }
}
