package com.velderel.jiaan.model;

/**
 * The drop-down filter choices of the car list, shared by the menu adapter and the screen that
 * receives onFilterDone. One instance lives for the whole process; clear resets it.
 */
public class FilterUrl {

    private static FilterUrl filterUrl;

    /**
     * Sort code sent as sortCondition: "" until a sort is chosen, then "0" 综合排序, "1" price low
     * to high, "2" price high to low.
     */
    public String sortCondition = "";
    /**
     * Distance limit in km sent as areaCondition; "0" means no limit.
     */
    public String areaCondition = "0";
    /**
     * Highest day price sent as rentCondition, or "不限" for no limit.
     */
    public String rentCondition = "";
    /**
     * Menu of the last choice (0 sort, 1 area, 2 rent) and the text its tab shows.
     */
    public int position;
    public String positionTitle;

    private FilterUrl() {
    }

    public static FilterUrl instance() {
        if (filterUrl == null) {
            synchronized (FilterUrl.class) {
                if (filterUrl == null) {
                    filterUrl = new FilterUrl();
                }
            }
        }
        return filterUrl;
    }

    public void clear() {
        sortCondition = "";
        areaCondition = "0";
        rentCondition = "";
        position = 0;
        positionTitle = null;
    }
}
