package com.velderel.jiaan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velderel.jiaan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels of a FlowTagLayout, one tag per item. A tag the layout marks as selected is drawn filled
 * with the primary colour.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;

    public TagAdapter(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = newTagView();
        }
        textView.setText(String.valueOf(mDataList.get(position)));
        return textView;
    }

    /**
     * Adds the labels after the ones already shown.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    private TextView newTagView() {
        int primary = ContextCompat.getColor(mContext, R.color.colorPrimary);
        int normalText = ContextCompat.getColor(mContext, R.color.black_2c);
        int white = ContextCompat.getColor(mContext, R.color.white);
        float density = mContext.getResources().getDisplayMetrics().density;

        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(14 * density);
        normal.setColor(white);
        normal.setStroke((int) density, ContextCompat.getColor(mContext, R.color.line));
        GradientDrawable selected = new GradientDrawable();
        selected.setCornerRadius(14 * density);
        selected.setColor(primary);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, selected);
        background.addState(new int[]{}, normal);

        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        textView.setBackground(background);
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{white, normalText}));
        return textView;
    }
}
