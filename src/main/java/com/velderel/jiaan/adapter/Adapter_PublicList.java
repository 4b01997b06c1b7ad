/*
 * Generic one-line list: each map's "pubVlue" entry becomes the row text, and taps on the row
 * container are forwarded to the base adapter's child-click listener. A map without that key
 * passes null, which leaves the row text empty.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;

import java.util.List;
import java.util.Map;

public class Adapter_PublicList extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public Adapter_PublicList(@LayoutRes int layoutResId, @Nullable List<Map<String, String>> data) {
        super(layoutResId,data);
    }

    public Adapter_PublicList(@Nullable List<Map<String, String>> data) {
        super(data);
    }

    public Adapter_PublicList(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> map) {
        helper.addOnClickListener(R.id.linear_public);
        helper.setText(R.id.item_public_text, map.get("pubVlue"));
    }
}
