/*
 * A grouped list, where each group has a header, a footer and child rows, each row with a
 * checkbox. Checking or unchecking a row updates running totals held by the adapter: a count, a
 * sum, and lists of order ids and amounts. Each change is then reported through a static callback.
 * The totals are built only from taps, not recomputed from the entities' flags. The callback is
 * static, so it is shared by all instances and must be set with setmCallBack before any row is
 * tapped.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.blankj.ALog;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.ChildEntity;
import com.velderel.jiaan.model.GroupEntity;
import com.velderel.jiaan.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupedListAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The number of rows checked through taps, raised on check and lowered on uncheck.
     */
    public int drawNum = 0;
    /**
     * The running sum of checked amounts. For example, checking 12.50 and then 7.25 gives 19.75,
     * which setSca formats to two places before it is sent.
     */
    public Double drawMaxMoney = 0d;

    /**
     * Passed to the callback by reference. Removal is by value, so when two rows share an amount,
     * the first equal string is the one removed.
     */
    private List<String> listId = new ArrayList<>();
    private List<String> listMoneyList = new ArrayList<>();

    private ArrayList<GroupEntity> mGroups;

    public GroupedListAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as no groups.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with null children counts as having none.
        ArrayList<ChildEntity> children = mGroups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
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
        return R.layout.item_draw;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_header, entity.getHeader());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        GroupEntity entity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_footer, entity.getFooter());
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, int childPosition) {
        final ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.item_draw_time, entity.getDrawData());
        holder.setText(R.id.item_draw_startAddres, entity.getDrawStartAddress());
        holder.setText(R.id.item_draw_endAddres, entity.getDrawEndAddress());
        holder.setText(R.id.item_draw_money, entity.getDrawMaxMoney());

        final CheckBox checkBox = holder.get(R.id.item_draw_check);
        // Stores the holder's layout position, which counts the header and footer rows in the flat
        // list.
        entity.setId(holder.getLayoutPosition());


        entity.getId();
        entity.getOrderIdStr();

        // Restores the saved state before the click listener is set; setChecked does not fire an
        // OnClickListener.
        checkBox.setChecked(entity.isDrawCkeck());

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time the click listener runs, the CheckBox has already toggled, so
                // isChecked is the new state.
                entity.drawCkeck = checkBox.isChecked();

                if (checkBox.isChecked()) {

                    checkBox.setChecked(true);
                    drawNum++;

                    listId.add(entity.getOrderIdStr());
                    listMoneyList.add(entity.getDrawMaxMoney());

                    // Double.valueOf throws NumberFormatException if the amount text is not a
                    // number.
                    drawMaxMoney = drawMaxMoney + Double.valueOf(entity.getDrawMaxMoney());
                    doCallBackMethod(listId, listMoneyList, drawNum, MyUtils.setSca(String.valueOf(drawMaxMoney), 2), "add");
                    ALog.i("添加");
                } else {

                    drawNum--;

                    listId.remove(entity.getOrderIdStr());
                    listMoneyList.remove(entity.getDrawMaxMoney());

                    drawMaxMoney = drawMaxMoney - Double.valueOf(entity.getDrawMaxMoney());
                    doCallBackMethod(listId, listMoneyList, drawNum, MyUtils.setSca(String.valueOf(drawMaxMoney), 2), "del");
                    checkBox.setChecked(false);
                    ALog.i("删除");
                }
            }

        });
    }


    /**
     * Shared by every instance; the last one set wins.
     */
    private static OnClickDraw mCallBack;

    public interface OnClickDraw {
        void getNumMoney(List<String> listId, List<String> listMoney, int drawNum, String drawMaxMoney, String type);
    }

    public static void setmCallBack(OnClickDraw mCallBack1) {
        mCallBack = mCallBack1;
    }

    /**
     * Throws NullPointerException if no callback has been set.
     */
    public static void doCallBackMethod(List<String> listId, List<String> listMoneyList, int drawNum, String drawMaxMoney, String type) {
        mCallBack.getNumMoney(listId, listMoneyList, drawNum, drawMaxMoney, type);
    }

}
