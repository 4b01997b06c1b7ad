/*
 * Renders one feedback entry per row: five photo slots loaded with Picasso from the item's URLs,
 * the complainant name, creation time, content, and a reply block with its time and text. Every
 * field except the name is written on each bind, either with a value or with an empty one, so
 * recycled rows do not keep another entry's images or reply. The context given to the constructor
 * is the one Picasso uses for every load and cancel.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.FeedbackByIdBen;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;
import com.squareup.picasso.Picasso;

public class Adapter_TuCaoList extends BaseQuickAdapter<FeedbackByIdBen.ReturnContentBean.DataListBean, BaseViewHolder> {
    /**
     * Assigned only in the constructor; clearImage and each photo load pass it to Picasso.with.
     */
    public Context context;  
    public Adapter_TuCaoList(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackByIdBen.ReturnContentBean.DataListBean item) {

        // Each photo slot loads only when its URL is non-empty; an empty URL clears that ImageView.
        ImageView img1 = (ImageView) helper.getView(R.id.item_tucao_complainImg1);
        if (!TextUtils.isEmpty(item.photoOne)) {
        	Picasso.with(context).load(item.photoOne).into(img1);
        } else {
        	clearImage(img1);
        }
        ImageView img2 = (ImageView) helper.getView(R.id.item_tucao_complainImg2);
        if (!TextUtils.isEmpty(item.photoTwo)) {
        	Picasso.with(context).load(item.photoTwo).into(img2);
        } else {
        	clearImage(img2);
        }
        ImageView img3 = (ImageView) helper.getView(R.id.item_tucao_complainImg3);
        if (!TextUtils.isEmpty(item.photoThree)) {
        	Picasso.with(context).load(item.photoThree).into(img3);
        } else {
        	clearImage(img3);
        }
        ImageView img4 = (ImageView) helper.getView(R.id.item_tucao_complainImg4);
        if (!TextUtils.isEmpty(item.photoFour)) {
        	Picasso.with(context).load(item.photoFour).into(img4);
        } else {
        	clearImage(img4);
        }
        ImageView img5 = (ImageView) helper.getView(R.id.item_tucao_complainImg5);
        if (!TextUtils.isEmpty(item.photoFive)) {
        	Picasso.with(context).load(item.photoFive).into(img5);
        } else {
        	clearImage(img5);
        }
        // When the name is empty the TextView is not written, so a reused row keeps the previous
        // entry's name.
        if (!TextUtils.isEmpty(item.complainName)){
            helper.setText(R.id.item_tucao_complainName, item.complainName);
        }
        if (!TextUtils.isEmpty(String.valueOf(item.createTime))){
            helper.setText(R.id.item_tucao_createTime, TimeDateUtil.dateToStrLong(item.createTime));
        }else {
            helper.setText(R.id.item_tucao_createTime, "");
        }
        helper.setText(R.id.item_tucao_content, item.content);
        // With no reply text, the reply block is passed to MyUtils.end, and a reply shows it again
        // on a reused row; the reply fields below are still filled, with empty strings.
        if (TextUtils.isEmpty(item.backContent)) {
        	MyUtils.end(helper.getView(R.id.linear_kfhf));
        } else {
        	MyUtils.start(helper.getView(R.id.linear_kfhf));
        }
        // The reply time is shown as the raw string, without the date formatting applied to
        // createTime.
        if (!TextUtils.isEmpty(item.backCreateTime)){
            helper.setText(R.id.item_tucao_backCreateTime, item.backCreateTime);
        }else {
            helper.setText(R.id.item_tucao_backCreateTime, "");
        }
        if (!TextUtils.isEmpty(item.backContent)){
            helper.setText(R.id.item_tucao_backContent, item.backContent);
        }else {
            helper.setText(R.id.item_tucao_backContent, "");
        }
    }

    /**
     * Cancelling first stops a load started for an earlier row from landing in this view after it
     * has been blanked.
     */
    private void clearImage(ImageView view) {
        Picasso.with(context).cancelRequest(view);
        view.setImageDrawable(null);
    }
}
