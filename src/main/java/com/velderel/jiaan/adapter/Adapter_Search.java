/*
 * List adapter over string-keyed maps whose convert writes nothing into the row, so each row shows
 * its inflated layout as defined. Both constructors forward the layout id, and one of them also
 * forwards an initial data list.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class Adapter_Search extends BaseQuickAdapter<Map<String, String>,BaseViewHolder> {
    public Adapter_Search(@LayoutRes int layoutResId,
                               @Nullable List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    public Adapter_Search(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        
    }
}
