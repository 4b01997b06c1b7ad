/*
 * Shows membership levels as an expandable grouped RecyclerView list. Each UsLevelListBean is a
 * group with a header, and its privilege list supplies the child rows while the group is open. The
 * open state lives in each bean's leOpen field, where 0 means open: isExpand reads it,
 * getChildrenCount and the header arrow follow it, and expandGroup and collapseGroup write it
 * before notifying the list. Header taps are passed to the constructor's listener together with
 * the header view, the holder and the group position, and the adapter never toggles a group
 * itself.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.UserIntegralInfoOfModel;
import com.velderel.jiaan.utils.MyUtils;

import java.util.List;

public class MemberAdapter extends GroupedRecyclerViewAdapter {

    /**
     * May be null, which gives zero groups; every other method indexes this list without a null
     * check.
     */
    private List<UserIntegralInfoOfModel.ReturnContentBean.UsLevelListBean> mGroups;
    private Context mContext;
    private OnSuperTextViewClickListener onSuperTextViewClickListener;

    public MemberAdapter(Context context, List<UserIntegralInfoOfModel.ReturnContentBean.UsLevelListBean> believeBeans,OnSuperTextViewClickListener onSuperTextViewClickListener) {
        super(context);
        this.mContext = context;
        this.mGroups = believeBeans;
        this.onSuperTextViewClickListener = onSuperTextViewClickListener;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group has no children, and an open one has as many as its privilege list, or
        // none if that list is null. For example, leOpen 0 with three privileges gives 3, and
        // leOpen 1 gives 0.
        return isExpand(groupPosition) ? mGroups.get(groupPosition).getUPrivilegeList() == null ? 0 : mGroups.get(groupPosition).getUPrivilegeList().size() : 0;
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
        return R.layout.item_member_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return viewType;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_member_convert;
    }


    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        UserIntegralInfoOfModel.ReturnContentBean.UsLevelListBean entity = mGroups.get(groupPosition);
        SuperTextView ivState = holder.get(R.id.text_header);
        ImageView imageView=holder.get(R.id.img_tubiao);
        ivState.setLeftTextIsBold(true);
        // The arrow is chosen from leOpen at bind time, so the header only changes after a toggle
        // once a notify call rebinds it.
        if (isExpand(groupPosition)) {
            ivState.setRightIcon(R.mipmap.icon_puckup);
        } else {
            ivState.setRightIcon(R.mipmap.icon_spread_homepage);
        }
        ivState.setLeftString(entity.getLeName());
        ivState.setLeftBottomString(entity.getLeScore());//剩余积分
        // An icon name that MyUtils.getResId resolves to a non-zero id is loaded as a local
        // resource; otherwise Glide receives the raw string.
        if (MyUtils.getResId(mContext,entity.getLeIcon())!=0){
            Glide.with(mContext).load(MyUtils.getResId(mContext,entity.getLeIcon())).into(imageView);
        }else {
            Glide.with(mContext).load(entity.getLeIcon()).into(imageView);
        }

        // A new listener is set on every bind and captures that bind's holder and groupPosition;
        // if the outer listener is null, a tap does nothing.
        ivState.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (onSuperTextViewClickListener!=null){
                    onSuperTextViewClickListener.onSuperTextClick(superTextView,holder,groupPosition);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView ivUrl = holder.get(R.id.img_convert);
        TextView textView = holder.get(R.id.text_convert);
        // Expects a non-null privilege list here; getChildrenCount reports zero children for a
        // null list, so no child is bound for it.
        UserIntegralInfoOfModel.ReturnContentBean.UsLevelListBean.UPrivilegeListBean childEntity = mGroups.get(groupPosition).getUPrivilegeList().get(childPosition);
        if (MyUtils.getResId(mContext,childEntity.getPIconOne())!=0){
            Glide.with(mContext).load(MyUtils.getResId(mContext,childEntity.getPIconOne())).into(ivUrl);
        }else {
            Glide.with(mContext).load(childEntity.getPIconOne()).into(ivUrl);
        }
        textView.setText(childEntity.getPName());
    }

    /**
     * leOpen 0 means open; any other value, such as the 1 written by collapseGroup, means
     * collapsed.
     */
    public boolean isExpand(int groupPosition) {
        UserIntegralInfoOfModel.ReturnContentBean.UsLevelListBean entity = mGroups.get(groupPosition);
        return entity.getLeOpen()==0;
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * leOpen is set before notifying, so getChildrenCount already reports the new children when
     * the list asks. With animate, notifyChildrenInserted gives a row-insert update; otherwise
     * notifyDataChanged refreshes the whole list.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        UserIntegralInfoOfModel.ReturnContentBean.UsLevelListBean entity = mGroups.get(groupPosition);
        entity.setLeOpen(0);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Mirrors expandGroup: leOpen becomes 1 first, so getChildrenCount has dropped to zero before
     * notifyChildrenRemoved or notifyDataChanged runs.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        UserIntegralInfoOfModel.ReturnContentBean.UsLevelListBean entity = mGroups.get(groupPosition);
        entity.setLeOpen(1);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
    public interface OnSuperTextViewClickListener{
        void onSuperTextClick(View view,BaseViewHolder holder,int groupPosition);
    }
}
