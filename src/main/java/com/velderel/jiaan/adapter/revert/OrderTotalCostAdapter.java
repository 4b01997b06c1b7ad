/*
 * Shows a grouped cost list in which each ContentDataBean is a group. Each group has a header row
 * with left text and an optional icon. When the group's headerIsMore string parses as true, its
 * CoinConvert entries follow as child rows with left and right text. Expansion state is stored on
 * the model entities, not in the adapter: expandGroup and collapseGroup write "true" or "false"
 * there and then refresh. The listener set through the two-argument constructor receives header
 * taps; with the one-argument constructor it stays null and those taps do nothing.
 */
package com.velderel.jiaan.adapter.revert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.allen.library.SuperTextView;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.PayOrderDetailModel;
import com.velderel.jiaan.utils.MyUtils;

import java.util.List;

public class OrderTotalCostAdapter extends GroupedRecyclerViewAdapter {

    private Context mContext;
    /**
     * Shared by reference with the caller, and the expand methods change its entities in place.
     */
    private List<PayOrderDetailModel.ContentDataBean> contentDataBean;
    private OnSuperTextViewClickListener onSuperTextViewClickListener;

    public OrderTotalCostAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public OrderTotalCostAdapter(Context context, OnSuperTextViewClickListener onSuperTextViewClickListener) {
        super(context);
        this.mContext = context;
        this.onSuperTextViewClickListener = onSuperTextViewClickListener;
    }

    public List<PayOrderDetailModel.ContentDataBean> getContentDataBean() {
        return contentDataBean;
    }

    public void setContentDataBean(List<PayOrderDetailModel.ContentDataBean> contentDataBean) {
        // Only stores the list and triggers no refresh, so the caller refreshes the list after
        // setting it.
        this.contentDataBean = contentDataBean;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the adapter can be attached before setContentDataBean
        // is called.
        return contentDataBean == null ? 0 : contentDataBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, so their child rows are not laid out at all.
        if (!isExpand(groupPosition))
            return 0;
        List<PayOrderDetailModel.ContentDataBean.CoinConvertBean> children = contentDataBean.get(groupPosition).getCoinConvert();
        // A null CoinConvert list counts as zero children, which also keeps onBindChildViewHolder
        // from being reached for it.
        return children != null ? children.size() : 0;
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
        return R.layout.item_cost_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return viewType;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_cost_convert;
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        final PayOrderDetailModel.ContentDataBean entity = contentDataBean.get(groupPosition);
        SuperTextView superTextView = holder.get(R.id.coin_header);
        // A zero id means the name on the entity resolved to no drawable. The icon is then
        // cleared, and a tap on the left text goes to the row.
        if (MyUtils.getResId(mContext, entity.getHeaderRightTvDrawableRight()) != 0) {
            superTextView.setLeftTvDrawableRight(mContext.getDrawable(MyUtils.getResId(mContext, entity.getHeaderRightTvDrawableRight())));
            if (onSuperTextViewClickListener != null) {
                // The view argument is passed as null here; only the holder and group position
                // identify the tap.
                superTextView.setLeftTvClickListener(() -> {
                    onSuperTextViewClickListener.onSuperLeftTextClick(null, holder, groupPosition);
                });
            }
        } else {
            superTextView.setLeftTvDrawableRight(null);
            superTextView.setLeftTvClickListener(superTextView::performClick);
        }
        superTextView.setLeftString(entity.getHeaderLeftTextString());
        // groupPosition is captured when the header is bound, so the callback reports the position
        // the row had at that bind.
        superTextView.setOnSuperTextViewClickListener(superTextView1 -> {
            if (onSuperTextViewClickListener != null)
                onSuperTextViewClickListener.onSuperTextClick(superTextView1, holder, groupPosition);
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Reached only when getChildrenCount returned more than zero, so the group is expanded and
        // getCoinConvert is non-null.
        final PayOrderDetailModel.ContentDataBean.CoinConvertBean entity = contentDataBean.get(groupPosition)
                .getCoinConvert().get(childPosition);
        SuperTextView superTextView = holder.get(R.id.coin_convert);
        superTextView.setLeftString(entity.getConvertLeftTextString());
        superTextView.setRightString(entity.getConvertRightTextString());
    }

    public boolean isExpand(int groupPosition) {
        PayOrderDetailModel.ContentDataBean entity = contentDataBean.get(groupPosition);
        // Boolean.valueOf(String) is true only for "true" in any letter case; "TRUE" expands,
        // while "1", "yes" or null collapse.
        return Boolean.valueOf(entity.getHeaderIsMore());
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    public void expandGroup(int groupPosition, boolean animate) {
        PayOrderDetailModel.ContentDataBean entity = contentDataBean.get(groupPosition);
        // The flag is set before notifying, so getChildrenCount already reports the new child
        // count when the list asks for it.
        entity.setHeaderIsMore("true");
        if (animate) {
            // The animated path notifies only this group's children; the other path refreshes
            // every group.
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    public void collapseGroup(int groupPosition, boolean animate) {
        PayOrderDetailModel.ContentDataBean entity = contentDataBean.get(groupPosition);
        // As in expandGroup, the flag changes first so the child count is already zero when the
        // refresh runs.
        entity.setHeaderIsMore("false");
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * onSuperTextClick is for a tap on the whole header row; onSuperLeftTextClick is for the left
     * text when a drawable is shown, with a null view.
     */
    public interface OnSuperTextViewClickListener {

        void onSuperTextClick(View view, BaseViewHolder holder, int groupPosition);

        void onSuperLeftTextClick(View view, BaseViewHolder holder, int groupPosition);
    }
}
