/*
 * Binds each ContentOtherDataBean to one SuperTextView row and shows its left and right strings.
 * Three string flags on the item, each parsed with Boolean.valueOf, decide three things: whether
 * the row is clickable, whether an arrow icon shows on the right, and whether an info icon shows
 * after the left text. A tap on that info icon goes to the listener. Every flag sets the view in
 * both branches, so a recycled row never keeps its previous item's state.
 */
package com.velderel.jiaan.adapter.revert;

import android.annotation.SuppressLint;
import android.view.View;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.PayOrderDetailModel;

public class OtherCostAdapter extends BaseQuickAdapter<PayOrderDetailModel.ContentOtherDataBean, BaseViewHolder> {

    private OnSuperTextViewClickListener onSuperTextViewClickListener;

    public OtherCostAdapter(int layoutResId, OnSuperTextViewClickListener onSuperTextViewClickListener) {
        super(layoutResId);
        this.onSuperTextViewClickListener = onSuperTextViewClickListener;
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, PayOrderDetailModel.ContentOtherDataBean item) {
        SuperTextView superTextView = helper.getView(R.id.othercost);
        superTextView.setRightTextIsBold(true);
        superTextView.setLeftString(item.getOtherDataItemLeftTextString());
        superTextView.setRightString(item.getOtherDataItemRightTextString());
        // Clickable rows report taps through BaseQuickAdapter's item-child click listener for
        // R.id.othercost; other rows have their click listener cleared.
        if(Boolean.valueOf(item.getOtherDataItemIsClick())){
            helper.addOnClickListener(R.id.othercost);
        }else{
            superTextView.setOnClickListener(null);
        }
        if(Boolean.valueOf(item.getOtherDataItemIsRightIconRes())){
            superTextView.setRightIcon(R.mipmap.icon_recharge_arrow);
        }else{
            superTextView.setRightIcon(null);
        }

        if(Boolean.valueOf(item.getOtherDataItemIsTvDrawableRight())){
            superTextView.setLeftTvDrawableRight(mContext.getDrawable(R.mipmap.icon_about));
            // The position is read with getLayoutPosition when the tap happens, not when the row
            // is bound, so it follows later moves of the row.
            superTextView.setLeftTvClickListener(() -> {
                if(onSuperTextViewClickListener!=null)
                    onSuperTextViewClickListener.onSuperLeftTextClick(superTextView,helper,helper.getLayoutPosition());
            });
        }else{
            superTextView.setLeftTvDrawableRight(null);
            // Without the icon, a tap on the left text becomes a click on the whole row, so the
            // row's own click handling applies.
            superTextView.setLeftTvClickListener(superTextView::performClick);
        }

    }

    public interface OnSuperTextViewClickListener {

        void onSuperLeftTextClick(View view, BaseViewHolder holder, int position);
    }
}
