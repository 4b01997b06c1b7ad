/*
 * Draws messages as a vertical timeline, with each row showing the creation time and title. The
 * row at adapter position 0 is styled as the head of the line. Each bind sets visibility, text
 * colors and the dot drawable in both branches, so a recycled row never keeps the styling of its
 * previous position.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.MsgBen;
import com.velderel.jiaan.utils.TimeDateUtil;

import java.util.List;

public class Adapter_Msg extends BaseQuickAdapter<MsgBen.ReturnContentBean,BaseViewHolder> {


    public Adapter_Msg(@LayoutRes int layoutResId, @Nullable List<MsgBen.ReturnContentBean> data) {
        super(layoutResId, data);
    }

    public Adapter_Msg(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBen.ReturnContentBean item) {
        TextView txtLineTop = helper.getView(R.id.tvTopLine);//每条数据上方的连线
        TextView txtSiteTime = helper.getView(R.id.tvAcceptTime);
        TextView txtSiteDetail = helper.getView(R.id.tvAcceptStation);
        TextView txtDot = helper.getView(R.id.tvDot);
        txtSiteTime.setText( TimeDateUtil.dateToStrLong(item.createTime) );
        txtSiteDetail.setText(item.title);

        // Position 0 hides the connector above it and uses the darker gray with the first-dot
        // drawable. All other positions show the connector and use the lighter gray with the
        // normal dot.
        if(helper.getAdapterPosition()==0){ //第一条数据处理
            txtLineTop.setVisibility(View.GONE);
            txtSiteTime.setTextColor(0xFF555555);
            txtSiteDetail.setTextColor(0xFF555555);
            txtDot.setBackgroundResource(R.drawable.timelline_dot_first);
        }else{
            txtLineTop.setVisibility(View.VISIBLE);
            txtSiteTime.setTextColor(0xFF999999);
            txtSiteDetail.setTextColor(0xFF999999);
            txtDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        }
    }
}
