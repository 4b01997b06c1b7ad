/*
 * Binds each rental package row of a RecyclerView. convert copies the package's days, description
 * and price into the row's views, then restyles the row through setTextView according to whether
 * the package is chosen. The view fields are overwritten on every bind and describe only the row
 * currently being converted, so setTextView must run after convert has assigned them. setTextView
 * edits the layout params object in place, and convert writes it back afterwards, which is what
 * applies the new height.
 */
package com.velderel.jiaan.adapter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.CarsDailyInfoByCarId;
import com.velderel.jiaan.utils.MyUtils;

public class TcZcListAdapter extends BaseQuickAdapter<CarsDailyInfoByCarId.ReturnContentBean.CarSetMealsBean, BaseViewHolder> {

    /**
     * Views of the row being bound; each is reassigned at the start of every convert call, so none
     * of them carries state from one row to the next.
     */
    private SuperTextView supItem;
    private SuperTextView itemLeft;
    private TextView itemDay;
    private TextView itemBottom;
    private ImageView choice_reserve;
    private RelativeLayout.LayoutParams linearParams;

    public TcZcListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, CarsDailyInfoByCarId.ReturnContentBean.CarSetMealsBean item) {
        supItem = helper.getView(R.id.superLeftCity);
        itemLeft = helper.getView(R.id.item_left);
        choice_reserve = helper.getView(R.id.item_opt_choice_reserve);
        itemDay = helper.getView(R.id.item_day);
        itemBottom = helper.getView(R.id.item_bottom);
        // Registers the whole super text view as a child click target, so the adapter's item-child
        // click listener receives taps on it.
        helper.addOnClickListener(R.id.superLeftCity);
        supItem.setCenterTextIsBold(true);
        linearParams = (RelativeLayout.LayoutParams) supItem.getLayoutParams();
        itemDay.setText(item.getDays() + "天");
        itemBottom.setText(item.getDescription());
        itemLeft.setLeftString("￥" + item.getPrice());
        if (item.isIsChoose()) {
            // Colours are read through Resources.getColor, which is available on every API level.
            // Chosen rows are 60dp tall with 10sp side text, others 40dp with size 0.
            setTextView(true, mContext.getResources().getColor(R.color.setting2_color), 60, 10);
        } else {
            setTextView(false, mContext.getResources().getColor(R.color.white), 40, 0);
        }
        supItem.setLayoutParams(linearParams);
    }

    private void setTextView(boolean isReserve, int strokeColor, int height, int textSize) {
        if (isReserve) {
            MyUtils.listStartVoew(choice_reserve);
        } else {
            MyUtils.listEndView(choice_reserve);
        }
        supItem.getShapeBuilder()
                .setShapeStrokeColor(strokeColor)
                .into(supItem);
        supItem.getLeftTextView().setTextSize(textSize);
        supItem.getLeftBottomTextView().setTextSize(textSize);
        // Converts dp to pixels and truncates the result; for example, 60dp at density 2.0 gives
        // 120 pixels, and 40dp gives 80.
        linearParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                mContext.getResources().getDisplayMetrics());
    }
}
