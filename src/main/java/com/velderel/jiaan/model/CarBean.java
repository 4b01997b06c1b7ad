package com.velderel.jiaan.model;

import java.util.List;

/**
 * Car brands read from the cars.json asset, in the order the file lists them.
 */
public class CarBean {

    private List<CarInfo> data;

    public List<CarInfo> getData() {
        return data;
    }

    public static class CarInfo {
        private String name;
        private String logoUrl;
        /**
         * First letter of the brand, used as the index and header of the list.
         */
        private String initial;

        public String getName() {
            return name;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getInitial() {
            return initial;
        }
    }
}
