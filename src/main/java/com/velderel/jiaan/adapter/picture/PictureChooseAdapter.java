/*
 * Binds each chosen-picture item to a row. It loads the item's background into the item_url image
 * through Glide and drives item_delete and item_textString in opposite directions from the item's
 * delete flag. It also registers item_delete as a child click target, so hosting code hears about
 * taps through the adapter.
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

public class PictureChooseAdapter extends BaseQuickAdapter<PictureMustModel.TestChooseBean, BaseViewHolder> {
    public PictureChooseAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, PictureMustModel.TestChooseBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_url);
        // Glide shows img_camera_eg1 while the image loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_camera_eg1)
                .error(R.mipmap.img_camera_eg1);
        // When MyUtils.getResId gives a nonzero id for the background string, that id is loaded;
        // otherwise the string itself becomes Glide's model, such as a path or URL.
        if(MyUtils.getResId(mContext,item.getChooseItemBackground())!=0){
            Glide.with(mContext)
                    .load(MyUtils.getResId(mContext, item.getChooseItemBackground()))
                    .apply(options)
                    .into(imageView);
        }else {
            Glide.with(mContext)
                    .load(item.getChooseItemBackground())
                    .apply(options)
                    .into(imageView);
        }
        // item_delete and item_textString always get opposite MyUtils calls, so each bind sets
        // both and a recycled row keeps nothing from its previous item.
        if(Boolean.valueOf(item.getChooseItemIsDelete())){
            MyUtils.listStartVoew(helper.getView(R.id.item_delete));
            MyUtils.listEndView(helper.getView(R.id.item_textString));
        }else {
            MyUtils.listEndView(helper.getView(R.id.item_delete));
            MyUtils.listStartVoew(helper.getView(R.id.item_textString));
        }
        // Taps on item_delete reach the adapter's child-click listener together with the row
        // position.
        helper.addOnClickListener(R.id.item_delete);
    }
}
