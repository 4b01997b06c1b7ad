/*
 * Feeds a grouped filter list shown in a popup. Each FilterDataBean is a group with a header row
 * and, while its headerIsMore flag is set, one child row per FilterConvertBean. The list must be
 * set through setContentDataBean before rows bind; with no list the adapter reports zero groups.
 * Header and child clicks are not handled here but forwarded to an OnSuperTextViewClickListener,
 * which can call expandGroup or collapseGroup to flip the flag and refresh. No footers are shown.
 */
package com.velderel.jiaan.adapter.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.allen.library.SuperTextView;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.FilterDataModel;

import java.util.List;

public class FilterPopupAdapter extends GroupedRecyclerViewAdapter {
    /**
     * Holds the caller's list reference, so edits made to that list elsewhere appear after the
     * next notify call.
     */
    private List<FilterDataModel.ReturnContentBean.FilterDataBean> contentDataBean;
    /**
     * Null with the one-argument constructor, in which case clicks are ignored.
     */
    private OnSuperTextViewClickListener onSuperTextViewClickListener;

    public FilterPopupAdapter(Context context) {
        super(context);
    }

    public FilterPopupAdapter(Context context, OnSuperTextViewClickListener onSuperTextViewClickListener) {
        super(context);
        this.onSuperTextViewClickListener = onSuperTextViewClickListener;
    }

    public List<FilterDataModel.ReturnContentBean.FilterDataBean> getContentDataBean() {
        return contentDataBean;
    }

    public void setContentDataBean(List<FilterDataModel.ReturnContentBean.FilterDataBean> contentDataBean) {
        this.contentDataBean = contentDataBean;
    }

    @Override
    public int getGroupCount() {
        return contentDataBean == null ? 0 : contentDataBean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports zero children, so its child rows are never bound; an expanded
        // group with a null convert list also gives zero.
        return isExpand(groupPosition) ?
                contentDataBean.get(groupPosition).getFilterConvert() == null ? 0
                        : contentDataBean.get(groupPosition).getFilterConvert().size()
                : 0;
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
        return R.layout.item_brand_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return viewType;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_filter_convert;
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final FilterDataModel.ReturnContentBean.FilterDataBean entity = contentDataBean.get(groupPosition);
        SuperTextView brandModelHeader = (SuperTextView) holder.get(R.id.item_brandHeader);
        // TextView.setTextSize with a bare float uses sp, so the header text is 10sp.
        brandModelHeader.getLeftTextView().setTextSize(10);
        brandModelHeader.setLeftTextIsBold(true);
        brandModelHeader.setLeftString(entity.getHeaderTextString());
        // The right icon reflects the group's headerIsMore flag as it stands when the header is
        // bound.
        if (!isExpand(groupPosition)) {
            brandModelHeader.setRightIcon(R.mipmap.icon_puckup);
        } else {
            brandModelHeader.setRightIcon(R.mipmap.icon_spread_homepage);
        }
        // A fresh listener is set on each bind, so a recycled header reports the group it
        // currently shows.
        brandModelHeader.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (onSuperTextViewClickListener != null) {
                    onSuperTextViewClickListener.onSuperHeaderTextClick(superTextView, holder, groupPosition);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // Reached only for expanded groups, because getChildrenCount returns zero for the others.
        final FilterDataModel.ReturnContentBean.FilterDataBean.FilterConvertBean entity = contentDataBean.get(groupPosition).getFilterConvert().get(childPosition);
        SuperTextView brandModelConvert = (SuperTextView) holder.get(R.id.item_brandConvert);
        brandModelConvert.setCenterString(entity.getConvertCenterTextString());
        brandModelConvert.getCenterTextView().setTextSize(entity.getConvertCenterTextSize());
        // A selected chip uses the pressed color for both normal and pressed states and an
        // unselected one uses the normal color for both, so pressing never changes the color;
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        if (entity.isConvertIsSelect()) {
            brandModelConvert.getShapeBuilder()
                    .setShapeSelectorNormalColor(Color.parseColor(entity.getConvertHotShapeSelectorPressedColor()))
                    .into(brandModelConvert);
            brandModelConvert.getShapeBuilder()
                    .setShapeSelectorPressedColor(Color.parseColor(entity.getConvertHotShapeSelectorPressedColor()))
                    .into(brandModelConvert);
        } else {
            brandModelConvert.getShapeBuilder()
                    .setShapeSelectorNormalColor(Color.parseColor(entity.getConvertHotShapeSelectorNormalColor()))
                    .into(brandModelConvert);
            brandModelConvert.getShapeBuilder()
                    .setShapeSelectorPressedColor(Color.parseColor(entity.getConvertHotShapeSelectorNormalColor()))
                    .into(brandModelConvert);
        }
        brandModelConvert.setCenterTextColor(Color.parseColor(entity.getConvertCenterTextColor()));
        brandModelConvert.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                if (onSuperTextViewClickListener != null) {
                    onSuperTextViewClickListener.onSuperConvertTextClick(superTextView, holder, groupPosition, childPosition);
                }
            }
        });
    }

    /**
     * Positions passed to these callbacks are the ones captured when the row was bound.
     */
    public interface OnSuperTextViewClickListener {
        void onSuperHeaderTextClick(View view, BaseViewHolder holder, int groupPosition);

        void onSuperConvertTextClick(View view, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    /**
     * Throws if the list was never set or the position is out of range.
     */
    public boolean isExpand(int groupPosition) {
        FilterDataModel.ReturnContentBean.FilterDataBean entity = contentDataBean.get(groupPosition);
        return entity.isHeaderIsMore();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying so getChildrenCount already returns the new count during
     * the refresh; animate chooses an insertion notice for this group over a full refresh.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        contentDataBean.get(groupPosition).setHeaderIsMore(true);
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
     * Clears the flag first so the group reports zero children; animate chooses a removal notice
     * over a full refresh.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        contentDataBean.get(groupPosition).setHeaderIsMore(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
