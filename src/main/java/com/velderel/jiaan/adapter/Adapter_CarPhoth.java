/*
 * Binds car-photo slots. Each row loads a newly picked local file if there is one, otherwise a
 * saved URL, then shows the caption texts. The relative_click container is registered for child
 * clicks.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

/**
 * One car photo per row, held as a map with the keys path, sc and posStr, and the saved URL under
 * mainPhoto (row 0) or photo (the other rows).
 */
public class Adapter_CarPhoth
        extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

   /**
    * Only the constructor taking a Context sets this; the other two leave it null when it reaches
    * Picasso.with.
    */
   private Context context;
    public Adapter_CarPhoth(@LayoutRes int layoutResId, @Nullable List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    public Adapter_CarPhoth(@Nullable List<Map<String, String>> data) {
        super(data);
    }

    public Adapter_CarPhoth(@LayoutRes int layoutResId,Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {

        helper.addOnClickListener(R.id.relative_click);
        ImageView imageView = (ImageView) helper.getView(R.id.img_carPhoto);
        if (!TextUtils.isEmpty(item.get("path"))) {
            Picasso.with(context).load("file://" + item.get("path")).into(imageView);
        } else if (!TextUtils.isEmpty(item.get("mainPhoto"))) {
            Picasso.with(context).load(item.get("mainPhoto")).into(imageView);
        } else if (!TextUtils.isEmpty(item.get("photo"))) {
            Picasso.with(context).load(item.get("photo")).into(imageView);
        }
        // sc is written only when present, so an empty value leaves the view's earlier text in
        // place.
        if (!TextUtils.isEmpty(item.get("sc"))) {
            helper.setText(R.id.text_carPhoto_sc, item.get("sc"));
        }
        helper.setText(R.id.text_carPhoto_txt, item.get("posStr"));

    }

    /**
     * Returning the position gives every row its own view type. RecyclerView only reuses a holder
     * for an item of the same type, so no slot's holder is rebound to another slot.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
