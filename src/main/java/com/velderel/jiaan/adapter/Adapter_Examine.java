/*
 * Binds car application rows. Each row gets a status badge chosen from the application's state and
 * shows the licence in the brand view. Two views are passed to MyUtils.listEndView, and the row
 * container is registered for child clicks. Text and background are set in every branch, so a
 * reused badge never keeps an earlier state's look.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarApplyInfosBen;
import com.velderel.jiaan.utils.MyUtils;

import java.util.List;

public class Adapter_Examine
        extends BaseQuickAdapter<CarApplyInfosBen.ReturnContentBean.ReturnListVosBean, BaseViewHolder> {

    private Context context;

    public Adapter_Examine(int layoutResId, @Nullable List<CarApplyInfosBen.ReturnContentBean.ReturnListVosBean> data) {
        super(layoutResId, data);
    }

    public Adapter_Examine(@Nullable List<CarApplyInfosBen.ReturnContentBean.ReturnListVosBean> data) {
        super(data);
    }

    /**
     * Only this constructor sets context.
     */
    public Adapter_Examine(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CarApplyInfosBen.ReturnContentBean.ReturnListVosBean item) {

        MyUtils.listEndView(helper.getView(R.id.item_carenter_carLicense), helper.getView(R.id.item_carenter_number));

        helper.addOnClickListener(R.id.linear_click_carEnter);

        TextView textView = (TextView) helper.getView(R.id.item_carenter_carStatus);
//        state  0是未处理，1是通过，3是待完善，其余是拒绝
        if (item.getState() == 0) {
            textView.setText("未处理");
            textView.setBackgroundResource(R.drawable.stroke_zx_bg);

        } else if (item.getState() == 1) {
            textView.setText("通过");
            textView.setBackgroundResource(R.drawable.stroke_zx_bg);
        } else if (item.getState() == 3) {
            textView.setText("待完善");
            textView.setBackgroundResource(R.drawable.stroke_zx_bg);

        } else {
            // States other than 0, 1 and 3 land here. The stroke drawable is swapped for a plain
            // colour taken from the view's own context, which does not depend on the context field
            // being set.
            textView.setText("拒绝");
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.setting_textcolor4));
        }

        // The brand view is filled with the licence string.
        helper.setText(R.id.item_carEnter_brand, item.getLicense());

    }
}
