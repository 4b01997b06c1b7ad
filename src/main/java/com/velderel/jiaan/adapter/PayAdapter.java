/*
 * Binds each PayData.PayDataBean to one SuperTextView row of a BaseQuickAdapter list. The bean's
 * text flags decide whether the row is hidden and which selection icon it shows, and its strings
 * fill the left icon, the title and the subtitle.
 */
package com.velderel.jiaan.adapter;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.PayData;
import com.velderel.jiaan.utils.MyUtils;

//支付界面适配
public class PayAdapter extends BaseQuickAdapter<PayData.PayDataBean, BaseViewHolder> {

    public PayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayData.PayDataBean item) {
        SuperTextView superTextView = helper.getView(R.id.alipay_stv);
        // Boolean.valueOf is true only for the text "true", ignoring case. Null or any other value
        // takes the hide call; "true" shows the row again on a reused view.
        if (!Boolean.valueOf(item.getPayIsVisibility())) {
            MyUtils.listEndView(superTextView);
        } else {
            MyUtils.listStartVoew(superTextView);
        }
        // Registers the row for BaseQuickAdapter's child-click callback, so taps reach the list's
        // OnItemChildClickListener instead of a handler in this class.
        helper.addOnClickListener(R.id.alipay_stv);
        // An icon name that resolves to a non-zero resource id loads that resource; otherwise
        // Glide receives the string itself.
        if (MyUtils.getResId(mContext, item.getPayLeftIconRes()) != 0) {
            Glide.with(mContext).load(MyUtils.getResId(mContext, item.getPayLeftIconRes())).into(superTextView.getLeftIconIV());
        } else {
            Glide.with(mContext).load(item.getPayLeftIconRes()).into(superTextView.getLeftIconIV());
        }
        superTextView.setLeftString(item.getPayLeftTextString());
        superTextView.setLeftTextIsBold(true);
        superTextView.setLeftBottomString(item.getPayLeftBottomTextString());
        // Selection is read with Boolean.valueOf, like visibility, so only "true" in any case gets
        // the chosen icon, and null counts as unselected.
        if (Boolean.valueOf(item.getPayIsSelect())){
            superTextView.setRightIcon(R.mipmap.icon_choice2_reserve);
        }else {
            superTextView.setRightIcon(R.mipmap.icon_choice3_reserve);
        }

    }
}
