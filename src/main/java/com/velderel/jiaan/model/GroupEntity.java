package com.velderel.jiaan.model;

import java.util.ArrayList;

/**
 * One group of a grouped list: a header, a footer or a station's distance and position, and its
 * children.
 */
public class GroupEntity {

    private String header;
    private String footer;
    private String distance;
    private String latitude;
    private String longitude;
    private ArrayList<ChildEntity> children;

    public GroupEntity(String header, String footer, ArrayList<ChildEntity> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    /**
     * A station group; footer stays null.
     */
    public GroupEntity(String header, String distance, String latitude, String longitude, ArrayList<ChildEntity> children) {
        this.header = header;
        this.distance = distance;
        this.latitude = latitude;
        this.longitude = longitude;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    public String getDistance() {
        return distance;
    }

    public ArrayList<ChildEntity> getChildren() {
        return children;
    }
}
