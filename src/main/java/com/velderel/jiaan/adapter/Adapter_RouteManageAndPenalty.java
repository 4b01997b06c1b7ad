/*
 * Binds each journey order record to one list row: it formats the creation time, joins car brand
 * and series, and fills the license, pickup station, return station and order id. It then writes a
 * state label with a plan suffix into a single TextView. The library calls convert once per bound
 * row, and the row container's click is registered so the owning screen receives it as a child
 * click.
 */
package com.velderel.jiaan.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.JourneyByUsersBen;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;

public class Adapter_RouteManageAndPenalty extends BaseQuickAdapter<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean,BaseViewHolder> {
	/**
	 * Rewritten on every convert call before it is read, so it only ever holds the current row's
	 * suffix: timeMode 2 gives "  套餐" and any other value gives "  分时".
	 */
	String modeText = "";
    public String tag;
    public Adapter_RouteManageAndPenalty(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean item) {
    	//时间
        helper.setText(R.id.item_route_time, TimeDateUtil.dateToStrLong(item.createTime));
        //车品牌  车型号
        helper.setText(R.id.item_route_carName, item.carBrand+" "+item.carSeries);
        //车牌号
        helper.setText(R.id.item_route_carNum, item.carLicense);
        //取车网点
        helper.setText(R.id.item_route_upCar, item.fromStationName);
        //还车网点
        helper.setText(R.id.item_route_returnCar, item.toStationName);
        //订单号
        helper.setText(R.id.item_route_orderStutes, "订单号:"+item.id);
        //状态
        TextView tx = (TextView)helper.getView(R.id.item_penalty_money);
        MyUtils.start(tx);
        // The colour is set on every bind, so a reused row always starts with black text.
        tx.setTextColor(Color.parseColor("#000000"));
        helper.addOnClickListener(R.id.linear_routeItem_click);

//        1: 等待取车
//                2: 用车中
//                3: 等待支付
//                4: 订单完成
//                5: 订单取消
//                6: 订单中止
        
        if(item.timeMode==2){
        	modeText="  套餐";
        }else{
        	modeText="  分时";
        }
        // Worked example: state 3 with timeMode 2 reads "等待支付  套餐". For a state outside 1 to 6 the
        // default branch leaves the TextView untouched, so a reused row keeps whatever label it
        // showed before.
        switch (item.state) {
		case 1:
			tx.setText("等待取车"+modeText);
			break;
		case 2:
			tx.setText("用车中"+modeText);
			break;
		case 3:
			tx.setText("等待支付"+modeText);
			break;
		case 4:
			tx.setText("订单完成"+modeText);
			break;
		case 5:
			tx.setText("订单取消"+modeText);
			break;
		case 6:
			tx.setText("订单中止"+modeText);
			break;
		default:
			break;
		}
        
    }
}
