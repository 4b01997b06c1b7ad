/*
 * Draws labels whose text, text colour and background colour come from each item's colour strings.
 */
package com.velderel.jiaan.adapter;

import android.graphics.Color;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarFuelOilListBen;

public class LabelsAdapter extends BaseQuickAdapter<CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean.Slabels,
        BaseViewHolder> {
    public LabelsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarFuelOilListBen.ReturnContentBean.CarFuelOilVosBean.Slabels item) {

        // The pressed and normal colours are set to the same value, so pressing does not change
        // the look. Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on text it cannot read.
        SuperTextView superTextView = helper.getView(R.id.superTextView);
        //按下状态背景色

        superTextView.getShapeBuilder().setShapeSelectorPressedColor(Color.parseColor(item.getBackgroundColor())).into
                (superTextView);
        //普通状态背景色
        superTextView.getShapeBuilder().setShapeSelectorNormalColor(Color.parseColor(item.getBackgroundColor())).into
                (superTextView);
        //设置中间文本及颜色
        superTextView.setCenterString(item.getText());
        // The text colour is parsed the same way and throws on the same bad input.
        superTextView.setCenterTextColor(Color.parseColor(item.getTextColor()));
    }
}
