/*
 * Fills menu rows from maps that hold an icon resource id as text under "icon" and a label under
 * "str". It also registers each row's click area with the base adapter so its child-click listener
 * receives taps.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.LiteUser;

import java.util.Map;

public class Adapter_LeftMenu extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private LiteUser liteUser;

    public Adapter_LeftMenu(@LayoutRes int layoutResId, LiteUser liteUser) {
        super(layoutResId);
        this.liteUser = liteUser;
    }

    public Adapter_LeftMenu(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> map) {
        ImageView icon = helper.getView(R.id.item_left_iocn);
        // The icon string is parsed as an integer resource id, so a missing or non-numeric value
        // throws NumberFormatException while the row is bound.
        icon.setImageResource(Integer.valueOf(map.get("icon")));

        helper.setText(R.id.item_left_name,map.get("str"));
        helper.addOnClickListener(R.id.linear_click);
    }
}
