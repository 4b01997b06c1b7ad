/*
 * Shows one campaign picture per row through Picasso. It uses the item's small image URL, or a
 * bundled drawable when that URL is empty, and exposes the picture as a clickable child.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CampaignBen;
import com.squareup.picasso.Picasso;

public class Adapter_Campaign
        extends BaseQuickAdapter<CampaignBen.ReturnContentBean.ActivityConfigTsBean, BaseViewHolder> {

    public Context context;

    public Adapter_Campaign(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignBen.ReturnContentBean.ActivityConfigTsBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_campaignPicture);
        // atSmallImg must not be null, since length() is called on it; an empty string falls back
        // to R.drawable.hd.
        if (item.atSmallImg.length() > 0) {
            Picasso.with(context).load(item.atSmallImg).into(imageView);
        } else {
            Picasso.with(context).load(R.drawable.hd).into(imageView);
        }
        // Registering the picture's id lets the host's child-click listener receive taps on it.
        helper.addOnClickListener(R.id.item_campaignPicture);

    }
}
