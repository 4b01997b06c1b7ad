package com.velderel.jiaan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velderel.jiaan.R;

import java.util.List;

/**
 * Rows of a drop-down menu list. The checked row is drawn in the primary colour; no row is checked
 * until setCheckItem is called.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text;
        if (convertView instanceof TextView) {
            text = (TextView) convertView;
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setMinHeight((int) (44 * density));
            text.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        text.setText(list.get(position));
        text.setTextColor(ContextCompat.getColor(context,
                position == checkItemPosition ? R.color.colorPrimary : R.color.black_2c));
        return text;
    }
}
