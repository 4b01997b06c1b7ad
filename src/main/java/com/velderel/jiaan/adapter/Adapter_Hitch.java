/*
 * Shows one image per row from the map's "hitch" URL through Glide, using the same drawable as
 * placeholder and error image. Tapping the row's clickable area opens a preview of that single
 * image. Clicks on the delete control go to the base adapter's child-click listener. When the key
 * given to the constructor is "true", the delete view is also passed to MyUtils.end. Glide and the
 * preview share one context, which comes from the constructor or, failing that, from the first
 * bound row.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.utils.FileUtils;
import com.velderel.jiaan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Adapter_Hitch extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public Context context;
    private String key;

    public Adapter_Hitch(@LayoutRes int layoutResId, Context context, String key) {
        super(layoutResId);
        this.context = context;
        this.key = key;
    }

    public Adapter_Hitch(@LayoutRes int layoutResId, @Nullable List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    public Adapter_Hitch(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> imgBen) {
        // Created on each bind and captured by the click listener below; clearing it before adding
        // keeps it at exactly one URL per tap.
        List<String> imageList = new ArrayList<>();
        ImageView imageView = helper.getView(R.id.img_hitch);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.zhanwei)
                .placeholder(R.drawable.zhanwei);
        // Glide needs a Context; when no constructor supplied one, the row's view provides it.
        if (context == null) {
            context = helper.itemView.getContext();
        }
        Glide.with(context)
                .load(imgBen.get("hitch"))
                .apply(options)
                .into(imageView);
        helper.addOnClickListener(R.id.item_hitch_deleteOnclick);

        // The isEmpty check also covers a null key, which the constructors without a key parameter
        // leave in place.
        if (!TextUtils.isEmpty(key) && key.equals("true")) {
            MyUtils.end(helper.getView(R.id.item_hitch_deleteOnclick));
        }
        RelativeLayout rlative_click = helper.getView(R.id.relative_img_click);
        rlative_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageList.clear();
                imageList.add(imgBen.get("hitch"));
                FileUtils.imgPreview(context, imageList);

            }
        });

    }

}
