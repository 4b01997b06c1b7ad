package com.velderel.jiaan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.velderel.jiaan.model.FilterUrl;

import java.util.Arrays;

/**
 * Drop-down filter of the car list: 0 sort, 1 area, 2 rent. A choice is written into FilterUrl
 * and then reported through onFilterDone(position, tab text, value).
 */
public class DropMenuAdapter implements MenuAdapter {

    private static final String[][] LABELS = {
            {"综合排序", "价格从低到高", "价格从高到低"},
            {"不限", "1公里内", "3公里内", "5公里内", "10公里内"},
            {"不限", "100元以下", "200元以下", "300元以下", "500元以下"}};
    /**
     * Values sent to the server, in the order of LABELS. Rent "不限" is kept as text; the
     * listeners send it as "5000".
     */
    private static final String[][] VALUES = {
            {"0", "1", "2"},
            {"0", "1", "3", "5", "10"},
            {"不限", "100", "200", "300", "500"}};

    private final Context mContext;
    private final String[] titles;
    private final OnFilterDoneListener onFilterDoneListener;

    public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, FrameLayout parentContainer) {
        final String[] labels = position < LABELS.length ? LABELS[position] : new String[0];
        final ListDropDownAdapter adapter = new ListDropDownAdapter(mContext, Arrays.asList(labels));
        ListView listView = new ListView(mContext);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                adapter.setCheckItem(index);
                onChoose(position, labels[index], VALUES[position][index]);
            }
        });
        return listView;
    }

    /**
     * A "不限" choice puts the menu's own title back on its tab.
     */
    private void onChoose(int position, String label, String value) {
        FilterUrl filterUrl = FilterUrl.instance();
        if (position == 0) {
            filterUrl.sortCondition = value;
        } else if (position == 1) {
            filterUrl.areaCondition = value;
        } else {
            filterUrl.rentCondition = value;
        }
        filterUrl.position = position;
        filterUrl.positionTitle = "不限".equals(label) ? titles[position] : label;
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, filterUrl.positionTitle, value);
        }
    }
}
