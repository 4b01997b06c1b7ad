/*
 * List adapter over maps of string keys to Uri values whose convert writes nothing into the row,
 * so each row shows its inflated layout unchanged. One constructor takes only the layout id, and
 * the other also takes an initial list.
 */
package com.velderel.jiaan.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class Adapter_TuCaoJLu extends BaseQuickAdapter<Map<String, Uri>, BaseViewHolder> {
    public Adapter_TuCaoJLu(@LayoutRes int layoutResId,
                            @Nullable List<Map<String, Uri>> data) {
        super(layoutResId, data);
    }

    public Adapter_TuCaoJLu(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Uri> item) {}
}
