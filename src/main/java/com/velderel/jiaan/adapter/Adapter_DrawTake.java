/*
 * Binds invoice history rows: creation time, invoice amount, title and content, then a pay button
 * or a status text depending on payResult. For unpaid invoices the button goes to MyUtils.start
 * and the status view to MyUtils.end, and the reverse applies for paid ones. The button is
 * registered for child clicks only in the unpaid case.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.JourneyInvoiceHistoryBen;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.TimeDateUtil;

public class Adapter_DrawTake extends BaseQuickAdapter<JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean, BaseViewHolder> {

    public Adapter_DrawTake(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, JourneyInvoiceHistoryBen.ReturnContentBean.InvoiceHistoryListBean item) {

        helper.setText(R.id.item_drawtake_time, TimeDateUtil.dateToStrLong(item.createTime));
        // Concatenating with an empty string makes the amount a String, so the text overload of
        // setText is used.
        helper.setText(R.id.item_drawtake_money, item.invoiceAmount + "");
        helper.setText(R.id.item_drawtake_name, item.invoiceTitle);
        helper.setText(R.id.item_drawtake_zuchefei, item.invoiceContent);
        final Button button = helper.getView(R.id.item_drawtake_zfyf);
        final TextView textView = helper.getView(R.id.item_drawtake_start);

        // A payResult of 0 is the only case that offers the pay button; any other value shows the
        // status text.
        if (item.payResult ==0){

            MyUtils.end(textView);
            MyUtils.start(button);
            helper.addOnClickListener(R.id.item_drawtake_zfyf);

        }else {

            MyUtils.end(button);
            MyUtils.start(textView);

            // States 0 to 4 map to labels; any other state sets no text, so a reused row keeps its
            // earlier status string.
            switch (item.state) {
                case 0:
                    helper.setText(R.id.item_drawtake_start, "待确认");
                    break;
                case 1:
                    helper.setText(R.id.item_drawtake_start, "待开票");
                    break;
                case 2:
                    helper.setText(R.id.item_drawtake_start, "待邮寄");
                    break;
                case 3:
                    helper.setText(R.id.item_drawtake_start, "已邮寄");
                    break;
                case 4:
                    helper.setText(R.id.item_drawtake_start, "已驳回");
                    break;
            }
        }




    }
}
