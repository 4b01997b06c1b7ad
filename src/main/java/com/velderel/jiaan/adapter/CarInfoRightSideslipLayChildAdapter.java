/*
 * Shows one group of attribute values as a grid of checkboxes and keeps a selection list, passed
 * in by the caller, in step with what is checked. Each row gets its position as a tag, so one
 * shared listener can find the row's bean. When a box changes, the listener updates the bean's
 * chick flag and the selection list. It uses single choice when sKey contains "carBaseInfo" and
 * multiple choice otherwise. It then redraws the grid and hands the de-duplicated selection to
 * SlidLayFrameChildCallBack. The callbacks must be set before the user toggles any box.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velderel.jiaan.R;
import com.velderel.jiaan.model.UploadCarInfoDataBen;
import com.velderel.jiaan.view.OnClickListenerWrapper;

import java.util.HashSet;
import java.util.List;

public class CarInfoRightSideslipLayChildAdapter extends SimpleBaseAdapter<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> {
    private SlidLayFrameChildCallBack slidLayFrameChildCallBack;
    /**
     * The caller's own list, changed in place, so it sees every add, remove and de-duplication
     * made here.
     */
    private List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> seachData;
    private CheckCallClick mCheckCallClick;
    private ShowPopCallBack mShowPopCallBack;

    public void setSeachData(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> seachData) {
        this.seachData = seachData;
    }

    public CarInfoRightSideslipLayChildAdapter(Context context, List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> dataBeen, List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> selectVals) {
        super(context, dataBeen);
        this.seachData = selectVals;
    }

    /**
     * 带 sKey 的构造，sKey 含 "carBaseInfo" 时为单选
     */
    public CarInfoRightSideslipLayChildAdapter(Context context, List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> dataBeen, List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> selectVals, String
            sKey) {
        super(context, dataBeen);
        this.seachData = selectVals;
        this.sKey = sKey;

    }

    @Override
    public int getItemResource() {
        return R.layout.gv_right_sideslip_child_layout;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {

        CheckBox frameRb = holder.getView(R.id.item_frameRb);

        // The position tag is how the shared listener finds this row's bean; the holder's view is
        // reused, so it is overwritten on every bind.
        final UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean valsBean = getData().get(position);
        frameRb.setText(valsBean.getVal());
        frameRb.setTag(position);


        // The listener is detached first so that restoring a reused row's checked state does not
        // count as a user change and alter the selection.
        frameRb.setOnCheckedChangeListener(null);
        frameRb.setChecked(valsBean.isChick());
        // The "查看更多 >" entry is drawn as a link: no background, text in colorPrimary.
        if ("查看更多 >".equals(valsBean.getVal())) {
            frameRb.setBackgroundResource(0);
            frameRb.setTextColor(frameRb.getResources().getColor(R.color.colorPrimary));
        }

        frameRb.setOnCheckedChangeListener(mOnCheckedChangeListener);


        return convertView;
    }

    private String sKey;

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reads back the position stored at bind time.
            int pos = (int) buttonView.getTag();
            final UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean valsBean = getData().get(pos);

            // The popup click handler is installed only once this box's checked state changes.
            buttonView.setOnClickListener(new OnClickListenerWrapper() {
                @Override
                protected void onSingleClick(View v) {
                    if ("查看更多 >".equals(valsBean.getVal())) {
                        mShowPopCallBack.setupShowPopCallBack(seachData);
                    }
                }
            });

            // An empty or null sKey always takes the multiple-choice path.
            if (!TextUtils.isEmpty(sKey) && sKey.contains("carBaseInfo")) {
                checkedSingle(isChecked, valsBean);
            } else {
                checkdeSelection(isChecked, valsBean);
            }
            // Redraws the grid so that rows unflagged by the single-choice path appear unchecked.
            CarInfoRightSideslipLayChildAdapter.this.notifyDataSetChanged();
            // removeDuplicate shrinks seachData itself, so the list sent out is the same shared
            // list.
            slidLayFrameChildCallBack.CallBackSelectData(removeDuplicate(seachData));

        }

    };

    /**
     * 多选：选择参数
     */
    private void checkdeSelection(boolean isChecked, UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean valsBean) {
        if (isChecked) {
            // The "查看更多 >" entry is never added to or removed from the selection.
            if ("查看更多 >".equals(valsBean.getVal())) {
                return;
            }
            valsBean.setChick(true);
            seachData.add(valsBean);

        } else {
            if ("查看更多 >".equals(valsBean.getVal())) {
                return;
            }
            valsBean.setChick(false);
            seachData.remove(valsBean);

        }
    }

    /**
     * 车辆数据 选择参数（单选）
     */
    private void checkedSingle(boolean isChecked, UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean valsBean) {
        // Unchecking does nothing here. Earlier picks lose their flag, and this grid's earlier picks leave seachData.
        // mCheckCallClick must be set in this mode.
        if (isChecked) {
            //把之前的都设置为false
            for (UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean value : seachData) {
                value.setChick(false);
            }
            valsBean.setChick(true);
            mCheckCallClick.onCheckClick(valsBean);
            // Drops every bean of this grid from the selection but keeps beans from other groups.
            // The new pick is then the only one from this grid.
            seachData.removeAll(getData());
            seachData.add(valsBean);
        }
    }

    /**
     * 移除重复项
     */
    public List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> removeDuplicate(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> list) {
        // Equality comes from ValsBean's equals and hashCode. The list is refilled in set order,
        // so [A, B, A] becomes A and B in hash order, not insertion order.
        HashSet hashSet = new HashSet(list);
        list.clear();
        list.addAll(hashSet);
        return list;
    }

    public void setSlidLayFrameChildCallBack(SlidLayFrameChildCallBack slidLayFrameChildCallBack) {
        this.slidLayFrameChildCallBack = slidLayFrameChildCallBack;
    }

    public void setmCheckCallClick(CheckCallClick mCheckCallClick) {
        this.mCheckCallClick = mCheckCallClick;
    }

    public void setShowPopCallBack(ShowPopCallBack showPopCallBack) {
        this.mShowPopCallBack = showPopCallBack;
    }

    /**
     * Called after every change with the whole de-duplicated selection.
     */
    public interface SlidLayFrameChildCallBack {
        void CallBackSelectData(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> list);
    }

    /**
     * Called only in single-choice mode, with the bean just picked.
     */
    public interface CheckCallClick {
        void onCheckClick(UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean valsBean);
    }

    /**
     * Gets the current selection when the "查看更多 >" entry is clicked.
     */
    public interface ShowPopCallBack {
        void setupShowPopCallBack(List<UploadCarInfoDataBen.ReturnContentBean.AttrBean.ValsBean> valueslist);
    }
}
