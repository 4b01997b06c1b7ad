/*
 * Binds installment choices, each showing its period and price, with a selected or unselected icon
 * on the right. Taps go to the item-child click listener.
 */
package com.velderel.jiaan.adapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.HuaBeiModel;

public class HuaBeiAdapter extends BaseQuickAdapter<HuaBeiModel.HuaBeiBean, BaseViewHolder> {

    public HuaBeiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuaBeiModel.HuaBeiBean item) {
        SuperTextView superTextView = helper.getView(R.id.superTextView);

        // Boolean.valueOf gives true only for "true", in any case; null or any other text shows
        // the unselected icon.
        if (Boolean.valueOf(item.getHbItemIsSelect())) {
            superTextView.setRightIcon(R.drawable.icon_choice2_reserve);
        } else {
            superTextView.setRightIcon(R.drawable.icon_choice3_reserve);
        }
        superTextView.setLeftString(item.getHbItemPeriods());
        superTextView.setLeftBottomString(item.getHbItemPeriodsPrice());

        helper.addOnClickListener(R.id.superTextView);
    }
}
