/*
 * Drives a two-level attribute filter list: each row shows an attribute title and a summary of the
 * chosen values, with a grid of that attribute's values served by a child adapter. Tapping the row
 * header flips the attribute's open flag and redraws, so an open attribute shows all its values
 * and a closed one an empty sublist. Selections reported by the child adapter update the
 * attribute's summary and chosen list, then reach the owner through callbacks that are called
 * without null checks. When sKey contains "carBaseInfo", the summary text is blanked and check
 * clicks are forwarded with the attribute's upStr.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderel.jiaan.R;
import com.velderel.jiaan.model.UploadCarInfoDataBen;
import com.velderel.jiaan.view.AutoMeasureHeightGridView;
import com.velderel.jiaan.view.OnClickListenerWrapper;

import java.util.ArrayList;
import java.util.List;

public class CarInfoRightSideslipLayAdapter extends SimpleBaseAdapter<UploadCarInfoDataBen.ReturnContentBean.AttrBean> {
    public SelechDataCallBack selechDataCallBack;
    public SelechMoreCallBack mSelechMoreCallBack;
    public OnCkeckCallClick mCkeckCallClick;
    /**
     * Stays null when the two-argument constructor is used, which turns off both "carBaseInfo"
     * branches.
     */
    private String sKey;
    public CarInfoRightSideslipLayAdapter(Context context, List<UploadCarInfoDataBen.ReturnContentBean.AttrBean> data) {
        super(context, data);
    }

    public CarInfoRightSideslipLayAdapter(Context context, List<UploadCarInfoDataBen.ReturnContentBean.AttrBean> data, String sKey) {
        super(context, data);
        this.sKey=sKey;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_right_sideslip_lay;

    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {

        //第一级
        TextView itemFrameTitleTv = holder.getView(R.id.item_frameTv);
        TextView itemFrameSelectTv = holder.getView(R.id.item_selectTv);
        LinearLayout layoutItem = holder.getView(R.id.item_select_lay);
        //第二级
        AutoMeasureHeightGridView itemFrameGv = holder.getView(R.id.item_selectGv);
        itemFrameGv.setFocusable(false);
        itemFrameGv.setVisibility(View.VISIBLE);


        final UploadCarInfoDataBen.ReturnContentBean.AttrBean mAttr = getData().get(position);
        itemFrameTitleTv.setText(mAttr.getKey());
        itemFrameSelectTv.setText(mAttr.getShowStr());
        // A row with null vals is hidden with GONE and gets no click listener, but its view is
        // still returned.
        if (mAttr.getVals()!=null){
            convertView.setVisibility(View.VISIBLE);
            if (mAttr.isIsoPen()){
                // The header and the layout carry the grid as their tag, and the grid carries its
                // position (set below), so the click listener can go from the clicked layout to
                // the grid to the position and then to the attribute.
                itemFrameSelectTv.setTag(itemFrameGv);
                itemFrameSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_prodcatelist, 0);
                fillLv2CateViews(mAttr,mAttr.getVals(),itemFrameGv);
                layoutItem.setTag(itemFrameGv);
            }else {
                // subList(0, 0) is an empty view of vals, so a closed attribute's grid holds no
                // items while its summary text stays visible.
                fillLv2CateViews(mAttr,mAttr.getVals().subList(0, 0),itemFrameGv);
                itemFrameSelectTv.setText(mAttr.getShowStr());
                itemFrameSelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_prodcatelist, 0);
                layoutItem.setTag(itemFrameGv);
                itemFrameSelectTv.setVisibility(View.VISIBLE);

            }

            layoutItem.setOnClickListener(onClickListener);
        }else {
            convertView.setVisibility(View.GONE);
        }

        // Set on every bind after the branches, so a reused grid always points at the row now
        // bound.
        itemFrameGv.setTag(position);
        // In carBaseInfo mode the summary text set above is overwritten with an empty string.
        if (!TextUtils.isEmpty(sKey)&&sKey.contains("carBaseInfo")){
            itemFrameSelectTv.setText("");
        }

        return convertView;
    }

    /**
     *  填充二级选项列表并设置其回调
     * @param mAttr
     * @param mChildCate
     * @param childLvGV
     */

    private void fillLv2CateViews(final UploadCarInfoDataBen.ReturnContentBean.AttrBean mAttr, List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> mChildCate, final AutoMeasureHeightGridView childLvGV) {
        // The first bind of a grid creates the child adapter, sharing the attribute's selected
        // list with it. Later binds of a reused grid take the existing adapter, give it this
        // attribute's selected list and replace its items.
        CarInfoRightSideslipLayChildAdapter mChildAdapter = null;
        // Ensures the child adapter always receives a non-null list to hold the selections.
        if (mAttr.getSelectVals()==null){
            mAttr.setSelectVals(new ArrayList<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean>());
        }
        if (childLvGV.getAdapter() == null) {

                mChildAdapter  = new CarInfoRightSideslipLayChildAdapter(context,mChildCate, mAttr.getSelectVals(),sKey);
                childLvGV.setAdapter(mChildAdapter);
            
        } else {
        	mChildAdapter = (CarInfoRightSideslipLayChildAdapter) childLvGV.getAdapter();
        	mAttr.setSelectVals(mAttr.getSelectVals());
        	mChildAdapter.setSeachData(mAttr.getSelectVals());
        	mChildAdapter.replaceAll(mChildCate);
            
        }

        // The callbacks are set on every bind, with closures over this row's mAttr.
        mChildAdapter.setSlidLayFrameChildCallBack(new CarInfoRightSideslipLayChildAdapter.SlidLayFrameChildCallBack() {
            @Override
            public void CallBackSelectData(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> seachData) {
                // The model is updated and redrawn first; then the owner receives detached copies
                // of the selection, keyed by the attribute's key, through selechDataCallBack,
                // which must already be set.
                mAttr.setShowStr(setupSelectStr(seachData));
                mAttr.setSelectVals(seachData);
                notifyDataSetChanged();
                selechDataCallBack.setupAttr(setupSelectDataStr(seachData),mAttr.getKey());
            }
        });

        // Unlike the select path, this path does not redraw, so the new summary appears only at
        // the next notify; mSelechMoreCallBack must already be set.
        mChildAdapter.setShowPopCallBack(new CarInfoRightSideslipLayChildAdapter.ShowPopCallBack() {
                                                              @Override
                                                              public void setupShowPopCallBack(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> seachData) {
                                                                  mAttr.setSelectVals(seachData);
                                                                  mAttr.setShowStr(setupSelectStr(seachData));
                                                                  mSelechMoreCallBack.setupMore(seachData);
                                                              }
                                                          }

        );
        // Check clicks are forwarded only in carBaseInfo mode, and mCkeckCallClick must be set
        // before one arrives.
        if (!TextUtils.isEmpty(sKey)&&sKey.contains("carBaseInfo")) {
        	mChildAdapter.setmCheckCallClick(new CarInfoRightSideslipLayChildAdapter.CheckCallClick() {
				
				@Override
				public void onCheckClick(UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean vals) {
					mCkeckCallClick.onCheckClick(vals, mAttr.getUpStr());
					
				}
			});
		}

    }

    /**
     * Joins the values with commas: for example, A, B, C becomes "A,B,C" and a single A becomes
     * "A". Both a null list and an empty list give "".
     */
    private String setupSelectStr(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> data){

        StringBuilder builder = new StringBuilder();
        if (data!=null){
            for (int i=0;i<data.size();i++){
               if (data.size()==1){
                   builder.append(data.get(i).getVal());
               }else {
                   if (i==data.size()-1){
                       builder.append(data.get(i).getVal());
                   }else {
                       builder.append(data.get(i).getVal()+",");
                   }
               }
            }
            return new String(builder);
        }
        return "";
    }

    /**
     * Copies only val and typeId into new beans, so the owner gets a list separate from the one
     * the child adapter holds. A null input returns null, and an empty input returns an empty
     * list.
     */
    private  List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> setupSelectDataStr(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> data){
        List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> mSelectData = new ArrayList<>();
        if (data!=null){
            for (int i=0;i<data.size();i++){
                UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean vals = new UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean();
                vals.setVal(data.get(i).getVal());
                vals.setTypeId(data.get(i).getTypeId());
                mSelectData.add(vals);
            }
            return mSelectData;
        }
        return null;
    }

    public void setAttrCallBack(SelechDataCallBack callBack){
        this.selechDataCallBack = callBack;
    }
    public void setMoreCallBack(SelechMoreCallBack callBack){
        this.mSelechMoreCallBack = callBack;
    }
    public void setCkeckCallClick(OnCkeckCallClick onCkeckCallClick){
    	this.mCkeckCallClick=onCkeckCallClick;
    }

    public interface SelechDataCallBack{
        void setupAttr(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> data, String key);
    }
    public interface SelechMoreCallBack{
        void setupMore(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> data);
    }
    public interface OnCkeckCallClick{
        void onCheckClick(UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean vals,String str);
    }
    /**
     * Handles only taps on item_select_lay: it toggles the open flag of the attribute found
     * through the tag chain and redraws every row, so getItemView refills that grid.
     */
    OnClickListenerWrapper onClickListener = new OnClickListenerWrapper() {
        @Override
        protected void onSingleClick(View v) {

        	if(v.getId() == R.id.item_select_lay){
        		AutoMeasureHeightGridView childLv3GV = (AutoMeasureHeightGridView)v.getTag();
        		// The Integer cast relies on the grid's position tag having been set during this
        		// row's bind.
        		int pos = ((Integer)childLv3GV.getTag()).intValue();
        		UploadCarInfoDataBen.ReturnContentBean.AttrBean itemdata = getData().get(pos);
        		boolean isSelect = !itemdata.isIsoPen();
        		itemdata.setIsoPen(isSelect);
        		notifyDataSetChanged();
        	}
        }
    };

}
