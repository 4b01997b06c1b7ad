/*
 * Binds an owner's order row: the order state number picks a status label and, for some states, a
 * color. The order id, plate and creation time are then filled in. Before the switch, the status
 * color is reset to the color the view had when first inflated, which is cached on the view
 * itself. Because of that reset, states that set no color never show a color left over from
 * another row. Clicks on the row area go to the base adapter's child-click listener, and state
 * colors are read through the context set only by the constructor taking one.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.OwnerOrderListBen;
import com.velderel.jiaan.utils.TimeDateUtil;

import java.util.List;

public class Adapter_Owner extends BaseQuickAdapter<OwnerOrderListBen.ReturnContentBean.ReturnListVosBean, BaseViewHolder> {
    private Context context;

    public Adapter_Owner(@LayoutRes int layoutResId, @Nullable List<OwnerOrderListBen.ReturnContentBean.ReturnListVosBean> data) {
        super(layoutResId, data);
    }

    public Adapter_Owner(@Nullable List<OwnerOrderListBen.ReturnContentBean.ReturnListVosBean> data) {
        super(data);
    }

    public Adapter_Owner(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerOrderListBen.ReturnContentBean.ReturnListVosBean item) {
        TextView textOwenrState = helper.getView(R.id.item_owenr_state);
        // Cases 0, 8, 9, 10 and the default set only the text. For those rows the text color is
        // the one the view had when it was first inflated.
        if (textOwenrState.getTag(R.id.item_owenr_state) == null) {
            // The tag is keyed by the view id, so it sits alongside any other tags. It is stored
            // once per view instance and reused every time that view is bound again.
            textOwenrState.setTag(R.id.item_owenr_state, textOwenrState.getTextColors());
        }
        textOwenrState.setTextColor((ColorStateList) textOwenrState.getTag(R.id.item_owenr_state));
        // States 3 and 4 share "确认取车", and states 6 and 7 share "确认还车", both in the same color.
        // Example: state 5 gives "用车中" in its own color, while state 9 gives "租客取消" in the
        // inflated color. Values outside 0 to 10 clear the text.
        switch (item.getState()) {
            case 0:
                helper.setText(R.id.item_owenr_state, "平台取消");
                break;
            case 1:
                textOwenrState.setTextColor(context.getResources().getColor(R.color.setting2_color));
                textOwenrState.setText("待接单");
                break;
            case 2:
                textOwenrState.setTextColor(context.getResources().getColor(R.color.setting2_color));
                textOwenrState.setText("待支付");
                break;
            case 3:
            case 4:
                textOwenrState.setTextColor(context.getResources().getColor(R.color.setting_textcolor12));
                textOwenrState.setText("确认取车");
                break;
            case 5:
                textOwenrState.setTextColor(context.getResources().getColor(R.color.setting_textcolor6));
                textOwenrState.setText("用车中");
                break;
            case 6:
            case 7:
                textOwenrState.setTextColor(context.getResources().getColor(R.color.setting_textcolor12));
                textOwenrState.setText("确认还车");
                break;
            case 8:
                helper.setText(R.id.item_owenr_state, "车主取消");
                break;
            case 9:
                helper.setText(R.id.item_owenr_state, "租客取消");
                break;
            case 10:
                helper.setText(R.id.item_owenr_state, "结束订单");
                break;
            default:helper.setText(R.id.item_owenr_state, "");
        }

        helper.addOnClickListener(R.id.linear_owner_click);
        helper.setText(R.id.item_owenr_dId, item.getDId() + "");
        helper.setText(R.id.item_owenr_carLicense, item.getCarLicense());
        helper.setText(R.id.item_owenr_createTime, TimeDateUtil.dateToStrLong(item.getCreateTime()));

    }
}
