package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;

/**
 * 地点搜索结果列表：每行显示名称和地址，点整行触发 item child click（调用方取 getData().get(position)）。
 * The row layout (item_baidupoi) needs item_poi_layout, item_poi_title and item_poi_address.
 */
public class Adapte_BaiDuPoi extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public Adapte_BaiDuPoi(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.item_poi_title, item.getTitle());
        helper.setText(R.id.item_poi_address, item.getSnippet());
        helper.addOnClickListener(R.id.item_poi_layout);
    }
}
