/*
 * Shows a points history as a grouped list in which every record forms one group: a header with
 * the record's creation time and exactly one child row with the reason, time and score. The
 * records are held in mGroups, which setNewData replaces and addData extends. Group and child
 * counts are read from that list, and every bind indexes it by group position. No group has a
 * footer.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.UserIntegraListModel;

import java.util.ArrayList;
import java.util.List;

public class UserIntegraListAdapter extends GroupedRecyclerViewAdapter {


    private List<UserIntegraListModel.ReturnContentBean.RowsBean> mGroups;
    private Context mContext;


    public UserIntegraListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public List<UserIntegraListModel.ReturnContentBean.RowsBean> getmGroups() {
        return mGroups;
    }

    public void setNewData(List<UserIntegraListModel.ReturnContentBean.RowsBean> data) {
        // A null list is replaced by an empty one, so later counts report zero groups instead of
        // failing.
        this.mGroups = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<UserIntegraListModel.ReturnContentBean.RowsBean> data) {
        this.mGroups.addAll(data);
        notifyDataChanged();
    }

    /**
     * Empties the list without notifying the adapter, so the display changes only when a later
     * setNewData or addData call sends a notification.
     */
    public void clearData() {
        if (mGroups != null) {
            this.mGroups.clear();
        }
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each record yields a single child, so a list of three records produces three headers and
        // three children, six items in all.
        return mGroups == null ? 0 : 1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_userintegra_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return viewType;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_userintegra_convert;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        UserIntegraListModel.ReturnContentBean.RowsBean entity = mGroups.get(groupPosition);
        TextView text = holder.get(R.id.coin_header);
        text.setText(entity.getCreateTime());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        UserIntegraListModel.ReturnContentBean.RowsBean entity = mGroups.get(groupPosition);
        SuperTextView supItem = holder.get(R.id.coin_convert);
        supItem.setLeftBottomString(entity.getCreateTime());
        supItem.setLeftString(entity.getOpReason());
        supItem.setRightString(entity.getOpScore() + "分");

    }

}
