/*
 * Stand-in for the AMap search SDK (no cloud): a keyword search answers with places named after the keyword,
 * spread around the position setting (jiaan.location, see AMapLocationClient) in the query's city.
 * jiaan.poiCount (default 25) places match a non-blank keyword; pages are numbered from 0.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** The answer arrives on the main looper. */
    public void searchPOIAsyn() {
        final Query q = query;
        final OnPoiSearchListener l = listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Always reports code 1000, even for a blank keyword; the SDK passes an error code
                // when a search fails.
                if (l != null) l.onPoiSearched(search(q), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static PoiResult search(Query q) {
        // The query's category takes no part in this stub's search, whereas the SDK narrows
        // results by it.
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        int total = keyword.isEmpty() ? 0 : Integer.getInteger("jiaan.poiCount", 25);
        double[] center = AMapLocationClient.settingPosition();
        if (center == null) center = new double[]{0, 0};
        String city = q.getCity() == null || q.getCity().isEmpty() ? System.getProperty("jiaan.city", "北京市") : q.getCity();
        ArrayList<PoiItem> items = new ArrayList<>();
        int size = Math.max(1, q.getPageSize());
        for (int i = q.getPageNum() * size; i < total && i < (q.getPageNum() + 1) * size; i++) {
            // the i-th place lies about (i + 1) * 300 m from the centre, on a spiral
            double r = (i + 1) * 0.0027, angle = i * 2.4;
            LatLonPoint p = new LatLonPoint(center[0] + r * Math.sin(angle), center[1] + r * Math.cos(angle));
            items.add(new PoiItem("poi-" + keyword.hashCode() + "-" + i, p, keyword + (i + 1), city + keyword + (i + 1) + "号"));
        }
        return new PoiResult(q, items, (total + size - 1) / size);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        @Override
        public String toString() {
            return "Query{" + queryString + ", " + city + ", page " + pageNum + "/" + pageSize + "}";
        }
    }
}
