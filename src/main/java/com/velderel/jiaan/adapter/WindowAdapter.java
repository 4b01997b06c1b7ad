/*
 * Supplies a custom info window for AMap markers and logs marker and info window clicks. Every
 * window shows the time value given at construction, formatted the same way whatever marker is
 * shown. A new view is inflated for each request.
 */
package com.velderel.jiaan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.allen.library.SuperTextView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.velderel.jiaan.R;
import com.velderel.jiaan.utils.TimeDateUtil;

public class WindowAdapter implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {
    private static final String TAG = "WindowAdapter";
    private Context context;
    private long timeData;

    public WindowAdapter(Context context, long timeData) {
        this.context = context;
        this.timeData = timeData;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated without a parent because the map itself hosts the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_info_item, null);
        SuperTextView supItem = view.findViewById(R.id.info_item_text);
        supItem.setLeftTextIsBold(true);
        supItem.setCenterTextIsBold(true);
        supItem.setCenterString(TimeDateUtil.dateToStr(timeData));
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        //如果返回null，则使用默认窗口布局
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Log.e(TAG, "InfoWindow被点击了");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e(TAG, "InfoWindow被点击了");
        // Returning false leaves the click unconsumed, so the map still runs its default marker
        // handling.
        return false;
    }
}
