/*
 * Binds one violation record to a list row: fixed labels, the violation time, car, plate, order id
 * and the amount prefixed with "￥". The pay button's state is decided in two passes. First the
 * violation type picks the reason text and a MyUtils call on the button. Then the payment result
 * and handling state choose the status label, its color and whether the button is enabled. Clicks
 * on the pay button are registered with the base adapter so its child-click listener receives
 * them.
 */
package com.velderel.jiaan.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.Violation;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;

public class Adapter_Fine extends BaseQuickAdapter<Violation.ReturnContentBean.ViolationInfoVoForListsBean, BaseViewHolder> {
    public String tag;

    public Adapter_Fine(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Violation.ReturnContentBean.ViolationInfoVoForListsBean item) {
        helper.setText(R.id.route_carName,"相关车型：");
        helper.setText(R.id.route_carNum,"车牌号：");
        helper.setText(R.id.route_upCar,"关联订单：");
        helper.setText(R.id.route_returnCar,"违规原因:");
        helper.setText(R.id.item_route_time, TimeDateUtil.dateToStrLong(item.vioTime));
        helper.setText(R.id.item_route_carName,item.carBrand+item.carSeries);
        helper.setText(R.id.item_route_carNum,item.carLicense);
        helper.setText(R.id.item_route_upCar,""+item.orderId);
        helper.setText(R.id.item_penalty_money,"￥"+item.totalMoney);
        MyUtils.end(helper.getView(R.id.linear_penalty_btnPay));
        Button btnPay = helper.getView(R.id.btn_penalty_pay);
        MyUtils.start(helper.getView(R.id.item_penalty_money));
        helper.addOnClickListener(R.id.btn_penalty_pay);
        // vType 1 shows item.type as the reason and passes the button to MyUtils.end; any other
        // value shows item.description and passes it to MyUtils.start. The payment block below
        // runs afterwards and can pass the button to MyUtils.end again.
        if (item.vType == 1) {
            MyUtils.end(btnPay);
            helper.setText(R.id.item_route_returnCar,item.type);
        }else{
            MyUtils.start(btnPay);
            helper.setText(R.id.item_route_returnCar,item.description);
        }

        // payResult 0 is the unpaid branch, colored orange; any other value is treated as paid,
        // with green text and the button passed to MyUtils.end. In every label ordType 0 adds
        // "(共享)" and any other value adds "(众享)".
        if(item.payResult == 0){
            //未支付
            helper.setTextColor(R.id.item_route_orderStutes, Color.parseColor("#ff9933"));
            // Only dealState 0 enables the button; 1 and 2 pass it to MyUtils.end and disable it.
            // Example: payResult 0, dealState 1, ordType 0 gives "处理中(共享)" in orange with the
            // button disabled. Other dealState values match no case and set no status text here.
            switch (item.dealState){
                case 0:
                    if(item.ordType == 0){
                        helper.setText(R.id.item_route_orderStutes, "未支付(共享)");
                    }else{
                        helper.setText(R.id.item_route_orderStutes, "未支付(众享)");
                    }
                    btnPay.setEnabled(true);
                    break;
                case 1:
                    if(item.ordType == 0){
                        helper.setText(R.id.item_route_orderStutes, "处理中(共享)");
                    }else{
                        helper.setText(R.id.item_route_orderStutes, "处理中(众享)");
                    }
                    MyUtils.end(btnPay);
                    btnPay.setEnabled(false);
                    break;
                case 2:
                    if(item.ordType == 0){
                        helper.setText(R.id.item_route_orderStutes, "已处理(共享)");
                    }else{
                        helper.setText(R.id.item_route_orderStutes, "已处理(众享)");
                    }
                    MyUtils.end(btnPay);
                    btnPay.setEnabled(false);
                    break;
            }
        }else{
            if(item.ordType == 0){
                helper.setText(R.id.item_route_orderStutes, "已支付(共享)");
            }else{
                helper.setText(R.id.item_route_orderStutes, "已支付(众享)");
            }
            MyUtils.end(btnPay);
            helper.setTextColor(R.id.item_route_orderStutes, Color.parseColor("#33830b"));
        }
    }
}
