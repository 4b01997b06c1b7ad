package com.velderel.jiaan.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.ChildEntity;
import com.velderel.jiaan.model.GroupEntity;
import com.velderel.jiaan.utils.MyUtils;

import java.util.ArrayList;

/**
 * Stations with their cars: the header shows the station and its distance, each child row a car
 * (name and licence in drawData, mileage in drawStartAddress). There are no footers.
 */
public class NoFooterAdapter1 extends GroupedRecyclerViewAdapter {

    private ArrayList<GroupEntity> mGroups;

    public NoFooterAdapter1(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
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
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_carlistpinned;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_header, entity.getHeader() + "  " + MyUtils.km2m(entity.getDistance()));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        // The station views of the row layout belong to the header, so the car row hides them.
        holder.get(R.id.tv_station).setVisibility(View.GONE);
        holder.get(R.id.tv_distance).setVisibility(View.GONE);
        holder.setText(R.id.tv_carnumber, entity.getDrawData());
        holder.setText(R.id.tv_elctric, entity.getDrawStartAddress() + "km");
    }
}
