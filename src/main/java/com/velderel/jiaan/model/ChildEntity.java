/*
 * Holds one row of string data: a child label, drawData, start and end addresses, a maximum amount
 * and an order id string, plus a numeric id and the public drawCkeck flag. Three constructors fill
 * different subsets of these fields and leave the rest at null, false or 0. Setters cover every
 * field, so a row can be completed after it is constructed.
 */
package com.velderel.jiaan.model;

public class ChildEntity {


    private int id;

    private String child;
    private String drawData;
    private String drawStartAddress;
    private String drawEndAddress;
    private String drawMaxMoney;

    /**
     * Public, and also reachable through isDrawCkeck and setDrawCkeck, which read and write this
     * same field.
     */
    public boolean drawCkeck;

    private String orderIdStr;

    @Override
    public String toString() {
        return "ChildEntity{" +
                "id=" + id +
                ", child='" + child + '\'' +
                ", drawData='" + drawData + '\'' +
                ", drawStartAddress='" + drawStartAddress + '\'' +
                ", drawEndAddress='" + drawEndAddress + '\'' +
                ", drawMaxMoney='" + drawMaxMoney + '\'' +
                ", drawCkeck=" + drawCkeck +
                ", orderIdStr='" + orderIdStr + '\'' +
                '}';
    }

    /**
     * Sets every field except id, which stays 0 until setId is called.
     */
    public ChildEntity(String child,String drawData,String drawStartAddress,String drawEndAddress,String drawMaxMoney,boolean drawCkeck,String orderIdStr) {
        this.child = child;
        this.drawData=drawData;
        this.drawStartAddress=drawStartAddress;
        this.drawEndAddress=drawEndAddress;
        this.drawMaxMoney=drawMaxMoney;
        this.drawCkeck=drawCkeck;
        this.orderIdStr=orderIdStr;
    }

    /**
     * Sets only child, drawData and drawStartAddress. drawEndAddress, drawMaxMoney and orderIdStr
     * stay null, and drawCkeck stays false.
     */
    public ChildEntity(String child, String drawData, String drawStartAddress) {
        this.child = child;
        this.drawData=drawData;
        this.drawStartAddress=drawStartAddress;

    }

    public String getOrderIdStr() {
        return orderIdStr;
    }

    public void setOrderIdStr(String orderIdStr) {
        this.orderIdStr = orderIdStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDrawData() {
        return drawData;
    }

    public void setDrawData(String drawData) {
        this.drawData = drawData;
    }

    public String getDrawStartAddress() {
        return drawStartAddress;
    }

    public void setDrawStartAddress(String drawStartAddress) {
        this.drawStartAddress = drawStartAddress;
    }

    public String getDrawEndAddress() {
        return drawEndAddress;
    }

    public void setDrawEndAddress(String drawEndAddress) {
        this.drawEndAddress = drawEndAddress;
    }

    public String getDrawMaxMoney() {
        return drawMaxMoney;
    }

    public void setDrawMaxMoney(String drawMaxMoney) {
        this.drawMaxMoney = drawMaxMoney;
    }

    public boolean isDrawCkeck() {
        return drawCkeck;
    }

    public void setDrawCkeck(boolean drawCkeck) {
        this.drawCkeck = drawCkeck;
    }

    /**
     * Takes child from the fifth argument and drawCkeck from b, and also sets drawData and both
     * addresses. drawMaxMoney and orderIdStr stay null, and id stays 0.
     */
    public ChildEntity(String name, String drawData, String drawStartAddress, String drawEndAddress, String child, int i, boolean b) {
        this.child = child;
        this.drawData=drawData;
        this.drawStartAddress=drawStartAddress;
        this.drawEndAddress=drawEndAddress;
        this.drawCkeck=b;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }
}
