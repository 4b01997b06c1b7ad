/*
 * Binds PayData.PayDataBean rows for a balance or count payment list, one SuperTextView per bean.
 * Visibility, icon, click and selection are handled as in PayAdapter, but the title joins the
 * label with an amount whose part is coloured through MyUtils.setStringColor.
 */
package com.velderel.jiaan.adapter;

import android.view.View;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.PayData;
import com.velderel.jiaan.utils.MyUtils;

public class PayCoinAdapter extends BaseQuickAdapter<PayData.PayDataBean, BaseViewHolder> {

    public PayCoinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayData.PayDataBean item) {
        SuperTextView superTextView = helper.getView(R.id.alipay_stv);
        if (!Boolean.valueOf(item.getPayIsVisibility())) {
            MyUtils.listEndView(superTextView);
        } else {
            // Unlike the hide branch, the shown case sets VISIBLE directly instead of going
            // through a MyUtils helper.
            superTextView.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.alipay_stv);
        if (MyUtils.getResId(mContext, item.getPayLeftIconRes()) != 0) {
            Glide.with(mContext).load(MyUtils.getResId(mContext, item.getPayLeftIconRes())).into(superTextView.getLeftIconIV());
        } else {
            Glide.with(mContext).load(item.getPayLeftIconRes()).into(superTextView.getLeftIconIV());
        }
        String payLeftTextString;
        // The label must be non-null here. A label containing 余额 formats the amount as money and
        // any other label as a count: label 余额 with amount 50 gives 余额: ￥50元, and label 积分 with 20
        // gives 积分: 20个.
        if (item.getPayLeftTextString().contains("余额")){
            payLeftTextString="￥"+item.getPayCenterTextString()+"元";
        }else {
            payLeftTextString=item.getPayCenterTextString()+"个";
        }
        String substring=item.getPayLeftTextString()+": "+payLeftTextString;
        // setStringColor receives the amount part, the full line, a colour resource and 30, and
        // its result becomes the title.
        superTextView.setLeftString(MyUtils.setStringColor(mContext,payLeftTextString,substring,R.color.setting2_color,30));
        superTextView.setLeftTextIsBold(true);
        superTextView.setLeftBottomString(item.getPayLeftBottomTextString());
        if (Boolean.valueOf(item.getPayIsSelect())){
            superTextView.setRightIcon(R.mipmap.icon_choice2_reserve);
        }else {
            superTextView.setRightIcon(R.mipmap.icon_choice3_reserve);
        }

    }
}
