/*
 * Binds each required-picture item to a card row. The whole card is a child click target, and the
 * background goes through Glide with a camera placeholder. The item's delete flag drives
 * item_delete, and the caption comes from the item's text.
 */
package com.velderel.jiaan.adapter.picture;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.PictureMustModel;
import com.velderel.jiaan.utils.MyUtils;

public class PictureMustAdapter extends BaseQuickAdapter<PictureMustModel.TestMustBean, BaseViewHolder> {

    public PictureMustAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureMustModel.TestMustBean item) {
        // The whole card is the child click target here, whereas the choose list registers
        // item_delete instead.
        helper.addOnClickListener(R.id.item_cardView);
        ImageView imageView = (ImageView) helper.getView(R.id.item_url);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_camera_eg1)
                .error(R.mipmap.img_camera_eg1);
        // Same rule as the choose list: a nonzero id from MyUtils.getResId is loaded, else the raw
        // string is passed to Glide.
        if(MyUtils.getResId(mContext,item.getMustItemBackground())!=0){
            Glide.with(mContext)
                    .load(MyUtils.getResId(mContext, item.getMustItemBackground()))
                    .apply(options)
                    .into(imageView);
        }else {
            Glide.with(mContext)
                    .load(item.getMustItemBackground())
                    .apply(options)
                    .into(imageView);
        }
        // Both branches act on item_delete, so a recycled row never keeps the previous item's
        // state.
        if(Boolean.valueOf(item.getMustItemIsDelete())){
            MyUtils.listStartVoew(helper.getView(R.id.item_delete));
        }else {
            MyUtils.listEndView(helper.getView(R.id.item_delete));
        }
        helper.setText(R.id.item_textString,item.getMustItemTextString());
    }
}
