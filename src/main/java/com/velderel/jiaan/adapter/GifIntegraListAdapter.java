/*
 * Binds gift rows for a points shop: an icon loaded by Glide, the name, the points cost and the
 * remaining count. The right-hand text is coloured by whether the gift can still be taken.
 */
package com.velderel.jiaan.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.GiftIntegralList;

public class GifIntegraListAdapter extends BaseQuickAdapter<GiftIntegralList.ReturnContentBean.RowsBean, BaseViewHolder> {

    /**
     * One options object is shared by all rows; car_no_cover shows while an icon loads and when
     * loading fails.
     */
    private RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.car_no_cover).error(R.mipmap
            .car_no_cover);

    public GifIntegraListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftIntegralList.ReturnContentBean.RowsBean item) {
        ImageView imageView = helper.getView(R.id.item_url);
        SuperTextView item_toptext = helper.getView(R.id.item_toptext);
        SuperTextView item_bottomText = helper.getView(R.id.item_bottomText);

        Glide.with(mContext).load(item.getGIcon()).apply(requestOptions).into(imageView);

        helper.setText(R.id.item_gNums, item.getGNums() + "个");
        item_toptext.setLeftTextIsBold(true);
        item_toptext.setLeftString(item.getGName());
        item_toptext.setLeftBottomString(item.getGScore() + "积分");

        item_bottomText.setLeftString("剩余" + item.getGNums() + "个");
        item_bottomText.setRightTextIsBold(true);

        // Red only when stock is not zero and click is not 1. For example, a count of 0 gives
        // background_color whatever click holds.
        if (item.getGNums() != 0 && item.getClick() != 1) {
            item_bottomText.setRightTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            item_bottomText.setRightTextColor(mContext.getResources().getColor(R.color.background_color));
        }
        // Taps on rootView go to the item-child click listener.
        helper.addOnClickListener(R.id.rootView);
    }
}
