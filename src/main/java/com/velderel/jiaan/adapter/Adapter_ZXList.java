/*
 * Renders option buttons from maps: the "string" entry is the label, and an optional "btnStart"
 * entry picks the style. Each label is registered for child clicks, so the owning screen handles
 * the tap.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;

import java.util.Map;

public class Adapter_ZXList extends BaseQuickAdapter<Map<String,String>,BaseViewHolder> {
    public Adapter_ZXList(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String,String> item) {
        TextView txt = (TextView) helper.getView(R.id.item_zx_text);
        // The "pre" background is applied first, so a row without "btnStart" gets it, but its text
        // colour is not reset and stays as set by any earlier bind.
        txt.setBackgroundResource(R.drawable.recharge_choosebutton_pre);
        if(item.get("btnStart")!=null){
            // This is a substring test, so "0" and also "10" give the pre background with white
            // text, while "1" gives the nor background with black text.
            if(item.get("btnStart").contains("0")){
                txt.setBackgroundResource(R.drawable.recharge_choosebutton_pre);
                txt.setTextColor(0xFFFFFFFF);
            }else{
                txt.setBackgroundResource(R.drawable.recharge_choosebutton_nor);
                txt.setTextColor(0xFF000000);
            }
        }
        helper.setText(R.id.item_zx_text, item.get("string"));
        helper.addOnClickListener(R.id.item_zx_text);
    }
}
