/*
 * Binds station search results with name and address, and chooses the rest of the row by the key
 * given to the constructor. With key "search", the row shows the same distance and spot text for
 * every item and passes one view to MyUtils.start and another to MyUtils.end. Otherwise it shows
 * the item's distance through MyUtils.km2m and the count of available car ids.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.SearchStationZhanDian;
import com.velderel.jiaan.utils.MyUtils;

public class Adapter_Recommend extends BaseQuickAdapter<SearchStationZhanDian.ReturnContentBean,BaseViewHolder> {
    public String key;

    public Adapter_Recommend(@LayoutRes int layoutResId, String key) {
        super(layoutResId);
        this.key = key;
    }

    public Adapter_Recommend(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchStationZhanDian.ReturnContentBean item) {
        helper.setText(R.id.item_txt_search_name,item.stationName);
        helper.setText(R.id.item_search_address,item.address);
        // Comparing from the literal side keeps a null key, left by the one-argument constructor,
        // out of the search branch without throwing.
        if("search".equals(key)){//当搜索的时候隐藏这些
            MyUtils.start(helper.getView(R.id.item_txt_search));
            MyUtils.end(helper.getView(R.id.item_txt_search_chewei));
            helper.setText(R.id.item_txt_search_juli,"0公里");
            helper.setText(R.id.item_txt_search,"2个车位");
            helper.addOnClickListener(R.id.linear_onItem1);
        }else{
            helper.addOnClickListener(R.id.linear_onItem1);
            helper.setText(R.id.item_txt_search_juli,MyUtils.km2m(item.distance+""));
            // Example: three entries in carIds show "3辆可用".
            helper.setText(R.id.item_txt_search_chewei,item.carIds.size()+"辆可用");
        }
    }
}
